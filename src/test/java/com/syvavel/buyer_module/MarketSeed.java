/*
 * Builds server-side fixtures for the buyer-screen tests and drives the running screens the way a
 * user would. Before each test there is a fresh seller account and a fresh signed-in buyer
 * account. The server helpers chain in a fixed order: task creates a listing, apply has the seller
 * accept or refuse it, and order then alternates buyer progress posts with seller passes.
 * Throughout that chain, upload supplies the picture paths the endpoints require. The view helpers
 * answer a picker, tap dialog buttons once their text matches and play pull gestures. Each of them
 * idles or dispatches on the main thread so the screen reacts before the test continues.
 */
package com.syvavel.buyer_module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvavel.AppTestBase;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Seeds tasks, applications and orders through the endpoints the app calls, and acts on the buyer's screens. */
abstract class MarketSeed extends AppTestBase {

    /**
     * Both fields are replaced before every test, so no test sees another test's orders. Only the
     * buyer is signed in, so screens the tests start act as the buyer, while the seller acts only
     * through its token.
     */
    Account seller, buyer;

    @Before
    public void accounts() {
        seller = newAccount("3");
        // Only the buyer passes through signIn; the seller is used solely for its token in direct
        // calls.
        buyer = signIn(newAccount("2"));
    }

    static final String GOODS_URL = "https://shop.example/item.htm?id=4242";

    /** A seller's new task; answers its task_id. */
    static String task(Account seller, String sendType, String price, String reward) {
        // Takes the first shop in the seller's shop list; get(0) throws if the seller has none.
        String shop = call("business/shop/index", seller.token).getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("shop_id").getAsString();
        // The keyword joins send type and price, for example "kw130" for type "1" at price "30".
        // The count is always 5, and the goods image is a freshly uploaded picture.
        return call("business/task/add", seller.token, "shop_id", shop, "goods_url", GOODS_URL, "send_type", sendType,
                "keyword", "kw" + sendType + price, "goods_img", upload(seller), "goods_price", price, "count", "5",
                "user_reward", reward, "content", "<p>task</p>").getAsJsonObject("data").get("task_id").getAsString();
    }

    /** The buyer applies for the task; the seller answers with is_join (2 accepts, 1 refuses). Answers the newest take_id. */
    static String apply(Account buyer, Account seller, String taskId, String isJoin) {
        call("user/task/apply", buyer.token, "task_id", taskId);
        // Only rows still waiting (is_join "0") are scanned, and every row matching both this
        // buyer and this task is answered, so a repeated application gets the same answer.
        for (Object o : call("business/activity/lists", seller.token, "is_join", "0").getAsJsonObject("data").getAsJsonArray("data")) {
            JsonObject a = (JsonObject) o;
            if (a.get("user_id").getAsString().equals(buyer.uid) && a.get("task_id").getAsString().equals(taskId)) {
                call("business/activity/update", seller.token, "j_id", a.get("j_id").getAsString(), "is_join", isJoin);
            }
        }
        // Takes the first row of the buyer's order list queried with status -1, or null when the
        // list is empty, such as after a refusal with no earlier orders.
        JsonArray rows = call("user/order/lists", buyer.token, "status", "-1").getAsJsonObject("data").getAsJsonArray("data");
        return rows.size() == 0 ? null : rows.get(0).getAsJsonObject().get("take_id").getAsString();
    }

    /** A new order of a new task, moved on to the status (at the buyer's step for 1-5, finished for 7). */
    static String order(Account buyer, Account seller, String sendType, String price, String reward, int status) {
        // Passing "2" makes the seller accept, so the take exists; pass then approves step "0"
        // before any progress is posted.
        String take = apply(buyer, seller, task(seller, sendType, price, reward), "2");
        pass(seller, take, "0");
        // Each round posts progress for step s, has the seller pass it, then rereads s from
        // detail. The loop stops once the read status is no longer below the target. For target 3,
        // steps 1 and 2 are posted and passed, and the loop exits when detail reads 3.
        for (String s = "1"; Integer.parseInt(s) < status; s = detail(buyer, take).get("status").getAsString()) {
            // Step "6" gets no buyer post; only the seller's pass moves it on.
            if (!s.equals("6")) {
                JsonObject r = call("user/order/update_progress", buyer.token, "take_id", take, "status", s,
                        "order_no", "NO" + take, "img", upload(buyer), "back_no", "BACK" + take);
                // The full reply is the failure message, so a refused step shows the server's own
                // answer.
                assertEquals(r.toString(), 1, r.get("code").getAsInt());
            }
            pass(seller, take, s);
        }
        return take;
    }

    /**
     * Approves one step of the take with review_status "1" and fails the test unless the reply
     * code is 1.
     */
    static void pass(Account seller, String take, String status) {
        JsonObject r = call("business/order/review", seller.token, "take_id", take, "status", status, "review_status", "1");
        assertEquals(r.toString(), 1, r.get("code").getAsInt());
    }

    static JsonObject detail(Account buyer, String take) {
        // Answers only the data object; order reads its "status" to know which step comes next.
        return call("user/order/detail", buyer.token, "take_id", take).getAsJsonObject("data");
    }

    /** Uploads a small picture as the app does; answers its filepath. */
    static String upload(Account a) {
        // Three bytes labelled image/jpeg under the form field "file"; the content is never
        // checked here, only the returned path is.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "p.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3})).build();
        // The host comes from a system property, and the account token travels in the XX-Token
        // header.
        Request request = new Request.Builder().url("http://" + System.getProperty("standin.server") + "/api/user/show/upload")
                .header("XX-Token", a.token).post(body).build();
        // The response is closed on every path, and any failure, including a reply without
        // data.filepath, surfaces as IllegalStateException.
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data").get("filepath").getAsString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers the picker that the activity started last with a picture file (as a file:// address). */
    static void pickPicture(Activity activity) throws Exception {
        File f = File.createTempFile("pick", ".png");
        // Writes a 4x4 PNG into the temp file so the activity reads a real, decodable image.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, Files.newOutputStream(f.toPath()));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Fails fast if the screen launched anything other than a GET_CONTENT picker.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Delivers RESULT_OK with the file Uri back to the activity's result handler, as a gallery
        // app would.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** Waits for the newest dialog with this text, then taps its button (R.id.ok_ or R.id.on_). */
    static Dialog dialog(String text, int button) {
        // Waits until the latest dialog is showing and its Text_down_Name text equals the given
        // text exactly; a showing dialog with other text keeps the wait going.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text.equals(String.valueOf(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.Text_down_Name)).getText())));
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(button).performClick();
        // Idling the main looper lets the click's handler and any work it posts run before the
        // caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    /** Scrolls the list to its end and pulls it up (dy &lt; 0), or to its top and pulls it down (dy &gt; 0). */
    static void pull(View refresh, float dy) {
        // The refresh view must be a ViewGroup, or this cast throws.
        ViewGroup box = (ViewGroup) refresh;
        for (int i = 0; i < box.getChildCount(); i++) {
            // ProgressBar children are skipped. Others are scrolled far down for a pull up, or to
            // the top for a pull down.
            if (!(box.getChildAt(i) instanceof ProgressBar)) box.getChildAt(i).scrollTo(0, dy < 0 ? 1000000 : 0);
        }
        // A down at y 500, then a move and up at 500 + dy. For example, dy -300 ends at y 200, an
        // upward drag of 300 pixels.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 500 + dy, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 500 + dy, 0));
    }

    /**
     * String.valueOf turns a null text into "null" rather than throwing.
     */
    static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }
}
