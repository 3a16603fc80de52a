// Part of the backend stand-in (see Server.java and Market.java): the user's info and wallet (balance and reward,
// which finished orders pay, and their withdrawals), bank card, WangWang accounts and receiving address,
// with the provinces, cities and counties of areas.tsv beside this file.
package standin;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MarketWallet {

    /** One user's money and saved details. */
    static class Purse {
        BigDecimal balance = BigDecimal.ZERO, reward = BigDecimal.ZERO;
        Map<String, Object> bank;
        final List<Map<String, Object>> uids = new ArrayList<>();
        final Map<String, String> addr = new LinkedHashMap<>();
    }

    static final String[][] BANKS = {{"ICBC", "中国工商银行"}, {"ABC", "中国农业银行"}, {"BOC", "中国银行"},
            {"CCB", "中国建设银行"}, {"COMM", "交通银行"}, {"CMB", "招商银行"}};
    static final String[] ADDR_FIELDS = {"prov_id", "city_id", "dist_id", "prov", "city", "dist", "addr", "rec_name", "rec_mobile"};

    final Market m;
    final Server s;
    final Map<String, Purse> purses = new HashMap<>();
    final List<Map<String, String>> areas = new ArrayList<>();

    MarketWallet(Market m) {
        this.m = m;
        this.s = m.s;
        try (BufferedReader r = new BufferedReader(new InputStreamReader(areaFile(), StandardCharsets.UTF_8))) {
            Map<String, String> levels = new HashMap<>();
            for (String line; (line = r.readLine()) != null; ) {
                String[] c = line.split("\t");
                if (c.length < 3 || line.startsWith("#")) continue;
                String level = c[1].equals("0") ? "1" : String.valueOf(Integer.parseInt(levels.get(c[1])) + 1);
                levels.put(c[0], level);
                Map<String, String> a = new LinkedHashMap<>();
                a.put("area_id", c[0]);
                a.put("parent_id", c[1]);
                a.put("code", c[0]);
                a.put("name", c[2]);
                a.put("short_name", c[2].length() > 2 ? c[2].replaceFirst("[省市区县]$", "") : c[2]);
                a.put("level", level);
                areas.add(a);
            }
        } catch (Exception e) {
            throw new IllegalStateException("areas.tsv", e);
        }
    }

    /** areas.tsv from the class path, else from the source folder (the classes are in target/test-classes). */
    private static InputStream areaFile() throws Exception {
        InputStream in = MarketWallet.class.getResourceAsStream("areas.tsv");
        if (in != null) return in;
        Path classes = Paths.get(MarketWallet.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        return Files.newInputStream(classes.resolve("../../stubs/server/standin/areas.tsv").normalize());
    }

    void routes() {
        s.route("user/user/info", req -> {
            Users.User me = req.user();
            Purse p = purse(me);
            MarketShows.Show sh = m.shows.showOf(me);
            return Server.map("user_id", me.uid, "nickname", me.nickname, "avatar", Market.url(req, me.avatar),
                    "signature", me.sign, "sex", sh == null ? "0" : sh.f.get("sex"), "user_type", me.user_type,
                    "balance", Market.money(p.balance), "reward", Market.money(p.reward));
        });

        s.route("user/reflect/balance", req -> {
            Purse p = purse(req.user());
            p.balance = p.balance.subtract(amount(req.get("balance"), p.balance, "余额不足"));
            return figures(p);
        });

        s.route("user/reflect/reward", req -> {
            Purse p = purse(req.user());
            p.reward = p.reward.subtract(amount(req.get("reward"), p.reward, "奖励金不足"));
            return figures(p);
        });

        s.route("user/bank/detail", req -> {
            List<Object> banks = new ArrayList<>();
            for (String[] b : BANKS) banks.add(Server.map("code", b[0], "name", b[1], "encode", b[0], "branch", ""));
            return Server.map("bank_info", purse(req.user()).bank, "bank_list", banks);
        });

        s.route("user/bank/update", req -> {
            Purse p = purse(req.user());
            String name = req.need("name", "请填写持卡人姓名");
            String bankNo = req.need("bank_no", "请填写银行卡号");
            boolean known = false;
            for (String[] b : BANKS) known |= b[1].equals(req.get("bank_name"));
            if (!known) throw new Server.Fail("请选择开户银行");
            p.bank = Server.map("id", p.bank == null ? m.id("bank") : p.bank.get("id"), "create_time", Server.now(),
                    "name", name, "bank_name", req.get("bank_name"), "bank_no", bankNo);
            throw Market.done("银行卡已保存");
        });

        s.route("user/uid/lists", req -> Server.map("data", purse(req.user()).uids));

        s.route("user/uid/update", req -> {
            Purse p = purse(req.user());
            String name = req.need("uid_name", "请输入旺旺号");
            Map<String, Object> u = null;
            for (Map<String, Object> x : p.uids) if (x.get("id").equals(req.get("id"))) u = x;
            if (u == null && !req.get("id").isEmpty()) throw new Server.Fail("账号不存在");
            if (u == null) {
                u = Server.map("id", m.id("uid"), "create_time", Server.now());
                p.uids.add(u);
            }
            u.put("platform", req.get("platform"));
            u.put("uid_name", name);
            throw Market.done("绑定成功");
        });

        s.route("user/addr/detail", req -> {
            Map<String, Object> d = new LinkedHashMap<>();
            for (String k : ADDR_FIELDS) d.put(k, "");
            d.put("id", "");
            d.putAll(purse(req.user()).addr);
            return d;
        });

        s.route("user/addr/update", req -> {
            Purse p = purse(req.user());
            Map<String, String> prov = area(req.get("prov_id"), "0"), city = area(req.get("city_id"), req.get("prov_id")),
                    dist = area(req.get("dist_id"), req.get("city_id"));
            if (prov == null || city == null || dist == null) throw new Server.Fail("请选择省市区");
            String addr = req.need("addr", "请填写详细地址");
            String name = req.need("rec_name", "请填写收货人");
            String mobile = req.need("rec_mobile", "请填写手机号");
            if (!p.addr.containsKey("id")) p.addr.put("id", m.id("addr"));
            p.addr.put("prov_id", prov.get("area_id"));
            p.addr.put("city_id", city.get("area_id"));
            p.addr.put("dist_id", dist.get("area_id"));
            p.addr.put("prov", prov.get("name"));
            p.addr.put("city", city.get("name"));
            p.addr.put("dist", dist.get("name"));
            p.addr.put("addr", addr);
            p.addr.put("rec_name", name);
            p.addr.put("rec_mobile", mobile);
            throw Market.done("地址已保存");
        });

        s.route("user/addr/area_list", req -> {
            String parent = req.get("parent_id").isEmpty() ? "0" : req.get("parent_id");
            List<Object> rows = new ArrayList<>();
            for (Map<String, String> a : areas) if (a.get("parent_id").equals(parent)) rows.add(a);
            return rows;
        });
    }

    Purse purse(Users.User u) {
        return purses.computeIfAbsent(u.uid, k -> new Purse());
    }

    /** The user's saved address in one line, or "". */
    String address(Users.User u) {
        Map<String, String> a = purse(u).addr;
        return a.isEmpty() ? "" : a.get("prov") + a.get("city") + a.get("dist") + a.get("addr") + " " + a.get("rec_name") + " "
                + a.get("rec_mobile");
    }

    private Map<String, String> area(String id, String parent) {
        for (Map<String, String> a : areas) if (a.get("area_id").equals(id) && a.get("parent_id").equals(parent)) return a;
        return null;
    }

    private static BigDecimal amount(String asked, BigDecimal held, String shortMsg) {
        BigDecimal v = Market.num(asked);
        if (v.signum() <= 0) throw new Server.Fail("请输入提现金额");
        if (v.compareTo(held) > 0) throw new Server.Fail(shortMsg);
        return v;
    }

    private static Map<String, Object> figures(Purse p) {
        return Server.map("balance", Market.money(p.balance), "reward", Market.money(p.reward));
    }
}
