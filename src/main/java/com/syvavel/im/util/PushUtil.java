/*
 * Classifies a push by its url, mapping the path to a type code from 1 to 6. It then matches the
 * code again, and splits types 2 to 5 by the stored user type into "2", "3" and any other value.
 */
package com.syvavel.im.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PushUtil {
    public static void Push(Context context, String url, String nid, String j_id, String task_id, String take_id, String user_id) {
        SharedPreferences sp = context.getSharedPreferences("login_", Context.MODE_PRIVATE);
        // user_type comes from the "login_" preferences; the empty default counts as neither "2"
        // nor "3".
        String usertype = sp.getString("user_type", "");
        int type = -1;
        // A switch on a String throws NullPointerException for a null url; an unmatched url leaves
        // type at -1, which no case below matches.
        switch (url) {
            case "im/apply_detail":
                type = 1;
                break;
            case "activity/detail":
                type = 2;
                break;
            case "task/detail":
                type = 3;
                break;
            case "order/detail":
                type = 4;
                break;
            case "model/detail":
                type = 5;
                break;
            case "account/lists":
                type = 6;
                break;
        }
        switch (type) {
            case 1:
                break;
            case 2:
                // The nested tests give three cases: "2" skips the inner test, "3" reaches the
                // else, and anything else reaches the first block.
                if (!usertype.equals("2")){
                    if (!usertype.equals("3")){

                    } else {

                    }
                }
                break;
            case 3:
                if (!usertype.equals("2")){
                    if (!usertype.equals("3")){

                    } else {

                    }
                }
                break;
            case 4:
                if (!usertype.equals("2")){
                    if (!usertype.equals("3")){

                    } else {

                    }
                }
                break;
            case 5:
                if (!usertype.equals("2")){
                    if (!usertype.equals("3")){

                    } else {

                    }
                }
                break;
            case 6:
                break;
        }
    }

}
