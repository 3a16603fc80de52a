/*
 * Robolectric tests of the group screens, built on the helpers of ChatScreens. Groups are created
 * on the server, and sync copies them and the friend list into the local tables the screens read.
 * The friend pickers are driven with tick, and group membership is checked afterwards through
 * members. The group chat test also binds the app's websocket service with connect and opens bare
 * sockets with listen, to check that messages go out to other devices and come in live. Each
 * screen a click opens is checked with next, which also asserts the expected class.
 */
package com.syvavel.im;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavel.im.ui.activity.Chat_Group_Add_Activity;
import com.syvavel.im.ui.activity.Establish_Groupchat_Activity;
import com.syvavel.im.ui.activity.Friend_Group_Details_Activity;
import com.syvavel.im.ui.activity.GroupChat_Activity;
import com.syvavel.im.ui.activity.Group_Chat_Activity;
import com.syvavel.im.ui.activity.Group_Chat_Information_Activity;
import com.syvavel.im.ui.activity.Group_Chat_reduce_Activity;
import com.syvavel.im.ui.activity.Group_Notes_Activity;
import com.syvavel.im.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Groups (issue 11): create, my groups, group chat, group info, invite, remove, all members, my name, dissolve or leave. */
public class GroupsTest extends ChatScreens {

    /** Ticks the rows of these names in a friend picker, as the user taps their check boxes. */
    private static void tick(Activity screen, String... names) {
        ListView list = screen.findViewById(R.id.List_Establish);
        // It clicks real child views, so it first waits until every adapter row has a laid-out
        // child; this holds only while all rows fit on the screen.
        waitUntil(() -> list.getChildCount() == list.getAdapter().getCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows are matched by their shown name; rows not named are left as they are.
            if (asList(names).contains(text(row, R.id.Text_Name))) row.findViewById(R.id.Radio_Choice).performClick();
        }
    }

    private static String text(View row, int id) {
        // The row-level counterpart of ChatScreens.text, which takes an Activity.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_).performClick();
    }

    @Test
    public void createdGroupHoldsTheTickedFriendsAndItsChatOpens() {
        Account me = signIn(newAccount("2")), b = newAccount("2"), c = newAccount("2"), d = newAccount("2");
        befriend(b, me);
        befriend(c, me);
        befriend(d, me);
        // Sync runs before the picker starts, since the picker lists friends from the local table.
        sync(me);
        Establish_Groupchat_Activity screen = start(Establish_Groupchat_Activity.class);
        // Friends appear in the order they were befriended.
        assertEquals(asList(nick(b), nick(c), nick(d)), names(screen.findViewById(R.id.List_Establish), R.id.Text_Name));
        tick(screen, nick(b), nick(d));
        // Ok creates the group and opens its chat with the new gid under "idE".
        click(screen, R.id.But_Ok);

        Intent open = next(screen, GroupChat_Activity.class);
        String gid = open.getStringExtra("idE");
        // The creator comes first, then the ticked friends; c, left unticked, is not a member.
        assertEquals(asList(nick(me), nick(b), nick(d)), members(me, gid));
        GroupChat_Activity chat = Robolectric.buildActivity(GroupChat_Activity.class, open).setup().get();
        waitUntil(() -> !bubbles(chat).isEmpty());
        // The only row is the creation notice, view type 3.
        assertEquals(asList("3:" + nick(me) + "创建了群聊"), bubbles(chat));
    }

    @Test
    public void tickedFriendsStayTickedWhenTheListRedraws() {
        Account me = signIn(newAccount("2")), b = newAccount("2"), c = newAccount("2");
        befriend(b, me);
        befriend(c, me);
        sync(me);
        Establish_Groupchat_Activity screen = start(Establish_Groupchat_Activity.class);
        tick(screen, nick(c));
        // names() builds each row afresh from the adapter, as a redraw would; the tick on c must
        // survive that, so the group holds only me and c.
        names(screen.findViewById(R.id.List_Establish), R.id.Text_Name);
        click(screen, R.id.But_Ok);
        assertEquals(asList(nick(me), nick(c)), members(me, next(screen, GroupChat_Activity.class).getStringExtra("idE")));
    }

    @Test
    public void aFriendWithAPercentSignInTheNicknameIsListed() {
        Account me = signIn(newAccount("2")), b = newAccount("2");
        befriend(b, me);
        // The nickname is changed after befriending and before sync, so the picker reads it from
        // the local table.
        call("im/user/update", b.token, "nickname", "50% off");
        sync(me);
        Establish_Groupchat_Activity screen = start(Establish_Groupchat_Activity.class);
        assertEquals(asList("50% off"), names(screen.findViewById(R.id.List_Establish), R.id.Text_Name));
    }

    @Test
    public void myGroupsListsTheGroupsAndOpensOne() {
        Account me = signIn(newAccount("2")), b = newAccount("2");
        group(me, b);
        sync(me);
        Group_Chat_Activity screen = start(Group_Chat_Activity.class);
        ListView list = screen.findViewById(R.id.List_Group_Chat);
        // A group without a name is listed as its members' nicknames joined with "、".
        assertEquals(asList(nick(me) + "、" + nick(b)), names(list, R.id.Text_Name));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The chat gets the local Group_Bean row id as "id", not the gid.
        String rowId = String.valueOf(MyApplication.getInstances().getDaoSession().getGroup_BeanDao().loadAll().get(0).getId());
        assertEquals(rowId, next(screen, GroupChat_Activity.class).getStringExtra("id"));
    }

    @Test
    public void groupChatShowsHistoryWithNoticesSendsTextAndPicturesAndReceivesLive() throws Exception {
        Account me = signIn(newAccount("2")), b = newAccount("2"), c = newAccount("2");
        String gid = group(me, b, c);
        // b's message is sent before sync, so it arrives as history.
        send(b, "group", gid, "hi all");
        sync(me);
        connect(me, gid);
        // The app's service joins the group channel for me, and the socket acts as c's other
        // device.
        Socket other = listen("user-" + c.uid, "group-" + gid);
        GroupChat_Activity chat = start(GroupChat_Activity.class, "id", "0");
        waitUntil(() -> bubbles(chat).size() == 2);
        assertEquals(nick(me) + "、" + nick(b) + "、" + nick(c), text(chat, R.id.toolbar_title));
        // History shows the creation notice (type 3) and b's text as type 1.
        assertEquals(asList("3:" + nick(me) + "创建了群聊", "1:hi all"), bubbles(chat));

        ((EditText) chat.findViewById(R.id.et_message_input)).setText("hello group");
        click(chat, R.id.btn_message_send);
        // My own text shows at once as type 2, and the server passes it on to c's socket.
        assertEquals("2:hello group", bubbles(chat).get(2));
        waitUntil(() -> other.got("hello group"));

        send(c, "group", gid, "live from c");
        // c's message, sent through the server, reaches the open chat live over the service.
        waitUntil(() -> bubbles(chat).contains("1:live from c"));

        // The picture button starts a picker; the test answers it with an 8x8 PNG written to the
        // cache, and the row then shows as type 5 with a picture.
        click(chat, R.id.Image_Picture);
        File png = new File(context().getCacheDir(), "group.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitUntil(() -> bubbles(chat).contains("5:image"));
        // The server holds five messages as b reads them: the notice, b's, mine, c's and the
        // picture.
        assertEquals(5, call("im/message/get", b.token, "id", gid, "type", "group").getAsJsonArray("data").size());
    }

    @Test
    public void ownersGroupInfoShowsNameMembersMutedAndLeadsOnThenDissolves() {
        Account me = signIn(newAccount("2")), b = newAccount("2"), c = newAccount("2");
        String gid = group(me, b, c);
        sync(me);
        // c is muted on the server, so the muted list below holds c.
        call("im/group/memberupdate", me.token, "gid", gid, "uid", c.uid, "forbidden", "1");
        Group_Chat_Information_Activity info = start(Group_Chat_Information_Activity.class, "id", gid);
        assertEquals(nick(me) + "、" + nick(b) + "、" + nick(c), text(info, R.id.Text_Name));
        assertEquals(3, ((RecyclerView) info.findViewById(R.id.Recycler_Group_Chat)).getAdapter().getItemCount());
        // The owner sees the remove button and the dissolve label.
        assertEquals(View.VISIBLE, info.findViewById(R.id.Image_Reduce).getVisibility());
        assertEquals("解散群聊", text(info, R.id.Text_Dissolve_Group_Chat));

        // rows[i] opens screens[i], and each screen is given the gid as "id".
        int[] rows = {R.id.Image_Add, R.id.Image_Reduce, R.id.Linear_More_Member, R.id.Relative_Group_Chat};
        Class<?>[] screens = {Chat_Group_Add_Activity.class, Group_Chat_reduce_Activity.class,
                Friend_Group_Details_Activity.class, Group_Notes_Activity.class};
        for (int i = 0; i < rows.length; i++) {
            click(info, rows[i]);
            assertEquals(gid, next(info, screens[i]).getStringExtra("id"));
        }

        click(info, R.id.Relative_Forbidden_words);
        AlertDialog muted = (AlertDialog) ShadowDialog.getLatestDialog();
        // The muted-members dialog lists c's nickname first.
        assertEquals(nick(c), muted.getListView().getAdapter().getItem(0));

        click(info, R.id.Text_Dissolve_Group_Chat);
        confirm();
        next(info, MainActivity.class);
        // After dissolving, the server answers b's detail request with its group-not-found
        // message.
        assertEquals("群聊不存在", call("im/group/detail", b.token, "gid", gid).get("msg").getAsString());
    }

    @Test
    public void memberLeavesInsteadOfDissolvingAndGetsNoMoreMessages() throws Exception {
        // The owner is not signed in; the device belongs to an ordinary member.
        Account owner = newAccount("2"), me = signIn(newAccount("2")), c = newAccount("2");
        String gid = group(owner, me, c);
        sync(me);
        Socket mine = listen("user-" + me.uid, "group-" + gid), others = listen("user-" + c.uid, "group-" + gid);
        Group_Chat_Information_Activity info = start(Group_Chat_Information_Activity.class, "id", gid);
        // A member sees the leave label and no remove button.
        assertEquals("退出群聊", text(info, R.id.Text_Dissolve_Group_Chat));
        assertEquals(View.GONE, info.findViewById(R.id.Image_Reduce).getVisibility());
        // A member's delete call on the server still answers code 0.
        assertEquals(0, call("im/group/delete", me.token, "gid", gid).get("code").getAsInt());

        click(info, R.id.Text_Dissolve_Group_Chat);
        confirm();
        next(info, MainActivity.class);
        // Leaving takes me off the member list, which keeps owner and c.
        assertEquals(asList(nick(owner), nick(c)), members(owner, gid));
        send(owner, "group", gid, "after you left");
        waitUntil(() -> others.got("after you left"));
        // Once c's socket has the owner's message, the pause gives mine the same time to receive
        // it before the check that it got nothing.
        pause();
        assertFalse(mine.got("after you left"));
    }

    @Test
    public void inviteListsFriendsOutsideTheGroupAndAddsTheTickedOnes() {
        Account me = signIn(newAccount("2")), b = newAccount("2"), c = newAccount("2"), d = newAccount("2");
        befriend(b, me);
        befriend(c, me);
        befriend(d, me);
        String gid = group(me, b);
        sync(me);
        Chat_Group_Add_Activity screen = start(Chat_Group_Add_Activity.class, "id", gid);
        ListView list = screen.findViewById(R.id.List_Establish);
        // Only friends outside the group are offered, c and d; b is already a member.
        waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals(asList(nick(c), nick(d)), names(list, R.id.Text_Name));
        tick(screen, nick(d));
        click(screen, R.id.But_Ok);
        // The screen finishes once the ticked friend has been added.
        waitUntil(screen::isFinishing);
        assertEquals(asList(nick(me), nick(b), nick(d)), members(me, gid));
    }

    @Test
    public void removeListsOtherMembersAndRemovesTheTickedOnesAfterConfirming() {
        Account me = signIn(newAccount("2")), b = newAccount("2"), c = newAccount("2");
        String gid = group(me, b, c);
        sync(me);
        Group_Chat_reduce_Activity screen = start(Group_Chat_reduce_Activity.class, "id", gid);
        ListView list = screen.findViewById(R.id.List_Establish);
        // The adapter stays null until the members load, so both are waited for; only the other
        // members are listed, not me.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals(asList(nick(b), nick(c)), names(list, R.id.Text_Name));
        tick(screen, nick(b));
        click(screen, R.id.But_Ok);
        // Ok asks for confirmation before removing.
        confirm();
        waitUntil(screen::isFinishing);
        assertEquals(asList(nick(me), nick(c)), members(me, gid));
    }

    @Test
    public void allMembersShowInAFourColumnGrid() {
        Account me = signIn(newAccount("2")), b = newAccount("2"), c = newAccount("2");
        String gid = group(me, b, c);
        Friend_Group_Details_Activity screen = start(Friend_Group_Details_Activity.class, "id", gid);
        RecyclerView grid = screen.findViewById(R.id.Recycler_Group_Chat);
        // The grid has four columns; with three members, all are laid out in member order.
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        waitUntil(() -> grid.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            assertEquals(asList(nick(me), nick(b), nick(c)).get(i), text(grid.getChildAt(i), R.id.Text_Name));
        }
    }

    @Test
    public void myNameInTheGroupIsSentAndShownToTheGroup() {
        Account me = signIn(newAccount("2")), b = newAccount("2");
        String gid = group(me, b);
        sync(me);
        Group_Notes_Activity screen = start(Group_Notes_Activity.class, "id", gid);
        ((EditText) screen.findViewById(R.id.Text_Nickname)).setText("Captain");
        click(screen, R.id.Button_oOk);
        next(screen, MainActivity.class);
        assertEquals(asList("Captain", nick(b)), members(b, gid));
    }
}
