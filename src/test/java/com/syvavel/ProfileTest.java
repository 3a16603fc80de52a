/*
 * Drives the profile screens in Robolectric against the running server and checks results both on
 * screen and in the stored profile row. The mine helper must run after signing in and before a
 * screen is built, because mineRow reads index 0 of the DAO's rows. The edit screen is driven
 * through its dialogs and its image picker, and the QR screen's bitmap is decoded with ZXing to
 * recover the uid. The update screen is built purely from intent extras in forced and optional
 * modes. The push service is started with a payload, and the test waits for the service to
 * rebroadcast it.
 */
package com.syvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.igexin.sdk.GTIntentService;
import com.syvavel.im.MyApplication;
import com.syvavel.im.R;
import com.syvavel.im.bean.Mine_Bean;
import com.syvavel.im.ui.activity.Force_Update_Activity;
import com.syvavel.im.ui.activity.Personal_Information_Activity;
import com.syvavel.im.ui.activity.QR_Code_Activity;
import com.syvavel.im.websocket.IntentService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;

/** Issue 8: edit my profile, my QR code, the update screen, the push pass-through. */
public class ProfileTest extends AppTestBase {

    /** Stores my profile row as the main screen's start-up sync (im/pop/get) does. */
    static void mine(Account a) {
        // The nickname is "nick" plus the username, which the Text_Name assertions depend on. The
        // other text fields start empty, and the last one is "0".
        MyApplication.getInstances().getDaoSession().getMine_BeanDao()
                .insert(new Mine_Bean(0L, a.uid, a.username, "", "nick" + a.username, "", "0"));
    }

    static Mine_Bean mineRow() {
        // This takes the first stored row and throws IndexOutOfBoundsException when mine has not
        // inserted one.
        return MyApplication.getInstances().getDaoSession().getMine_BeanDao().loadAll().get(0);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void edit(Activity screen, int row, String value) {
        click(screen, row);
        // The dialog is taken as the latest one shown, so no other dialog may open between the
        // click and this lookup.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.Edit_Remark)).setText(value);
        // Only pressing ok_ applies the value; the checks that follow read both the screen and the
        // stored row.
        d.findViewById(R.id.ok_).performClick();
    }

    @Test
    public void editNicknameSignatureAndAvatar() throws Exception {
        Account a = signIn(newAccount("2"));
        mine(a);
        Activity screen = Robolectric.buildActivity(Personal_Information_Activity.class).setup().get();
        assertEquals("nick" + a.username, text(screen, R.id.Text_Name));
        assertEquals(a.username, text(screen, R.id.Text_User));

        edit(screen, R.id.Layout_Nickname, "新昵称");
        edit(screen, R.id.Layout_Sign, "今天也要开心");
        assertEquals("新昵称", text(screen, R.id.Text_Name));
        assertEquals("今天也要开心", text(screen, R.id.Text_Sign));
        assertEquals("新昵称", mineRow().getNickname());
        assertEquals("今天也要开心", mineRow().getSign());
        // An empty nickname is submitted, and the stored nickname must keep its previous value, so
        // empty input is expected to be discarded.
        edit(screen, R.id.Layout_Nickname, "");
        assertEquals("新昵称", mineRow().getNickname());

        click(screen, R.id.MyImage_Head_Portrait);
        // The avatar tap must start an ACTION_GET_CONTENT picker; its reply is delivered by
        // receiveResult below.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri picture = Uri.parse("content://media/external/images/1");
        try (InputStream png = context().getResources().openRawResource(R.drawable.male)) {
            // The drawable's bytes are served for the content URI, so the screen reads a real PNG
            // when it resolves the picked picture.
            shadowOf(context().getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.readAllBytes()));
        }
        // Returning RESULT_OK with the URI starts the upload. The stored avatar must then point
        // under the server's /files/ path.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        String avatar = mineRow().getAvatar();
        assertTrue(avatar, avatar.startsWith("http://" + server + "/files/"));
        // Downloading the stored URL proves the server kept a non-empty file and not just the
        // address.
        try (InputStream stored = new URL(avatar).openStream()) {
            assertTrue(stored.readAllBytes().length > 0);
        }

        click(screen, R.id.Layout_QR_Code);
        assertEquals(QR_Code_Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void qrCodeHoldsMyUid() throws Exception {
        Account a = signIn(newAccount("3"));
        mine(a);
        Activity screen = Robolectric.buildActivity(QR_Code_Activity.class).setup().get();
        // On the QR screen Text_Name shows the username, unlike the profile screen, which shows
        // the nickname there.
        assertEquals(a.username, text(screen, R.id.Text_Name));
        Bitmap qr = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        int w = qr.getWidth(), h = qr.getHeight();
        int[] pixels = new int[w * h];
        // The pixels are copied as ARGB ints, the layout RGBLuminanceSource takes. The next line
        // binarizes them and throws if no QR code is found.
        qr.getPixels(pixels, 0, w, 0, 0, w, h);
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        assertEquals(a.uid, decoded);
    }

    @Test
    public void updateScreenForcedOrNot() {
        // The extras are all strings; is_force "1" selects the forced mode checked below.
        Intent forced = new Intent(context(), Force_Update_Activity.class)
                .putExtra("download", "http://example.invalid/im-2.0.apk").putExtra("is_force", "1").putExtra("Version", "2.0");
        Activity screen = Robolectric.buildActivity(Force_Update_Activity.class, forced).setup().get();
        assertTrue(text(screen, R.id.Text_Version).contains("2.0"));
        assertEquals("http://example.invalid/im-2.0.apk", text(screen, R.id.Text_Download));
        // Forced mode hides Cancel, and the back press on the next line must not finish the
        // activity either.
        assertEquals(View.GONE, screen.findViewById(R.id.Button_Cancel).getVisibility());
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        // Download must hand the URL to another app through ACTION_VIEW.
        click(screen, R.id.Button_Download);
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://example.invalid/im-2.0.apk", view.getDataString());

        // putExtra changes forced itself, so the same intent is reused with is_force "0" for the
        // optional mode.
        Activity optional = Robolectric.buildActivity(Force_Update_Activity.class, forced.putExtra("is_force", "0")).setup().get();
        assertEquals(View.VISIBLE, optional.findViewById(R.id.Button_Cancel).getVisibility());
        click(optional, R.id.Button_Cancel);
        assertTrue(optional.isFinishing());
    }

    @Test
    public void pushPassThroughIsBroadcast() {
        // The payload goes in as bytes under the push SDK's payload key, just as the SDK delivers
        // it.
        Intent push = new Intent(context(), IntentService.class).putExtra(GTIntentService.EXTRA_PAYLOAD, "{\"url\":\"im/apply_detail\"}".getBytes());
        Robolectric.buildService(IntentService.class, push).create().startCommand(0, 1);
        // The rebroadcast happens asynchronously, so the test polls the recorded broadcasts for
        // action "com.syvavel.im" whose "data" extra is the payload text decoded back from bytes.
        waitUntil(() -> shadowOf(MyApplication.getInstances()).getBroadcastIntents().stream().anyMatch(i ->
                "com.syvavel.im".equals(i.getAction()) && "{\"url\":\"im/apply_detail\"}".equals(i.getStringExtra("data"))));
    }
}
