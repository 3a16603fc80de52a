/*
 * Exercises the seller's follow screen end to end against the backend that call(...) reaches.
 * Buyers create shows through the user endpoint and the seller follows them through the business
 * endpoint. Business_Follow_Activity is then built under Robolectric and its list rows are read.
 * Each follow toggle is checked twice: on the row label, which changes as soon as the click
 * happens, and on the server count from followed(), which is polled because it only agrees once
 * the screen's request has gone through.
 */
package com.syvavel.business_buyer_module;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.syvavel.business_buyer_module.ui.activity.Business_Follow_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The seller's follow list of buyer shows, and following again or not from it. */
public class SellerFollowTest extends SellerBase {

    /**
     * Counts the rows on page 1 of the seller's follow list. Reading one page is enough for the
     * one or two follows these tests make.
     */
    private static int followed(Account seller) {
        return call("business/show/collect_lists", seller.token, "page", "1").getAsJsonObject("data")
                .getAsJsonArray("data").size();
    }

    @Test
    public void listsTheFollowedShowsAndTogglesTheFollow() {
        Account buyer = newAccount("2");
        // The id in the create response's data is the show that the seller follows on the next
        // lines.
        String show = call("user/show/update", buyer.token, "sex", "1", "img", "http://127.0.0.1:9/a.jpg")
                .getAsJsonObject("data").get("id").getAsString();
        Account seller = seller();
        call("business/show/collect", seller.token, "show_id", show);

        Activity a = Robolectric.buildActivity(Business_Follow_Activity.class).setup().get();
        ListView list = a.findViewById(R.id.List_Follow);
        // The list fills only after the screen's request returns, so rows are awaited rather than
        // read straight after setup.
        waitRows(list, 1);
        View row = listRow(list, 0);
        assertEquals("nick" + buyer.username, text(row, R.id.Text_Nickname));
        assertEquals("已关注", text(row, R.id.Text_Follow));

        // Tapping the followed row unfollows it. The label flips on the spot, and the server count
        // must then fall to 0. The second tap follows again and must bring the count back to 1.
        row.findViewById(R.id.Text_Follow).performClick();
        assertEquals("+关注", text(row, R.id.Text_Follow));
        waitUntil(() -> followed(seller) == 0);
        row.findViewById(R.id.Text_Follow).performClick();
        assertEquals("已关注", text(row, R.id.Text_Follow));
        waitUntil(() -> followed(seller) == 1);
    }

    /** A new buyer's show with the pictures (addresses joined by commas, or "" for none), followed by the seller. */
    private static void follow(Account seller, String img) {
        Account buyer = newAccount("2");
        call("business/show/collect", seller.token, "show_id", call("user/show/update", buyer.token, "sex", "2", "img", img)
                .getAsJsonObject("data").get("id").getAsString());
    }

    @Test
    public void aShowWithNoPictureIsListedToo() {
        Account seller = seller();
        follow(seller, "http://127.0.0.1:9/b.jpg");
        // An empty img gives a show with no picture. The list must still hold both rows, so a
        // missing picture cannot drop or block a row.
        follow(seller, "");
        Activity a = Robolectric.buildActivity(Business_Follow_Activity.class).setup().get();
        waitRows(a.findViewById(R.id.List_Follow), 2);
    }

    @Test
    public void aRecycledRowShowsItsOwnFollow() {
        Account seller = seller();
        follow(seller, "http://127.0.0.1:9/c.jpg");
        follow(seller, "http://127.0.0.1:9/d.jpg");
        Activity a = Robolectric.buildActivity(Business_Follow_Activity.class).setup().get();
        ListView list = a.findViewById(R.id.List_Follow);
        waitRows(list, 2);
        View row = listRow(list, 0);
        row.findViewById(R.id.Text_Follow).performClick();
        assertEquals("+关注", text(row, R.id.Text_Follow));
        // Binds position 1 into the view that row 0 used, as ListView recycling does. Row 1 must
        // show its own followed label, and rebinding position 0 must show the unfollow that was
        // tapped, so the follow state is kept per item and not per view.
        assertEquals("已关注", text(list.getAdapter().getView(1, row, list), R.id.Text_Follow));
        assertEquals("+关注", text(list.getAdapter().getView(0, row, list), R.id.Text_Follow));
    }

    @Test
    public void pullingDownReloadsThoughARowIsTappedMeanwhile() {
        follow(seller(), "http://127.0.0.1:9/e.jpg");
        Activity a = Robolectric.buildActivity(Business_Follow_Activity.class).setup().get();
        ListView list = a.findViewById(R.id.List_Follow);
        waitRows(list, 1);
        // After the pull-down with a tap in between, the list must settle back at its one row
        // instead of ending up empty or doubled.
        SellerApplicationsTest.pullDownAndTap(list);
        waitRows(list, 1);
    }
}
