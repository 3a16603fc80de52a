// Part of the backend stand-in (see Server.java): the accounts and their sign-in tokens.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Users {

    public static class User {
        public final String uid;
        public String username, password, nickname, user_type;
        public String avatar = "", sign = "";

        User(String uid) {
            this.uid = uid;
        }
    }

    private final Server server;
    final List<User> all = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();

    Users(Server server) {
        this.server = server;
    }

    public User add(String username, String password, String nickname, String userType) {
        User u = new User(String.valueOf(all.size() + 1));
        u.username = username;
        u.password = password;
        u.nickname = nickname;
        u.user_type = userType;
        all.add(u);
        return u;
    }

    public User byName(String username) {
        for (User u : all) if (u.username.equals(username)) return u;
        return null;
    }

    public User byUid(String uid) {
        for (User u : all) if (u.uid.equals(uid)) return u;
        return null;
    }

    public User byToken(String token) {
        return token.isEmpty() ? null : tokens.get(token);
    }

    /** Signs the user in: a new token, which the app sends back as XX-Token. */
    public String signIn(User u) {
        String token = server.newToken();
        tokens.put(token, u);
        return token;
    }
}
