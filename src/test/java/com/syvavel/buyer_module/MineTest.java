/*
 * Tests the buyer's "mine" screens under Robolectric against the live endpoints. Each test seeds
 * what it needs through MarketSeed or direct calls, starts a screen, types, selects and clicks. It
 * then checks both the visible text and what the server stored. The small helpers wrap activity
 * start, started-intent checks, field typing and spinner reading. unanswered holds every RxJava
 * new-thread request so loading never finishes, while settle lets real replies arrive and the main
 * looper run them.
 */
package com.syvavel.buyer_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syvavel.buyer_module.fragment.Mine_2_fragment;
import com.syvavel.buyer_module.ui.activity.Agent_Activity;
import com.syvavel.buyer_module.ui.activity.Bankcard_Activity;
import com.syvavel.buyer_module.ui.activity.Bond_Activity;
import com.syvavel.buyer_module.ui.activity.Common_Problem_Activity;
import com.syvavel.buyer_module.ui.activity.Feedback_Activity;
import com.syvavel.buyer_module.ui.activity.Help_Center_Activity;
import com.syvavel.buyer_module.ui.activity.Mine_Buyershow_Activity;
import com.syvavel.buyer_module.ui.activity.Personal_Certification_Activity;
import com.syvavel.buyer_module.ui.activity.Sesame_Activity;
import com.syvavel.buyer_module.ui.activity.User_Addr_Detail_Activity;
import com.syvavel.buyer_module.ui.activity.Wallet_Activity;
import com.syvavel.buyer_module.ui.activity.WangWang_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import java.time.Duration;
import java.util.Arrays;

public class MineTest extends MarketSeed {

    static <T extends Activity> T start(Class<T> type) {
        // setup drives the activity through create, start and resume, so its views exist when this
        // returns.
        return Robolectric.buildActivity(type).setup().get();
    }

    static String started(Activity a) {
        // Each call consumes the next started intent, so consecutive clicks are checked in order.
        // It throws if nothing was started.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String root(Activity a, int id) {
        // Reads through the content root so any view in the activity's layout can be found by id.
        return text(a.findViewById(android.R.id.content), id);
    }

    /** Chooses the item as a user does: the listener hears of it once the spinner is laid out again. */
    static void select(Activity a, int spinner, int position) {
        ((Spinner) a.findViewById(spinner)).setSelection(position, false);
    }

    static int count(Activity a, int spinner) {
        Spinner s = a.findViewById(spinner);
        // Answers 0 while no adapter is set, so waitUntil can poll this before the list arrives.
        return s.getAdapter() == null ? 0 : s.getAdapter().getCount();
    }

    @Test
    public void theMinePageRowsOpenTheirScreens() {
        // A plain FragmentActivity hosts the fragment, and commitNow makes its views exist before
        // the next line.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Mine_2_fragment()).commitNow();
        // Both recycler lists begin invisible on a fresh page.
        assertEquals(View.INVISIBLE, host.findViewById(R.id.Recycle_mine_Task).getVisibility());
        assertEquals(View.INVISIBLE, host.findViewById(R.id.Recycle_Follow).getVisibility());
        // rows and screens are paired by index, so the two arrays must stay the same length and
        // order.
        int[] rows = {R.id.Relative_Wallet, R.id.Relative_Agent, R.id.Relative_Feedback, R.id.Relative_Authentication, R.id.Recycler_Bond,
                R.id.Relative_Help_Center, R.id.Recycler_WangWang, R.id.Relative_Bankcard, R.id.Recycler_BuyerShow, R.id.Relative_Receiving_Goods};
        Class<?>[] screens = {Wallet_Activity.class, Agent_Activity.class, Feedback_Activity.class, Personal_Certification_Activity.class,
                Bond_Activity.class, Help_Center_Activity.class, WangWang_Activity.class, Bankcard_Activity.class, Mine_Buyershow_Activity.class,
                User_Addr_Detail_Activity.class};
        for (int i = 0; i < rows.length; i++) {
            // The click is checked against the next started intent, which started consumes before
            // the following row.
            click(host, rows[i]);
            assertEquals(screens[i].getName(), started(host));
        }
    }

    @Test
    public void theWalletShowsItsFiguresAndWithdraws() {
        // A finished order with price 30 and reward 5 is what gives the wallet 30.00 balance and
        // 5.00 reward.
        order(buyer, seller, "1", "30", "5", 7);
        Wallet_Activity a = start(Wallet_Activity.class);
        waitUntil(() -> root(a, R.id.Text_Balance).equals("余额：30.00") && root(a, R.id.Text_Reward).equals("奖励金：5.00"));
        // Withdrawing 12.5 from the balance of 30 should leave 17.50.
        type(a, R.id.Edit_Money, "12.5");
        click(a, R.id.Text_Reflect_Balance);
        dialog("操作成功", R.id.ok_);
        waitUntil(() -> root(a, R.id.Text_Balance).equals("余额：17.50"));
        // Withdrawing the whole reward of 5 should leave 0.00.
        type(a, R.id.Edit_Money, "5");
        click(a, R.id.Text_Reflect_Reward);
        dialog("操作成功", R.id.ok_);
        waitUntil(() -> root(a, R.id.Text_Reward).equals("奖励金：0.00"));
    }

    @Test
    public void aWithdrawalAboveTheBalanceIsRefused() {
        order(buyer, seller, "1", "30", "5", 7);
        Wallet_Activity a = start(Wallet_Activity.class);
        // 30.01 is one cent over the balance, and the same typed amount is far over the reward of
        // 5.
        type(a, R.id.Edit_Money, "30.01");
        click(a, R.id.Text_Reflect_Balance);
        dialog("余额不足", R.id.ok_);
        // The field still holds 30.01, so this tries the reward withdrawal with that amount.
        click(a, R.id.Text_Reflect_Reward);
        dialog("奖励金不足", R.id.ok_);
        // After both refusals the figures must be unchanged.
        waitUntil(() -> root(a, R.id.Text_Balance).equals("余额：30.00") && root(a, R.id.Text_Reward).equals("奖励金：5.00"));
    }

    @Test
    public void aWangWangAccountIsBoundAndChanged() {
        WangWang_Activity a = start(WangWang_Activity.class);
        type(a, R.id.Edit_WangWang, "ww_first");
        click(a, R.id.Text_Binding);
        dialog("绑定成功", R.id.ok_);
        // A successful binding closes the screen.
        assertTrue(a.isFinishing());
        WangWang_Activity again = start(WangWang_Activity.class);
        // A new instance must load the bound name into the field before it is changed.
        waitUntil(() -> root(again, R.id.Edit_WangWang).equals("ww_first"));
        type(again, R.id.Edit_WangWang, "ww_second");
        click(again, R.id.Text_Binding);
        dialog("绑定成功", R.id.ok_);
        JsonArray uids = call("user/uid/lists", buyer.token).getAsJsonObject("data").getAsJsonArray("data");
        // Changing the name must replace the entry, not add a second one.
        assertEquals(1, uids.size());
        assertEquals("ww_second", uids.get(0).getAsJsonObject().get("uid_name").getAsString());
    }

    @Test
    public void aBankCardIsSavedAndShownAgain() {
        Bankcard_Activity a = start(Bankcard_Activity.class);
        waitUntil(() -> count(a, R.id.spinner) == 6);
        type(a, R.id.Edit_Name, "张三");
        type(a, R.id.Edit_Card_Number, "6222000011112222");
        // Position 2 must be stored as the bank name checked below.
        select(a, R.id.spinner, 2);
        click(a, R.id.Text_Ok);
        dialog("银行卡已保存", R.id.ok_);
        JsonObject card = call("user/bank/detail", buyer.token).getAsJsonObject("data").getAsJsonObject("bank_info");
        assertEquals("中国银行", card.get("bank_name").getAsString());
        assertEquals("6222000011112222", card.get("bank_no").getAsString());
        Bankcard_Activity again = start(Bankcard_Activity.class);
        waitUntil(() -> count(again, R.id.spinner) == 7);
        assertEquals("张三", root(again, R.id.Edit_Name));
        assertEquals("中国银行", ((Spinner) again.findViewById(R.id.spinner)).getSelectedItem());
    }

    /** Runs the step while the requests it starts get no reply yet, as on a slow network. */
    static void unanswered(Runnable step) {
        // This TestScheduler is never advanced, so work subscribed on RxJava's new-thread
        // scheduler never runs and no reply arrives.
        TestScheduler held = new TestScheduler();
        RxJavaHooks.setOnNewThreadScheduler(s -> held);
        try {
            step.run();
        } finally {
            // The hook is reset even when the step fails, so later tests get real threads again.
            RxJavaHooks.setOnNewThreadScheduler(null);
        }
    }

    @Test
    public void confirmingBeforeTheBankListLoadsKeepsTheScreen() {
        unanswered(() -> {
            Bankcard_Activity a = start(Bankcard_Activity.class);
            // Confirming with nothing loaded must leave the screen open.
            click(a, R.id.Text_Ok);
            assertFalse(a.isFinishing());
        });
    }

    @Test
    public void myBuyerShowIsSavedAndJoinsTheFeedAndRanking() throws Exception {
        Mine_Buyershow_Activity a = start(Mine_Buyershow_Activity.class);
        // Waits for the pants size list to fill before selecting a clothing size, so the selection
        // lands on a loaded list.
        waitUntil(() -> count(a, R.id.Spinner_Pants_Size) == 6);
        type(a, R.id.Edit_Height, "165");
        type(a, R.id.Edit_Weight, "50");
        select(a, R.id.Spinner_Clothing_Size, 2);
        click(a, R.id.radioButton_female);
        // Tapping Image_Add launches the picker that pickPicture answers next.
        click(a, R.id.Image_Add);
        pickPicture(a);
        RecyclerView pictures = a.findViewById(R.id.Recycler_Mine_Buyer_Show);
        // The picked file must show up as exactly one picture before confirming.
        waitUntil(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 1);
        click(a, R.id.Text_Ok);
        dialog("操作成功", R.id.ok_);
        assertTrue(a.isFinishing());
        JsonObject mine = null;
        // Searches page 1 of the public feed without a token. The last row for this buyer wins; if
        // none matches, mine stays null and the next assertion throws.
        for (Object o : call("index/show/lists", null, "page", "1").getAsJsonObject("data").getAsJsonArray("data")) {
            if (((JsonObject) o).get("user_id").getAsString().equals(buyer.uid)) mine = (JsonObject) o;
        }
        assertEquals("165", mine.get("height").getAsString());
        // Clothing size position 2 must be stored as "M", and the female button as sex "2".
        assertEquals("M", mine.get("clothes_size").getAsString());
        assertEquals("2", mine.get("sex").getAsString());
        assertEquals(1, mine.getAsJsonArray("img").size());
        // Matches the buyer's user_id as a quoted JSON pair anywhere in the ranking reply.
        assertTrue(call("index/show/rank", null).toString().contains("\"user_id\":\"" + buyer.uid + "\""));
        Mine_Buyershow_Activity again = start(Mine_Buyershow_Activity.class);
        waitUntil(() -> root(again, R.id.Edit_Height).equals("165"));
    }

    @Test
    public void confirmingBeforeMyBuyerShowLoadsKeepsTheScreen() {
        unanswered(() -> {
            Mine_Buyershow_Activity a = start(Mine_Buyershow_Activity.class);
            click(a, R.id.Text_Ok);
            assertFalse(a.isFinishing());
        });
    }

    /** Lets a second pass as a user takes it between two choices: replies arrive and the screen settles. */
    static void settle() throws InterruptedException {
        // Twenty rounds of a 50 ms real sleep plus 50 ms of looper time, about one second each.
        // The sleeps let network threads reply, and idleFor runs the callbacks and any delayed
        // posts they queue.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    static String items(Activity a, int spinner) {
        Spinner s = a.findViewById(spinner);
        StringBuilder b = new StringBuilder();
        // Each item is followed by a space, or by "* " when it is selected; trim drops the final
        // space, giving strings like "南京市* 苏州市".
        for (int i = 0; i < s.getAdapter().getCount(); i++) b.append(s.getAdapter().getItem(i)).append(i == s.getSelectedItemPosition() ? "* " : " ");
        return b.toString().trim();
    }

    @Test
    public void theAddressIsPickedFromCascadingAreasAndSaved() throws Exception {
        User_Addr_Detail_Activity a = start(User_Addr_Detail_Activity.class);
        settle();
        // The first province is selected by default.
        assertEquals("北京市* 江苏省 浙江省 广东省 四川省", items(a, R.id.Spinner_Province));
        select(a, R.id.Spinner_Province, 1);
        settle();
        // Choosing the second province fills the cities and the first city's counties, each with
        // its first entry selected.
        assertEquals("南京市* 苏州市", items(a, R.id.Spinner_City));
        assertEquals("玄武区* 秦淮区", items(a, R.id.Spinner_County));
        // the county list follows the city
        select(a, R.id.Spinner_City, 1);
        settle();
        assertEquals("虎丘区* 吴中区", items(a, R.id.Spinner_County));
        select(a, R.id.Spinner_County, 1);
        type(a, R.id.Edit_Name, "李四");
        type(a, R.id.Edit_Phone, "13800001111");
        type(a, R.id.Edit_Card_Number, "人民路1号");
        click(a, R.id.Text_Ok);
        dialog("地址已保存", R.id.ok_);
        JsonObject addr = call("user/addr/detail", buyer.token).getAsJsonObject("data");
        // The four stored parts must join to the full address chosen on screen.
        assertEquals("江苏省苏州市吴中区人民路1号", addr.get("prov").getAsString() + addr.get("city").getAsString()
                + addr.get("dist").getAsString() + addr.get("addr").getAsString());
        User_Addr_Detail_Activity again = start(User_Addr_Detail_Activity.class);
        settle();
        assertEquals("李四", root(again, R.id.Edit_Name));
        assertEquals("江苏省", ((Spinner) again.findViewById(R.id.Spinner_Province)).getSelectedItem());
    }

    @Test
    public void backAtTheSavedCityOnlyItsCountiesAreListed() throws Exception {
        // The address is stored through the endpoint before the screen opens, so the screen starts
        // at the saved city.
        call("user/addr/update", buyer.token, "prov_id", "320000", "city_id", "320500", "dist_id", "320506",
                "addr", "人民路1号", "rec_name", "李四", "rec_mobile", "13800001111");
        User_Addr_Detail_Activity a = start(User_Addr_Detail_Activity.class);
        settle();
        // Moving to the other city lists only that city's two counties.
        select(a, R.id.Spinner_City, 1);
        settle();
        assertEquals("玄武区* 秦淮区", items(a, R.id.Spinner_County));
        select(a, R.id.Spinner_City, 0);
        settle();
        // Back at the saved city, the expected list has three entries: the saved county first and
        // selected, then that city's two counties.
        assertEquals("吴中区* 虎丘区 吴中区", items(a, R.id.Spinner_County));
    }

    @Test
    public void helpAndInfoScreensOpen() {
        Help_Center_Activity help = start(Help_Center_Activity.class);
        click(help, R.id.Linear_Common_Problem);
        assertEquals(Common_Problem_Activity.class.getName(), started(help));
        Common_Problem_Activity problems = start(Common_Problem_Activity.class);
        ListView list = problems.findViewById(R.id.List_Problem);
        // getView builds row 0 straight from the adapter, so its fields can be read without laying
        // out the list.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("常见问题", text(row, R.id.Text_Problem));
        assertEquals("12.29", text(row, R.id.Text_Date));
        assertEquals("我觉得应该没啥问题", text(row, R.id.Text_Content));
        Personal_Certification_Activity cert = start(Personal_Certification_Activity.class);
        click(cert, R.id.Linear_Sesame);
        assertEquals(Sesame_Activity.class.getName(), started(cert));
        // Each of these screens must open and stay open without any seeded data.
        for (Class<? extends Activity> c : Arrays.asList(Sesame_Activity.class, Feedback_Activity.class, Agent_Activity.class, Bond_Activity.class)) {
            assertFalse(start(c).isFinishing());
        }
    }
}
