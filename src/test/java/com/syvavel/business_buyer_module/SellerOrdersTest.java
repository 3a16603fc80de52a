/*
 * Tests the seller's side of buyers' orders: the order lists grouped by status, the order detail
 * screen, and passing or rejecting a step. The fields seller, buyer and takeId hold one order, and
 * next(), buyersOrder() and open() all act on it. order() sets them by publishing a task, having a
 * buyer apply and accepting the application. The multi-order test sets them itself before each
 * call. next() plays one round of the review cycle: the seller passes the current status, then the
 * buyer reports the following one. The detail and list screens are checked against what the user
 * endpoints report back for the same take_id.
 */
package com.syvavel.business_buyer_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syvavel.business_buyer_module.ui.activity.Business_My_Activities_Activity;
import com.syvavel.business_buyer_module.ui.activity.Business_Order_Details_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The buyers' orders for the seller's tasks: the lists by status, and reviewing a step. */
public class SellerOrdersTest extends SellerBase {

    /**
     * Shared by the helpers below. They must be assigned before next(), buyersOrder() or open() is
     * called.
     */
    Account seller, buyer;
    String takeId;

    /** A buyer's order for a new task of a new seller, accepted: status 0, the seller's turn. */
    private void order() {
        seller = seller();
        buyer = applicant(publish(seller, "T恤", 11));
        // is_join "2" accepts the application. The order row is then looked up by this buyer's uid
        // to get its take_id.
        call("business/activity/update", seller.token, "j_id", SellerApplicationsTest.jId(seller, buyer), "is_join", "2");
        takeId = row("business/order/lists", seller, "user_id", buyer.uid, "page", "1", "status", "-1", "task_id", "")
                .get("take_id").getAsString();
    }

    /** The seller passes the step, then the buyer sends the next one (fields in kv). */
    private void next(String status, String... kv) {
        call("business/order/review", seller.token, "take_id", takeId, "status", status, "review_status", "1", "sent_no", "",
                "remark", "");
        // Four fixed entries come first, followed by the caller's pairs. For example, next("2",
        // "img", x) sends take_id, id, status, "3", img, x.
        String[] p = new String[kv.length + 4];
        p[0] = "take_id";
        p[1] = takeId;
        p[2] = "status";
        // The buyer always reports the status one above the one the seller just passed, for
        // example "0" becomes "1".
        p[3] = String.valueOf(Integer.parseInt(status) + 1);
        System.arraycopy(kv, 0, p, 4, kv.length);
        // Code 1 is the buyer update being accepted. Any other code stops the walk through the
        // statuses right here.
        assertEquals(1, call("user/order/update_progress", buyer.token, p).get("code").getAsInt());
    }

    private JsonObject buyersOrder() {
        return call("user/order/detail", buyer.token, "take_id", takeId).getAsJsonObject("data");
    }

    private Activity open() {
        Intent i = new Intent(context(), Business_Order_Details_Activity.class).putExtra("id", takeId);
        Activity a = Robolectric.buildActivity(Business_Order_Details_Activity.class, i).setup().get();
        // The status text is still empty until the detail request has come back, so it serves as
        // the load signal.
        waitUntil(() -> !text(a, R.id.Text_Status).isEmpty());
        return a;
    }

    @Test
    public void listsTheOrdersByStatusAndOpensOne() {
        order();
        // id1 "1" picks the order group and id "1" picks its tab 1, which holds the order just
        // accepted.
        Intent hub = new Intent(context(), Business_My_Activities_Activity.class).putExtra("id1", "1").putExtra("id", "1");
        Activity a = Robolectric.buildActivity(Business_My_Activities_Activity.class, hub).setup().get();
        ListView pending = SellerApplicationsTest.tabList(a, 1, 1);
        waitRows(pending, 1);
        View row = listRow(pending, 0);
        // A newly accepted order shows progress "0" and state "2".
        assertEquals("0", text(row, R.id.Text_Speed_Of_Progress));
        assertEquals("2", text(row, R.id.Text_State));
        assertEquals("nick" + seller.username, text(row, R.id.Text_Shop_Name));
        // Tab 0 must list the same order too.
        waitRows(SellerApplicationsTest.tabList(a, 1, 0), 1);

        pending = SellerApplicationsTest.tabList(a, 1, 1);
        pending.performItemClick(row, 0, 0);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Business_Order_Details_Activity.class.getName(), open.getComponent().getClassName());
        // A row tap passes the order's take_id to the detail screen as the "id" extra.
        assertEquals(takeId, open.getStringExtra("id"));
    }

    /** The hub's order tab. */
    private static ListView tab(int tab) {
        Intent hub = new Intent(context(), Business_My_Activities_Activity.class).putExtra("id1", "1").putExtra("id", "" + tab);
        return SellerApplicationsTest.tabList(Robolectric.buildActivity(Business_My_Activities_Activity.class, hub).setup().get(), 1, tab);
    }

    /** Pulls the tab's list at its end (dy < 0) or at its top (dy > 0). */
    private static void pullList(ListView list, int dy) {
        // The list sits inside a scrolling parent. Scrolling that parent to 1000000 puts it past
        // any content height, so it is at its end. The drag itself goes to the grandparent.
        View scroll = (View) list.getParent();
        scroll.scrollTo(0, dy < 0 ? 1000000 : 0);
        pull((View) scroll.getParent(), dy);
    }

    /** In the tab's list, a page refused while signed out is asked for again, and a top pull empties the list view at once. */
    private void pagesAndRefreshes(int tab) {
        ListView list = tab(tab);
        // With 11 orders, the first page shows 10 rows and the 11th row is left for page 2.
        waitRows(list, 10);
        // A blank token makes the next page request fail.
        context().getSharedPreferences("login_", Context.MODE_PRIVATE).edit().putString("login_token", "").commit();
        pullList(list, -400);
        signIn(seller);
        pullList(list, -400);
        // The pull made after signing in again must fetch the row that the failed page did not
        // load. This shows the failed page is requested again and not skipped.
        waitRows(list, 11);
        pullList(list, 400);
        // Right after the top pull the list view must already be empty, before any reload has
        // answered.
        assertEquals(0, list.getCount());
        waitRows(list, 10);
    }

    @Test
    public void eachStatusListAsksAgainForAFailedPageAndEmptiesOnATopPull() {
        seller = seller();
        List<Account> buyers = new ArrayList<>();
        List<String> takes = new ArrayList<>();
        // Eleven orders, each for its own task and buyer. That fills one page of 10 plus a second
        // page of 1 on every status tab.
        for (int i = 0; i < 11; i++) {
            buyers.add(buyer = applicant(publish(seller, "款" + i, 2000 + i)));
            call("business/activity/update", seller.token, "j_id", SellerApplicationsTest.jId(seller, buyer), "is_join", "2");
            takes.add(row("business/order/lists", seller, "user_id", buyer.uid, "page", "1", "status", "-1", "task_id", "")
                    .get("take_id").getAsString());
        }
        pagesAndRefreshes(0);
        String img = "[\"http://127.0.0.1:9/p.jpg\"]";
        String[][] steps = {{"0", "order_no", "TB1"}, {"1"}, {"2", "img", img, "comment", "好", "video", "http://127.0.0.1:9/v.mp4"},
                {"3", "img", img}, {"4"}, {"6"}};
        // Tab 6 is never visited. No step in the loop leaves orders in the status that tab shows.
        int[] tabs = {1, 2, 3, 4, 5, 7, 8}; // the tabs of status 0, 1, 2, 3, 4, 6 and 7
        for (int s = 0; s < tabs.length; s++) {
            pagesAndRefreshes(tabs[s]);
            // All 11 orders move forward one step after their tab is checked, so the next tab
            // starts with all 11. At s = 6, tab 8, s is no longer below steps.length, so that tab
            // is only checked. For s 0 to 3 the buyer answers each pass, with the order number at
            // status 0, pictures, comment and video at 2, and pictures at 3. For s 4 and 5 only
            // the seller reviews.
            for (int i = 0; s < steps.length && i < 11; i++) {
                buyer = buyers.get(i);
                takeId = takes.get(i);
                if (s < 4) next(steps[s][0], Arrays.copyOfRange(steps[s], 1, steps[s].length));
                else call("business/order/review", seller.token, "take_id", takeId, "status", steps[s][0], "review_status", "1",
                        "sent_no", "", "remark", "");
            }
        }
    }

    @Test
    public void reviewingAnOrderThatDidNotLoadDoesNothing() {
        seller();
        // The id "0" gives an order that the detail request cannot load. Tapping Ok must then open
        // no dialog.
        Intent i = new Intent(context(), Business_Order_Details_Activity.class).putExtra("id", "0");
        Activity a = Robolectric.buildActivity(Business_Order_Details_Activity.class, i).setup().get();
        click(a, R.id.Text_Ok);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void passingAStepWithTheShowMovesTheBuyersOrderOn() {
        order();
        // Three rounds take the order to the point where the seller reviews the pictures, comment
        // and video the buyer sent in step "2".
        next("0", "order_no", "TB1001");
        next("1");
        next("2", "img", "[\"http://127.0.0.1:9/p1.jpg\",\"http://127.0.0.1:9/p2.jpg\"]", "comment", "很合身",
                "video", "http://127.0.0.1:9/v.mp4");
        Activity a = open();
        assertEquals("待传图", text(a, R.id.Text_Status));
        assertEquals("待审核", text(a, R.id.Text_Step_Status));
        assertEquals("TB1001", text(a, R.id.Text_Order_Number));
        assertEquals("很合身", text(a, R.id.Text_Comment));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.Recycler_Mine_Buyer_Show)).getAdapter().getItemCount());
        // The operation history list shows 7 rows at this point.
        assertEquals(7, ((ListView) a.findViewById(R.id.List_Task_Detail)).getAdapter().getCount());

        ViewPager pages = a.findViewById(R.id.ViewPager_Announcement2);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pages.getAdapter();
        assertEquals("买家秀预选图片", tabs.getPageTitle(0));
        RecyclerView preselected = tabs.getItem(0).getView().findViewById(R.id.Recycler_Mine_Buyer_Show2);
        assertEquals(2, preselected.getAdapter().getItemCount());
        WebView video = tabs.getItem(1).getView().findViewById(R.id.Web_Video);
        assertEquals("http://127.0.0.1:9/v.mp4", shadowOf(video).getLastLoadedUrl());
        pages.setCurrentItem(2);
        // By default a FragmentPagerAdapter only builds pages next to the current one, so page 2
        // has no view until the pager moves there.
        waitUntil(() -> tabs.getItem(2).getView() != null);
        RecyclerView screenshots = tabs.getItem(2).getView().findViewById(R.id.Recycler_Rate_Img);
        // The screenshot page is empty because none of the rounds sent a screenshot.
        assertEquals(0, screenshots.getAdapter().getItemCount());

        click(a, R.id.Text_Ok);
        Dialog d = messageDialog();
        assertEquals("审核通过", text(d.getWindow().getDecorView(), R.id.Text_down_Name));
        // Confirming the result dialog closes the screen. The buyer's order must then be at status
        // 4 with step_status 1.
        d.findViewById(R.id.ok_).performClick();
        assertEquals(true, a.isFinishing());
        assertEquals("4", buyersOrder().get("status").getAsString());
        assertEquals("1", buyersOrder().get("step_status").getAsString());
    }

    @Test
    public void aRejectedStepKeepsTheOrderInItsStatusWithTheRemark() {
        order();
        next("0", "order_no", "TB2002");
        Activity a = open();
        assertEquals("TB2002", text(a, R.id.Text_Order_Number));
        // Text_No first asks for a remark. The rejection is sent only when the ok_ button of that
        // dialog is pressed.
        click(a, R.id.Text_No);
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.Edit_Remark)).setText("订单号不对");
        ask.findViewById(R.id.ok_).performClick();
        assertEquals("已驳回", text(messageDialog().getWindow().getDecorView(), R.id.Text_down_Name));

        JsonObject o = buyersOrder();
        // A rejected step leaves the order in status 1, marks step_status "4", and appends the
        // remark as the last history entry.
        assertEquals("1", o.get("status").getAsString());
        assertEquals("4", o.get("step_status").getAsString());
        JsonArray history = o.getAsJsonArray("operate_history");
        assertEquals("订单号不对", history.get(history.size() - 1).getAsJsonObject().get("remark").getAsString());
        // A freshly opened detail screen must show that remark on the last row of its history
        // list.
        ListView shown = open().findViewById(R.id.List_Task_Detail);
        assertEquals("订单号不对", text(listRow(shown, shown.getCount() - 1), R.id.Text_Remark));
    }
}
