/*
 * Robolectric tests of the main screen: tabs chosen by account type, the start-up data sync and
 * websocket subscriptions, the forced-update check, the Mine tab with its plus menu and log-out,
 * the push relay, and CheckUtil's process checks. startMain imitates the login path by creating
 * JWebSocketClientService for real, waiting for its socket to open and registering its binder so
 * MainActivity's bindService receives it; settled then waits out the activity's worker threads.
 * The tab helpers switch through the TabHost and find fragments by the current tab tag, the way
 * FragmentTabHost adds them.
 */
package com.syvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.igexin.sdk.GTIntentService;
import com.syvavel.business_buyer_module.fragment.Business_Notice_Management_Fragment;
import com.syvavel.business_buyer_module.fragment.Mine_3_fragment;
import com.syvavel.buyer_module.fragment.Mine_2_fragment;
import com.syvavel.buyer_module.fragment.Notice_Management_Fragment;
import com.syvavel.im.MyApplication;
import com.syvavel.im.R;
import com.syvavel.im.bean.Group_Bean;
import com.syvavel.im.ui.activity.Add_User_Activity;
import com.syvavel.im.ui.activity.ChangePassword_Activity;
import com.syvavel.im.ui.activity.Establish_Groupchat_Activity;
import com.syvavel.im.ui.activity.Force_Update_Activity;
import com.syvavel.im.ui.activity.Login_Activity;
import com.syvavel.im.ui.activity.MainActivity;
import com.syvavel.im.ui.activity.setup_activity;
import com.syvavel.im.util.CheckUtil;
import com.syvavel.im.util.Version_Number_Util;
import com.syvavel.im.websocket.IntentService;
import com.syvavel.im.websocket.JWebSocketClientService;
import com.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Issue 8 (and the log-out of issue 3): the main screen, its start-up sync, version check, Mine tab, plus menu, push. */
public class MainScreenTest extends AppTestBase {

    /** Opens the main screen as the login does, with its websocket service bound. */
    static MainActivity startMain() {
        Application app = (Application) context();
        // Created for real, so the service connects to the backend at its port + 1.
        JWebSocketClientService service = Robolectric.buildService(JWebSocketClientService.class).create().get();
        // Waits for the open link so frames the activity sends at start-up are not dropped by
        // sendMsg.
        waitUntil(() -> service.client.isOpen());
        // Registers this binder so the activity's bindService call is answered with this service
        // instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, JWebSocketClientService.class),
                service.onBind(new Intent(app, JWebSocketClientService.class)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settled(MainActivity.class);
        return main;
    }

    /** Waits until no thread runs the screen's code any more (its workers have ended), then runs what they posted. */
    public static void settled(Class<?> screen) {
        // Scans every thread's stack for frames of the screen class or its inner and anonymous
        // classes ($); once none remain, its background work is done.
        waitUntil(() -> Thread.getAllStackTraces().values().stream().noneMatch(s -> Arrays.stream(s).anyMatch(f ->
                f.getClassName().equals(screen.getName()) || f.getClassName().startsWith(screen.getName() + "$"))));
        // Then runs the callbacks those threads posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<Intent> startedActivities() {
        List<Intent> all = new ArrayList<>();
        // Drains the application's queue of started activities; each call removes one intent.
        for (Intent i; (i = shadowOf((Application) context()).getNextStartedActivity()) != null; ) all.add(i);
        return all;
    }

    /** The next activity started (skipping the permission requests). */
    static Intent next(Activity a) {
        Intent i;
        // Intents without a component are skipped until one names an activity.
        do i = shadowOf(a).getNextStartedActivity(); while (i.getComponent() == null);
        return i;
    }

    static String started(Activity a) {
        return next(a).getComponent().getClassName();
    }

    static Fragment tab(MainActivity m, int index) {
        TabHost host = m.findViewById(android.R.id.tabhost);
        // setCurrentTab triggers FragmentTabHost.onTabChanged, whose commit only applies after the
        // idle.
        host.setCurrentTab(index);
        shadowOf(Looper.getMainLooper()).idle();
        // Fragments are tagged with their tab's tag, so the current tag finds the shown fragment.
        return m.getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
    }

    static RecyclerView strip(Fragment home) {
        // The home fragment's list that the tab-retention check counts.
        return home.getView().findViewById(R.id.Recycler_Mine_Buyer_Show);
    }

    /** The titles of the tab indicators, in order. */
    static List<String> tabTitles(View v, List<String> titles) {
        // Indicator labels are recognised by their view id.
        if (v.getId() == R.id.txt_indicator) titles.add(((TextView) v).getText().toString());
        // Depth-first with children in order, so titles come out in tab order.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) tabTitles(((ViewGroup) v).getChildAt(i), titles);
        return titles;
    }

    @Test
    public void tabsByAccountType() {
        signIn(newAccount("2"));
        MainActivity buyer = startMain();
        // A buyer gets five tabs, with notice management in the middle.
        assertEquals(List.of("首页", "任务大厅", "通告管理", "消息", "我的"), tabTitles(buyer.getWindow().getDecorView(), new ArrayList<>()));
        // Tab 2 holds the buyer's notice fragment.
        assertTrue(tab(buyer, 2) instanceof Notice_Management_Fragment);

        signIn(newAccount("3"));
        // The same tab holds the business notice fragment for a seller.
        assertTrue(tab(startMain(), 2) instanceof Business_Notice_Management_Fragment);

        Account other = newAccount("2");
        // A type other than 2 or 3 stored locally gives four tabs without notice management.
        other.userType = "1";
        signIn(other);
        assertEquals(List.of("首页", "任务大厅", "消息", "我的"), tabTitles(startMain().getWindow().getDecorView(), new ArrayList<>()));
    }

    @Test
    public void startupSyncsAndSubscribes() {
        Account me = signIn(newAccount("2")), friend = newAccount("3");
        // The group is created over the API before the screen starts, so start-up must fetch it;
        // members is a JSON array of uids.
        String gid = call("im/group/create", me.token, "members", "[" + friend.uid + "]").getAsJsonObject("data").get("gid").getAsString();
        startMain();
        MyApplication db = MyApplication.getInstances();
        // Start-up saves the signed-in user's profile into the local database.
        assertEquals(me.uid, db.getDaoSession().getMine_BeanDao().loadAll().get(0).getUid());
        List<Group_Bean> groups = db.getDaoSession().getGroup_BeanDao().loadAll();
        assertEquals(gid, groups.get(0).getGid());

        // Advances the looper clock by 3 s so start-up work posted with a delay runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // A direct message to me and a message to the group must each come back through the socket
        // as a service broadcast.
        for (String[] to : new String[][]{{me.uid, "friend"}, {gid, "group"}}) {
            // Time of the last send; 0 makes the first check send at once.
            long[] sent = {0};
            waitUntil(() -> {
                // sent again until it arrives: the stand-in takes the subscriptions a moment after the app sends them
                if (System.currentTimeMillis() - sent[0] > 300) {
                    sent[0] = System.currentTimeMillis();
                    call("im/message/send", friend.token, "to", to[0], "type", to[1], "content", "to " + to[1]);
                }
                // Matches the service's broadcast action and looks for the sent text inside its
                // message extra.
                return shadowOf((Application) context()).getBroadcastIntents().stream().anyMatch(i ->
                        "com.xch.servicecallback.content".equals(i.getAction()) && i.getStringExtra("message").contains("to " + to[1]));
            });
        }
    }

    @Test
    public void versionCheck() {
        signIn(newAccount("2"));
        startMain();
        // With the real version number no forced-update screen starts.
        assertTrue(startedActivities().stream().noneMatch(i -> i.getComponent() != null && i.getComponent().getClassName().equals(Force_Update_Activity.class.getName())));

        // Saved so the finally block can restore the static field for later tests.
        double app = Version_Number_Util.Version_Number_Util;
        // 0.5 is below the server's version 1.0 asserted below, which drives the update path.
        Version_Number_Util.Version_Number_Util = 0.5;
        try {
            MainActivity main = startMain();
            Intent update = startedActivities().stream()
                    .filter(i -> i.getComponent() != null && i.getComponent().getClassName().equals(Force_Update_Activity.class.getName())).findFirst().get();
            assertEquals("1.0", update.getStringExtra("Version"));
            assertEquals("1", update.getStringExtra("is_force"));
            // The download link points at this backend.
            assertTrue(update.getStringExtra("download").startsWith("http://" + server + "/"));
            // A forced update also closes the main screen.
            assertTrue(main.isFinishing());
        } finally {
            Version_Number_Util.Version_Number_Util = app;
        }
    }

    @Test
    public void mineTabPlusMenuAndLogOut() {
        signIn(newAccount("3"));
        MainActivity main = startMain();
        // Tab 4 is Mine; for a seller its frame holds Mine_3_fragment.
        tab(main, 4);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.Frame_mine) instanceof Mine_3_fragment);

        Account a = signIn(newAccount("2"));
        main = startMain();
        Fragment mine = tab(main, 4);
        // Shows the nickname newAccount registered, "nick" followed by the number.
        assertEquals("nick" + a.username, ((TextView) mine.getView().findViewById(R.id.Text_Name)).getText().toString());
        assertEquals(a.username, ((TextView) mine.getView().findViewById(R.id.Text_User)).getText().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.Frame_mine) instanceof Mine_2_fragment);
        // each tab keeps what it shows when the user comes back to it
        assertEquals(4, strip(tab(main, 0)).getAdapter().getItemCount());
        // Leaving for tab 1 and returning must keep the home list's 4 items, since FragmentTabHost
        // only hides the fragment.
        tab(main, 1);
        assertEquals(4, strip(tab(main, 0)).getAdapter().getItemCount());
        // The Mine frame still holds a single child, so coming back did not add its fragment
        // again.
        assertEquals(1, ((ViewGroup) tab(main, 4).getView().findViewById(R.id.Frame_mine)).getChildCount());

        // Each plus-menu item is paired by index with the activity it must open.
        int[] items = {R.id.Text_Scan, R.id.Text_Add_Friends, R.id.Text_Group_Chat};
        Class<?>[] opens = {CaptureActivity.class, Add_User_Activity.class, Establish_Groupchat_Activity.class};
        for (int i = 0; i < items.length; i++) {
            // The menu dialog is opened anew for each item.
            click(main, R.id.Sp_Plus);
            ShadowDialog.getLatestDialog().findViewById(items[i]).performClick();
            assertEquals(opens[i].getName(), started(main));
        }

        click(main, R.id.Layout_Setup);
        Intent setup = next(main);
        assertEquals(setup_activity.class.getName(), setup.getComponent().getClassName());
        // Builds the settings screen from the intent that was captured, as the system would.
        Activity settings = Robolectric.buildActivity(setup_activity.class, setup).setup().get();
        click(settings, R.id.Layout_Change_Password);
        assertEquals(ChangePassword_Activity.class.getName(), started(settings));
        // Back on the settings screen logs out: the login_ preferences are cleared, both screens
        // finish and login opens.
        click(settings, R.id.Text_Back);
        assertTrue(context().getSharedPreferences("login_", Context.MODE_PRIVATE).getAll().isEmpty());
        assertTrue(settings.isFinishing() && main.isFinishing());
        assertEquals(Login_Activity.class.getName(), started(settings));
    }

    @Test
    public void pushReachesTheMainScreen() {
        signIn(newAccount("2"));
        startMain();
        // Carries the payload bytes under the SDK's EXTRA_PAYLOAD key, as a real push delivery
        // would.
        Intent push = new Intent(context(), IntentService.class).putExtra(GTIntentService.EXTRA_PAYLOAD, "hello".getBytes());
        // startCommand delivers the push to the service the way the SDK would.
        Robolectric.buildService(IntentService.class, push).create().startCommand(0, 1);
        // The relay counts as delivered once the payload is logged under that tag by the receiving
        // screen.
        waitUntil(() -> ShadowLog.getLogsForTag("我是透明传送").stream().anyMatch(l -> "hello".equals(l.msg)));
    }

    @Test
    public void theAppsOwnProcessIsFoundByName() {
        // The app's own process must be found by its package name.
        assertTrue(CheckUtil.isRunningProcess(context(), context().getPackageName()));
    }

    @Test
    public void noTaskListedIsNotRunning() {
        // Robolectric's activity manager lists no tasks, so both checks report false.
        assertFalse(CheckUtil.isClsRunning(context(), context().getPackageName(), MainActivity.class.getName()));
        assertFalse(CheckUtil.isForeground(context(), context().getPackageName()));
    }
}
