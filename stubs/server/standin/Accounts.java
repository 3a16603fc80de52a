// Part of the backend stand-in (see Server.java): SMS codes, registration, sign-in and passwords.
// No SMS can leave this machine: each code is written to the server's log as "SMS <mobile> <code>".
package standin;

import java.util.HashMap;
import java.util.Map;

public class Accounts {

    static void register(Server s) {
        Map<String, String> codes = new HashMap<>();

        s.route("index/public/send_sms", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            String code = String.format("%06d", s.random.nextInt(1000000));
            codes.put(mobile, code);
            s.log("SMS " + mobile + " " + code);
            return null;
        });

        s.route("im/login/register", req -> {
            String username = req.need("username", "请输入手机号");
            String password = req.need("password", "请输入密码");
            if (!password.equals(req.get("repeat_pass"))) throw new Server.Fail("两次输入的密码不一致");
            checkCode(codes, username, req.get("verify_code"));
            if (s.users.byName(username) != null) throw new Server.Fail("该账号已注册");
            String type = req.get("user_type");
            if (!type.equals("2") && !type.equals("3")) throw new Server.Fail("请选择账号类型");
            String nickname = req.get("nickname");
            s.users.add(username, password, nickname.isEmpty() ? username : nickname, type);
            return null;
        });

        s.route("im/login/login", req -> {
            Users.User u = s.users.byName(req.get("username"));
            if (u == null || !u.password.equals(req.get("password"))) throw new Server.Fail("账号或密码错误");
            return signedIn(s, u);
        });

        s.route("im/login/mobile_login", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            checkCode(codes, mobile, req.get("verify_code"));
            Users.User u = s.users.byName(mobile);
            if (u == null) throw new Server.Fail("该手机号未注册");
            return signedIn(s, u);
        });

        s.route("index/public/forget_password", req -> {
            String username = req.need("username", "请输入手机号");
            String password = req.need("new_pass", "请输入新密码");
            checkCode(codes, username, req.get("verify_code"));
            Users.User u = s.users.byName(username);
            if (u == null) throw new Server.Fail("该手机号未注册");
            u.password = password;
            return null;
        });

        s.route("im/user/updatepassword", req -> {
            Users.User u = req.user();
            if (!u.password.equals(req.get("password_old"))) throw new Server.Fail("原密码错误");
            String password = req.need("password1", "请输入新密码");
            if (!password.equals(req.get("password2"))) throw new Server.Fail("两次输入的密码不一致");
            u.password = password;
            return null;
        });
    }

    /** A code is good once: it is used up when it matches. */
    private static void checkCode(Map<String, String> codes, String mobile, String code) {
        if (code.isEmpty() || !code.equals(codes.get(mobile))) throw new Server.Fail("验证码错误");
        codes.remove(mobile);
    }

    private static Object signedIn(Server s, Users.User u) {
        return Server.map("token", s.users.signIn(u), "user_type", u.user_type, "uid", u.uid);
    }
}
