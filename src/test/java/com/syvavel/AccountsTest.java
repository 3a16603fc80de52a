/*
 * Robolectric tests that drive the password-reset, change-password and privacy screens against the
 * local backend process that AppTestBase starts. The helpers type into fields, tap buttons and
 * wait for the screen's result dialog, whose message text is then compared. SMS codes are read
 * from the backend's log lines collected in serverLog, so the reset flow needs no phone. Each test
 * registers its own account, so the tests share no user state.
 */
package com.syvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.syvavel.im.R;
import com.syvavel.im.ui.activity.ChangePassword_Activity;
import com.syvavel.im.ui.activity.Privacy_Activity;
import com.syvavel.im.ui.activity.retrieve_password_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.Objects;
import java.util.Scanner;

/** Issue 3: reset and change the password, the privacy page. */
public class AccountsTest extends AppTestBase {

    /** Taps the view, then waits for a new dialog (the server's answer) and gives it. */
    static Dialog tapForDialog(Activity a, int id) {
        // Recorded first so the wait can tell the reply's dialog apart from one that was already
        // showing.
        Dialog before = ShadowDialog.getLatestDialog();
        click(a, id);
        // The dialog only appears after the app's worker thread gets the reply and posts back, so
        // a single idle is not enough.
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog d) {
        // Reads the message view of the result dialog's layout.
        return ((TextView) d.findViewById(R.id.Text_down_Name)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Taps the screen's "get code" button and gives the new code that the stand-in sent to the number. */
    static String requestCode(Activity a, String mobile) {
        // Kept so the wait below accepts only a newer code, not one left over from registration.
        String before = lastCode(mobile);
        click(a, R.id.Text_Count_Down);
        TextView countDown = a.findViewById(R.id.Text_Count_Down);
        // The countdown showing 60s means the button has entered its cooldown.
        waitUntil(() -> countDown.getText().toString().equals("60s") && !Objects.equals(lastCode(mobile), before));
        // The button stays disabled while the countdown runs.
        assertFalse(countDown.isEnabled());
        return lastCode(mobile);
    }

    static String lastCode(String mobile) {
        String code = null;
        // Scans every line and keeps the last match, so the newest code wins; a matching line
        // starts with "SMS ", the number and a space, and the text after its last space is the
        // code.
        for (String line : serverLog) if (line.startsWith("SMS " + mobile + " ")) code = line.substring(line.lastIndexOf(' ') + 1);
        return code;
    }

    static boolean logsIn(String username, String password) {
        // Logs in over HTTP without any screen; reply code 1 counts as success.
        return call("im/login/login", null, "username", username, "password", password).get("code").getAsInt() == 1;
    }

    @Test
    public void resetForgottenPasswordWithSmsCode() {
        // Type "2" is a buyer account.
        Account a = newAccount("2");
        Activity screen = Robolectric.buildActivity(retrieve_password_Activity.class).setup().get();
        type(screen, R.id.Edit_User, a.username);
        String code = requestCode(screen, a.username);
        type(screen, R.id.Edit_PassWord, "new" + a.password);

        // Picks a code that surely differs from the real one: 000000, or 111111 when 000000 was
        // the code sent.
        type(screen, R.id.Edit_Verify_Code, code.equals("000000") ? "111111" : "000000");
        Dialog refused = tapForDialog(screen, R.id.Button_Ok);
        assertEquals("验证码错误", text(refused));
        // Dismissing the refusal must leave the screen open for another try.
        refused.findViewById(R.id.ok_).performClick();
        assertFalse(screen.isFinishing());

        type(screen, R.id.Edit_Verify_Code, code);
        Dialog done = tapForDialog(screen, R.id.Button_Ok);
        assertEquals("操作成功", text(done));
        done.findViewById(R.id.ok_).performClick();
        assertTrue(screen.isFinishing());
        // After the reset only the new password works and the old one is refused.
        assertTrue(logsIn(a.username, "new" + a.password));
        assertFalse(logsIn(a.username, a.password));
    }

    @Test
    public void changePasswordShowsThisRequestsAnswer() {
        // signIn stores the token, so the screen sends its requests as this account.
        Account a = signIn(newAccount("3"));
        Activity screen = Robolectric.buildActivity(ChangePassword_Activity.class).setup().get();
        type(screen, R.id.Eidt_Password_Old, "wrong");
        type(screen, R.id.Eidt_Password1, "changed");
        type(screen, R.id.Eidt_Password2, "changed");
        Dialog refused = tapForDialog(screen, R.id.Button_Ok);
        assertEquals("原密码错误", text(refused));
        // The refused change must not have written anything to the PassWord preferences.
        assertTrue(context().getSharedPreferences("PassWord", Context.MODE_PRIVATE).getAll().isEmpty());
        refused.findViewById(R.id.ok_).performClick();
        // After the refusal is dismissed the screen stays open for a corrected attempt.
        assertFalse(screen.isFinishing());

        type(screen, R.id.Eidt_Password_Old, a.password);
        Dialog done = tapForDialog(screen, R.id.Button_Ok);
        assertEquals("操作成功", text(done));
        done.findViewById(R.id.ok_).performClick();
        assertTrue(screen.isFinishing());
        // The server now accepts only the changed password.
        assertTrue(logsIn(a.username, "changed"));
        assertFalse(logsIn(a.username, a.password));
    }

    @Test
    public void privacyPageShipsWithTheApp() throws Exception {
        Activity screen = Robolectric.buildActivity(Privacy_Activity.class).setup().get();
        // The page must come from the app's bundled assets rather than the network.
        String url = shadowOf((android.webkit.WebView) screen.findViewById(R.id.Web_Privacy)).getLastLoadedUrl();
        assertEquals("file:///android_asset/privacy.html", url);
        try (InputStream in = context().getAssets().open("privacy.html")) {
            // The \A delimiter makes next() return the whole stream; the check looks for the
            // privacy-policy heading text.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("隐私政策"));
        }
        // The back image closes the page.
        click(screen, R.id.Image_Sign_Out);
        assertTrue(screen.isFinishing());
    }
}
