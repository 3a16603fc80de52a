/*
 * Gives the seller tests shared helpers. They create accounts, shops' tasks and applications
 * through the server's endpoints, read rows out of JSON replies, read views and dialogs, and
 * simulate pull gestures on the refresh view. The data helpers chain: seller signs in, publish
 * needs that seller's token and first shop, and applicant applies to the task_id that publish
 * returns. All waiting relies on waitUntil from AppTestBase, because the screens load
 * asynchronously.
 */
package com.syvavel.business_buyer_module;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syvavel.AppTestBase;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** What the seller's tests share: accounts and data made through the stand-in's endpoints, and reading the screens. */
public abstract class SellerBase extends AppTestBase {

    /** A seller signed in on the device. */
    protected static Account seller() {
        // The account is made with type "3" and then signed in, so the device holds its token.
        return signIn(newAccount("3"));
    }

    /** Publishes a 送拍 task (send_type 1) in the seller's first shop, as the publish screen does; gives its task_id. */
    protected static String publish(Account seller, String keyword, int goodsId) {
        // This takes the first shop from business/shop/index and assumes a new seller account
        // always has at least one.
        String shop = call("business/shop/index", seller.token).getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("shop_id").getAsString();
        // goodsId is only used to make each task's goods URL distinct. send_type "1" gives the
        // kind of task the detail screen's Text_Single assertions expect.
        JsonObject r = call("business/task/add", seller.token, "shop_id", shop, "goods_url", "https://shop.example/item?id=" + goodsId,
                "send_type", "1", "keyword", keyword, "search_desc", "", "goods_img", "goods.jpg", "goods_price", "99",
                "count", "5", "start_time", "2030-5-3\t9:5", "end_time", "2030-6-3\t9:5", "shows_id", "", "content", "5",
                "user_reward", "12", "show_img", "", "weight", "", "pic_demand", "");
        return r.getAsJsonObject("data").get("task_id").getAsString();
    }

    /** A new buyer who has applied for the task. */
    protected static Account applicant(String taskId) {
        Account buyer = newAccount("2");
        // A reply code of 1 is taken as the application being accepted by the server.
        assertTrue(call("user/task/apply", buyer.token, "task_id", taskId).get("code").getAsInt() == 1);
        return buyer;
    }

    /** The row of the seller's list at path (form fields in kv) whose field key has the value. */
    protected static JsonObject row(String path, Account a, String key, String value, String... kv) {
        for (JsonElement e : call(path, a.token, kv).getAsJsonObject("data").getAsJsonArray("data")) {
            // The first match is returned, and null when no row on that page matches. A row
            // lacking the key throws NullPointerException.
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Waits for the app's message dialog and gives it. */
    protected static Dialog messageDialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.Text_down_Name) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The list's row at the position, as its adapter draws it. */
    protected static View listRow(ListView list, int position) {
        // Passing a null convertView makes the adapter build a fresh view, so rows off screen can
        // be read too.
        return list.getAdapter().getView(position, null, list);
    }

    /** Waits until the list shows n rows. */
    protected static void waitRows(ListView list, int n) {
        // The adapter may still be null before the first load completes, hence the null check.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == n);
    }

    /** Scrolls the list to its last row and pulls up there. */
    protected static void pullAtTheEnd(ListView list, View refresh) {
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // After selecting the last row and laying out, the list must be unable to scroll further
        // down, otherwise the pull up would only scroll.
        assertFalse(list.canScrollVertically(1));
        pull(refresh, -400);
    }

    /** A finger pulling the refresh view down (dy > 0) or up (dy < 0). */
    protected static void pull(View refresh, int dy) {
        long t = SystemClock.uptimeMillis();
        // An upward pull starts lower so that its coordinates stay positive: dy -400 starts at y
        // 500 and ends at 100, while dy 400 runs from 100 to 500.
        int y = dy > 0 ? 100 : 100 - dy;
        // Down, one move and up, 10 ms apart at a fixed x of 50, are enough for the refresh view
        // to see a drag.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, y + dy, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, y + dy, 0));
    }
}
