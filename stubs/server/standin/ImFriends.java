// Part of the backend stand-in (see Server.java): users (im/user/get) and friends (im/friend/*).
// A request made by one account shows up for the other; an agreed request makes both accounts friends.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ImFriends {

    static class Apply {
        String nid, from, to, postscript, operation = "not_operated";
    }

    static final List<Apply> applies = new ArrayList<>();
    static final Map<String, Set<String>> friends = new HashMap<>();
    /** "<my uid>:<friend uid>" → my remark for that friend. */
    static final Map<String, String> remarks = new HashMap<>();

    static Set<String> friendsOf(String uid) {
        return friends.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    /** The requests to this user that nobody handled yet (pop/get's mine.unread_friend_apply_count). */
    static int unreadApplyCount(String uid) {
        int n = 0;
        for (Apply a : applies) if (a.to.equals(uid) && a.operation.equals("not_operated")) n++;
        return n;
    }

    /** A request to me by its nid; refused when there is none. */
    static Apply mine(Users.User me, String nid) {
        for (Apply a : applies) if (a.nid.equals(nid) && a.to.equals(me.uid)) return a;
        throw new Server.Fail("该申请不存在");
    }

    static Apply handle(Users.User me, String nid, String operation) {
        Apply a = mine(me, nid);
        if (!a.operation.equals("not_operated")) throw new Server.Fail("该申请已处理");
        a.operation = operation;
        return a;
    }

    static Users.User friend(Server s, Users.User me, String uid) {
        if (!friendsOf(me.uid).contains(uid)) throw new Server.Fail("对方不是你的好友");
        return s.users.byUid(uid);
    }

    static void register(Server s) {
        // by uid (profiles, chat titles) or by username (the search)
        s.route("im/user/get", req -> {
            Users.User me = req.user();
            Users.User u = req.get("uid").isEmpty() ? s.users.byName(req.need("username", "请输入账号"))
                    : s.users.byUid(req.get("uid"));
            if (u == null) throw new Server.Fail("该用户不存在");
            String remark = remarks.get(me.uid + ":" + u.uid);
            return Server.map("uid", u.uid, "username", u.username, "nickname", u.nickname, "avatar", u.avatar,
                    "sign", u.sign, "remark", remark == null ? "" : remark);
        });

        s.route("im/friend/getlist", req -> {
            List<Object> rows = new ArrayList<>();
            for (String uid : friendsOf(req.user().uid)) {
                Users.User u = s.users.byUid(uid);
                rows.add(Server.map("uid", u.uid, "nickname", u.nickname, "avatar", u.avatar));
            }
            return rows;
        });

        s.route("im/friend/applycount", req -> String.valueOf(unreadApplyCount(req.user().uid)));

        s.route("im/friend/apply", req -> {
            Users.User me = req.user();
            Users.User to = s.users.byName(req.need("username", "请输入账号"));
            if (to == null) throw new Server.Fail("该用户不存在");
            if (to == me) throw new Server.Fail("不能添加自己为好友");
            if (friendsOf(me.uid).contains(to.uid)) throw new Server.Fail("对方已经是你的好友");
            Apply a = new Apply();
            a.nid = String.valueOf(applies.size() + 1);
            a.from = me.uid;
            a.to = to.uid;
            a.postscript = req.get("postscript");
            applies.add(a);
            return null;
        });

        // the requests to me, newest first
        s.route("im/friend/applylist", req -> {
            Users.User me = req.user();
            List<Object> rows = new ArrayList<>();
            for (int i = applies.size() - 1; i >= 0; i--) {
                Apply a = applies.get(i);
                if (!a.to.equals(me.uid)) continue;
                Users.User u = s.users.byUid(a.from);
                rows.add(Server.map("nid", a.nid, "uid", u.uid, "nickname", u.nickname, "avatar", u.avatar,
                        "operation", a.operation));
            }
            return rows;
        });

        // data.data is a JSON string holding the postscript
        s.route("im/friend/applydetail", req -> {
            Apply a = mine(req.user(), req.need("nid", "缺少申请编号"));
            Users.User u = s.users.byUid(a.from);
            return Server.map("nid", a.nid, "uid", u.uid, "nickname", u.nickname, "username", u.username,
                    "avatar", u.avatar, "data", s.gson.toJson(Server.map("postscript", a.postscript)),
                    "operation", a.operation);
        });

        s.route("im/friend/agree", req -> {
            Apply a = handle(req.user(), req.need("nid", "缺少申请编号"), "agreed");
            friendsOf(a.to).add(a.from);
            friendsOf(a.from).add(a.to);
            return null;
        });

        s.route("im/friend/refuse", req -> {
            handle(req.user(), req.need("nid", "缺少申请编号"), "refused");
            return null;
        });

        s.route("im/friend/remark", req -> {
            Users.User me = req.user();
            Users.User f = friend(s, me, req.get("friend_uid"));
            String remark = req.get("remark");
            if (remark.isEmpty()) remarks.remove(me.uid + ":" + f.uid);
            else remarks.put(me.uid + ":" + f.uid, remark);
            return null;
        });

        s.route("im/friend/delete", req -> {
            Users.User me = req.user();
            Users.User f = friend(s, me, req.get("friend_uid"));
            friendsOf(me.uid).remove(f.uid);
            friendsOf(f.uid).remove(me.uid);
            remarks.remove(me.uid + ":" + f.uid);
            remarks.remove(f.uid + ":" + me.uid);
            return null;
        });
    }
}
