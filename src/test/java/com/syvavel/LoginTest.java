/*
 * Robolectric tests for registering, password login and SMS-code login through the real screens
 * against the local backend. The helpers borrowed from AccountsTest type into fields and read
 * result dialogs. A successful login is detected by the started MainActivity and the stored login_
 * preferences, a failed one by its toast. Each step waits for the app's background threads,
 * because replies arrive asynchronously and the screens react on the main looper.
 */
package com.syvavel;

import static com.syvavel.AccountsTest.requestCode;
import static com.syvavel.AccountsTest.tapForDialog;
import static com.syvavel.AccountsTest.text;
import static com.syvavel.AccountsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.syvavel.im.R;
import com.syvavel.im.ui.activity.Login_Activity;
import com.syvavel.im.ui.activity.Login_Short_Message_Activity;
import com.syvavel.im.ui.activity.MainActivity;
import com.syvavel.im.ui.activity.Privacy_Activity;
import com.syvavel.im.ui.activity.Retrieve_Activity;
import com.syvavel.im.ui.activity.retrieve_password_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Issue 3: register, log in with a password or an SMS code. */
public class LoginTest extends AppTestBase {

    static String started(Activity a) {
        // Consumes the next queued start, so successive calls see successive started activities.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Waits until the screen has signed in and opened the main screen; gives the prefs it stored. */
    static SharedPreferences signedIn(Activity screen) {
        // A one-slot array lets the lambda keep the intent it polled.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes what it returns, so the intent is kept on the very call
        // that finds it.
        waitUntil(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        return context().getSharedPreferences("login_", Context.MODE_PRIVATE);
    }

    static void toast(String msg) {
        // Waits until the latest toast carries exactly this text.
        waitUntil(() -> msg.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String registerAs(int typeButton, String mobile, String repeat) {
        Activity screen = Robolectric.buildActivity(Retrieve_Activity.class).setup().get();
        type(screen, R.id.Edit_User, mobile);
        // Requests a code for the number and types it straight into the code field.
        type(screen, R.id.Edit_Verify_Code, requestCode(screen, mobile));
        click(screen, R.id.Text_User_register);
        // For a buyer the same view is tapped twice; for a seller the second tap picks the
        // business type.
        click(screen, typeButton);
        type(screen, R.id.Edit_Net_Name, "小明");
        type(screen, R.id.Edit_PassWord, "pw1");
        // Any repeat other than "pw1" provokes the mismatch message.
        type(screen, R.id.Edit_Repeat_Pass, repeat);
        // Gives the result dialog's text for the register tap.
        return text(tapForDialog(screen, R.id.Button_register));
    }

    static JsonObject login(String username) {
        // Every account registered by registerAs uses the password pw1.
        return call("im/login/login", null, "username", username, "password", "pw1");
    }

    @Test
    public void registerBuyerAndSeller() {
        String buyer = newMobile(), seller = newMobile();
        // The refusal creates no account, since the next line registers the same number
        // successfully.
        assertEquals("两次输入的密码不一致", registerAs(R.id.Text_User_register, buyer, "pw2"));
        assertEquals("操作成功", registerAs(R.id.Text_User_register, buyer, "pw1"));
        // Type "2" confirms the buyer choice reached the server.
        assertEquals("2", login(buyer).getAsJsonObject("data").get("user_type").getAsString());
        // A registered number is refused again, even when registering as a seller.
        assertEquals("该账号已注册", registerAs(R.id.Text_Business_register, buyer, "pw1"));
        assertEquals("操作成功", registerAs(R.id.Text_Business_register, seller, "pw1"));
        assertEquals("3", login(seller).getAsJsonObject("data").get("user_type").getAsString());

        Activity screen = Robolectric.buildActivity(Retrieve_Activity.class).setup().get();
        // These links start other screens without any server call.
        click(screen, R.id.Text_Privacy);
        assertEquals(Privacy_Activity.class.getName(), started(screen));
        click(screen, R.id.Text_Login);
        assertEquals(Login_Short_Message_Activity.class.getName(), started(screen));
    }

    @Test
    public void passwordLogin() {
        Account a = newAccount("3");
        Activity screen = Robolectric.buildActivity(Login_Activity.class).setup().get();
        type(screen, R.id.Edit_User, a.username);
        type(screen, R.id.Edit_PassWord, "wrong");
        click(screen, R.id.Button_Ok);
        toast("账号或密码错误");
        // Waits for the login screen's worker threads to end, so no late reply finishes the screen
        // after the check below.
        MainScreenTest.settled(Login_Activity.class);
        assertFalse(screen.isFinishing());

        type(screen, R.id.Edit_PassWord, a.password);
        click(screen, R.id.Button_Ok);
        // Succeeds only once MainActivity is started and the login screen finishes.
        SharedPreferences sp = signedIn(screen);
        assertEquals("3", sp.getString("user_type", ""));
        String token = sp.getString("login_token", "");
        // The stored token is accepted by an authenticated API call.
        assertEquals(1, call("im/user/update", token, "signature", "hi").get("code").getAsInt());

        // A fresh screen, because the first one has finished.
        Activity again = Robolectric.buildActivity(Login_Activity.class).setup().get();
        // Button_Ok2 opens password reset, Text_retrieve_password opens SMS login and
        // Text_Retrieve opens registration.
        click(again, R.id.Button_Ok2);
        assertEquals(retrieve_password_Activity.class.getName(), started(again));
        click(again, R.id.Text_retrieve_password);
        assertEquals(Login_Short_Message_Activity.class.getName(), started(again));
        click(again, R.id.Text_Retrieve);
        assertEquals(Retrieve_Activity.class.getName(), started(again));
    }

    @Test
    public void smsCodeLogin() {
        Account a = newAccount("2");
        Activity screen = Robolectric.buildActivity(Login_Short_Message_Activity.class).setup().get();
        type(screen, R.id.Edit_User, a.username);
        String code = requestCode(screen, a.username);
        // Chooses a code that differs from the one sent, as in the reset test.
        type(screen, R.id.Edit_PassWord, code.equals("000000") ? "111111" : "000000");
        click(screen, R.id.Button_Ok);
        toast("验证码错误");
        // Lets the rejected request's threads end before asserting that the screen stays open.
        MainScreenTest.settled(Login_Short_Message_Activity.class);
        assertFalse(screen.isFinishing());

        type(screen, R.id.Edit_PassWord, code);
        click(screen, R.id.Button_Ok);
        SharedPreferences sp = signedIn(screen);
        assertEquals("2", sp.getString("user_type", ""));
        // SMS login stores a non-empty token just as password login does.
        assertTrue(sp.getString("login_token", "").length() > 0);
    }
}
