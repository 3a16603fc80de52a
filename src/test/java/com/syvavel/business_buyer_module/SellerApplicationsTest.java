/*
 * Tests the seller's hub, which is a two-page outer ViewPager whose pages each hold an inner tab
 * pager of lists, and the application detail screen. Each test first creates its data through the
 * server's endpoints (publish, applicant, business/activity/update). It then builds the screen and
 * reaches the lists through tabs and tabList, waiting on row counts because loading is
 * asynchronous. The pull-gesture tests check that a pull-down reload survives a tap made
 * meanwhile, that a failed next-page request is retried, and that a page reply arriving after a
 * pull-down is dropped.
 */
package com.syvavel.business_buyer_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cxh.smart_refreshview.SmartRefreshView;
import com.syvavel.business_buyer_module.ui.activity.Business_My_Activities_Activity;
import com.syvavel.business_buyer_module.ui.activity.Order_business_Details_Activity;
import com.syvavel.buyer_module.ui.activity.Home_Friends2_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The buyers' applications for the seller's tasks: the lists by state, and answering one. */
public class SellerApplicationsTest extends SellerBase {

    /** The application's j_id in the seller's lists. */
    static String jId(Account seller, Account buyer) {
        // Searches page 1 of the seller's application list for the buyer's user_id. It throws
        // NullPointerException when row finds no match, for example when the application is not on
        // that page.
        return row("business/activity/lists", seller, "user_id", buyer.uid, "page", "1", "is_join", "-1").get("j_id").getAsString();
    }

    /** The tabs of the page that the hub's screen shows. */
    static ViewPager tabs(Activity a, int page) {
        ViewPager outer = a.findViewById(R.id.ViewPager_Announcement2);
        assertEquals(page, outer.getCurrentItem());
        // The fragment of the outer page must already have its view, so the page's index is
        // checked against the current item before the inner pager is looked up.
        return ((FragmentPagerAdapter) outer.getAdapter()).getItem(page).getView().findViewById(R.id.ViewPager_Announcement);
    }

    /** The list of the tab, in the page of the hub's screen. */
    static ListView tabList(Activity a, int page, int tab) {
        ViewPager inner = tabs(a, page);
        inner.setCurrentItem(tab);
        // Making the tab current lets the pager create its fragment; List_Whole exists only once
        // that fragment's view exists.
        waitUntil(() -> ((FragmentPagerAdapter) inner.getAdapter()).getItem(tab).getView() != null);
        return ((FragmentPagerAdapter) inner.getAdapter()).getItem(tab).getView().findViewById(R.id.List_Whole);
    }

    static Activity open(Account seller, Account buyer) {
        Intent i = new Intent(context(), Order_business_Details_Activity.class).putExtra("id", jId(seller, buyer));
        Activity a = Robolectric.buildActivity(Order_business_Details_Activity.class, i).setup().get();
        // The detail screen loads asynchronously, so the test waits until the buyer's nickname
        // appears ("nick" plus the username, as newAccount is expected to set it).
        waitUntil(() -> text(a, R.id.Text_User_Nickname).equals("nick" + buyer.username));
        return a;
    }

    @Test
    public void listsTheApplicationsByStateAndOpensOne() {
        Account seller = seller();
        String task = publish(seller, "围巾", 7);
        Account pending = applicant(task);
        Account refused = applicant(task);
        // is_join "1" refuses the second applicant. The hub is then expected to list it in tab 3
        // with progress "1", while the pending one sits in tab 2 with "0".
        call("business/activity/update", seller.token, "j_id", jId(seller, refused), "is_join", "1");

        // With extras id1 "0" and id "2", the hub is opened on the tabs the test reads through
        // page 0.
        Intent hub = new Intent(context(), Business_My_Activities_Activity.class).putExtra("id1", "0").putExtra("id", "2");
        Activity a = Robolectric.buildActivity(Business_My_Activities_Activity.class, hub).setup().get();
        ListView applying = tabList(a, 0, 2);
        waitRows(applying, 1);
        View row = listRow(applying, 0);
        // The row's shop name is the seller's nickname, not the buyer's.
        assertEquals("nick" + seller.username, text(row, R.id.Text_Shop_Name));
        assertEquals("0", text(row, R.id.Text_Speed_Of_Progress));
        ListView failed = tabList(a, 0, 3);
        waitRows(failed, 1);
        assertEquals("1", text(listRow(failed, 0), R.id.Text_Speed_Of_Progress));
        // Tab 0 holds both applications whatever their state.
        waitRows(tabList(a, 0, 0), 2);

        // The list is fetched again because the other tabList calls moved the inner pager away.
        // Clicking position 0 must pass the pending application's j_id as "id".
        applying = tabList(a, 0, 2);
        applying.performItemClick(row, 0, 0);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Order_business_Details_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(jId(seller, pending), open.getStringExtra("id"));
    }

    @Test
    public void acceptingMakesTheBuyersOrder() {
        Account seller = seller();
        String task = publish(seller, "手套", 8);
        Account buyer = applicant(task);
        Activity a = open(seller, buyer);
        assertEquals("手套", text(a, R.id.Text_Keyword));
        assertEquals("送拍单", text(a, R.id.Text_Single));
        assertEquals(View.VISIBLE, a.findViewById(R.id.Text_Ok).getVisibility());

        click(a, R.id.Text_Ok);
        assertEquals("已同意该申请，订单待处理", text(messageDialog().getWindow().getDecorView(), R.id.Text_down_Name));
        // Accepting must create the buyer's order for the task with status "0".
        assertEquals("0", row("user/order/lists", buyer, "task_id", task, "page", "1", "status", "-1", "order_no", "")
                .get("status").getAsString());

        click(a, R.id.Text_Buyer_Show);
        Intent show = shadowOf(a).getNextStartedActivity();
        assertEquals(Home_Friends2_Activity.class.getName(), show.getComponent().getClassName());
        // Buyer Show opens the buyer's page keyed by the buyer's uid in "user_id".
        assertEquals(buyer.uid, show.getStringExtra("user_id"));
    }

    @Test
    public void aRefusedApplicationCanNotBeAnsweredAgain() {
        Account seller = seller();
        Account buyer = applicant(publish(seller, "帽子", 9));
        Activity a = open(seller, buyer);
        click(a, R.id.Text_No);
        assertEquals("已拒绝该申请", text(messageDialog().getWindow().getDecorView(), R.id.Text_down_Name));
        // After a refusal the buyer must have no order, so row returns null.
        assertNull(row("user/order/lists", buyer, "user_id", buyer.uid, "page", "1", "status", "-1", "order_no", ""));

        Activity again = open(seller, buyer);
        // Reopening a refused application hides both answer buttons, so it cannot be answered
        // twice.
        assertEquals(View.GONE, again.findViewById(R.id.Text_Ok).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.Text_No).getVisibility());
    }

    /** The pull-to-refresh view around the list. */
    static View refresh(View list) {
        while (!(list instanceof SmartRefreshView)) list = (View) list.getParent();
        // The loop walks up through the parents and throws if no SmartRefreshView encloses the
        // list.
        return list;
    }

    /** Pulls the shown list down to reload it and, before the reply, taps its first row. */
    static void pullDownAndTap(ListView list) {
        // Idling 100 ms lets the list lay out its rows, so getChildAt(0) is not null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = list.getChildAt(0);
        pull(refresh(list), 400);
        long t = SystemClock.uptimeMillis();
        // The touch point is the first row's centre in the list's coordinates. The down and up
        // events 10 ms apart form a tap that lands while the reload is still in flight.
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void eachTabReloadsOnPullDownThoughARowIsTappedMeanwhile() {
        Account seller = seller();
        String task = publish(seller, "袜子", 10);
        applicant(task);
        call("business/activity/update", seller.token, "j_id", jId(seller, applicant(task)), "is_join", "1");
        call("business/activity/update", seller.token, "j_id", jId(seller, applicant(task)), "is_join", "2");
        Intent hub = new Intent(context(), Business_My_Activities_Activity.class).putExtra("id1", "0").putExtra("id", "0");
        Activity a = Robolectric.buildActivity(Business_My_Activities_Activity.class, hub).setup().get();
        // Each pair is a tab and its expected row count: tab 0 holds all three applications, and
        // tabs 2, 3 and 4 hold one each (pending, is_join 1 and is_join 2).
        int[][] tabRows = {{0, 3}, {2, 1}, {3, 1}, {4, 1}};
        for (int[] tr : tabRows) {
            ListView list = tabList(a, 0, tr[0]);
            waitRows(list, tr[1]);
            pullDownAndTap(list);
            // The same count after the reload shows the pull-down neither duplicated nor lost
            // rows, despite the tap.
            waitRows(list, tr[1]);
        }
    }

    /** A tab of the hub's first page showing the seller's 11 pending applications, 10 of them loaded. */
    static ListView elevenApplications(Account seller) {
        Account buyer = newAccount("2");
        // One buyer applies to 11 tasks with goods ids 20 to 30. The first load is expected to
        // show 10, leaving one row for the next page.
        for (int i = 0; i < 11; i++) call("user/task/apply", buyer.token, "task_id", publish(seller, "鞋" + i, 20 + i));
        Intent hub = new Intent(context(), Business_My_Activities_Activity.class).putExtra("id1", "0").putExtra("id", "2");
        ListView list = tabList(Robolectric.buildActivity(Business_My_Activities_Activity.class, hub).setup().get(), 0, 2);
        waitRows(list, 10);
        return list;
    }

    /** Scrolls to the list's end and pulls up there. */
    static void pullUp(ListView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((ScrollView) list.getParent()).scrollTo(0, list.getHeight());
        pull(refresh(list), -400);
    }

    @Test
    public void aPageThatFailedIsAskedForAgain() {
        Account seller = seller();
        ListView list = elevenApplications(seller);
        // Replacing the stored token makes the next-page request fail. signIn then restores a
        // valid token, and the second pull up must ask for that same page again, which ends at 11
        // rows.
        context().getSharedPreferences("login_", 0).edit().putString("login_token", "expired").commit();
        pullUp(list);
        signIn(seller);
        pullUp(list);
        waitRows(list, 11);
    }

    @Test
    public void pullingDownDropsThePageStillAskedFor() throws Exception {
        ListView list = elevenApplications(seller());
        // pullUp leaves a page-2 request in flight. Scrolling back and pulling down reloads page 1
        // before that reply arrives.
        pullUp(list);
        ((ScrollView) list.getParent()).scrollTo(0, 0);
        pull(refresh(list), 400);
        waitRows(list, 10);
        // The sleep and idle let the late page-2 reply arrive and be handled. The count staying at
        // 10 shows it was discarded.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, list.getAdapter().getCount());
    }

    @Test
    public void theBuyerShowWaitsForTheApplication() {
        seller();
        // An id of "0" matches no application, so Buyer Show is tapped before any details have
        // loaded and must start nothing.
        Intent i = new Intent(context(), Order_business_Details_Activity.class).putExtra("id", "0");
        Activity a = Robolectric.buildActivity(Order_business_Details_Activity.class, i).setup().get();
        click(a, R.id.Text_Buyer_Show);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aShopNameWithAPercentSignIsShownAsItIs() {
        Account seller = seller();
        // The seller's nickname contains a percent sign, and it must appear unchanged on both the
        // applications page and the orders page.
        call("im/user/update", seller.token, "nickname", "100%正品");
        String task = publish(seller, "毛衣", 11);
        // Answering with is_join "2" produces the entry that the orders page's first tab is
        // expected to list.
        call("business/activity/update", seller.token, "j_id", jId(seller, applicant(task)), "is_join", "2");
        Intent hub = new Intent(context(), Business_My_Activities_Activity.class).putExtra("id1", "0").putExtra("id", "0");
        Activity a = Robolectric.buildActivity(Business_My_Activities_Activity.class, hub).setup().get();
        ListView applications = tabList(a, 0, 0);
        waitRows(applications, 1);
        assertEquals("100%正品", text(listRow(applications, 0), R.id.Text_Shop_Name));
        ((ViewPager) a.findViewById(R.id.ViewPager_Announcement2)).setCurrentItem(1);
        ListView orders = tabList(a, 1, 0);
        waitRows(orders, 1);
        assertEquals("100%正品", text(listRow(orders, 0), R.id.Text_Shop_Name));
    }
}
