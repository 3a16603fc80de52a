/*
 * Screen with two click handlers. One opens the password-change screen. The other logs out by
 * wiping the "login_" preferences and returning to the login screen.
 */
package com.syvavel.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import butterknife.OnClick;

import com.syvavel.im.R;

public class setup_activity extends BaseActivity {
    @Override
    protected void init() {

    }

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_setup;
    }

    @OnClick(R.id.Layout_Change_Password)
    public void Layout_Change_Password(){
        startActivity(new Intent(this,ChangePassword_Activity.class));
    }

    @OnClick(R.id.Text_Back)
    public void Text_Back(){
        SharedPreferences sp = getSharedPreferences("login_", Context.MODE_PRIVATE);
        if (sp != null){
            SharedPreferences.Editor edit = sp.edit();
            edit.clear();
            // commit writes synchronously, so the cleared login data is stored before the login
            // screen starts.
            edit.commit();
        }
        finish();
        // MainActivity.instance must be set here, or this throws NullPointerException.
        MainActivity.instance.finish();
        startActivity(new Intent(this, Login_Activity.class));
    }

}
