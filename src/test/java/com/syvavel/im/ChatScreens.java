/*
 * Shared helpers for the chat and group tests. Accounts, friendships, groups and messages are made
 * on the server through call, and sync copies the server's view into the app's local tables the
 * way the main screen would. Screens are then started with Robolectric and their rows are read
 * back as plain strings. Live delivery is checked from two sides: the app's own websocket service,
 * which the screens bind (connect), and bare sockets acting as other devices (listen). Both kinds
 * are kept in per-test lists and closed by closeSockets after every test, so no connection carries
 * into the next one.
 */
package com.syvavel.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syvavel.AppTestBase;
import com.syvavel.im.bean.dao.DaoSession;
import com.syvavel.im.contants.Http_Json;
import com.syvavel.im.websocket.JWebSocketClientService;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.robolectric.Robolectric;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Helpers of the chat and group tests: the main screen's sync, the websocket as the app and other devices use it, chat rows. */
abstract class ChatScreens extends AppTestBase {

    /**
     * Services opened by connect in the running test, each destroyed after it.
     */
    private final List<JWebSocketClientService> services = new ArrayList<>();
    /**
     * Bare sockets opened by listen in the running test, closed after it.
     */
    private final List<Socket> sockets = new ArrayList<>();

    /** Another device of a user: a plain websocket subscribed to channels, keeping each frame it gets. */
    static class Socket extends WebSocketClient {
        /**
         * A copy-on-write list, because frames are added on the websocket library's reading thread
         * while the test thread loops over them in got.
         */
        final List<String> frames = new CopyOnWriteArrayList<>();

        Socket(URI uri) {
            super(uri);
        }

        /**
         * Open, close and error are ignored, so a socket that fails shows only as a frame that
         * never arrives, and a waitUntil on got then runs out.
         */
        public void onOpen(ServerHandshake h) {
        }

        public void onMessage(String message) {
            frames.add(message);
        }

        public void onClose(int code, String reason, boolean remote) {
        }

        public void onError(Exception ex) {
        }

        /**
         * Substring match over every frame so far, so a test can find message text inside a JSON
         * frame without parsing it; it stays false until the frame has come in, so callers poll
         * it.
         */
        boolean got(String text) {
            for (String f : frames) if (f.contains(text)) return true;
            return false;
        }
    }

    @After
    public void closeSockets() {
        for (JWebSocketClientService s : services) s.onDestroy();
        for (Socket s : sockets) s.close();
    }

    /**
     * The channel is pasted into the JSON unescaped; callers pass only "user-<uid>", "group-<gid>"
     * or "global", e.g. "global" gives {"event":"woker:subscribe","data":{"channel":"global"}}.
     */
    static String subscribe(String channel) {
        return "{\"event\":\"woker:subscribe\",\"data\":{\"channel\":\"" + channel + "\"}}";
    }

    static void pause() {
        try {
            // A fixed 300 ms wait for the server to take subscriptions or deliver frames where
            // there is nothing to poll; an interrupt is rethrown unchecked, so callers need no
            // throws clause.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's websocket service, bound by the screens, subscribed as MainActivity.Add_web does. */
    JWebSocketClientService connect(Account a, String... gids) {
        JWebSocketClientService service = Robolectric.buildService(JWebSocketClientService.class).create().get();
        services.add(service);
        // Hands this instance's binder to any screen that binds JWebSocketClientService, so the
        // screens and the test share one connection instead of Robolectric starting another
        // service.
        shadowOf((Application) context()).setComponentNameAndServiceForBindService(
                new ComponentName(context(), JWebSocketClientService.class), service.onBind(new Intent()));
        waitUntil(() -> service.client.isOpen());
        // Channels go in the app's order: the user's own, each group given, then global.
        service.sendMsg(subscribe("user-" + a.uid));
        for (String gid : gids) service.sendMsg(subscribe("group-" + gid));
        service.sendMsg(subscribe("global"));
        // Lets the server register the subscriptions before the test sends anything.
        pause();
        return service;
    }

    Socket listen(String... channels) throws Exception {
        String server = System.getProperty("syvavel.server");
        int port = Integer.parseInt(server.substring(server.indexOf(':') + 1)) + 1;
        Socket s = new Socket(new URI("ws://127.0.0.1:" + port + "/"));
        sockets.add(s);
        // Blocks until the handshake is done, so the subscriptions below go over an open
        // connection.
        s.connectBlocking();
        for (String c : channels) s.send(subscribe(c));
        pause();
        return s;
    }

    /** What MainActivity's PhpGet() and Friends() store, through the same parsers. */
    static void sync(Account a) {
        DaoSession dao = MyApplication.getInstances().getDaoSession();
        String pop = call("im/pop/get", a.token).toString();
        Http_Json json = new Http_Json();
        json.Main_Json(pop, context());
        // Main_Json runs on the pop data first; then each table is emptied just before its parser
        // refills it, so rows from an earlier sync don't stay beside the new ones.
        dao.getFriend_chatting_BeanDao().deleteAll();
        dao.getFriend_Information_BeanDao().deleteAll();
        dao.getGroup_BeanDao().deleteAll();
        json.Chatting_Json(pop);
        json.Group_Chat_Json(pop);
        json.Get_Setting(pop);
        dao.getFriend_getList_BeanDao().deleteAll();
        json.Friend_Json(call("im/friend/getlist", a.token).toString());
    }

    static void befriend(Account a, Account b) {
        call("im/friend/apply", a.token, "username", b.username);
        // b agrees to the first entry of b's request list, so b should have no other pending
        // request when this runs.
        call("im/friend/agree", b.token, "nid", call("im/friend/applylist", b.token).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("nid").getAsString());
    }

    static JsonObject send(Account from, String type, String to, String content) {
        return call("im/message/send", from.token, "to", to, "type", type, "content", content);
    }

    static String group(Account owner, Account... members) {
        List<Integer> uids = new ArrayList<>();
        // Member uids are sent as a list's toString, e.g. uids 12 and 15 become "[12, 15]"; the
        // owner is not in the list, and the new group's gid is returned.
        for (Account m : members) uids.add(Integer.valueOf(m.uid));
        return call("im/group/create", owner.token, "members", uids.toString()).getAsJsonObject("data").get("gid").getAsString();
    }

    /** The nicknames that group/members gives. */
    static List<String> members(Account a, String gid) {
        List<String> names = new ArrayList<>();
        // Names come in the server's order, which the tests expect to start with the owner.
        for (Object o : call("im/group/members", a.token, "gid", gid).getAsJsonArray("data")) {
            names.add(((JsonObject) o).get("nickname").getAsString());
        }
        return names;
    }

    static String nick(Account a) {
        // The nickname the tests expect of an account that was not renamed, e.g. username "bob"
        // gives "nickbob".
        return "nick" + a.username;
    }

    static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(context(), screen);
        // Extras are given as key and value in turn, so ("id", "0") puts the string "0" under
        // "id"; an odd count throws.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Intent next(Activity a, Class<?> screen) {
        // Waits for a started screen, takes it off the queue so the next call sees the one after,
        // and fails unless it is of the expected class.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The chat's rows as "<view type>:<text>", or "<view type>:image" where the row shows a picture. */
    @SuppressWarnings("unchecked")
    static List<String> bubbles(Activity a) {
        RecyclerView list = a.findViewById(R.id.message_detail_recycle_list);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row is built and bound through the adapter rather than read from the list's
            // children, so rows not laid out on screen are included too.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            // A row counts as a picture only if it has chat_image and that view is visible;
            // otherwise its chat_content text is used, e.g. "2:hello group".
            boolean image = row.itemView.findViewById(R.id.chat_image) != null
                    && row.itemView.findViewById(R.id.chat_image).getVisibility() == View.VISIBLE;
            rows.add(adapter.getItemViewType(i) + ":"
                    + (image ? "image" : ((TextView) row.itemView.findViewById(R.id.chat_content)).getText()));
        }
        return rows;
    }

    /** The names of a ListView's rows (the row's view of the given id). */
    static List<String> names(ListView list, int id) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing null as the recycled view makes the adapter build a fresh row each time, so
            // every row is read, on screen or not.
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return names;
    }
}
