// Part of the backend stand-in (see Server.java): conversations (im/pop/get), messages (im/message/*, im/upload/img) and groups (im/group/*), pushed on the websocket.
// Friend messages go to the channels user-<uid> of both sides, group messages (and the group's notices) to group-<gid>,
// which the server itself subscribes each member's connections to (and unsubscribes whoever leaves or is removed).
package standin;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ImChat {

    static class Message {
        String mid, type, from, to, content, sub_type, timestamp;
    }

    static class Group {
        String gid, groupname, avatar = "", owner;
        final List<String> members = new ArrayList<>();
        final Map<String, String> remarks = new HashMap<>();
        final Set<String> forbidden = new LinkedHashSet<>();
    }

    static void register(Server s) {
        List<Message> messages = new ArrayList<>();
        Map<String, Group> groups = new LinkedHashMap<>();
        // group ids come from a range of their own that no uid reaches: the app tells a conversation by its id alone
        int[] groupSeq = {100000};
        // unread messages per "<uid> <conversation>", the conversation being friend-<uid> or group-<gid>
        Map<String, Integer> unread = new HashMap<>();

        s.route("im/pop/get", req -> {
            Users.User me = req.user();
            List<Object> chatting = new ArrayList<>();
            Set<String> seen = new LinkedHashSet<>();
            for (int i = messages.size() - 1; i >= 0; i--) {
                Message m = messages.get(i);
                String other = m.type.equals("group") ? m.to : m.from.equals(me.uid) ? m.to : m.from;
                if (m.type.equals("friend") ? !m.from.equals(me.uid) && !m.to.equals(me.uid)
                        : !groups.containsKey(m.to) || !groups.get(m.to).members.contains(me.uid)) continue;
                String conv = m.type + "-" + other;
                if (!seen.add(conv)) continue;
                Users.User u = s.users.byUid(m.from);
                chatting.add(Server.map("type", m.type, "uid", other,
                        "avatar", m.type.equals("group") ? groups.get(other).avatar : s.users.byUid(other).avatar,
                        "name", m.type.equals("group") ? groups.get(other).groupname : s.users.byUid(other).nickname,
                        "unread_count", String.valueOf(unread.getOrDefault(me.uid + " " + conv, 0)),
                        "items", List.of(Server.map("mid", m.mid, "from", m.from, "to", m.to, "content", m.content,
                                "sub_type", m.sub_type, "timestamp", m.timestamp, "avatar", u.avatar, "name", u.nickname))));
            }
            // oldest conversation first; the app sorts them by their last message's time
            Collections.reverse(chatting);
            List<Object> mine = new ArrayList<>();
            for (Group g : groups.values()) {
                if (g.members.contains(me.uid)) mine.add(Server.map("gid", g.gid, "avatar", g.avatar, "name", g.groupname));
            }
            return Server.map("mine", Server.map("uid", me.uid, "username", me.username, "sign", me.sign,
                            "nickname", me.nickname, "avatar", me.avatar,
                            "unread_friend_apply_count", String.valueOf(ImFriends.unreadApplyCount(me.uid))),
                    "chatting", chatting, "group", mine, "setting", Server.map());
        });

        s.route("im/message/get", req -> {
            Users.User me = req.user();
            String id = req.need("id", "缺少会话");
            String type = req.get("type");
            if (type.equals("group")) member(groups, id, me);
            List<Object> rows = new ArrayList<>();
            for (Message m : messages) {
                boolean in = type.equals("group") ? m.type.equals("group") && m.to.equals(id)
                        : m.type.equals("friend") && (m.from.equals(me.uid) && m.to.equals(id) || m.from.equals(id) && m.to.equals(me.uid));
                if (in) rows.add(Server.map("mid", m.mid, "from", m.from, "to", m.to, "content", m.content,
                        "sub_type", m.sub_type, "timestamp", m.timestamp, "avatar", s.users.byUid(m.from).avatar));
            }
            int limit = req.get("limit").isEmpty() ? 100 : Integer.parseInt(req.get("limit"));
            unread.remove(me.uid + " " + type + "-" + id);
            return rows.subList(Math.max(0, rows.size() - limit), rows.size());
        });

        s.route("im/message/send", req -> {
            Users.User me = req.user();
            String to = req.need("to", "缺少接收方");
            String content = req.need("content", "请输入内容");
            String type = req.get("type");
            if (type.equals("group")) {
                Group g = member(groups, to, me);
                if (g.forbidden.contains(me.uid)) throw new Server.Fail("你已被禁言");
            } else if (!type.equals("friend") || s.users.byUid(to) == null) {
                throw new Server.Fail("接收方不存在");
            }
            return post(s, messages, groups, unread, type, me.uid, to, content, "message");
        });

        s.route("im/upload/img", req -> {
            req.user();
            return s.storePicture(req);
        });

        s.route("im/group/create", req -> {
            Users.User me = req.user();
            List<String> invited = users(s, req.get("members"), me);
            if (invited.isEmpty()) throw new Server.Fail("请选择群成员");
            Group g = new Group();
            g.gid = String.valueOf(++groupSeq[0]);
            g.owner = me.uid;
            g.members.add(me.uid);
            g.members.addAll(invited);
            List<String> names = new ArrayList<>();
            for (String uid : g.members) names.add(s.users.byUid(uid).nickname);
            g.groupname = String.join("、", names);
            groups.put(g.gid, g);
            for (String uid : g.members) s.channels.follow("user-" + uid, "group-" + g.gid);
            post(s, messages, groups, unread, "group", me.uid, g.gid, me.nickname + "创建了群聊", "notice");
            return Server.map("gid", g.gid, "groupname", g.groupname, "avatar", g.avatar);
        });

        s.route("im/group/detail", req -> {
            Group g = member(groups, req.get("gid"), req.user());
            return Server.map("info", Server.map("gid", g.gid, "groupname", g.groupname, "avatar", g.avatar, "owner", g.owner),
                    "members", members(s, g, g.members));
        });

        s.route("im/group/members", req -> {
            Group g = member(groups, req.get("gid"), req.user());
            List<Object> all = members(s, g, g.members);
            int index = req.get("index").isEmpty() ? 0 : Integer.parseInt(req.get("index"));
            int limit = req.get("limit").isEmpty() ? 100 : Integer.parseInt(req.get("limit"));
            return all.subList(Math.min(index, all.size()), Math.min(all.size(), index + limit));
        });

        s.route("im/group/forbiddenuser", req -> {
            Group g = member(groups, req.get("gid"), req.user());
            return members(s, g, new ArrayList<>(g.forbidden));
        });

        s.route("im/group/memberupdate", req -> {
            Group g = owned(groups, req.get("gid"), req.user());
            String uid = req.need("uid", "请选择成员");
            if (!g.members.contains(uid)) throw new Server.Fail("该用户不在群中");
            if (req.get("forbidden").equals("1")) g.forbidden.add(uid);
            else g.forbidden.remove(uid);
            return null;
        });

        s.route("im/group/memberadd", req -> {
            Users.User me = req.user();
            Group g = member(groups, req.get("gid"), me);
            List<String> added = new ArrayList<>();
            for (String uid : users(s, req.get("members"), me)) {
                if (!g.members.contains(uid)) added.add(uid);
            }
            if (added.isEmpty()) throw new Server.Fail("请选择要邀请的好友");
            g.members.addAll(added);
            for (String uid : added) s.channels.follow("user-" + uid, "group-" + g.gid);
            post(s, messages, groups, unread, "group", me.uid, g.gid, me.nickname + "邀请" + names(s, added) + "加入了群聊", "notice");
            return null;
        });

        s.route("im/group/memberdel", req -> {
            Users.User me = req.user();
            Group g = owned(groups, req.get("gid"), me);
            List<String> removed = new ArrayList<>();
            for (String uid : users(s, req.get("members"), me)) {
                if (g.members.contains(uid)) removed.add(uid);
            }
            if (removed.isEmpty()) throw new Server.Fail("请选择要移除的成员");
            post(s, messages, groups, unread, "group", me.uid, g.gid, me.nickname + "将" + names(s, removed) + "移出了群聊", "notice");
            for (String uid : removed) leave(s, g, uid);
            return null;
        });

        s.route("im/group/remark", req -> {
            Users.User me = req.user();
            Group g = member(groups, req.get("gid"), me);
            String remark = req.get("remark");
            if (remark.isEmpty()) g.remarks.remove(me.uid);
            else g.remarks.put(me.uid, remark);
            return null;
        });

        s.route("im/group/leave", req -> {
            Users.User me = req.user();
            Group g = member(groups, req.get("gid"), me);
            if (g.owner.equals(me.uid)) throw new Server.Fail("群主不能退出群聊，请解散群聊");
            post(s, messages, groups, unread, "group", me.uid, g.gid, me.nickname + "退出了群聊", "notice");
            leave(s, g, me.uid);
            return null;
        });

        s.route("im/group/delete", req -> {
            Group g = owned(groups, req.get("gid"), req.user());
            for (String uid : new ArrayList<>(g.members)) leave(s, g, uid);
            groups.remove(g.gid);
            return null;
        });
    }

    /** Stores the message, counts it unread for the others and pushes it to their channels. */
    private static Object post(Server s, List<Message> messages, Map<String, Group> groups, Map<String, Integer> unread,
                               String type, String from, String to, String content, String subType) {
        Message m = new Message();
        m.mid = String.valueOf(messages.size() + 1);
        m.type = type;
        m.from = from;
        m.to = to;
        m.content = content;
        m.sub_type = subType;
        m.timestamp = Server.now();
        messages.add(m);
        Users.User sender = s.users.byUid(from);
        Group g = groups.get(to);
        Users.User receiver = type.equals("group") ? null : s.users.byUid(to);
        if (type.equals("group")) {
            for (String uid : g.members) if (!uid.equals(from)) unread.merge(uid + " group-" + to, 1, Integer::sum);
        } else {
            unread.merge(to + " friend-" + from, 1, Integer::sum);
        }
        Map<String, Object> data = Server.map("mid", m.mid, "type", type, "from", from, "from_name", sender.nickname,
                "from_avatar", sender.avatar, "to", to, "to_name", g != null ? g.groupname : receiver.nickname,
                "to_avatar", g != null ? g.avatar : receiver.avatar, "content", content, "sub_type", subType, "timestamp", m.timestamp);
        if (type.equals("group")) {
            s.channels.publish("group-" + to, "message", data);
        } else {
            s.channels.publish("user-" + to, "message", data);
            if (!to.equals(from)) s.channels.publish("user-" + from, "message", data);
        }
        return Server.map("mid", m.mid, "timestamp", m.timestamp);
    }

    private static void leave(Server s, Group g, String uid) {
        g.members.remove(uid);
        g.forbidden.remove(uid);
        g.remarks.remove(uid);
        s.channels.unfollow("user-" + uid, "group-" + g.gid);
    }

    private static Group member(Map<String, Group> groups, String gid, Users.User me) {
        Group g = groups.get(gid);
        if (g == null) throw new Server.Fail("群聊不存在");
        if (!g.members.contains(me.uid)) throw new Server.Fail("你不在该群中");
        return g;
    }

    private static Group owned(Map<String, Group> groups, String gid, Users.User me) {
        Group g = member(groups, gid, me);
        if (!g.owner.equals(me.uid)) throw new Server.Fail("只有群主可以操作");
        return g;
    }

    /** The uids of a JSON array such as [12,15], each an existing user other than me. */
    private static List<String> users(Server s, String json, Users.User me) {
        List<String> uids = new ArrayList<>();
        if (json.isEmpty()) return uids;
        for (Object o : new Gson().fromJson(json, List.class)) {
            String uid = o instanceof Number ? String.valueOf(((Number) o).longValue()) : String.valueOf(o);
            if (s.users.byUid(uid) == null) throw new Server.Fail("用户不存在");
            if (!uid.equals(me.uid) && !uids.contains(uid)) uids.add(uid);
        }
        return uids;
    }

    /** Members as the app lists them; nickname is the name the member set in this group, else the user's nickname. */
    private static List<Object> members(Server s, Group g, List<String> uids) {
        List<Object> rows = new ArrayList<>();
        for (String uid : uids) {
            Users.User u = s.users.byUid(uid);
            rows.add(Server.map("uid", uid, "avatar", u.avatar, "nickname", g.remarks.getOrDefault(uid, u.nickname),
                    "remark", g.remarks.getOrDefault(uid, "")));
        }
        return rows;
    }

    private static String names(Server s, List<String> uids) {
        List<String> names = new ArrayList<>();
        for (String uid : uids) names.add(s.users.byUid(uid).nickname);
        return String.join("、", names);
    }
}
