// Part of the backend stand-in (see Server.java): my profile (im/user/update, im/upload/avatar) and the app's current version (im/public/version).
package standin;

public class ImProfile {

    static void register(Server s) {
    }
}
