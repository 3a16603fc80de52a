/*
 * Checks that the package's launch intent, as resolved from the manifest, opens the login screen
 * with its two fields visible and its four entry points shown and clickable. The launcher class is
 * looked up through the package manager instead of being named, so what is tested is what the
 * manifest declares.
 */
package com.syvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.syvavel.im.MyApplication;
import com.syvavel.im.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Issue 2: the app starts as its manifest declares it, at the login screen. */
public class LauncherTest extends AppTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void launcherShowsTheLoginFieldsAndItsFourButtons() throws Exception {
        // Confirms the manifest's application class is the one in use.
        assertTrue(context() instanceof MyApplication);
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        // Turns the intent's component name into a class, so the same intent builds the activity.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals("com.syvavel.im.ui.activity.Login_Activity", screen.getClass().getName());
        for (int id : new int[] {R.id.Edit_User, R.id.Edit_PassWord}) {
            assertTrue(screen.findViewById(id) instanceof EditText);
            assertEquals(View.VISIBLE, screen.findViewById(id).getVisibility());
        }
        for (int id : new int[] {R.id.Button_Ok, R.id.Button_Ok2, R.id.Text_retrieve_password, R.id.Text_Retrieve}) {
            // isShown requires the view and all its parents to be visible; hasOnClickListeners
            // shows that tapping does something.
            assertTrue(screen.findViewById(id).isShown() && screen.findViewById(id).hasOnClickListeners());
        }
    }
}
