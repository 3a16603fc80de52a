/*
 * Robolectric tests for the buyer's order and application screens, driven against the seeded buyer
 * and seller accounts inherited from MarketSeed. Each test seeds state through the server helpers
 * (apply, order, call), builds an activity or hosts a fragment, waits for the asynchronous list
 * loads with waitUntil, then checks rows, started intents, dialogs and the server's record of the
 * order. The static helpers at the top locate pager pages and their ListView, so tests can read
 * row counts from any tab. pullOnOrderTab is shared by the paging test and exercises refresh and
 * load-more races on one order tab.
 */
package com.syvavel.buyer_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.syvavel.buyer_module.bean.Mission_Details_Bean;
import com.syvavel.buyer_module.fragment.Activity_Application_Fragment;
import com.syvavel.buyer_module.fragment.Fragment_Mission_Apply_Fail;
import com.syvavel.buyer_module.fragment.Fragment_Mission_Apply_In;
import com.syvavel.buyer_module.fragment.Notice_Management_Fragment;
import com.syvavel.buyer_module.fragment.Orader_Status_Fragment;
import com.syvavel.buyer_module.fragment.Order_List_Stay_Place_An_Order_Fragment;
import com.syvavel.buyer_module.fragment.Order_List_Whole_Fragment;
import com.syvavel.buyer_module.fragment.Order_To_Be_Placed_Fragment;
import com.syvavel.buyer_module.fragment.To_Be_Evaluated_Fragment;
import com.syvavel.buyer_module.ui.activity.My_Activities_Activity;
import com.syvavel.buyer_module.ui.activity.Order_Details_Activity;
import com.syvavel.buyer_module.ui.activity.Order_List_Details_Activity;
import com.syvavel.buyer_module.ui.adapter.Mission_Details_Adapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrdersTest extends MarketSeed {

    /**
     * Searches only the parent's child fragment manager, which is where the nested tab pagers keep
     * their pages.
     */
    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        return page(parent.getChildFragmentManager().getFragments(), type);
    }

    /**
     * Returns the first fragment of the type in list order and fails the test with the type's
     * simple name when none matches. A missing page therefore reads as an assertion, not as a
     * NullPointerException later on.
     */
    static <T extends Fragment> T page(List<Fragment> fragments, Class<? extends T> type) {
        for (Fragment f : fragments) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    static ListView list(Fragment f) {
        return f.getView().findViewById(R.id.List_Whole);
    }

    /**
     * Gives -1 while the list has no adapter yet, so a wait for a count such as 10 or 1 can't be
     * met by a list that hasn't loaded.
     */
    static int rows(Fragment f) {
        ListView l = list(f);
        return l.getAdapter() == null ? -1 : l.getAdapter().getCount();
    }

    /**
     * Builds the activity with both extras set. From the shortcut test, id1 "1" selects the orders
     * page of the outer pager and "0" selects the applications page; id names the inner tab.
     */
    static My_Activities_Activity myActivities(String id1, String id) {
        return Robolectric.buildActivity(My_Activities_Activity.class,
                new Intent().putExtra("id1", id1).putExtra("id", id)).setup().get();
    }

    /**
     * The order of ids matters: index i is mapped to the extras the shortcut must send. The first
     * nine are order shortcuts and the remaining seven are application shortcuts.
     */
    @Test
    public void noticeManagementShortcutsOpenTheirPageAndTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Notice_Management_Fragment()).commitNow();
        int[] ids = {R.id.Recycler_To_Be_Delivered, R.id.Relative_Order_To_Be_Placed, R.id.Recycler_Deliver_Goods, R.id.Relative_Shot,
                R.id.Relative_Send_Back, R.id.Relative_Determine, R.id.Relative_To_Examine, R.id.Relative_Complete, R.id.Recycler_Cancel,
                R.id.Relative_Invitation, R.id.Recycler_Application_In_Progress, R.id.Recycler_Fail, R.id.Recycler_Cancel1,
                R.id.Recycler_Invite_To_Collect, R.id.Recycler_Cancel2, R.id.Recycler_Invitation_Declined};
        for (int i = 0; i < ids.length; i++) {
            click(host, ids[i]);
            Intent started = shadowOf(host).getNextStartedActivity();
            assertEquals(My_Activities_Activity.class.getName(), started.getComponent().getClassName());
            String pair = started.getStringExtra("id1") + "/" + started.getStringExtra("id");
            // Worked pairs: i = 0 gives "1/1" and i = 8 gives "1/9"; i = 9 gives "0/1" and i = 15
            // gives "0/7". So i = 5 expects "1/6" and i = 12 expects "0/4".
            assertEquals(i < 9 ? "1/" + (i + 1) : "0/" + (i - 8), pair);
            // One order shortcut (i = 5) and one application shortcut (i = 12) are launched for
            // real. This checks that the extras land on outer page 1 or 0 and on the inner tab the
            // button names.
            if (i == 5 || i == 12) {
                // the button's own label names the tab that opens
                My_Activities_Activity a = Robolectric.buildActivity(My_Activities_Activity.class, started).setup().get();
                assertEquals(i == 5 ? 1 : 0, ((ViewPager) a.findViewById(R.id.ViewPager_Announcement2)).getCurrentItem());
                View tabHost = page(a.getSupportFragmentManager().getFragments(),
                        i == 5 ? Orader_Status_Fragment.class : Activity_Application_Fragment.class).getView();
                ViewPager inner = tabHost.findViewById(R.id.ViewPager_Announcement);
                TabLayout tabs = tabHost.findViewById(R.id.Table_Announcement);
                // The label is read from the Notice_Management_Fragment in host, not from the
                // launched activity, so the button text and the opened tab are compared across the
                // two screens.
                String label = text(host.findViewById(android.R.id.content), ids[i]);
                assertTrue(label, label.endsWith(String.valueOf(tabs.getTabAt(inner.getCurrentItem()).getText())));
            }
        }
        // Unlike the shortcuts above, this view only hides itself (INVISIBLE rather than GONE) and
        // no activity start is checked.
        click(host, R.id.Recycle_Mine_Task_List);
        assertEquals(View.INVISIBLE, host.findViewById(R.id.Recycle_Mine_Task_List).getVisibility());
    }

    /**
     * One application is left in state "0" and one in state "1". Each is expected on its own tab:
     * the in-progress tab and the failed tab.
     */
    @Test
    public void applicationsAreListedByState() {
        apply(buyer, seller, task(seller, "1", "11", "2"), "0");
        apply(buyer, seller, task(seller, "1", "22", "2"), "1");
        My_Activities_Activity a = myActivities("0", "2");
        Activity_Application_Fragment tabs = page(a.getSupportFragmentManager().getFragments(), Activity_Application_Fragment.class);
        // The two tabs load independently, so both counts are awaited together before either list
        // is read.
        waitUntil(() -> rows(child(tabs, Fragment_Mission_Apply_In.class)) == 1 && rows(child(tabs, Fragment_Mission_Apply_Fail.class)) == 1);
        ListView pending = list(child(tabs, Fragment_Mission_Apply_In.class));
        View row = pending.getAdapter().getView(0, null, pending);
        assertEquals("11", text(row, R.id.Text_Commission));
        assertEquals("0", text(row, R.id.Text_State));
        ListView refused = list(child(tabs, Fragment_Mission_Apply_Fail.class));
        assertEquals("22", text(refused.getAdapter().getView(0, null, refused), R.id.Text_Commission));
    }

    @Test
    public void aMissionRowShowsAPercentSignAsItIs() {
        Mission_Details_Adapter rows = new Mission_Details_Adapter(context(),
                Arrays.asList(new Mission_Details_Bean(null, "2024-01-01", "5%", "", "0", "0", "0")));
        assertEquals("5%", text(rows.getView(0, null, null), R.id.Text_Commission));
    }

    /**
     * One placed order at status 1 plus ten applications in state "2" make eleven rows for the
     * whole tab. That is one more than the ten-row first page, so load-more has exactly one row to
     * add.
     */
    @Test
    public void ordersAreListedByStatusPagedAndOpen() {
        String placed = order(buyer, seller, "1", "30", "5", 1);
        for (int i = 0; i < 10; i++) apply(buyer, seller, task(seller, "1", "1" + i, "1"), "2");
        My_Activities_Activity a = myActivities("1", "1");
        Orader_Status_Fragment tabs = page(a.getSupportFragmentManager().getFragments(), Orader_Status_Fragment.class);
        waitUntil(() -> rows(child(tabs, Order_List_Whole_Fragment.class)) == 10);
        Fragment whole = child(tabs, Order_List_Whole_Fragment.class);
        // A negative pull loads the next page, taking 10 rows to 11; the positive pull after it
        // refreshes back to page 1's ten rows.
        pull(whole.getView().findViewById(R.id.Notice_Square_SmartRefresh), -400);
        waitUntil(() -> rows(child(tabs, Order_List_Whole_Fragment.class)) == 11);
        pull(whole.getView().findViewById(R.id.Notice_Square_SmartRefresh), 400);
        waitUntil(() -> rows(child(tabs, Order_List_Whole_Fragment.class)) == 10);

        Fragment toPlace = child(tabs, Order_List_Stay_Place_An_Order_Fragment.class);
        waitUntil(() -> rows(toPlace) == 1);
        ListView l = list(toPlace);
        View row = l.getAdapter().getView(0, null, l);
        assertEquals("5", text(row, R.id.Text_Commission));
        // Clicking the only row of the to-be-placed tab must start the detail screen with that
        // order's take id and the status "1" the list row carries.
        l.performItemClick(row, 0, 0);
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(Order_List_Details_Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(placed, started.getStringExtra("id"));
        assertEquals("1", started.getStringExtra("status"));
    }

    /**
     * Twenty-two takes at send type "2" and price "0". The seller reviews the second eleven with
     * review_status "2", which gives tab 9 the eleven or more rows pullOnOrderTab needs; the first
     * eleven are walked through the statuses.
     */
    @Test
    public void everyOrderTabRefreshesAndPagesOnFromTheLastPageLoaded() throws Exception {
        List<String> takes = new ArrayList<>();
        for (int k = 0; k < 22; k++) takes.add(apply(buyer, seller, task(seller, "2", "0", "5"), "2"));
        for (String take : takes.subList(11, 22)) call("business/order/review", seller.token, "take_id", take, "status", "0", "review_status", "2");
        // Tab 0 lists every order, so all 22 are there, well over the eleven needed.
        pullOnOrderTab(0);
        pullOnOrderTab(9);
        // 寄拍 at price 0 goes through every status up to 7
        String img = upload(buyer);
        // Round s checks tab s + 1 while the first eleven takes are at status s, then moves them
        // on. For s = 1 to 5 the buyer's progress upload (image and back_no) is sent before pass;
        // s = 0 and s = 6 need only pass.
        for (int s = 0; s < 7; s++) {
            pullOnOrderTab(s + 1);
            for (String take : takes.subList(0, 11)) {
                if (s > 0 && s < 6) call("user/order/update_progress", buyer.token, "take_id", take, "status", "" + s, "img", img, "back_no", "B");
                pass(seller, take, "" + s);
            }
        }
        // After the last round the eleven takes sit at status 7, which tab 8 lists.
        pullOnOrderTab(8);
    }

    /** Order tab t (0: all, else status t - 1) with 11 orders or more, pulled down and up. */
    void pullOnOrderTab(int t) throws Exception {
        // Tab t is both the inner tab requested through the "id" extra and the adapter position
        // read below.
        My_Activities_Activity a = myActivities("1", "" + t);
        ViewPager tabs = page(a.getSupportFragmentManager().getFragments(), Orader_Status_Fragment.class).getView()
                .findViewById(R.id.ViewPager_Announcement);
        // The fragment comes from the pager's own adapter at position t, so the waits below watch
        // the page actually being shown.
        Fragment f = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(t);
        waitUntil(() -> rows(f) == 10);
        View refresh = f.getView().findViewById(R.id.Notice_Square_SmartRefresh);
        // pulled down while page 2 is on its way: the list lets its rows go at once, and page 2 isn't added to page 1
        pull(refresh, -400);
        pull(refresh, 400);
        // The count is taken straight from the ListView, not through rows, so a list whose rows
        // were dropped must read 0 even while its adapter is set.
        assertEquals("tab " + t, 0, list(f).getCount());
        Thread.sleep(500); // both replies are in by now
        // Exactly 10 after both replies proves the late page-2 reply was discarded rather than
        // appended to the refreshed page 1.
        waitUntil(() -> rows(f) >= 10);
        assertEquals("tab " + t, 10, rows(f));
        // page 2 refused (signed out meanwhile) is asked for again on the next pull-up
        context().getSharedPreferences("login_", Context.MODE_PRIVATE).edit().putString("login_token", "").commit();
        // With the token emptied, this load-more is refused. The pull after signing in must
        // request page 2 again instead of skipping to page 3.
        pull(refresh, -400);
        signIn(buyer);
        pull(refresh, -400);
        waitUntil(() -> rows(f) > 10);
        ListView l = list(f);
        // Row 10 is the first row of page 2, so its click must carry the take id of the server's
        // page 2, first entry.
        l.performItemClick(l.getAdapter().getView(10, null, l), 10, 10);
        // The expected id is asked of the server with status t - 1, so tab 0 is compared with
        // status "-1", the unfiltered list.
        assertEquals("tab " + t, call("user/order/lists", buyer.token, "status", "" + (t - 1), "page", "2").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("take_id").getAsString(),
                shadowOf(a).getNextStartedActivity().getStringExtra("id"));
    }

    /**
     * Returns only once the task history list has an adapter, i.e. the detail reply has been
     * applied.
     */
    static Order_List_Details_Activity open(String take, String status) {
        Order_List_Details_Activity a = Robolectric.buildActivity(Order_List_Details_Activity.class,
                new Intent().putExtra("id", take).putExtra("status", status)).setup().get();
        waitUntil(() -> ((ListView) a.findViewById(R.id.List_Task_Detail)).getAdapter() != null);
        // Idling the main looper then runs UI work posted after that reply, such as attaching the
        // step fragment, before the caller inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * The step fragment in Frame_Single holds the inputs for the order's current status. This
     * returns its view so tests can reach fields that only it contains.
     */
    static View step(Order_List_Details_Activity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.Frame_Single).getView();
    }

    /**
     * A send-type "1" order at price 30 with commission 5 at status 1. The expected texts, the two
     * history rows and the Order_To_Be_Placed_Fragment step all follow from that order.
     */
    @Test
    public void anOrderShowsItsTaskHistoryAndStep() {
        String take = order(buyer, seller, "1", "30", "5", 1);
        Order_List_Details_Activity a = open(take, "1");
        View root = a.findViewById(android.R.id.content);
        assertEquals("kw130", text(root, R.id.Text_Keyword));
        assertEquals("￥30", text(root, R.id.Text_Goods_Price));
        assertEquals("送拍单", text(root, R.id.Text_Single));
        assertEquals("【待下单】", text(root, R.id.Text_Status));
        assertEquals("【待提交】", text(root, R.id.Text_Step_Status));
        assertEquals(View.GONE, a.findViewById(R.id.Text_To_Be_Reviewed).getVisibility());
        assertEquals(2, ((ListView) a.findViewById(R.id.List_Task_Detail)).getAdapter().getCount());
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.Frame_Single) instanceof Order_To_Be_Placed_Fragment);
        click(a, R.id.Image_Sign_Out);
        assertTrue(a.isFinishing());
    }

    @Test
    public void theGoodsImageOfAnOrderNotLoadedOpensNothing() {
        Order_List_Details_Activity a = Robolectric.buildActivity(Order_List_Details_Activity.class,
                new Intent().putExtra("id", "0").putExtra("status", "1")).setup().get();
        click(a, R.id.MyImage_Goods_Img);
        assertFalse(a.isFinishing());
    }

    @Test
    public void theGoodsLinkIsCheckedAgainstTheTask() {
        Order_List_Details_Activity a = open(order(buyer, seller, "1", "30", "5", 1), "1");
        ((EditText) a.findViewById(R.id.Edit_Check_Goods_Url)).setText("https://shop.example/item.htm?id=1");
        click(a, R.id.Text_Inspection_Of_Goods);
        dialog("商品链接不正确，请核对后重新输入", R.id.ok_);
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.Edit_Check_Goods_Url)).setText(GOODS_URL);
        click(a, R.id.Text_Inspection_Of_Goods);
        dialog("商品链接正确", R.id.ok_);
        assertTrue(a.isFinishing());
    }

    @Test
    public void theOrderNumberIsSubmittedForReview() {
        String take = order(buyer, seller, "1", "30", "5", 1);
        Order_List_Details_Activity a = open(take, "1");
        ((EditText) a.findViewById(R.id.Edit_Order_Number)).setText("TB778899");
        click(a, R.id.Text_Ok);
        dialog("提交成功，请等待商家审核", R.id.ok_);
        // After submitting, the server must hold the typed order number with step_status "2", the
        // value the other submit tests also expect after a submission.
        JsonObject d = detail(buyer, take);
        assertEquals("TB778899", d.get("order_no").getAsString());
        assertEquals("2", d.get("step_status").getAsString());
    }

    @Test
    public void theDepositLeadsToAlipayWhichLeavesTheOrderUnpaid() {
        // Send type "2" at price 50 needs a 50 deposit, so the order-number row is hidden and
        // Text_Ok starts the deposit flow instead.
        String take = order(buyer, seller, "2", "50", "5", 1);
        Order_List_Details_Activity a = open(take, "1");
        assertEquals(View.GONE, a.findViewById(R.id.Linear_Order_Number).getVisibility());
        click(a, R.id.Text_Ok);
        dialog("需要支付50元的商品保证金，任务完成保证金会退回", R.id.ok_);
        dialog("余额不足，需支付50.00元的商品保证金，请先充值", R.id.ok_);
        Dialog amount = ShadowDialog.getLatestDialog();
        ((EditText) amount.findViewById(R.id.Edit_Remark)).setText("50");
        amount.findViewById(R.id.ok_).performClick();
        dialog("操作成功", R.id.ok_);
        // The payment flow logs under the "msp" tag. The test waits for that log and expects
        // resultStatus=6001, after which balance, progress and step_status must all be unchanged.
        waitUntil(() -> !ShadowLog.getLogsForTag("msp").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("msp").get(0).msg.contains("resultStatus=6001"));
        assertEquals("0.00", call("user/user/info", buyer.token).getAsJsonObject("data").get("balance").getAsString());
        // With the deposit unpaid, the server refuses the progress update with code 20001 and the
        // step stays at "1".
        assertEquals(20001, call("user/order/update_progress", buyer.token, "take_id", take, "status", "1").get("code").getAsInt());
        assertEquals("1", detail(buyer, take).get("step_status").getAsString());
    }

    @Test
    public void theGoodsAreConfirmedReceived() {
        // Status 2 is the receipt step: the sent-number row is shown and Text_Ok confirms receipt.
        String take = order(buyer, seller, "1", "30", "5", 2);
        Order_List_Details_Activity a = open(take, "2");
        assertEquals(View.VISIBLE, a.findViewById(R.id.Linear_Sent_No).getVisibility());
        click(a, R.id.Text_Ok);
        dialog("提交成功，请等待商家审核", R.id.ok_);
        assertTrue(a.isFinishing());
        assertEquals("2", detail(buyer, take).get("step_status").getAsString());
        // the seller turns it down: the buyer confirms again
        call("business/order/review", seller.token, "take_id", take, "status", "2", "review_status", "2");
        // The screen is rebuilt after the seller's refusal, so the second confirmation starts from
        // fresh detail data.
        Order_List_Details_Activity again = open(take, "2");
        click(again, R.id.Text_Ok);
        dialog("提交成功，请等待商家审核", R.id.ok_);
        assertEquals("2", detail(buyer, take).get("step_status").getAsString());
    }

    @Test
    public void aStepForAnOrderThatMovedOnIsRefused() {
        // The order is really at status 2, while the screen is opened with status "1" as a stale
        // list would pass it.
        String take = order(buyer, seller, "1", "30", "5", 2);
        // the list gave status 1; the seller has moved the order on since
        Order_List_Details_Activity a = open(take, "1");
        click(a, R.id.Text_Ok);
        dialog("订单状态已变化，请刷新后再试", R.id.ok_);
        assertFalse(a.isFinishing());
        // The refused submit must leave step_status at "1" and keep the screen open.
        assertEquals("1", detail(buyer, take).get("step_status").getAsString());
    }

    @Test
    public void showPicturesVideoAndCommentAreUploaded() throws Exception {
        String take = order(buyer, seller, "1", "30", "5", 3);
        Order_List_Details_Activity a = open(take, "3");
        View step = step(a);
        click(a, R.id.Text_Choice_Picture);
        pickPicture(a);
        RecyclerView shown = step.findViewById(R.id.Recycler_Mine_Buyer_Show);
        // the pick returns before the upload answers; the picture shows once it has
        assertEquals(null, shown.getAdapter());
        // Waits for exactly one picture in the show list once the upload has answered.
        waitUntil(() -> shown.getAdapter() != null && shown.getAdapter().getItemCount() == 1);

        // The four bytes written here are read back from the URL the WebView loads, which proves
        // the uploaded file itself is what gets shown.
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), new byte[]{9, 8, 7, 6});
        click(a, R.id.Text_Upload_Video);
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("video/*", picker.getType());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setDataAndType(Uri.fromFile(clip), "video/mp4"));
        WebView video = step.findViewById(R.id.Web_Video);
        // The loaded URL is matched on the temp file's name, which keeps earlier loads from
        // satisfying the wait.
        waitUntil(() -> String.valueOf(shadowOf(video).getLastLoadedUrl()).endsWith(clip.getName()));
        String url = shadowOf(video).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(Arrays.equals(new byte[]{9, 8, 7, 6}, in.readAllBytes()));
        }

        ((EditText) step.findViewById(R.id.Edit_comment)).setText("fits well");
        click(a, R.id.Text_Ok);
        dialog("提交成功，请等待商家审核", R.id.ok_);
        // The submission must carry the one uploaded picture, the typed comment and the exact
        // video URL the WebView loaded.
        JsonObject d = detail(buyer, take);
        assertEquals(1, d.getAsJsonArray("select_img").size());
        assertEquals("fits well", d.get("comment").getAsString());
        assertEquals(url, d.get("select_video").getAsString());
    }

    @Test
    public void theReviewScreenshotIsUploaded() throws Exception {
        String take = order(buyer, seller, "1", "30", "5", 4);
        Order_List_Details_Activity a = open(take, "4");
        click(a, R.id.Text_Choice_Picture);
        pickPicture(a);
        // Submitting before the screenshot upload has set Imge on the To_Be_Evaluated_Fragment
        // would send no image. The wait makes rate_img hold one entry.
        waitUntil(() -> ((To_Be_Evaluated_Fragment) a.getSupportFragmentManager().findFragmentById(R.id.Frame_Single)).Imge != null);
        click(a, R.id.Text_Ok);
        dialog("提交成功，请等待商家审核", R.id.ok_);
        assertEquals(1, detail(buyer, take).getAsJsonArray("rate_img").size());
    }

    @Test
    public void theGoodsAreSentBackWithTheWaybill() throws Exception {
        // Send type "2" at price 0 reaches status 5, the send-back step, which needs both a
        // waybill number and a waybill picture.
        String take = order(buyer, seller, "2", "0", "5", 5);
        Order_List_Details_Activity a = open(take, "5");
        ((EditText) step(a).findViewById(R.id.Edit_Back_No)).setText("SF1002003");
        click(a, R.id.Text_Choice_Picture);
        pickPicture(a);
        click(a, R.id.Text_Ok);
        dialog("提交成功，请等待商家审核", R.id.ok_);
        JsonObject d = detail(buyer, take);
        assertEquals("SF1002003", d.get("back_no").getAsString());
        assertEquals(1, d.getAsJsonArray("waybill_img").size());

        // On reopening, the saved waybill number is shown and Text_Ok is hidden, so the step can't
        // be submitted twice.
        Order_List_Details_Activity again = open(take, "5");
        assertEquals("SF1002003", text(step(again), R.id.Edit_Back_No));
        assertEquals(View.GONE, step(again).findViewById(R.id.Text_Ok).getVisibility());
    }

    @Test
    public void orderDetailsOpensAndCloses() {
        // Built with no extras; the test only checks that the screen comes up and that its back
        // image finishes it.
        Order_Details_Activity a = Robolectric.buildActivity(Order_Details_Activity.class).setup().get();
        click(a, R.id.Image_Sign_Out);
        assertTrue(a.isFinishing());
    }
}
