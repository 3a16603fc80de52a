/*
 * Confirms receipt of an order with one button and no other setup. Text_Ok takes the id and status
 * from the host activity's intent and signs them with the stored token and a timestamp. It posts
 * an order progress update with no image and the other optional fields empty, then shows the
 * server's msg in a dialog. Confirming that dialog closes the activity only when the returned code
 * is "1".
 */
package com.syvavel.buyer_module.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.network.RetrofitManager;
import com.syvavel.buyer_module.util.Down_Dialog;
import com.syvavel.buyer_module.util.MD5;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class To_Be_Received_Fragment extends BaseFragment {
    /**
     * No setup is needed; all the work happens when Text_Ok is clicked.
     */
    @Override
    protected void init() {

    }

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_to_be_received;
    }

    // 确认
    @OnClick(R.id.Text_Ok)
    public void  Text_Ok() {
        Intent intent = getActivity().getIntent();
        String idE = intent.getStringExtra("id");
        String status =intent.getStringExtra("status");
        // The Date is taken once, so the timestamp field and the one inside the MD5 sign are the
        // same 14-digit string.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String  token = getActivity().getSharedPreferences("login_",getActivity().MODE_PRIVATE).getString("login_token","");
        RetrofitManager api =new  RetrofitManager();
        api.to=token;
        // The call runs on a new thread and its result is delivered on the main thread, so the
        // dialog and the toast can touch the UI.
        api.kangrooService.User_Order_Update_Progress(idE,status,"","","","","",
                format.format(date),
                MD5.getMD5("token="+token+"&timestamp="+format.format(date)+"&key=YOUR_SIGN_KEY"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((responseBody) -> {
                    try {
                        String con = responseBody.string();
                        JSONObject jsonObject = new JSONObject(con);
                        String msg = jsonObject.getString("msg");
                        String code=jsonObject.getString("code");
                        Down_Dialog dialog = new Down_Dialog(getActivity());
                        dialog.show();
                        dialog.Text_down_Name(msg);
                        dialog.getWindow().findViewById(R.id.on_).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.getWindow().findViewById(R.id.ok_).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // For example, code "1" closes the host activity after the dialog;
                                // any other code, such as "0", only dismisses the dialog.
                                if (code.equals("1")){
                                    getActivity().finish();
                                }
                                dialog.dismiss();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, (throwable) -> {
                    // Only failures of the call itself reach here; parse errors in the success
                    // branch are caught and printed above.
                    Toast.makeText(getActivity(), "请连接网络", Toast.LENGTH_SHORT).show();
                });
    }
}
