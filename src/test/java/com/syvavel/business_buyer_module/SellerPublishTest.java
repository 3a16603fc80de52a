/*
 * Tests the task publishing screen, the seller's own task list and task detail, and the model
 * picker that feeds the publish screen. Gallery picks are faked: a real 8x8 PNG is built with
 * ImageIO, registered under a content URI, and returned as the activity result. The test then
 * waits for the screen's own upload field to fill. Date and time go through the two real picker
 * dialogs in turn. The model choices move between screens only through the Choice_Mode and
 * Choice_Mode2 preferences: the picker writes them and the publish screen reads them when it sends
 * the task. The list tests check paging, retrying a failed page, and reloading.
 */
package com.syvavel.business_buyer_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.syvavel.business_buyer_module.ui.activity.Business_Release_Task_Activity;
import com.syvavel.business_buyer_module.ui.activity.Mine_Task_List_Activity;
import com.syvavel.business_buyer_module.ui.activity.Mine_Task_List_details_Activity;
import com.syvavel.buyer_module.ui.activity.Choice_Model_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

/** Publishing a task, my published tasks and one task's details, and picking models for a task. */
public class SellerPublishTest extends SellerBase {

    /** The screen's field of that name. */
    private static String field(Activity a, String name) {
        // Reads a private String field of the concrete activity class by reflection. A missing
        // field or a wrong type fails the test with an unchecked exception.
        try {
            Field f = a.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (String) f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Picks a picture in the gallery for the image view and waits until the screen has uploaded it. */
    private static void pickPicture(Activity a, int id) throws Exception {
        click(a, id);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // Each view id gets its own URI, so two picks on one screen never share a stream.
        Uri uri = Uri.parse("content://media/picture" + id);
        shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // Text_Imge fills goods_img and any other picture view fills show_img. Either field being
        // non-empty means the upload has finished.
        waitUntil(() -> !field(a, id == R.id.Text_Imge ? "goods_img" : "show_img").isEmpty());
    }

    /** Picks the date and then the time in the two dialogs that the field opens. */
    private static void pickTime(Activity a, int field, int y, int m, int d, int h, int min) {
        click(a, field);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so the caller's one-based month is lowered by one, for
        // example 5 becomes 4.
        date.updateDate(y, m - 1, d);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the screen open the time dialog that follows the date
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also holds dialogs that have already closed, so only the
            // TimePickerDialog still showing gets the time.
            if (dialog instanceof TimePickerDialog && dialog.isShowing()) {
                ((TimePickerDialog) dialog).updateTime(h, min);
                ((TimePickerDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    @Test
    public void publishesATaskThatTheSellerAndTheBuyersThenSee() throws Exception {
        Account seller = seller();
        // one model picked from the follows and one from the hall, as Choice_Model_Activity's two adapters store them
        context().getSharedPreferences("Choice_Mode", 0).edit().putString("State", "[\"41\"]").commit();
        // The follows adapter stores under Choice_Mode and the hall adapter under Choice_Mode2.
        // Both are JSON arrays of ids under "State".
        context().getSharedPreferences("Choice_Mode2", 0).edit().putString("State", "[\"9\"]").commit();
        Activity a = Robolectric.buildActivity(Business_Release_Task_Activity.class).setup().get();
        Spinner shops = a.findViewById(R.id.Spinner_Shop);
        waitUntil(() -> shops.getCount() == 1);
        assertEquals("nick" + seller.username, shops.getSelectedItem());

        pickPicture(a, R.id.Text_Imge);
        pickPicture(a, R.id.Text_Imge2);
        type(a, R.id.Edit_Goods_Url, "https://shop.example/item?id=777");
        type(a, R.id.Text_keyword, "连衣裙");
        type(a, R.id.Edit_Search_Desc, "搜索连衣裙第三页");
        type(a, R.id.Edit_Price, "88");
        type(a, R.id.Edit_Count, "3");
        type(a, R.id.Text_commission, "15");
        type(a, R.id.Text_Pic_Memo, "白底");
        pickTime(a, R.id.Birthday, 2030, 5, 3, 9, 5);
        pickTime(a, R.id.Birthday2, 2030, 6, 1, 18, 30);
        // The screen writes the date and time unpadded, month one-based, with a tab between them:
        // 2030, 5, 3, 9, 5 gives "2030-5-3\t9:5".
        assertEquals("2030-5-3\t9:5", text(a, R.id.Birthday));
        ((Spinner) a.findViewById(R.id.Spinner_Send)).setSelection(1);
        // Choosing send type 1 hides the weight block. The stored task then has send_type "1".
        waitUntil(() -> a.findViewById(R.id.Linear_Weight).getVisibility() == View.GONE);

        click(a, R.id.Text_Ok);
        Dialog done = messageDialog();
        assertEquals("操作成功", text(done.getWindow().getDecorView(), R.id.Text_down_Name));
        done.findViewById(R.id.ok_).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Mine_Task_List_Activity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        JsonObject task = row("business/task/lists", seller, "keyword", "连衣裙", "page", "1");
        assertNotNull(task);
        assertEquals("1", task.get("send_type").getAsString());
        assertEquals("88", task.get("goods_price").getAsString());
        assertEquals("15", task.get("user_reward").getAsString());
        // The two stored choices are joined with a comma, follows first and hall second.
        assertEquals("41,9", task.get("shows_id").getAsString());
        assertEquals("2030-6-1\t18:30", task.get("end_time").getAsString());
        // Both images must point at uploaded files, not at the local content URIs.
        assertTrue(task.get("goods_img").getAsString().contains("/files/"));
        assertTrue(task.get("show_img").getAsString().contains("/files/"));
        Account buyer = newAccount("2");
        // A second account must be able to find the new task through the user task list by its
        // task_id.
        assertNotNull(row("user/task/lists", buyer, "task_id", task.get("task_id").getAsString(), "page", "1", "send_type", ""));
    }

    @Test
    public void withNoPictureTheScreenAsksForTheDataAndSendsNothing() {
        Account seller = seller();
        Activity a = Robolectric.buildActivity(Business_Release_Task_Activity.class).setup().get();
        Spinner shops = a.findViewById(R.id.Spinner_Shop);
        waitUntil(() -> shops.getCount() == 1);
        type(a, R.id.Text_keyword, "无图");
        click(a, R.id.Text_Ok);
        Dialog d = messageDialog();
        // With only a keyword filled in, Ok shows the fill-in message, and the seller's task list
        // must stay empty.
        assertEquals("请填写数据", text(d.getWindow().getDecorView(), R.id.Text_down_Name));
        assertEquals(0, call("business/task/lists", seller.token, "page", "1").getAsJsonObject("data")
                .getAsJsonArray("data").size());
    }

    @Test
    public void withTheShopListRefusedOkSendsNothing() throws Exception {
        signIn(newAccount("2"));
        Activity a = Robolectric.buildActivity(Business_Release_Task_Activity.class).setup().get();
        pickPicture(a, R.id.Text_Imge);
        click(a, R.id.Text_Ok);
        // Without a loaded shop list, Ok opens no dialog at all, even after a picture has been
        // picked.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void myTasksListAndOpenOne() {
        Account seller = seller();
        String id = publish(seller, "帆布鞋", 42);
        Activity a = Robolectric.buildActivity(Mine_Task_List_Activity.class).setup().get();
        ListView list = a.findViewById(R.id.List_Whole);
        waitRows(list, 1);
        View row = listRow(list, 0);
        assertEquals("nick" + seller.username, text(row, R.id.Text_Shop_Name));
        // The product id shows the 42 given to publish. The other figures here and on the detail
        // screen are the values publish sends.
        assertEquals("42", text(row, R.id.Text_Product_Id));
        assertEquals("99", text(row, R.id.Text_Commission));

        list.performItemClick(row, 0, 0);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(id, open.getStringExtra("id"));
        Activity d = Robolectric.buildActivity(Mine_Task_List_details_Activity.class, open).setup().get();
        waitUntil(() -> text(d, R.id.Text_Keyword).equals("帆布鞋"));
        assertEquals("12", text(d, R.id.Text_User_Reward));
        assertEquals("5", text(d, R.id.Text_Count));
        assertEquals("nick" + seller.username, text(d, R.id.Text_Shop));
        assertEquals("1", text(d, R.id.Text_Send_Type));
        assertEquals("0", text(d, R.id.Text_Applicant));
    }

    @Test
    public void pullingUpLoadsEachFollowingPageOnce() {
        Account seller = seller();
        // With 25 tasks the list grows 10, 20, 25 over two pulls. The product ids 1000 to 1024 are
        // all different, so a set of 25 proves no page was loaded twice or skipped.
        for (int i = 0; i < 25; i++) publish(seller, "任务" + i, 1000 + i);
        Activity a = Robolectric.buildActivity(Mine_Task_List_Activity.class).setup().get();
        ListView list = a.findViewById(R.id.List_Whole);
        waitRows(list, 10);
        pullAtTheEnd(list, a.findViewById(R.id.Notice_Square_SmartRefresh));
        waitRows(list, 20);
        pullAtTheEnd(list, a.findViewById(R.id.Notice_Square_SmartRefresh));
        waitRows(list, 25);
        Set<String> goods = new HashSet<>();
        for (int i = 0; i < 25; i++) goods.add(text(listRow(list, i), R.id.Text_Product_Id));
        assertEquals(25, goods.size());
        // A pull at the top starts over from the first page of 10.
        pull(a.findViewById(R.id.Notice_Square_SmartRefresh), 400);
        waitRows(list, 10);
    }

    @Test
    public void aPageThatFailedIsAskedForAgain() {
        Account seller = seller();
        for (int i = 0; i < 11; i++) publish(seller, "任务" + i, 2000 + i);
        Activity a = Robolectric.buildActivity(Mine_Task_List_Activity.class).setup().get();
        ListView list = a.findViewById(R.id.List_Whole);
        waitRows(list, 10);
        // The next page request fails with this token. After signing in again, the second pull
        // must still fetch the one remaining task.
        context().getSharedPreferences("login_", 0).edit().putString("login_token", "expired").commit();
        pullAtTheEnd(list, a.findViewById(R.id.Notice_Square_SmartRefresh));
        signIn(seller);
        pullAtTheEnd(list, a.findViewById(R.id.Notice_Square_SmartRefresh));
        waitRows(list, 11);
    }

    @Test
    public void pullingDownReloadsThoughARowIsTappedMeanwhile() {
        publish(seller(), "拖鞋", 43);
        Activity a = Robolectric.buildActivity(Mine_Task_List_Activity.class).setup().get();
        ListView list = a.findViewById(R.id.List_Whole);
        waitRows(list, 1);
        SellerApplicationsTest.pullDownAndTap(list);
        waitRows(list, 1);
    }

    @Test
    public void modelsPickedFromTheFollowsAndTheHallAreKeptForTheTask() {
        Account buyer = newAccount("2");
        String show = call("user/show/update", buyer.token, "sex", "2", "img", "http://127.0.0.1:9/show.jpg")
                .getAsJsonObject("data").get("id").getAsString();
        Account seller = seller();
        call("business/show/collect", seller.token, "show_id", show);

        Activity a = Robolectric.buildActivity(Choice_Model_Activity.class).setup().get();
        click(a, R.id.Text_Model_Hall);
        ListView hall = a.findViewById(R.id.List_Ranking2);
        // The hall list is checked once its adapter is set. Its first row is the show that the
        // seller follows.
        waitUntil(() -> hall.getAdapter() != null);
        View row = listRow(hall, 0);
        assertEquals("nick" + buyer.username, text(row, R.id.Text_Nickname));
        row.findViewById(R.id.Text_Choice).performClick();
        assertEquals("已选择", text(row, R.id.Text_Choice));
        Context c = context();
        // The hall stores the show id of the chosen row.
        assertEquals("[\"" + show + "\"]", c.getSharedPreferences("Choice_Mode2", 0).getString("State", ""));
        // back on the publish screen with models from the hall only
        Robolectric.buildActivity(Business_Release_Task_Activity.class).setup();

        click(a, R.id.Text_Mine_Model);
        ListView mine = a.findViewById(R.id.List_Ranking);
        waitRows(mine, 1);
        row = listRow(mine, 0);
        row.findViewById(R.id.Text_Choice).performClick();
        // The follows list stores the buyer's uid, not the show id. A second tap removes it and
        // leaves an empty array.
        assertEquals("[\"" + buyer.uid + "\"]", c.getSharedPreferences("Choice_Mode", 0).getString("State", ""));
        row.findViewById(R.id.Text_Choice).performClick();
        assertEquals("选择", text(row, R.id.Text_Choice));
        assertEquals("[]", c.getSharedPreferences("Choice_Mode", 0).getString("State", ""));
    }
}
