// Part of the backend stand-in (see Server.java and Market.java, whose top comment tells the order's life):
// applications for tasks, the orders that accepted ones become, their steps and reviews, and the Alipay order string.
// Nothing is paid here: user/pay/zfb only answers the string that the app hands to the payment SDK.
package standin;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MarketOrders {

    static class Apply {
        String id, created, isJoin = "0";
        Market.Task task;
        Users.User buyer;
        Order order;
    }

    static class Order {
        String id, created, updated, finished = "", status = "0", step = "2", orderNo = "", sentNo = "", backNo = "",
                comment = "", video = "", refund = "0";
        BigDecimal deposit = BigDecimal.ZERO;
        Apply apply;
        List<String> select = new ArrayList<>(), rate = new ArrayList<>(), waybill = new ArrayList<>();
        final List<Map<String, Object>> history = new ArrayList<>();
    }

    static final String[] STATUS = {"待处理", "待下单", "待收货", "待传图", "待评价", "待寄回", "待确定", "已完成", "已取消"};
    static final String[] STEP = {"", "待提交", "待审核", "已结束", "已驳回"};
    static final Map<String, String> JOIN = Map.of("0", "申请中", "1", "申请失败", "2", "申请成功", "3", "邀请中",
            "4", "邀请领取", "5", "取消", "6", "邀请拒绝");

    final Market m;
    final Server s;
    final List<Apply> applies = new ArrayList<>(); // latest first
    final List<Map<String, Object>> payments = new ArrayList<>();

    MarketOrders(Market m) {
        this.m = m;
        this.s = m.s;
    }

    void routes() {
        s.route("user/task/apply", req -> {
            Users.User me = req.user();
            if (!"2".equals(me.user_type)) throw new Server.Fail("请使用买家账号");
            Market.Task t = m.task(req.get("task_id"));
            if (t == null) throw new Server.Fail("任务不存在");
            for (Apply a : applies) if (a.task == t && a.buyer == me) throw new Server.Fail("您已申请过该任务");
            Apply a = new Apply();
            a.id = m.id("apply");
            a.created = Server.now();
            a.task = t;
            a.buyer = me;
            applies.add(0, a);
            throw Market.done("申请成功，请等待商家审核");
        });

        s.route("user/order/apply_lists", req -> {
            Users.User me = req.user();
            List<Object> rows = new ArrayList<>();
            for (Apply a : applies) if (a.buyer == me && joins(a, req.get("is_join"))) rows.add(apply(req, a));
            return Server.map("data", rows);
        });

        s.route("business/activity/lists", req -> {
            Users.User me = Market.seller(req);
            List<Object> rows = new ArrayList<>();
            for (Apply a : applies) if (a.task.seller == me && joins(a, req.get("is_join"))) rows.add(apply(req, a));
            return Server.page(rows, req.get("page"), 10);
        });

        s.route("business/activity/detail", req -> {
            Apply a = sellersApply(req);
            return Server.map("j_id", a.id, "create_time", a.created, "user_id", a.buyer.uid, "user_nickname", a.buyer.nickname,
                    "avatar", Market.url(req, a.buyer.avatar), "is_join", a.isJoin, "is_join_text", JOIN.get(a.isJoin),
                    "task_detail", m.task(req, a.task));
        });

        s.route("business/activity/update", req -> {
            Apply a = sellersApply(req);
            String join = req.get("is_join");
            if (!join.equals("1") && !join.equals("2")) throw new Server.Fail("请选择同意或拒绝");
            if (!a.isJoin.equals("0")) throw new Server.Fail("该申请已处理");
            a.isJoin = join;
            if (join.equals("1")) throw Market.done("已拒绝该申请");
            Order o = new Order();
            o.id = m.id("order");
            o.created = o.updated = Server.now();
            o.apply = a;
            a.order = o;
            log(o, "商家同意申请", "");
            throw Market.done("已同意该申请，订单待处理");
        });

        s.route("user/order/lists", req -> {
            Users.User me = req.user();
            List<Object> rows = new ArrayList<>();
            for (Order o : orders()) {
                if (o.apply.buyer == me && has(o, req.get("status")) && o.orderNo.contains(req.get("order_no"))) rows.add(row(req, o));
            }
            return Server.page(rows, req.get("page"), 10);
        });

        s.route("business/order/lists", req -> {
            Users.User me = Market.seller(req);
            List<Object> rows = new ArrayList<>();
            for (Order o : orders()) {
                if (o.apply.task.seller == me && has(o, req.get("status"))
                        && (req.get("task_id").isEmpty() || req.get("task_id").equals(o.apply.task.id))) rows.add(row(req, o));
            }
            return Server.page(rows, req.get("page"), 10);
        });

        s.route("user/order/detail", req -> detail(req, buyersOrder(req, req.get("take_id"))));

        s.route("business/order/detail", req -> detail(req, sellersOrder(req)));

        // The app sends the order's id (take_id) under the name task_id.
        s.route("user/order/check_goods_url", req -> {
            Order o = buyersOrder(req, req.get("task_id"));
            String sent = req.need("check_goods_url", "请输入商品链接");
            if (!bare(sent).equals(bare(o.apply.task.f.get("goods_url")))) throw new Server.Fail("商品链接不正确，请核对后重新输入");
            throw Market.done("商品链接正确");
        });

        s.route("user/order/update_progress", req -> {
            Order o = buyersOrder(req, req.get("take_id"));
            if (!o.status.equals(req.get("status"))) throw new Server.Fail("订单状态已变化，请刷新后再试");
            if (!o.step.equals("1") && !o.step.equals("4")) throw new Server.Fail(o.step.equals("2") ? "请等待商家审核" : "订单已结束");
            switch (o.status) {
                case "1":
                    if (o.apply.task.f.get("send_type").equals("2")) {
                        deposit(o);
                    } else {
                        o.orderNo = req.need("order_no", "请填写订单号");
                    }
                    break;
                case "3":
                    o.select = need(m.refs(req.get("img")), "请上传买家秀图片");
                    o.comment = req.get("comment");
                    o.video = Market.ref(req.get("video"));
                    break;
                case "4":
                    o.rate = need(m.refs(req.get("img")), "请上传评价截图");
                    break;
                case "5":
                    o.backNo = req.need("back_no", "请填写寄回单号");
                    o.waybill = need(m.refs(req.get("img")), "请上传寄回凭证");
                    break;
            }
            o.step = "2";
            log(o, "买家提交", o.status.equals("1") ? o.orderNo : o.status.equals("3") ? o.comment : o.status.equals("5") ? o.backNo : "");
            throw Market.done("提交成功，请等待商家审核");
        });

        s.route("business/order/review", req -> {
            Order o = sellersOrder(req);
            if (!o.status.equals(req.get("status"))) throw new Server.Fail("订单状态已变化，请刷新后再试");
            if (!o.step.equals("2")) throw new Server.Fail(o.step.equals("3") ? "订单已结束" : "买家尚未提交，无需审核");
            String review = req.get("review_status");
            String remark = req.get("remark");
            boolean sellersTurn = o.status.equals("0") || o.status.equals("6");
            if (review.equals("2")) {
                log(o, "审核驳回", remark);
                if (sellersTurn) close(o, "8");
                else o.step = "4";
                throw Market.done("已驳回");
            }
            if (!review.equals("1")) throw new Server.Fail("请选择审核结果");
            log(o, "审核通过", remark);
            if (o.status.equals("1") && !req.get("sent_no").isEmpty()) o.sentNo = req.get("sent_no");
            if (o.status.equals("6")) {
                finish(o);
            } else {
                boolean sendBack = o.apply.task.f.get("send_type").equals("2");
                o.status = o.status.equals("4") && !sendBack ? "6" : String.valueOf(Integer.parseInt(o.status) + 1);
                o.step = o.status.equals("6") ? "2" : "1";
            }
            throw Market.done("审核通过");
        });

        s.route("user/pay/zfb", req -> {
            Users.User me = req.user();
            BigDecimal money = Market.num(req.get("money"));
            if (money.signum() <= 0) throw new Server.Fail("请输入正确的金额");
            String no = "ZFB" + Server.now() + m.id("pay");
            payments.add(Server.map("out_trade_no", no, "user_id", me.uid, "money", Market.money(money), "pg_id", req.get("pg_id"),
                    "paid", "0"));
            return "out_trade_no=" + no + "&total_amount=" + Market.money(money) + "&subject="
                    + URLEncoder.encode("保证金充值", StandardCharsets.UTF_8) + "&pg_id=" + req.get("pg_id");
        });
    }

    /** 寄拍: the deposit (the goods' price) is held from the balance once; short of it, code 20001 asks for a payment. */
    private void deposit(Order o) {
        if (o.refund.equals("1")) return;
        BigDecimal price = Market.num(o.apply.task.f.get("goods_price"));
        MarketWallet.Purse p = m.wallet.purse(o.apply.buyer);
        if (p.balance.compareTo(price) < 0) {
            throw new Server.Fail(20001, "余额不足，需支付" + Market.money(price) + "元的商品保证金，请先充值");
        }
        p.balance = p.balance.subtract(price);
        o.deposit = price;
        o.refund = "1";
    }

    private void finish(Order o) {
        MarketWallet.Purse p = m.wallet.purse(o.apply.buyer);
        Map<String, String> t = o.apply.task.f;
        p.reward = p.reward.add(Market.num(t.get("user_reward")));
        p.balance = p.balance.add(t.get("send_type").equals("2") ? o.deposit : Market.num(t.get("goods_price")));
        close(o, "7");
    }

    private void close(Order o, String status) {
        MarketWallet.Purse p = m.wallet.purse(o.apply.buyer);
        if (status.equals("8")) p.balance = p.balance.add(o.deposit);
        if (o.refund.equals("1")) o.refund = "2";
        o.status = status;
        o.step = "3";
        o.finished = Server.now();
    }

    private void log(Order o, String action, String remark) {
        o.history.add(Server.map("h_id", m.id("history"), "create_time", Server.now(), "code", STATUS[Integer.parseInt(o.status)],
                "status", action, "remark", remark));
        o.updated = Server.now();
    }

    private static List<String> need(List<String> pictures, String msg) {
        if (pictures.isEmpty()) throw new Server.Fail(msg);
        return pictures;
    }

    private static String bare(String url) {
        return url.trim().replaceFirst("^https?://", "").replaceFirst("/$", "");
    }

    private static boolean joins(Apply a, String isJoin) {
        return isJoin.isEmpty() || isJoin.equals("-1") || isJoin.equals(a.isJoin);
    }

    private static boolean has(Order o, String status) {
        return status.isEmpty() || status.equals("-1") || status.equals(o.status);
    }

    List<Order> orders() {
        List<Order> list = new ArrayList<>();
        for (Apply a : applies) if (a.order != null) list.add(a.order);
        list.sort((a, b) -> Integer.parseInt(b.id) - Integer.parseInt(a.id));
        return list;
    }

    /** How many of the user's orders are finished. */
    int finished(Users.User buyer) {
        int n = 0;
        for (Apply a : applies) if (a.buyer == buyer && a.order != null && a.order.status.equals("7")) n++;
        return n;
    }

    private Apply sellersApply(Server.Req req) {
        Users.User me = Market.seller(req);
        for (Apply a : applies) if (a.id.equals(req.get("j_id")) && a.task.seller == me) return a;
        throw new Server.Fail("申请不存在");
    }

    private Order buyersOrder(Server.Req req, String takeId) {
        Users.User me = req.user();
        for (Order o : orders()) if (o.id.equals(takeId) && o.apply.buyer == me) return o;
        throw new Server.Fail("订单不存在");
    }

    private Order sellersOrder(Server.Req req) {
        Users.User me = Market.seller(req);
        for (Order o : orders()) if (o.id.equals(req.get("take_id")) && o.apply.task.seller == me) return o;
        throw new Server.Fail("订单不存在");
    }

    /** An application row: the task's fields with the application's own. */
    private Map<String, Object> apply(Server.Req req, Apply a) {
        Map<String, Object> r = m.task(req, a.task);
        r.put("j_id", a.id);
        r.put("user_id", a.buyer.uid);
        r.put("create_time", a.created);
        r.put("is_join", a.isJoin);
        r.put("is_join_text", JOIN.get(a.isJoin));
        r.put("status", a.order == null ? "" : a.order.status);
        r.put("step_status", a.order == null ? "" : a.order.step);
        return r;
    }

    /** The order's own fields. */
    private Map<String, Object> order(Server.Req req, Order o) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("take_id", o.id);
        d.put("j_id", o.apply.id);
        d.put("task_id", o.apply.task.id);
        d.put("user_id", o.apply.buyer.uid);
        d.put("status", o.status);
        d.put("step_status", o.step);
        d.put("status_text", STATUS[Integer.parseInt(o.status)]);
        d.put("step_status_text", STEP[Integer.parseInt(o.step)]);
        d.put("create_time", o.created);
        d.put("update_time", o.updated);
        d.put("finish_time", o.finished);
        d.put("user_reward", o.apply.task.f.get("user_reward"));
        d.put("order_no", o.orderNo);
        d.put("sent_no", o.sentNo);
        d.put("back_no", o.backNo);
        d.put("refund_status", o.refund);
        d.put("comment", o.comment);
        d.put("select_video", Market.url(req, o.video));
        d.put("select_img", Market.urls(req, o.select));
        d.put("rate_img", Market.urls(req, o.rate));
        d.put("waybill_img", Market.urls(req, o.waybill));
        return d;
    }

    /** An order row: the task's fields with the order's own. */
    private Map<String, Object> row(Server.Req req, Order o) {
        Map<String, Object> r = m.task(req, o.apply.task);
        r.putAll(order(req, o));
        return r;
    }

    private Map<String, Object> detail(Server.Req req, Order o) {
        Map<String, Object> d = order(req, o);
        d.put("user_addr_str", m.wallet.address(o.apply.buyer));
        d.put("bs_addr_str", m.wallet.address(o.apply.task.seller));
        d.put("task_detail", m.task(req, o.apply.task));
        d.put("operate_history", o.history);
        return d;
    }
}
