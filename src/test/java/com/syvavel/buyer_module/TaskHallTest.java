/*
 * Robolectric tests for the task hall seen by a buyer and for the model pickers. Tasks are
 * published through the seller's API with addTask, and the hall's lists are compared id by id with
 * what user/task/lists returns for the same send type and page. The page helper waits for the
 * hall's pager to create a tab before it is read. The picker tests drive Choice_Mode_Adapter and
 * Choice_Mode_Adapter2 directly against their SharedPreferences files, seeding stored picks and
 * checking how taps and recycled rows treat them.
 */
package com.syvavel.buyer_module;

import static com.syvavel.buyer_module.HomeTest.host;
import static com.syvavel.buyer_module.HomeTest.next;
import static com.syvavel.buyer_module.HomeTest.pull;
import static com.syvavel.buyer_module.HomeTest.saveShow;
import static com.syvavel.buyer_module.HomeTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.king.image.imageviewer.ImageViewerActivity;
import com.syvavel.AppTestBase;
import com.syvavel.buyer_module.bean.Show_Lists_Data_Bean2;
import com.syvavel.buyer_module.bean.Square_Bean;
import com.syvavel.buyer_module.fragment.Announcement_Hall_Fragment;
import com.syvavel.buyer_module.fragment.Announcement_Newest_Fragment;
import com.syvavel.buyer_module.fragment.Announcement_OxygenSheet_Fragment;
import com.syvavel.buyer_module.fragment.Announcement_SendShotList_Fragment;
import com.syvavel.buyer_module.fragment.Announcement_SendTheOrder_Fragment;
import com.syvavel.buyer_module.fragment.Announcement_Whole_Fragment;
import com.syvavel.buyer_module.ui.activity.Choice_Model_Activity;
import com.syvavel.buyer_module.ui.activity.Task_Details_Activity;
import com.syvavel.buyer_module.ui.adapter.Choice_Mode_Adapter;
import com.syvavel.buyer_module.ui.adapter.Choice_Mode_Adapter2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The task hall's three tabs, a task's details and applying for it, the two hall pages without calls, and the model pickers. */
public class TaskHallTest extends AppTestBase {

    /** A task published as the seller's release screen publishes it; gives its id. */
    static String addTask(Account seller, String sendType, String keyword) {
        // Uses the first shop the seller has on platform "1", so each seller account is expected
        // to have at least one such shop.
        String shop = call("business/shop/index", seller.token, "platform", "1").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("shop_id").getAsString();
        // The fixed values (price 59.00, count 3, reward 8.00, g.jpg, s.jpg and the "搜索" and "要求"
        // prefixes) are what the detail test later expects on screen.
        return call("business/task/add", seller.token, "shop_id", shop, "goods_url", "https://shop.test/item?id=7",
                "send_type", sendType, "keyword", keyword, "search_desc", "搜索" + keyword, "goods_img", "g.jpg",
                "goods_price", "59.00", "count", "3", "start_time", "2030-01-01", "end_time", "2030-02-01", "shows_id", "",
                "content", "内容", "user_reward", "8.00", "show_img", "s.jpg", "weight", "1", "pic_demand", "要求" + keyword)
                .getAsJsonObject("data").get("task_id").getAsString();
    }

    /**
     * Turns the beans a hall fragment holds into ids, so the order of its list can be compared
     * directly with a server page.
     */
    static List<String> ids(List<Square_Bean> rows) {
        List<String> ids = new ArrayList<>();
        for (Square_Bean b : rows) ids.add(b.getId());
        return ids;
    }

    /**
     * Reads take ids from a raw server page in the same order, for comparison with the bean
     * overload.
     */
    static List<String> ids(JsonArray rows) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) ids.add(rows.get(i).getAsJsonObject().get("task_id").getAsString());
        return ids;
    }

    /**
     * The server's task list for one send type and page. The empty type filter, and an empty
     * sendType for the all tab, give the unfiltered list.
     */
    static JsonArray taskPage(Account a, String sendType, int page) {
        return call("user/task/lists", a.token, "type", "", "send_type", sendType, "page", String.valueOf(page))
                .getAsJsonObject("data").getAsJsonArray("data");
    }

    /** The hall's page of this type, once the pager has made it. */
    static <F extends Fragment> F page(Announcement_Hall_Fragment hall, Class<F> type) {
        // The matches are collected into a list because the lambda can't assign a local. Since the
        // lambda returns true as soon as one scan finds a match, only that scan adds to it.
        List<F> found = new ArrayList<>();
        waitUntil(() -> {
            // A page counts as found only once its view exists, so callers can read its widgets
            // immediately.
            for (Fragment f : hall.getChildFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) found.add(type.cast(f));
            return !found.isEmpty();
        });
        return found.get(0);
    }

    @Test
    public void hallTabsListTasksBySendTypePageAndOpenDetails() {
        Account seller = newAccount("3");
        String sent = addTask(seller, "2", "寄拍杯子");
        // One send-type "2" task and eleven send-type "1" tasks. The all tab fills a ten-row first
        // page, and the send-type "1" tab gets one more row than a page holds.
        for (int i = 0; i < 11; i++) addTask(seller, "1", "送拍" + i);
        Account buyer = signIn(newAccount("2"));
        Announcement_Hall_Fragment hall = host(new Announcement_Hall_Fragment());
        TabLayout tabs = hall.getView().findViewById(R.id.Table_Announcement);
        assertEquals("全部|寄拍|送拍", tabs.getTabAt(0).getText() + "|" + tabs.getTabAt(1).getText() + "|" + tabs.getTabAt(2).getText());

        Announcement_Whole_Fragment whole = page(hall, Announcement_Whole_Fragment.class);
        waitUntil(() -> whole.squareBeanList.size() == 10);
        assertEquals(ids(taskPage(buyer, "", 1)), ids(whole.squareBeanList));
        Announcement_SendTheOrder_Fragment send = page(hall, Announcement_SendTheOrder_Fragment.class);
        waitUntil(() -> send.squareBeanList.size() > 0);
        assertEquals(ids(taskPage(buyer, "2", 1)), ids(send.squareBeanList));
        // The only send-type "2" task must be the first row of that tab.
        assertEquals(sent, send.squareBeanList.get(0).getId());

        ((ViewPager) hall.getView().findViewById(R.id.ViewPager_Announcement)).setCurrentItem(2);
        // The third page is made only after the pager moves to it, which is why the setCurrentItem
        // call comes first.
        Announcement_SendShotList_Fragment shot = page(hall, Announcement_SendShotList_Fragment.class);
        waitUntil(() -> shot.squareBeanList.size() == 10);
        RecyclerView grid = shot.getView().findViewById(R.id.Recycler_Square);
        waitUntil(() -> grid.getChildCount() > 0);
        // The first row shows "送拍10", the last of the eleven tasks added, so the list is expected
        // newest first.
        assertEquals("送拍10", text(grid.getChildAt(0), R.id.Text_Content));
        assertEquals("送拍单", text(grid.getChildAt(0), R.id.Text_Label));

        // pulling up at the end appends the next page; pulling down starts again from page 1
        List<String> both = ids(taskPage(buyer, "1", 1));
        both.addAll(ids(taskPage(buyer, "1", 2)));
        // Pull up: 10 rows grow to 11, equal to pages 1 and 2 joined. The pull down then leaves
        // exactly the first ten of that list.
        pull(shot.getView().findViewById(R.id.Notice_Square_SmartRefresh), -400);
        waitUntil(() -> shot.squareBeanList.size() == both.size());
        assertEquals(both, ids(shot.squareBeanList));
        pull(shot.getView().findViewById(R.id.Notice_Square_SmartRefresh), 400);
        waitUntil(() -> shot.squareBeanList.size() == 10);
        assertEquals(both.subList(0, 10), ids(shot.squareBeanList));

        // The pulls may have scrolled the grid, so it is taken back to the top before the first
        // child is clicked.
        grid.scrollToPosition(0);
        waitUntil(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        // Clicking the first row must open the task detail screen with the id of the server's
        // first task.
        assertEquals(both.get(0), next(hall.getActivity(), Task_Details_Activity.class).getStringExtra("id"));
    }

    static Task_Details_Activity open(String id) {
        return Robolectric.buildActivity(Task_Details_Activity.class,
                new Intent(context(), Task_Details_Activity.class).putExtra("id", id)).setup().get();
    }

    /**
     * Reads the message text of the most recent dialog, which both the success and the refusal
     * dialogs show in Text_down_Name.
     */
    static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.Text_down_Name)).getText().toString();
    }

    @Test
    public void taskDetailShowsTheTaskAndOpensItsPictures() {
        String id = addTask(newAccount("3"), "2", "详情水杯");
        signIn(newAccount("2"));
        Task_Details_Activity a = open(id);
        View v = a.getWindow().getDecorView();
        waitUntil(() -> text(v, R.id.Text_Keyword).equals("详情水杯"));
        // Applicant is "0" because nobody has applied yet. The other values are those addTask
        // published, joined in one line so a single mismatch shows all fields.
        assertEquals("寄拍单|8.00|3|59.00|搜索详情水杯|0|要求详情水杯", String.join("|", text(v, R.id.Text_Send_Type),
                text(v, R.id.Text_User_Reward), text(v, R.id.Text_Count), text(v, R.id.Text_Goods_Price),
                text(v, R.id.Text_Remarks), text(v, R.id.Text_Applicant), text(v, R.id.Text_Pic_Demand)));
        click(a, R.id.MyImage_Goods_Img);
        // The images extra carries the stored file name under a /files/ path, g.jpg for the goods
        // picture and s.jpg for the show picture.
        assertTrue(next(a, ImageViewerActivity.class).getStringArrayListExtra("images").get(0).endsWith("/files/g.jpg"));
        click(a, R.id.MyImage_Show_Img);
        assertTrue(next(a, ImageViewerActivity.class).getStringArrayListExtra("images").get(0).endsWith("/files/s.jpg"));
    }

    @Test
    public void applyingIsRecordedForBothSidesAndASecondApplicationIsRefused() {
        Account seller = newAccount("3");
        String id = addTask(seller, "1", "申请台灯");
        Account buyer = signIn(newAccount("2"));
        Task_Details_Activity a = open(id);
        click(a, R.id.Text_Ok);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("申请成功，请等待商家审核", dialogText());
        // The application must appear on both sides: in the buyer's apply list and in the seller's
        // activity list, both queried with is_join "-1".
        assertTrue(call("user/order/apply_lists", buyer.token, "is_join", "-1").toString().contains("申请台灯"));
        assertTrue(call("business/activity/lists", seller.token, "page", "1", "is_join", "-1").toString().contains("申请台灯"));
        // The success dialog is dismissed first so the next getLatestDialog returns the refusal
        // dialog and not this one.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_).performClick();

        click(a, R.id.Text_Ok);
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        assertEquals("您已申请过该任务", dialogText());
    }

    @Test
    public void unknownTaskShowsNoCrashAndApplyingSaysSo() {
        signIn(newAccount("2"));
        // No task has id 999999, so the detail reply carries no task data.
        Task_Details_Activity a = open("999999");
        click(a, R.id.Text_Ok);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("任务不存在", dialogText());
        assertFalse(a.isFinishing());
        click(a, R.id.MyImage_Goods_Img);
        click(a, R.id.MyImage_Show_Img);
        // With no task loaded, neither image click may start an activity, and the keyword field
        // stays empty.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("", text(a.getWindow().getDecorView(), R.id.Text_Keyword));
    }

    @Test
    public void hallPagesWithoutCallsOpenEmpty() {
        // These two pages never call the server, so their adapters exist but stay at zero items.
        RecyclerView newest = host(new Announcement_Newest_Fragment()).getView().findViewById(R.id.Recycler_Square);
        RecyclerView oxygen = host(new Announcement_OxygenSheet_Fragment()).getView().findViewById(R.id.Recycler_Square);
        assertEquals(0, newest.getAdapter().getItemCount());
        assertEquals(0, oxygen.getAdapter().getItemCount());
    }

    @Test
    public void followedModelsListOneWithoutPicturesAndTheRest() {
        // One show with picture m.jpg and one without; the seller follows both, and both must be
        // listed.
        String pictured = saveShow(newAccount("2"), "1", "m.jpg");
        String bare = saveShow(newAccount("2"), "1");
        Account seller = signIn(newAccount("3"));
        call("business/show/collect", seller.token, "show_id", pictured);
        call("business/show/collect", seller.token, "show_id", bare);
        ListView mine = Robolectric.buildActivity(Choice_Model_Activity.class).setup().get().findViewById(R.id.List_Ranking);
        waitUntil(() -> mine.getAdapter() != null && mine.getAdapter().getCount() == 2);
    }

    /**
     * Gson reads this single-quoted JSON because its fromJson parses leniently. The id doubles as
     * user_id and gives nickname "n" + id, e.g. model("d", "z") has nickname "nd" and avatar "z".
     */
    static Show_Lists_Data_Bean2 model(String id, String avatar) {
        return new Gson().fromJson("{id:'" + id + "',user_id:'" + id + "',user_nickname:'n" + id + "',avatar:'" + avatar
                + "',sex:'1',state:'2'}", Show_Lists_Data_Bean2.class);
    }

    /** The follows' picker and the hall's picker, over these rows, with the preferences each stores its picks in. */
    static Object[][] pickers(List<Show_Lists_Data_Bean2> rows) {
        // Pairs each adapter with the SharedPreferences name it stores its picks in, so one test
        // loop covers both pickers.
        return new Object[][]{{new Choice_Mode_Adapter(context(), rows), "Choice_Mode"}, {new Choice_Mode_Adapter2(context(), rows), "Choice_Mode2"}};
    }

    @Test
    public void modelPickersShowARecycledRowAsItsOwnModel() {
        FrameLayout parent = new FrameLayout(context());
        for (Object[] p : pickers(Arrays.asList(model("a", "x"), model("b", "x"), model("c", "x")))) {
            context().getSharedPreferences((String) p[1], 0).edit().putString("State", "[\"b\"]").commit();
            // With "b" stored as picked, row 1 (model b) must show as chosen.
            View row = ((BaseAdapter) p[0]).getView(1, null, parent);
            assertEquals("已选择", text(row, R.id.Text_Choice));
            // The row view of b is reused for row 2 (model c, not picked). It must show as
            // unpicked, so a recycled view must not carry over the earlier row's chosen state.
            assertEquals("选择", text(((BaseAdapter) p[0]).getView(2, row, parent), R.id.Text_Choice));
        }
    }

    @Test
    public void modelPickersKeepTheStoredPicksInStep() {
        FrameLayout parent = new FrameLayout(context());
        for (Object[] p : pickers(Arrays.asList(model("a", "x"), model("b", "y"), model("c", "x"), model("d", "z")))) {
            SharedPreferences sp = context().getSharedPreferences((String) p[1], 0);
            // picks stored before this adapter was made
            sp.edit().putString("State", "[\"a\",\"b\",\"c\"]").putString("UserNice", "[\"na\",\"nb\",\"nc\"]")
                    .putString("image", "[\"x\",\"y\",\"x\"]").commit();
            ((BaseAdapter) p[0]).getView(3, null, parent).findViewById(R.id.Text_Choice).performClick();
            // Tapping model d appends its nickname "nd" after the three nicknames stored before
            // the adapter existed.
            assertEquals("[\"na\",\"nb\",\"nc\",\"nd\"]", sp.getString("UserNice", ""));
            ((BaseAdapter) p[0]).getView(2, null, parent).findViewById(R.id.Text_Choice).performClick();
            // Tapping c removes the third entry from every list. Both a and c have avatar "x", so
            // image becomes ["x","y","z"]. Dropping the first "x" by value would give
            // ["y","x","z"], which this assertion rejects, so the lists must stay aligned by
            // position.
            assertEquals("[\"a\",\"b\",\"d\"]|[\"x\",\"y\",\"z\"]", sp.getString("State", "") + "|" + sp.getString("image", ""));
        }
    }
}
