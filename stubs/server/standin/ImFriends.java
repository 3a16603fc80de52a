// Part of the backend stand-in (see Server.java): users (im/user/get) and friends (im/friend/*).
package standin;

public class ImFriends {

    static void register(Server s) {
    }
}
