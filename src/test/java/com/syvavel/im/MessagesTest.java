/*
 * Robolectric tests of the messaging screens: the conversation list that InformationFragment
 * builds inside a bare FragmentActivity host, and the friend chat in MessageDetailActivity. State
 * reaches the app in one of two ways. Some tests go through the server with account, send, group
 * and sync helpers inherited from ChatScreens. Others feed a hand-built im/pop/get reply to
 * Http_Json.Chatting_Json. The rendered rows and bubbles are then read back as short strings and
 * compared. Pushes arrive asynchronously, so anything that follows a push is checked through
 * waitUntil.
 */
package com.syvavel.im;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.syvavel.im.contants.Http_Json;
import com.syvavel.im.fragment.InformationFragment;
import com.syvavel.im.ui.activity.GroupChat_Activity;
import com.syvavel.im.ui.activity.MessageDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Messages (issue 7): the conversation list, a friend chat's history, sending text and pictures, live delivery. */
public class MessagesTest extends ChatScreens {

    /**
     * Reads, with the reader's token, the friend conversation with other from im/message/get and
     * returns its "data" array, which is how tests see what the server actually stored.
     */
    private static JsonArray history(Account reader, Account other) {
        return call("im/message/get", reader.token, "id", other.uid, "type", "friend").getAsJsonArray("data");
    }

    /**
     * The friend's uid travels as the "id" extra, the same extra that a click on a friend row in
     * the conversation list is expected to carry.
     */
    private static MessageDetailActivity chat(Account friend) {
        return start(MessageDetailActivity.class, "id", friend.uid);
    }

    /**
     * Fills the input and presses send without waiting, so callers check the effect either at once
     * (the local bubble) or through waitUntil (anything that crosses the network).
     */
    private static void type(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_message_input)).setText(text);
        click(chat, R.id.btn_message_send);
    }

    /** The rows as "<name>|<last message>|<unread badge, or - when hidden>". */
    private static List<String> conversations(ListView list) {
        // Each row is built fresh from the adapter with no convertView, so every row counts, not
        // only those laid out on screen. For example, a row for c with one unread message reads
        // "<nick c>|from c|1".
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView badge = row.findViewById(R.id.Text_Strip);
            rows.add(((TextView) row.findViewById(R.id.TextName)).getText() + "|" + ((TextView) row.findViewById(R.id.TextContent)).getText()
                    + "|" + (badge.getVisibility() == View.VISIBLE ? badge.getText() : "-"));
        }
        return rows;
    }

    @Test
    public void conversationListIsNewestFirstWithBadgesOpensChatsAndFollowsPushes() {
        // The order of events decides the expected list: b's message comes first, then the group,
        // then c's message. Newest first therefore gives c, the group, b.
        Account me = signIn(newAccount("2")), b = newAccount("2"), c = newAccount("3");
        send(b, "friend", me.uid, "from b");
        group(me, b);
        send(c, "friend", me.uid, "from c");
        sync(me);
        connect(me);
        // The controller is kept so the host can later be paused and resumed.
        ActivityController<FragmentActivity> c0 = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = c0.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new InformationFragment()).commitNow();
        ListView list = host.findViewById(R.id.List_Innformation);
        // A group named by its members is expected as their nicknames joined by "、".
        String groupname = nick(me) + "、" + nick(b);
        // The group row's last message is the creation notice that names me, and its badge is
        // hidden. Each friend row carries one unread message.
        assertEquals(asList(nick(c) + "|from c|1", groupname + "|" + nick(me) + "创建了群聊|-", nick(b) + "|from b|1"),
                conversations(list));

        // A pause and resume come before the next push, so the list is shown to keep following
        // pushes after a resume.
        c0.pause().resume();
        send(b, "friend", me.uid, "again");
        // b's second unread message moves its badge from 1 to 2 and replaces the row's last text.
        waitUntil(() -> conversations(list).contains(nick(b) + "|again|2"));

        // The index is looked up again because b's new message has moved b's row to the top,
        // shifting the other rows.
        int friendRow = conversations(list).indexOf(nick(c) + "|from c|1");
        list.performItemClick(list.getAdapter().getView(friendRow, null, list), friendRow, 0);
        assertEquals(c.uid, next(host, MessageDetailActivity.class).getStringExtra("id"));
        int groupRow = conversations(list).indexOf(groupname + "|" + nick(me) + "创建了群聊|-");
        list.performItemClick(list.getAdapter().getView(groupRow, null, list), groupRow, 0);
        // The group row's intent is expected to carry the local database id of the stored group.
        // get(0) relies on this test having stored exactly one group.
        String rowId = String.valueOf(MyApplication.getInstances().getDaoSession().getGroup_BeanDao().loadAll().get(0).getId());
        assertEquals(rowId, next(host, GroupChat_Activity.class).getStringExtra("id"));
    }

    /** A message of a chatting entry of im/pop/get, sent at these seconds. */
    private static String item(String content, long seconds) {
        // The content is pasted into the JSON without escaping, so callers must pass text with no
        // quotes or backslashes. mid, from and to are fixed because only content and time matter
        // here.
        return "{\"mid\":\"1\",\"from\":\"7\",\"to\":\"8\",\"content\":\"" + content
                + "\",\"sub_type\":\"message\",\"timestamp\":\"" + seconds + "\"}";
    }

    /** A friend chat of im/pop/get, named "n<uid>", nothing unread. */
    private static String entry(int uid, String... items) {
        // Names follow the "n<uid>" pattern, which is why expected rows read like "n38|m38|-".
        return "{\"type\":\"friend\",\"uid\":\"" + uid + "\",\"avatar\":\"\",\"name\":\"n" + uid
                + "\",\"unread_count\":\"0\",\"items\":[" + String.join(",", items) + "]}";
    }

    /** Stores these chats as the main screen's sync does. */
    private static void pop(List<String> chats) {
        // The chats are wrapped in a successful reply, code 1 with data.chatting, before being
        // handed to the parser.
        new Http_Json().Chatting_Json("{\"code\":1,\"data\":{\"chatting\":[" + String.join(",", chats) + "]}}");
    }

    private static ListView conversationList() {
        // Every call builds a new host and fragment, so the list reflects only what is stored at
        // that moment.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new InformationFragment()).commitNow();
        return host.findViewById(R.id.List_Innformation);
    }

    @Test
    public void aChatWithTwoMessagesKeepsTheChatsAfterIt() {
        // The first entry holds two items. Two stored chats and two stored friends show that an
        // entry with several messages is kept once and does not swallow the entry after it.
        pop(asList(entry(7, item("first", 1600000000), item("second", 1600000060)), entry(8, item("hi", 1600000000))));
        assertEquals(2, MyApplication.getInstances().getDaoSession().getFriend_chatting_BeanDao().count());
        assertEquals(2, MyApplication.getInstances().getDaoSession().getFriend_Information_BeanDao().count());
    }

    @Test
    public void manyConversationsOfTheSameMinutesAreListedNewestFirst() {
        List<String> chats = new ArrayList<>();
        // The offset i % 3 * 60 spreads the 40 chats over three minutes: 0, 60 and 120 seconds.
        // The latest minute is shared by uids 2, 5 … 38, and 38, the last of them in the input, is
        // expected on top.
        for (int i = 0; i < 40; i++) chats.add(entry(i, item("m" + i, 1600000000 + i % 3 * 60)));
        pop(chats);
        List<String> rows = conversations(conversationList());
        assertEquals(40, rows.size());
        assertEquals("n38|m38|-", rows.get(0));
    }

    @Test
    public void aMessageWithAPercentSignIsListedAsWritten() {
        // A "%" in the content must come through unchanged, for example not be taken as a format
        // directive.
        pop(asList(entry(7, item("50% off", 1600000000))));
        assertEquals(asList("n7|50% off|-"), conversations(conversationList()));
    }

    @Test
    public void twoNewGroupsPushedToAnEmptyListBothShow() {
        // The list starts empty. Waiting for a count of 1 and then 2 shows that the second pushed
        // group is added rather than replacing the first.
        Account me = signIn(newAccount("2")), b = newAccount("2"), c = newAccount("2");
        sync(me);
        connect(me);
        ListView list = conversationList();
        group(b, me);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        group(c, me);
        waitUntil(() -> list.getAdapter().getCount() == 2);
    }

    @Test
    public void chatShowsTheHistoryOnBothSidesAndTheRemarkElseTheNickname() {
        Account me = signIn(newAccount("2")), b = newAccount("2");
        befriend(b, me);
        send(b, "friend", me.uid, "hello");
        send(me, "friend", b.uid, "hi back");
        sync(me);
        MessageDetailActivity chat = chat(b);
        // Both the history and the title load asynchronously, so the test waits for both. A
        // received message is expected as "1:" and a sent one as "2:".
        waitUntil(() -> bubbles(chat).size() == 2 && !text(chat, R.id.toolbar_title).isEmpty());
        assertEquals(asList("1:hello", "2:hi back"), bubbles(chat));
        assertEquals(nick(b), text(chat, R.id.toolbar_title));

        // The remark is set on the server after the first screen was opened. Only the newly opened
        // screen is expected to show it as the title.
        call("im/friend/remark", me.token, "friend_uid", b.uid, "remark", "Bobby");
        MessageDetailActivity again = chat(b);
        waitUntil(() -> text(again, R.id.toolbar_title).equals("Bobby"));
    }

    @Test
    public void sentTextShowsOnceIsStoredAndPushedToBothSides() throws Exception {
        Account me = signIn(newAccount("2")), b = newAccount("2");
        sync(me);
        connect(me);
        // This listens on the other user's channel so the test can see that the text is pushed to
        // b as well.
        Socket other = listen("user-" + b.uid);
        MessageDetailActivity chat = chat(b);
        pause();
        type(chat, "how are you");
        // The sent text shows as a bubble at once, before any echo comes back, and the input is
        // cleared.
        assertEquals(asList("2:how are you"), bubbles(chat));
        assertEquals("", text(chat, R.id.et_message_input));

        waitUntil(() -> other.got("how are you"));
        assertEquals(me.uid, history(b, me).get(0).getAsJsonObject().get("from").getAsString());
        // String.valueOf turns a broadcast without a "message" extra into "null" instead of
        // failing the match.
        waitUntil(() -> shadowOf(chat.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> String.valueOf(i.getStringExtra("message")).contains("how are you")));
        // One bubble, still, after the push and the broadcast: the echo of one's own message must
        // not add a second bubble.
        assertEquals(asList("2:how are you"), bubbles(chat));
    }

    @Test
    public void emptyMessageShowsNoBubbleAndIsNotStored() {
        Account me = signIn(newAccount("2")), b = newAccount("2");
        sync(me);
        MessageDetailActivity chat = chat(b);
        type(chat, "");
        pause();
        // Nothing is shown locally, and the server has no history for the pair either.
        assertEquals(0, bubbles(chat).size());
        assertEquals(0, history(b, me).size());
    }

    @Test
    public void pickedPictureIsUploadedSentAndShownAsAnImage() throws Exception {
        Account me = signIn(newAccount("2")), b = newAccount("2");
        sync(me);
        connect(me);
        // The controller is kept so the activity can be stopped while the picker is in front and
        // restarted when it returns.
        ActivityController<MessageDetailActivity> c0 = Robolectric.buildActivity(MessageDetailActivity.class,
                new Intent(context(), MessageDetailActivity.class).putExtra("id", b.uid)).setup();
        MessageDetailActivity chat = c0.get();
        // The picture button sits in a panel that this tab must first make visible.
        click(chat, R.id.Text_Details_2);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.Linear_details).getVisibility());
        click(chat, R.id.Image_Picture);
        Intent pick = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // An 8×8 PNG in the cache directory stands as the file the user picked.
        File png = new File(context().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The activity is paused and stopped before the result is delivered and is restarted and
        // resumed afterwards, as it would be on returning from a real picker.
        c0.pause().stop();
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        c0.restart().resume();
        // A picture bubble is expected as "5:image" once the upload and send finish.
        waitUntil(() -> bubbles(chat).contains("5:image"));
        pause();
        assertEquals(asList("5:image"), bubbles(chat));

        String content = history(b, me).get(0).getAsJsonObject().get("content").getAsString();
        assertTrue(content, content.matches("!\\[图片]\\(http://.*/files/.*\\.jpg\\)"));
        // substring(6, length - 1) drops the six characters "![图片](" and the closing ")", leaving
        // the URL. The uploaded file must be fetchable and not empty.
        try (InputStream in = new URL(content.substring(6, content.length() - 1)).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void friendsMessageAppearsLiveButNotAnotherConversations() {
        Account me = signIn(newAccount("2")), b = newAccount("2"), c = newAccount("2");
        sync(me);
        connect(me);
        MessageDetailActivity chat = chat(b);
        // c's message is sent first, so it has at least as long as b's to show up in the wrong
        // chat.
        send(c, "friend", me.uid, "not for this chat");
        send(b, "friend", me.uid, "live hi");
        waitUntil(() -> bubbles(chat).contains("1:live hi"));
        assertFalse(bubbles(chat).toString().contains("not for this chat"));
    }
}
