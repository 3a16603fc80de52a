// Part of the backend stand-in (see Server.java): conversations (im/pop/get), messages (im/message/*, im/upload/img) and groups (im/group/*), pushed on the websocket.
package standin;

public class ImChat {

    static void register(Server s) {
    }
}
