/*
 * Robolectric tests of the friend screens: the list, requests, search and apply, accepting and
 * refusing, the profile, remarks, deleting and starting a chat. Each test signs one account in on
 * the device and creates the others, then sets up requests and friendships directly on the server
 * through call. It then starts the screen, clicks its views, and checks both what the screen shows
 * and what the server holds afterwards. Screens are started through start, which waits on settled
 * so their loads have finished. Screens they open are taken from Robolectric's started-activity
 * queue with next, and a test that goes on into one builds it from that same intent.
 */
package com.syvavel.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.syvavel.MainScreenTest.settled;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.king.image.imageviewer.ImageViewerActivity;
import com.syvavel.AppTestBase;
import com.syvavel.im.MyApplication;
import com.syvavel.im.bean.Friend_getList_Bean;
import com.syvavel.im.bean.dao.Friend_getList_BeanDao;
import com.syvavel.im.ui.activity.Add_User_Activity;
import com.syvavel.im.ui.activity.FriendsActivity;
import com.syvavel.im.ui.activity.Friend_Information2_Activity;
import com.syvavel.im.ui.activity.Friend_Information_Activity;
import com.syvavel.im.ui.activity.Group_Chat_Activity;
import com.syvavel.im.ui.activity.MainActivity;
import com.syvavel.im.ui.activity.MessageDetailActivity;
import com.syvavel.im.ui.activity.Set_Notes_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The friend screens (issue 10) against the stand-in: list, requests, search, review, profile, remark, delete, message. */
public class FriendsTest extends AppTestBase {

    /** a asks b (through the stand-in) and gives b's nid of that request. */
    private static String ask(Account a, Account b, String note) {
        // a applies to b with the note as postscript; the nid returned is the first entry of b's
        // request list, which is this request when b has no other pending one.
        call("im/friend/apply", a.token, "username", b.username, "postscript", note);
        return call("im/friend/applylist", b.token).getAsJsonArray("data").get(0).getAsJsonObject().get("nid").getAsString();
    }

    private static void befriend(Account a, Account b) {
        // Unlike ChatScreens.befriend, this goes through ask, with an empty note.
        call("im/friend/agree", b.token, "nid", ask(a, b, ""));
    }

    private static List<String> friendUids(Account a) {
        List<String> uids = new ArrayList<>();
        // The uids of a's friends as the server lists them, so both sides of a friendship can be
        // checked without any screen.
        for (Object o : call("im/friend/getlist", a.token).getAsJsonArray("data")) uids.add(((JsonObject) o).get("uid").getAsString());
        return uids;
    }

    private static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(context(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        T started = Robolectric.buildActivity(screen, intent).setup().get();
        // Waits on settled for that screen class, so the loads it starts are done before the test
        // reads its views.
        settled(screen);
        return started;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity a) {
        // Takes the next started screen off the queue without checking its class; callers assert
        // that themselves.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Clicks the confirm button of the dialog the screen just opened. */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Accept, refuse and delete each open a confirm dialog; clicking ok_ on the newest one
        // carries the action out.
        dialog.findViewById(R.id.ok_).performClick();
    }

    private static Friend_Information2_Activity profile(Account friend) {
        Friend_Information2_Activity p = start(Friend_Information2_Activity.class, "id", friend.uid);
        // The username text filling in shows that the profile's data has arrived.
        waitUntil(() -> text(p, R.id.Text_username).equals(friend.username));
        return p;
    }

    @Test
    public void friendListShowsFriendsAndTheRequestCount() {
        Account me = signIn(newAccount("2")), friend = newAccount("2"), asker = newAccount("3");
        // One friend and one pending request from asker, so the list shows one row and the badge
        // shows 1.
        befriend(friend, me);
        String nid = ask(asker, me, "hi");

        // The controller is kept so the screen can later be paused and resumed, which makes it
        // load again.
        ActivityController<FriendsActivity> c = Robolectric.buildActivity(FriendsActivity.class).setup();
        FriendsActivity screen = c.get();
        settled(FriendsActivity.class);
        ListView list = screen.findViewById(R.id.List_Friends);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("nick" + friend.username, ((TextView) row.findViewById(R.id.Text_Name)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.Text_Circular).getVisibility());
        assertEquals("1", text(screen, R.id.Text_Circular));

        // A friend row opens the profile with the friend's uid as "id".
        list.performItemClick(row, 0, 0);
        Intent open = next(screen);
        assertEquals(Friend_Information2_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(friend.uid, open.getStringExtra("id"));
        // The two header rows open the request list and the group list.
        click(screen, R.id.Layout_Friends);
        assertEquals(Add_User_Activity.class.getName(), next(screen).getComponent().getClassName());
        click(screen, R.id.Layout_Group_Chat);
        assertEquals(Group_Chat_Activity.class.getName(), next(screen).getComponent().getClassName());

        // Once the request is refused on the server and the screen reloads, the badge turns
        // INVISIBLE (not GONE) while the friend row stays.
        call("im/friend/refuse", me.token, "nid", nid);
        c.pause().resume();
        settled(FriendsActivity.class);
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.Text_Circular).getVisibility());
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void newRequestsAreListedAndOpenTheRequest() {
        Account me = signIn(newAccount("2")), asker = newAccount("2");
        // A percent sign in the nickname must show in the row exactly as typed.
        call("im/user/update", asker.token, "nickname", "nick%" + asker.username);
        ask(asker, me, "hi");

        Add_User_Activity screen = start(Add_User_Activity.class);
        ListView list = screen.findViewById(R.id.List_Friend_Add);
        assertNotNull(list);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("nick%" + asker.username, ((TextView) row.findViewById(R.id.Text_Name)).getText().toString());
        // The state text of a request that has not been answered yet.
        assertEquals("not_operated", ((TextView) row.findViewById(R.id.TextState)).getText().toString());
        list.performItemClick(row, 0, 0);
        Intent open = next(screen);
        assertEquals(Friend_Information_Activity.class.getName(), open.getComponent().getClassName());
        // The request screen gets the row's position as "id", "0" here, not the request's nid.
        assertEquals("0", open.getStringExtra("id"));
    }

    @Test
    public void searchAUserAndAskWithANote() {
        Account me = signIn(newAccount("2")), other = newAccount("3");

        Add_User_Activity screen = start(Add_User_Activity.class);
        // Tapping the user row reveals the username field.
        click(screen, R.id.Linear_User);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.Edit_User).getVisibility());
        ((EditText) screen.findViewById(R.id.Edit_User)).setText(other.username);
        click(screen, R.id.Text_Search);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.Linear_Found).getVisibility());
        assertEquals("nick" + other.username, text(screen, R.id.Text_Name));
        ((EditText) screen.findViewById(R.id.Edit_Postscript)).setText("我是同事");
        // The note goes to the server as the request's postscript.
        click(screen, R.id.Button_Apply);
        // The server's success message as a toast shows that the apply finished.
        waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject request = call("im/friend/applylist", other.token).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(me.uid, request.get("uid").getAsString());
        JsonObject detail = call("im/friend/applydetail", other.token, "nid", request.get("nid").getAsString()).getAsJsonObject("data");
        // applydetail returns the postscript as a JSON string inside data, so it is compared as
        // text.
        assertEquals("{\"postscript\":\"我是同事\"}", detail.get("data").getAsString());

        ((EditText) screen.findViewById(R.id.Edit_User)).setText("nobody" + other.username);
        click(screen, R.id.Text_Search);
        // An unknown username hides the result block and toasts the server's message.
        assertEquals(View.GONE, screen.findViewById(R.id.Linear_Found).getVisibility());
        assertEquals("该用户不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void askingAFriendOrOneselfIsRefusedWithTheServersMsg() {
        Account me = signIn(newAccount("2")), friend = newAccount("2");
        befriend(friend, me);

        Add_User_Activity screen = start(Add_User_Activity.class);
        click(screen, R.id.Linear_User);
        // Each pair is a username and the message the server answers with; the same search and
        // apply runs for a current friend and for oneself.
        for (String[] c : new String[][]{{friend.username, "对方已经是你的好友"}, {me.username, "不能添加自己为好友"}}) {
            ((EditText) screen.findViewById(R.id.Edit_User)).setText(c[0]);
            click(screen, R.id.Text_Search);
            click(screen, R.id.Button_Apply);
            waitUntil(() -> c[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        // Neither apply left a request on the friend's list.
        assertEquals(0, call("im/friend/applylist", friend.token).getAsJsonArray("data").size());
    }

    @Test
    public void acceptARequestAndBothAreFriends() {
        Account me = signIn(newAccount("2")), asker = newAccount("3");
        ask(asker, me, "你好");

        Add_User_Activity list = start(Add_User_Activity.class);
        ListView rows = list.findViewById(R.id.List_Friend_Add);
        // Taps the only request, then builds the request screen from the intent that tap started.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Friend_Information_Activity screen = Robolectric.buildActivity(Friend_Information_Activity.class, next(list)).setup().get();
        settled(Friend_Information_Activity.class);
        assertEquals("nick" + asker.username, text(screen, R.id.Text_Nickname));
        assertEquals(asker.username, text(screen, R.id.Text_username));
        // The postscript is shown after a fixed label.
        assertEquals("附言：你好", text(screen, R.id.Text_postscript));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.Text_Ok).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.Text_Refuse).getVisibility());

        // Accepting asks for confirmation and then returns to MainActivity; after that the server
        // lists each account as the other's friend.
        click(screen, R.id.Text_Ok);
        confirm();
        assertEquals(MainActivity.class.getName(), next(screen).getComponent().getClassName());
        assertTrue(friendUids(me).contains(asker.uid));
        assertTrue(friendUids(asker).contains(me.uid));
    }

    @Test
    public void aRefusedRequestShowsNoButtonsAnyMore() {
        Account me = signIn(newAccount("2")), first = newAccount("2"), asker = newAccount("2");
        // Two requests: position "1" is first's and position "0" is asker's, as the nicknames
        // checked below show.
        ask(first, me, "");
        ask(asker, me, "");

        // The request list is opened before each request screen, as a user would, so the positions
        // match the list just loaded.
        start(Add_User_Activity.class);
        Friend_Information_Activity seen = start(Friend_Information_Activity.class, "id", "1");
        // Refusing confirms and returns to MainActivity without making a friendship.
        click(seen, R.id.Text_Refuse);
        confirm();
        assertEquals(MainActivity.class.getName(), next(seen).getComponent().getClassName());
        assertFalse(friendUids(me).contains(first.uid));

        start(Add_User_Activity.class);
        Friend_Information_Activity again = start(Friend_Information_Activity.class, "id", "1");
        assertEquals("nick" + first.username, text(again, R.id.Text_Nickname));
        // The refused request is still listed but no longer offers accept or refuse, while the
        // other request still does.
        assertEquals(View.GONE, again.findViewById(R.id.Text_Ok).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.Text_Refuse).getVisibility());
        Friend_Information_Activity other = start(Friend_Information_Activity.class, "id", "0");
        assertEquals("nick" + asker.username, text(other, R.id.Text_Nickname));
        assertEquals(View.VISIBLE, other.findViewById(R.id.Text_Ok).getVisibility());
    }

    @Test
    public void aRequestThatCannotBeLoadedOpensWithoutButtons() {
        Account me = signIn(newAccount("2"));
        ask(newAccount("2"), me, "");
        start(Add_User_Activity.class);

        signIn(newAccount("2")); // another account on this device: the listed request isn't its own
        Friend_Information_Activity screen = start(Friend_Information_Activity.class, "id", "0");
        // The listed request belongs to the earlier account, so the screen offers no accept
        // button.
        assertEquals(View.GONE, screen.findViewById(R.id.Text_Ok).getVisibility());
    }

    @Test
    public void profileShowsTheFriendAndOpensTheAvatar() throws Exception {
        Account me = signIn(newAccount("2")), friend = newAccount("2");
        befriend(friend, me);
        call("im/user/update", friend.token, "signature", "今天很开心");
        // Uploads a three-byte file as friend's avatar with a multipart POST that carries friend's
        // token in the XX-Token header; the response is only closed.
        new OkHttpClient().newCall(new Request.Builder()
                .url("http://" + System.getProperty("syvavel.server") + "/api/im/upload/avatar").header("XX-Token", friend.token)
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "a.jpg",
                        RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3})).build()).build()).execute().close();

        Friend_Information2_Activity screen = profile(friend);
        assertEquals("nick" + friend.username, text(screen, R.id.Text_Nickname_remark));
        assertEquals("个性签名：今天很开心", text(screen, R.id.Text_postscript));
        // Tapping the avatar opens the image viewer with the avatar URL as its only image,
        // compared with the URL the server reports.
        click(screen, R.id.My_Avatar);
        Intent viewer = next(screen);
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        String avatar = call("im/user/get", me.token, "uid", friend.uid).getAsJsonObject("data").get("avatar").getAsString();
        assertTrue(avatar.endsWith(".jpg"));
        assertEquals(List.of(avatar), viewer.getStringArrayListExtra("images"));
    }

    @Test
    public void aRemarkShowsOnTheProfile() {
        Account me = signIn(newAccount("2")), friend = newAccount("2");
        befriend(friend, me);

        // Kept as a controller so the profile can be resumed after the remark is saved.
        ActivityController<Friend_Information2_Activity> c = Robolectric.buildActivity(Friend_Information2_Activity.class,
                new Intent(context(), Friend_Information2_Activity.class).putExtra("id", friend.uid)).setup();
        click(c.get(), R.id.Text_Set_Notes);
        Set_Notes_Activity notes = Robolectric.buildActivity(Set_Notes_Activity.class, next(c.get())).setup().get();
        ((EditText) notes.findViewById(R.id.Text_Nickname)).setText("老王");
        click(notes, R.id.Button_oOk);
        // Saving finishes the notes screen; waiting for that makes sure the save is done before
        // the profile reloads.
        waitUntil(notes::isFinishing);

        // On resume the remark line shows the remark while Text_Nickname keeps the nickname, and a
        // chat opened from the profile takes the remark as its title.
        c.pause().resume();
        waitUntil(() -> text(c.get(), R.id.Text_Nickname_remark).equals("老王"));
        assertEquals("nick" + friend.username, text(c.get(), R.id.Text_Nickname));
        click(c.get(), R.id.Text_News);
        MessageDetailActivity chat = Robolectric.buildActivity(MessageDetailActivity.class, next(c.get())).setup().get();
        waitUntil(() -> text(chat, R.id.toolbar_title).equals("老王"));
    }

    @Test
    public void deleteAFriendFromBothLists() {
        Account me = signIn(newAccount("2")), friend = newAccount("2");
        befriend(friend, me);

        Friend_Information2_Activity screen = profile(friend);
        // Deleting confirms, returns to MainActivity, finishes the profile and removes the
        // friendship on both sides.
        click(screen, R.id.Text_Delete);
        confirm();
        assertEquals(MainActivity.class.getName(), next(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertFalse(friendUids(me).contains(friend.uid));
        assertFalse(friendUids(friend).contains(me.uid));
    }

    @Test
    public void messageFromTheProfileOpensTheChatWithThatFriendOnly() {
        Account me = signIn(newAccount("2")), friend = newAccount("2"), other = newAccount("2");
        befriend(friend, me);
        befriend(other, me);

        Friend_Information2_Activity screen = profile(friend);
        click(screen, R.id.Text_News);
        // Exactly one screen is started, the chat with this friend's uid, and the profile
        // finishes.
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(friend.uid, chat.getStringExtra("id"));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.isFinishing());

        // the local friend list, numbered as Http_Json.Friend_Json numbers its rows: the other friend's row has this friend's uid as its number
        Friend_getList_BeanDao rows = MyApplication.getInstances().getDaoSession().getFriend_getList_BeanDao();
        // With the rows crossed, a lookup by row number would give the other friend; the chat must
        // still get friend.uid, and nothing else may start.
        rows.insert(new Friend_getList_Bean(Long.valueOf(friend.uid), other.uid, "", ""));
        rows.insert(new Friend_getList_Bean(Long.valueOf(other.uid), friend.uid, "", ""));
        screen = profile(friend);
        click(screen, R.id.Text_News);
        assertEquals(friend.uid, shadowOf(screen).getNextStartedActivity().getStringExtra("id"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
