/*
 * Tests the buyer home screen and the screens it opens: recommended tasks, the paged buyer-show
 * feed, the picture strip, the ranking, and the two show detail screens including following. The
 * package-level static helpers are shared, and each one does a single job. saveShow posts a full
 * profile. host attaches a fragment to a bare activity. pull fakes a finger drag on a
 * SmartRefreshView. next pops the next started intent and checks its class. Screens are checked
 * against the same endpoints called directly, so feed contents are compared with showPage results
 * rather than with fixed values.
 */
package com.syvavel.buyer_module;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cxh.smart_refreshview.SmartRefreshView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.king.image.imageviewer.ImageViewerActivity;
import com.syvavel.AppTestBase;
import com.syvavel.buyer_module.fragment.Fragment_Friends_Basic_Information;
import com.syvavel.buyer_module.fragment.Fragment_Friends_Picture;
import com.syvavel.buyer_module.fragment.Home_fragment;
import com.syvavel.buyer_module.ui.activity.Home_Friends2_Activity;
import com.syvavel.buyer_module.ui.activity.Home_Friends_Activity;
import com.syvavel.buyer_module.ui.activity.Ranking_List_Activity;
import com.syvavel.buyer_module.ui.activity.Task_Details_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Home: recommended tasks, the buyer-show feed, the picture strip, the ranking, a show's detail and following it. */
public class HomeTest extends AppTestBase {

    /** A buyer's show saved as the buyer-show editor saves it; gives its id. */
    static String saveShow(Account buyer, String sex, String... img) {
        // The pictures travel as one JSON array string. With no arguments that string is "[]",
        // which gives a show without pictures.
        JsonArray pictures = new JsonArray();
        for (String i : img) pictures.add(i);
        return call("user/show/update", buyer.token, "height", "170", "weight", "55", "shoe_size", "38", "bust", "80",
                "waist", "60", "hip", "88", "area", "杭州", "sex", sex, "clothes_size", "M", "pants_size", "M",
                "img", pictures.toString()).getAsJsonObject("data").get("id").getAsString();
    }

    static <F extends Fragment> F host(F f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    /** Scrolls the list to its top (dy > 0) or its end and pulls it by dy, as a finger does. */
    static void pull(SmartRefreshView refresh, int dy) {
        // A SmartRefreshView may hold a ProgressBar in front of its list. In that case the list is
        // child 1.
        View list = refresh.getChildAt(refresh.getChildAt(0) instanceof ProgressBar ? 1 : 0);
        if (list instanceof RecyclerView) ((RecyclerView) list).scrollToPosition(dy > 0 ? 0 : ((RecyclerView) list).getAdapter().getItemCount() - 1);
        else list.scrollTo(0, dy > 0 ? 0 : 100000);
        // Runs the pending scroll before the drag, so the gesture starts at the top or at the end.
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // A drag down from y 500 to 500 + dy within 20 ms. A positive dy pulls down at the top, a
        // negative one pulls up at the end.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 500 + dy, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 500 + dy, 0));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int resOf(android.graphics.drawable.Drawable d) {
        // Gives 0 for a null drawable, so a missing image fails an equality check on a resource id
        // instead of throwing.
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    static Intent next(Activity a, Class<?> expected) {
        // Gives null when nothing was started, and getComponent() then fails the test.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    static List<String> nicknames(RecyclerView feed) {
        List<String> names = new ArrayList<>();
        // Reads only the rows the RecyclerView currently holds as children.
        for (int i = 0; i < feed.getChildCount(); i++) names.add(text(feed.getChildAt(i), R.id.Net_Name));
        return names;
    }

    static List<String> nicknames(JsonArray rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) names.add(rows.get(i).getAsJsonObject().get("user_nickname").getAsString());
        return names;
    }

    static JsonArray showPage(Account a, int page) {
        return call("index/show/lists", a.token, "dq", "", "page", String.valueOf(page)).getAsJsonObject("data").getAsJsonArray("data");
    }

    @Test
    public void recommendedTasksShowAndOpenTheirDetails() {
        String task = TaskHallTest.addTask(newAccount("3"), "1", "推荐雨伞");
        signIn(newAccount("2"));
        Home_fragment home = host(new Home_fragment());
        RecyclerView grid = home.getView().findViewById(R.id.Recycler_Announcement);
        waitUntil(() -> grid.getChildCount() > 0 && text(grid.getChildAt(0), R.id.Text_Keyword).equals("推荐雨伞"));
        // The reward is shown with a currency sign and two decimals.
        assertEquals("￥8.00", text(grid.getChildAt(0), R.id.Text_User_Reward));
        grid.getChildAt(0).performClick();
        assertEquals(task, next(home.getActivity(), Task_Details_Activity.class).getStringExtra("id"));
    }

    @Test
    public void showFeedPagesReloadsAndOpensAShow() {
        Account viewer = signIn(newAccount("2"));
        // Eleven shows make the feed span two pages of 10 and 1.
        for (int i = 0; i < 11; i++) saveShow(newAccount("2"), "1", "p" + i + ".jpg");
        Home_fragment home = host(new Home_fragment());
        View page = home.getView();
        RecyclerView feed = page.findViewById(R.id.Recycler_Recommend);
        waitUntil(() -> feed.getChildCount() == 10);
        List<String> first = nicknames(showPage(viewer, 1));
        assertEquals(first, nicknames(feed));

        // pulling up at the end appends the second page to the first
        pull(page.findViewById(R.id.Home_SmartRefresh), -400);
        List<String> both = new ArrayList<>(first);
        both.addAll(nicknames(showPage(viewer, 2)));
        waitUntil(() -> feed.getChildCount() == both.size());
        assertEquals(both, nicknames(feed));

        // pulling down at the top starts again from a fresh first page
        Account newcomer = newAccount("2");
        saveShow(newcomer, "2", "new.jpg");
        pull(page.findViewById(R.id.Home_SmartRefresh), 400);
        // After the reload the feed is back at 10 rows and starts with the newest show.
        waitUntil(() -> feed.getChildCount() == 10 && text(feed.getChildAt(0), R.id.Net_Name).equals("nick" + newcomer.username));

        String shown = showPage(viewer, 1).get(0).getAsJsonObject().get("id").getAsString();
        feed.getChildAt(0).performClick();
        assertEquals(shown, next(home.getActivity(), Home_Friends2_Activity.class).getStringExtra("id"));
    }

    @Test
    public void pullingDownEmptiesBothListsUntilTheyReload() {
        TaskHallTest.addTask(newAccount("3"), "1", "下拉雨伞");
        saveShow(newAccount("2"), "1", "d.jpg");
        signIn(newAccount("2"));
        View page = host(new Home_fragment()).getView();
        RecyclerView grid = page.findViewById(R.id.Recycler_Announcement), feed = page.findViewById(R.id.Recycler_Recommend);
        waitUntil(() -> grid.getChildCount() > 0 && feed.getChildCount() > 0);
        // Run inside MineTest.unanswered, so the check below sees the emptying done by the pull
        // itself and not a reload.
        MineTest.unanswered(() -> pull(page.findViewById(R.id.Home_SmartRefresh), 400));
        waitUntil(() -> grid.getChildCount() == 0 && feed.getChildCount() == 0);
    }

    @Test
    public void pictureStripShowsItsFourPicturesWithTheErrorPlaceholder() {
        signIn(newAccount("2"));
        RecyclerView strip = host(new Home_fragment()).getView().findViewById(R.id.Recycler_Mine_Buyer_Show);
        waitUntil(() -> {
            if (strip.getChildCount() != 4) return false;
            // Waits until all four strip images hold the tu2 drawable.
            for (int i = 0; i < 4; i++) if (resOf(((ImageView) strip.getChildAt(i)).getDrawable()) != R.drawable.tu2) return false;
            return true;
        });
    }

    @Test
    public void rankingFillsPodiumAndListAndEveryEntryOpensItsShow() {
        Account viewer = signIn(newAccount("2"));
        for (int i = 0; i < 4; i++) saveShow(newAccount("2"), "1", "r.jpg");
        Home_fragment home = host(new Home_fragment());
        home.getView().findViewById(R.id.Linear_Ranking).performClick();
        Ranking_List_Activity rank = Robolectric.buildActivity(Ranking_List_Activity.class,
                next(home.getActivity(), Ranking_List_Activity.class)).setup().get();
        ListView list = rank.findViewById(R.id.List_Ranking);
        waitUntil(() -> list.getAdapter() != null);
        // The ranking as the server gives it. The screen must place rows 0 to 2 on the podium and
        // the rest in the list.
        JsonArray rows = call("index/show/rank", viewer.token).getAsJsonObject("data").getAsJsonArray("data");
        int[] names = {R.id.Text_Nickname1, R.id.Text_Nickname2, R.id.Text_Nickname3};
        int[] orders = {R.id.Text_Number1, R.id.Text_Number2, R.id.Text_Number3};
        int[] podium = {R.id.Recycle_First, R.id.Relative_Second, R.id.Recycle_Third};
        for (int i = 0; i < 3; i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            assertEquals(row.get("user_nickname").getAsString(), text(rank.getWindow().getDecorView(), names[i]));
            // The order count label is a fixed prefix followed by ok_buy_take.
            assertEquals("累计订单：" + row.get("ok_buy_take").getAsString(), text(rank.getWindow().getDecorView(), orders[i]));
            click(rank, podium[i]);
            assertEquals(row.get("id").getAsString(), next(rank, Home_Friends2_Activity.class).getStringExtra("id"));
        }
        // The list holds only the rows after the podium, so its position 0 is ranking row 3.
        assertEquals(rows.size() - 3, list.getAdapter().getCount());
        View fourth = list.getAdapter().getView(0, null, list);
        assertEquals(rows.get(3).getAsJsonObject().get("user_nickname").getAsString(), text(fourth, R.id.Text_Nickname));
        list.performItemClick(fourth, 0, 0);
        assertEquals(rows.get(3).getAsJsonObject().get("id").getAsString(), next(rank, Home_Friends2_Activity.class).getStringExtra("id"));
    }

    @Test
    public void podiumTapsBeforeTheRankingLoadsDoNothing() {
        signIn(newAccount("2"));
        MineTest.unanswered(() -> {
            Ranking_List_Activity rank = Robolectric.buildActivity(Ranking_List_Activity.class).setup().get();
            for (int id : new int[]{R.id.Recycle_First, R.id.Relative_Second, R.id.Recycle_Third}) click(rank, id);
            // Podium taps made before the ranking has loaded must start nothing.
            assertNull(shadowOf(rank).getNextStartedActivity());
        });
    }

    static Home_Friends2_Activity openShow(String id) {
        Home_Friends2_Activity a = Robolectric.buildActivity(Home_Friends2_Activity.class,
                new Intent(context(), Home_Friends2_Activity.class).putExtra("id", id)).setup().get();
        // The id text fills only after the detail request returns, so it serves as the load
        // signal.
        waitUntil(() -> !text(a.getWindow().getDecorView(), R.id.Text_id).isEmpty());
        return a;
    }

    @Test
    public void showDetailShowsProfileAndPhotosAndOpensTheViewer() {
        Account owner = newAccount("2");
        String id = saveShow(owner, "2", "a.jpg", "b.jpg");
        signIn(newAccount("2"));
        Home_Friends2_Activity a = openShow(id);
        View v = a.getWindow().getDecorView();
        assertEquals("nick" + owner.username, text(v, R.id.Text_User_Nickname));
        assertEquals(id, text(v, R.id.Text_id));
        // Saved as height 170, weight 55, shoe 38, bust 80, waist 60, hip 88. Reading the views in
        // a different order from the saving order checks that each view gets its own field.
        assertEquals("170|55|38|88|80|60", String.join("|", text(v, R.id.Text_Height), text(v, R.id.Text_Weight),
                text(v, R.id.Text_Shoe_Size), text(v, R.id.Text_Hip), text(v, R.id.Text_Bust), text(v, R.id.Text_Waist)));
        assertEquals(R.drawable.female, resOf(v.findViewById(R.id.Image_Sex).getBackground()));
        // The follow button is hidden for this account, and visible for the account opening the
        // show in the seller test.
        assertEquals(View.GONE, v.findViewById(R.id.Text_Follow).getVisibility());
        RecyclerView wall = v.findViewById(R.id.Recycler_Photo_Wall);
        assertEquals(2, wall.getChildCount());
        wall.getChildAt(1).performClick();
        Intent viewer = next(a, ImageViewerActivity.class);
        // The viewer opens at the tapped picture, index 1, and receives the uploaded picture
        // paths.
        assertEquals(1, viewer.getIntExtra("selection", -1));
        assertTrue(viewer.getStringArrayListExtra("images").get(1).endsWith("/files/b.jpg"));
    }

    @Test
    public void aShowWithoutPicturesStillShowsItsGenderAndId() {
        String id = saveShow(newAccount("2"), "2");
        signIn(newAccount("2"));
        // Sex "2" gives the female drawable even when the show has no pictures.
        assertEquals(R.drawable.female, resOf(openShow(id).findViewById(R.id.Image_Sex).getBackground()));
        Home_Friends_Activity a = Robolectric.buildActivity(Home_Friends_Activity.class,
                new Intent(context(), Home_Friends_Activity.class).putExtra("id", id)).setup().get();
        waitUntil(() -> text(a.getWindow().getDecorView(), R.id.Text_id).equals(id));
    }

    @Test
    public void followOnAShowThatDidNotLoadDoesNothing() {
        signIn(newAccount("3"));
        Home_Friends2_Activity a = Robolectric.buildActivity(Home_Friends2_Activity.class,
                new Intent(context(), Home_Friends2_Activity.class).putExtra("id", "999999")).setup().get();
        // The failed load shows a dialog. A later follow tap must leave the label unchanged.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        click(a, R.id.Text_Follow);
        assertEquals("+关注", ((TextView) a.findViewById(R.id.Text_Follow)).getText().toString());
    }

    @Test
    public void sellerFollowsAndUnfollowsAndTheLabelFollowsTheStoredState() {
        String id = saveShow(newAccount("2"), "1", "f.jpg");
        Account seller = signIn(newAccount("3"));
        Home_Friends2_Activity a = openShow(id);
        TextView follow = a.findViewById(R.id.Text_Follow);
        assertEquals(View.VISIBLE, follow.getVisibility());
        assertEquals("+关注", follow.getText().toString());
        click(a, R.id.Text_Follow);
        assertEquals("已关注", follow.getText().toString());
        // The label changes at once, so the stored follow is polled until it appears in the
        // seller's follow list.
        waitUntil(() -> call("business/show/collect_lists", seller.token, "page", "1").toString().contains("\"id\":\"" + id + "\""));
        TextView again = openShow(id).findViewById(R.id.Text_Follow);
        // Opening the show again takes the label from the stored state, not from the earlier
        // screen.
        assertEquals("已关注", again.getText().toString());

        again.performClick();
        assertEquals("+关注", again.getText().toString());
        waitUntil(() -> !call("business/show/collect_lists", seller.token, "page", "1").toString().contains("\"id\":\"" + id + "\""));
        assertEquals("+关注", ((TextView) openShow(id).findViewById(R.id.Text_Follow)).getText().toString());
    }

    @Test
    public void showDetailWithTabsShowsDataAndPhotos() {
        Account owner = newAccount("2");
        String id = saveShow(owner, "1", "x.jpg", "y.jpg", "z.jpg");
        signIn(newAccount("2"));
        Home_Friends_Activity a = Robolectric.buildActivity(Home_Friends_Activity.class,
                new Intent(context(), Home_Friends_Activity.class).putExtra("id", id)).setup().get();
        waitUntil(() -> text(a.getWindow().getDecorView(), R.id.Text_User_Nickname).equals("nick" + owner.username));
        assertEquals(R.drawable.male, resOf(a.findViewById(R.id.Image_Sex).getBackground()));
        // The basic-information tab is fragment 0 and starts shown.
        Fragment basic = a.getSupportFragmentManager().getFragments().get(0);
        assertTrue(basic instanceof Fragment_Friends_Basic_Information);
        View data = basic.getView();
        waitUntil(() -> text(data, R.id.Text_Height_Weight).equals("170CM/55kG"));
        assertEquals(id, text(data, R.id.Text_id));
        assertEquals("杭州", text(data, R.id.Text_Area));

        click(a, R.id.Text_Photo);
        RecyclerView wall = a.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.Recycler_Photo_Wall);
        waitUntil(() -> wall.getAdapter() != null && wall.getAdapter().getItemCount() == 3);
        // Switching to the photo tab hides the basic tab instead of removing it.
        assertTrue(basic.isHidden());
    }

    @Test
    public void showDetailWithTabsRecreatedKeepsOneFragmentPerTab() {
        String id = saveShow(newAccount("2"), "1", "t.jpg");
        signIn(newAccount("2"));
        ActivityController<Home_Friends_Activity> c = Robolectric.buildActivity(Home_Friends_Activity.class,
                new Intent(context(), Home_Friends_Activity.class).putExtra("id", id)).setup();
        click(c.get(), R.id.Text_Photo);
        // After recreation, the restored tab fragments must not be joined by new copies, so
        // exactly one fragment of each tab type must remain.
        c.recreate();
        int tabs = 0;
        for (Fragment f : c.get().getSupportFragmentManager().getFragments())
            if (f instanceof Fragment_Friends_Basic_Information || f instanceof Fragment_Friends_Picture) tabs++;
        assertEquals(2, tabs);
    }
}
