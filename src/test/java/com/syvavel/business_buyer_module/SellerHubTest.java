/*
 * Checks where every row of two seller screens leads: the notice-management fragment and the
 * seller's Mine fragment. host() attaches a fragment to a bare FragmentActivity with commitNow, so
 * its views exist as soon as host() returns. opened() taps a row and takes the next started intent
 * from the activity's shadow. Taking the intent removes it from the queue, so each tap is checked
 * against its own intent only. The first test also opens one target page from such an intent to
 * check that the extras pick the matching tab.
 */
package com.syvavel.business_buyer_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.syvavel.business_buyer_module.fragment.Business_Notice_Management_Fragment;
import com.syvavel.business_buyer_module.fragment.Mine_3_fragment;
import com.syvavel.business_buyer_module.ui.activity.Business_Follow_Activity;
import com.syvavel.business_buyer_module.ui.activity.Business_My_Activities_Activity;
import com.syvavel.business_buyer_module.ui.activity.Business_Release_Task_Activity;
import com.syvavel.business_buyer_module.ui.activity.Mine_Task_List_Activity;
import com.syvavel.buyer_module.ui.activity.Agent_Activity;
import com.syvavel.buyer_module.ui.activity.Bankcard_Activity;
import com.syvavel.buyer_module.ui.activity.Bond_Activity;
import com.syvavel.buyer_module.ui.activity.Feedback_Activity;
import com.syvavel.buyer_module.ui.activity.Help_Center_Activity;
import com.syvavel.buyer_module.ui.activity.Mine_Buyershow_Activity;
import com.syvavel.buyer_module.ui.activity.Personal_Certification_Activity;
import com.syvavel.buyer_module.ui.activity.User_Addr_Detail_Activity;
import com.syvavel.buyer_module.ui.activity.Wallet_Activity;
import com.syvavel.buyer_module.ui.activity.WangWang_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The seller's hub tab (notice management) and the seller's Mine page: where each row leads. */
public class SellerHubTest extends SellerBase {

    private static FragmentActivity host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    /**
     * Gives null when the tap started nothing, and the caller's getComponent() then fails the
     * test.
     */
    private static Intent opened(Activity a, int row) {
        click(a, row);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void hubRowsOpenTheirPageAndTab() {
        seller();
        FragmentActivity a = host(new Business_Notice_Management_Fragment());
        // The first nine rows are the order statuses and the last seven are the application
        // statuses. The loop below relies on this order.
        int[] rows = {R.id.Recycler_To_Be_Delivered, R.id.Relative_Order_To_Be_Placed, R.id.Recycler_Deliver_Goods,
                R.id.Relative_Shot, R.id.Relative_Send_Back, R.id.Relative_Determine, R.id.Relative_To_Examine,
                R.id.Relative_Complete, R.id.Recycler_Cancel, R.id.Relative_Invitation, R.id.Recycler_Application_In_Progress,
                R.id.Recycler_Fail, R.id.Recycler_Cancel1, R.id.Recycler_Invite_To_Collect, R.id.Recycler_Cancel2,
                R.id.Recycler_Invitation_Declined};
        for (int i = 0; i < rows.length; i++) {
            Intent open = opened(a, rows[i]);
            assertEquals(Business_My_Activities_Activity.class.getName(), open.getComponent().getClassName());
            // The first nine rows carry id1 "1" and id i+1, running 1 to 9. The remaining seven
            // carry id1 "0" and id i-8, running 1 to 7. For example, index 4 (Relative_Send_Back)
            // gives "1" and "5", and index 9 (Relative_Invitation) gives "0" and "1".
            assertEquals(i < 9 ? "1" : "0", open.getStringExtra("id1"));
            assertEquals(String.valueOf(i < 9 ? i + 1 : i - 8), open.getStringExtra("id"));
        }
        Intent tasks = opened(a, R.id.Recycle_Mine_Task_List);
        assertEquals(Mine_Task_List_Activity.class.getName(), tasks.getComponent().getClassName());
        // The task list row starts its screen with no extras at all.
        assertNull(tasks.getExtras());

        Intent sendBack = new Intent(context(), Business_My_Activities_Activity.class).putExtra("id1", "1").putExtra("id", "5");
        Activity page = Robolectric.buildActivity(Business_My_Activities_Activity.class, sendBack).setup().get();
        // The same extras that the send-back row sends, id1 "1" and id "5", must open the page
        // with page 5 of tab group 1 selected. The id is used directly as the page index.
        assertEquals(5, SellerApplicationsTest.tabs(page, 1).getCurrentItem());
    }

    @Test
    public void minePageRowsOpenTheirScreens() {
        seller();
        FragmentActivity a = host(new Mine_3_fragment());
        // The task row must be visible on the seller's Mine page before it is tapped.
        assertEquals(View.VISIBLE, a.findViewById(R.id.Recycle_mine_Task).getVisibility());
        Object[][] rows = {{R.id.Relative_Wallet, Wallet_Activity.class}, {R.id.Relative_Agent, Agent_Activity.class},
                {R.id.Relative_Feedback, Feedback_Activity.class},
                {R.id.Relative_Authentication, Personal_Certification_Activity.class}, {R.id.Recycler_Bond, Bond_Activity.class},
                {R.id.Relative_Help_Center, Help_Center_Activity.class}, {R.id.Recycler_WangWang, WangWang_Activity.class},
                {R.id.Relative_Bankcard, Bankcard_Activity.class}, {R.id.Recycler_BuyerShow, Mine_Buyershow_Activity.class},
                {R.id.Relative_Receiving_Goods, User_Addr_Detail_Activity.class},
                {R.id.Recycle_mine_Task, Business_Release_Task_Activity.class},
                {R.id.Recycle_Follow, Business_Follow_Activity.class}};
        // Every pair is checked on its own, because each tap consumes exactly one started intent.
        for (Object[] row : rows) {
            assertEquals(((Class<?>) row[1]).getName(), opened(a, (Integer) row[0]).getComponent().getClassName());
        }
    }
}
