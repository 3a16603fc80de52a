// Part of the backend stand-in (see Server.java): the marketplace: sellers' shops and tasks, buyers' shows, follows, applications, orders and their steps, wallets, bank cards, addresses.
// This file holds the state and the sellers' shops and tasks; MarketShows, MarketOrders and MarketWallet serve the rest.
//
// The life of an order (status / step_status), as the app's order screens read them:
//   A buyer applies for a task (is_join 0 申请中); the seller refuses it (1 申请失败) or accepts it (2 申请成功), which makes the order.
//   status 0 待处理  the seller's turn (step 2): passing dispatches the order (→ 1), rejecting cancels it (→ 8)
//          1 待下单  the buyer's step: 送拍 (send_type 1) sends the shop's order number; 寄拍 (2) pays the deposit (goods_price)
//                    out of the balance (code 20001 when it is short); the seller's pass may carry the parcel number (sent_no)
//          2 待收货  the buyer confirms that the goods came
//          3 待传图  the buyer sends the show pictures (img), a comment and the video key
//          4 待评价  the buyer sends the review screenshot (img → rate_img); passing goes on to 5 for 寄拍, to 6 for 送拍
//          5 待寄回  寄拍 only: the buyer sends the waybill picture (img → waybill_img) and back_no
//          6 待确定  the seller's turn (step 2): passing finishes the order (→ 7), rejecting cancels it (→ 8)
//          7 已完成  pays the buyer: reward += user_reward, balance += goods_price (送拍: the price the buyer paid the shop; 寄拍: the deposit back)
//          8 已取消  a deposit held goes back to the balance
//   step_status 1 the buyer's to do, 2 under the seller's review, 3 closed (7 and 8), 4 rejected: the buyer does the step again.
//   A buyer's step (status 1-5, step 1 or 4) → step 2; the seller's review_status 1 → the next status, 2 → step 4 (0 and 6: → 8);
//   every move is written into the order's operate_history, with the seller's remark.
// Pictures are kept as the stored file names (`filepath`) and answered as addresses on the host that the app used.
package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Market {

    static class Shop {
        String id, name, created;
        Users.User seller;
    }

    static class Task {
        String id, no, created;
        Users.User seller;
        Shop shop;
        final Map<String, String> f = new LinkedHashMap<>(); // the fields the seller sent
    }

    final Server s;
    final Map<String, Integer> seqs = new HashMap<>();
    final List<Shop> shops = new ArrayList<>();
    final List<Task> tasks = new ArrayList<>();
    final MarketShows shows;
    final MarketOrders orders;
    final MarketWallet wallet;

    static final String[] TASK_FIELDS = {"shop_id", "goods_url", "send_type", "keyword", "search_desc", "goods_img",
            "goods_price", "count", "start_time", "end_time", "shows_id", "content", "user_reward", "show_img", "weight",
            "pic_demand"};

    Market(Server s) {
        this.s = s;
        shows = new MarketShows(this);
        orders = new MarketOrders(this);
        wallet = new MarketWallet(this);
    }

    static void register(Server s) {
        Market m = new Market(s);
        m.routes();
        m.shows.routes();
        m.orders.routes();
        m.wallet.routes();
    }

    void routes() {
        s.route("business/shop/index", req -> {
            Users.User me = seller(req);
            List<Object> rows = new ArrayList<>();
            for (Shop sh : shopsOf(me)) {
                rows.add(Server.map("shop_id", sh.id, "user_id", me.uid, "platform", "1", "shop_name", sh.name,
                        "platform_nickname", me.nickname, "flag", "1", "repeat_day", "", "memo", "", "url", "",
                        "status", "1", "expire_time", "", "is_ok", "1", "return_info", ""));
            }
            return Server.map("data", rows);
        });

        s.route("business/task/add", req -> {
            Users.User me = seller(req);
            Shop shop = null;
            for (Shop sh : shopsOf(me)) if (sh.id.equals(req.get("shop_id"))) shop = sh;
            if (shop == null) throw new Server.Fail("请选择店铺");
            if (req.get("goods_img").isEmpty()) throw new Server.Fail("请上传商品图片");
            String type = req.get("send_type");
            if (!type.equals("1") && !type.equals("2")) throw new Server.Fail("请选择发货方式");
            Task t = new Task();
            t.id = id("task");
            t.no = "RW" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", Integer.parseInt(t.id));
            t.created = Server.now();
            t.seller = me;
            t.shop = shop;
            for (String k : TASK_FIELDS) t.f.put(k, req.get(k));
            t.f.put("goods_img", ref(req.get("goods_img")));
            t.f.put("show_img", ref(req.get("show_img")));
            tasks.add(0, t);
            return Server.map("task_id", t.id);
        });

        s.route("business/task/lists", req -> {
            Users.User me = seller(req);
            List<Object> rows = new ArrayList<>();
            for (Task t : tasks) if (t.seller == me && (req.get("status").isEmpty() || req.get("status").equals("1"))) rows.add(task(req, t));
            return Server.page(rows, req.get("page"), 10);
        });

        s.route("business/task/detail", req -> {
            Task t = task(req.get("task_id"));
            if (t == null || t.seller != seller(req)) throw new Server.Fail("任务不存在");
            return task(req, t);
        });

        s.route("index/task/recommend_list", req -> {
            List<Object> rows = new ArrayList<>();
            for (Task t : tasks) rows.add(task(req, t));
            return Server.page(rows, "1", 9);
        });

        s.route("user/task/lists", req -> {
            List<Object> rows = new ArrayList<>();
            for (Task t : tasks) {
                if (req.get("send_type").isEmpty() || req.get("send_type").equals(t.f.get("send_type"))) rows.add(task(req, t));
            }
            return Server.page(rows, req.get("page"), 10);
        });

        s.route("user/task/detail", req -> {
            Task t = task(req.get("task_id"));
            if (t == null) throw new Server.Fail("任务不存在");
            return task(req, t);
        });
    }

    /** The seller's shops: a seller gets one, named after the nickname, when first asking for them. */
    List<Shop> shopsOf(Users.User seller) {
        List<Shop> mine = new ArrayList<>();
        for (Shop sh : shops) if (sh.seller == seller) mine.add(sh);
        if (mine.isEmpty()) {
            Shop sh = new Shop();
            sh.id = id("shop");
            sh.name = seller.nickname;
            sh.created = Server.now();
            sh.seller = seller;
            shops.add(sh);
            mine.add(sh);
        }
        return mine;
    }

    Task task(String id) {
        for (Task t : tasks) if (t.id.equals(id)) return t;
        return null;
    }

    /** A task as every screen reads it (rows and task_detail alike). */
    Map<String, Object> task(Server.Req req, Task t) {
        Map<String, Object> m = new LinkedHashMap<>(t.f);
        int joined = 0, accepted = 0, finished = 0;
        for (MarketOrders.Apply a : orders.applies) {
            if (a.task != t) continue;
            joined++;
            if (a.order != null) accepted++;
            if (a.order != null && a.order.status.equals("7")) finished++;
        }
        BigDecimal count = num(t.f.get("count"));
        m.put("task_id", t.id);
        m.put("task_no", t.no);
        m.put("user_id", t.seller.uid);
        m.put("create_time", t.created);
        m.put("status", "1");
        m.put("type", "1");
        m.put("platform", "1");
        m.put("shop_name", t.shop.name);
        m.put("goods_id", goodsId(t.f.get("goods_url")));
        m.put("goods_img", url(req, t.f.get("goods_img")));
        m.put("show_img", url(req, t.f.get("show_img")));
        m.put("send_type_text", t.f.get("send_type").equals("2") ? "寄拍单" : "送拍单");
        m.put("join_count", String.valueOf(joined));
        m.put("over_count", String.valueOf(Math.max(0, count.intValue() - accepted)));
        m.put("ok_count", String.valueOf(finished));
        m.put("total_price", money(num(t.f.get("goods_price")).add(num(t.f.get("user_reward"))).multiply(count)));
        return m;
    }

    /** The signed-in user, who must be a seller. */
    static Users.User seller(Server.Req req) {
        Users.User u = req.user();
        if (!"3".equals(u.user_type)) throw new Server.Fail("请使用商家账号");
        return u;
    }

    /** A success with its own msg (the envelope's code 1, no data): thrown, as the core answers a Fail with its code and msg. */
    static Server.Fail done(String msg) {
        return new Server.Fail(1, msg);
    }

    String id(String kind) {
        int n = seqs.merge(kind, 1, Integer::sum);
        return String.valueOf(n);
    }

    /** A picture as kept: the stored file's name when the app sends one of our own addresses. */
    static String ref(String urlOrName) {
        int i = urlOrName.indexOf("/files/");
        return urlOrName.startsWith("http") && i >= 0 ? urlOrName.substring(i + "/files/".length()) : urlOrName;
    }

    /** A kept picture as the app loads it. */
    static String url(Server.Req req, String ref) {
        return ref == null || ref.isEmpty() || ref.startsWith("http") ? (ref == null ? "" : ref) : req.fileUrl(ref);
    }

    static List<String> urls(Server.Req req, List<String> refs) {
        List<String> out = new ArrayList<>();
        for (String r : refs) out.add(url(req, r));
        return out;
    }

    /** A list of pictures as the app sends them: a JSON array of addresses, or names joined by commas. */
    List<String> refs(String img) {
        List<String> out = new ArrayList<>();
        String[] parts = img.startsWith("[") ? s.gson.fromJson(img, String[].class) : img.split(",");
        for (String p : parts) if (p != null && !p.trim().isEmpty()) out.add(ref(p.trim()));
        return out;
    }

    /** The goods id in a shop address (its id= parameter), else "". */
    static String goodsId(String goodsUrl) {
        Matcher m = Pattern.compile("[?&]id=(\\d+)").matcher(goodsUrl);
        return m.find() ? m.group(1) : "";
    }

    /** An amount; anything that is no number counts as 0. */
    static BigDecimal num(String v) {
        try {
            return new BigDecimal(v.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
