// Part of the backend stand-in (see Server.java): my profile (im/user/update, im/upload/avatar) and the app's current version (im/public/version).
// The current version is the stand-in's own setting: system properties standin.version (default 1.0, not newer
// than the app), standin.force ("1": the update is forced; default "1") and standin.download (the package's address).
package standin;

import java.util.Map;

public class ImProfile {

    static void register(Server s) {
        s.route("im/user/update", req -> {
            Users.User u = req.user();
            if (req.params.containsKey("nickname")) u.nickname = req.need("nickname", "请输入昵称");
            if (req.params.containsKey("signature")) u.sign = req.get("signature");
            return null;
        });

        s.route("im/upload/avatar", req -> {
            Users.User u = req.user();
            Map<String, Object> picture = s.storePicture(req);
            u.avatar = (String) picture.get("preview_url");
            return picture;
        });

        s.route("im/public/version", req -> {
            String version = System.getProperty("standin.version", "1.0");
            return Server.map("version_no", version, "version", version,
                    "is_force", System.getProperty("standin.force", "1"),
                    "download", System.getProperty("standin.download", req.fileUrl("im-" + version + ".apk")));
        });
    }
}
