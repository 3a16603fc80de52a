// Part of the backend stand-in (see Server.java and Market.java): buyers' shows, the ranking, sellers' follows,
// picture uploads, and the upload token and store that stand in for the video cloud.
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MarketShows {

    static class Show {
        String id, becomeTime;
        Users.User user;
        int hits;
        final Map<String, String> f = new LinkedHashMap<>(); // the fields the buyer sent
        List<String> img = new ArrayList<>();
    }

    static final String[] SHOW_FIELDS = {"shoe_size", "clothes_size", "pants_size", "height", "area", "bust", "waist", "hip",
            "weight", "sex"};

    final Market m;
    final Server s;
    final List<Show> shows = new ArrayList<>();
    final Map<String, List<Show>> follows = new HashMap<>(); // seller uid → followed shows, latest first
    final Map<String, String> uploadTokens = new HashMap<>(); // issued video upload token → uid

    MarketShows(Market m) {
        this.m = m;
        this.s = m.s;
    }

    void routes() {
        s.route("user/show/upload", req -> {
            req.user();
            return s.storePicture(req);
        });

        s.route("user/show/update", req -> {
            Users.User me = req.user();
            Show sh = showOf(me);
            if (sh == null) {
                sh = new Show();
                sh.id = m.id("show");
                sh.user = me;
                sh.becomeTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                shows.add(0, sh);
            }
            for (String k : SHOW_FIELDS) sh.f.put(k, req.get(k));
            sh.img = m.refs(req.get("img"));
            return show(req, sh);
        });

        s.route("user/show/detail", req -> {
            Show sh = showOf(req.user());
            return sh == null ? null : show(req, sh);
        });

        s.route("index/show/lists", req -> {
            List<Object> rows = new ArrayList<>();
            for (Show sh : shows) if (!sh.img.isEmpty()) rows.add(show(req, sh));
            return Server.page(rows, req.get("page"), 10);
        });

        s.route("index/show/rank", req -> {
            List<Show> ranked = new ArrayList<>(shows);
            ranked.sort((a, b) -> m.orders.finished(b.user) - m.orders.finished(a.user));
            List<Object> rows = new ArrayList<>();
            for (Show sh : ranked) rows.add(show(req, sh));
            return Server.map("data", rows);
        });

        s.route("index/show/detail", req -> {
            Show sh = req.get("show_id").isEmpty() ? showOf(s.users.byUid(req.get("user_id"))) : show(req.get("show_id"));
            if (sh == null) throw new Server.Fail("该用户还没有买家秀");
            sh.hits++;
            Users.User me = s.users.byToken(req.token);
            Map<String, Object> d = show(req, sh);
            d.put("is_collect", me != null && followed(me).contains(sh) ? "1" : "0");
            return d;
        });

        s.route("business/show/collect", req -> {
            List<Show> mine = followed(Market.seller(req));
            Show sh = show(req.get("show_id"));
            if (sh == null) throw new Server.Fail("买家秀不存在");
            if (mine.contains(sh)) throw new Server.Fail("已关注");
            mine.add(0, sh);
            return null;
        });

        s.route("business/show/del_collect", req -> {
            if (!followed(Market.seller(req)).remove(show(req.get("show_id")))) throw new Server.Fail("未关注");
            return null;
        });

        s.route("business/show/collect_lists", req -> {
            List<Object> rows = new ArrayList<>();
            for (Show sh : followed(Market.seller(req))) rows.add(show(req, sh));
            return Server.page(rows, req.get("page"), 10);
        });

        s.route("user/upload/get_token", req -> {
            String token = s.newToken();
            uploadTokens.put(token, req.user().uid);
            String files = req.fileUrl("");
            return Server.map("upload_token", token, "cc_domain", files.substring(0, files.length() - 1));
        });

        // Not called by the app: where the video upload stand-in puts a file under its key with a token from get_token.
        // The file is then at cc_domain + "/" + key.
        s.route("upload/put", req -> {
            if (!uploadTokens.containsKey(req.get("token"))) throw new Server.Fail("上传凭证无效");
            String key = req.need("key", "缺少文件名");
            byte[] file = req.files.get("file");
            if (file == null) throw new Server.Fail("请选择文件");
            s.stored.put(key, file);
            return Server.map("key", key);
        });
    }

    Show showOf(Users.User u) {
        for (Show sh : shows) if (sh.user == u) return sh;
        return null;
    }

    Show show(String id) {
        for (Show sh : shows) if (sh.id.equals(id)) return sh;
        return null;
    }

    List<Show> followed(Users.User seller) {
        return follows.computeIfAbsent(seller.uid, k -> new ArrayList<>());
    }

    /** A show as the lists and the detail read it. */
    Map<String, Object> show(Server.Req req, Show sh) {
        Map<String, Object> d = new LinkedHashMap<>(sh.f);
        d.put("id", sh.id);
        d.put("user_id", sh.user.uid);
        d.put("user_nickname", sh.user.nickname);
        d.put("avatar", Market.url(req, sh.user.avatar));
        d.put("become_time", sh.becomeTime);
        d.put("hits", String.valueOf(sh.hits));
        d.put("img", Market.urls(req, sh.img));
        d.put("ok_buy_take", String.valueOf(m.orders.finished(sh.user)));
        d.put("state", "1");
        return d;
    }
}
