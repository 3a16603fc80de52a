/*
 * Runs one step of a buyer task: the user submits an order number or a goods-check link, and
 * Step_status and Send_type decide which controls stay visible. Each button handler reads the
 * login token from the "login_" preferences and signs it with MD5 together with a 14-digit
 * timestamp. It then calls the RetrofitManager service on a new thread and handles the JSON reply
 * on the main thread in a Down_Dialog. Step_status, Send_type, Order_no and goods_price come from
 * the fragment arguments, while the task id and status come from the host activity's intent. For
 * Send_type "2", Text_Ok can lead into Ali, which fetches a payment string, runs the Alipay
 * PayTask on a worker thread and hands the result to mHandler, passing the string through the
 * shared authInfo field.
 */
package com.syvavel.buyer_module.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.network.RetrofitManager;
import com.syvavel.buyer_module.util.AuthResult;
import com.syvavel.buyer_module.util.Down_Dialog;
import com.syvavel.buyer_module.util.Down_Dialog_Edit;
import com.syvavel.buyer_module.util.MD5;
import com.syvavel.buyer_module.util.PayResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 带下单
 */

public class Order_To_Be_Placed_Fragment extends BaseFragment {


    /**
     * Holds the order number; init fills it from Order_no for steps other than 1 and 4, and both
     * progress-update calls send its text as the argument after status.
     */
    @BindView(R.id.Edit_Order_Number)
    EditText Edit_Order_Number;

    /**
     * Sends the check link; init hides it for every step but 1 and 4 and for Send_type "2".
     */
    @BindView(R.id.Text_Inspection_Of_Goods)
    TextView Text_Inspection_Of_Goods;
    /**
     * Posts the progress update; visible only for steps 1 and 4.
     */
    @BindView(R.id.Text_Ok)
    TextView Text_Ok;
    /**
     * Its text is sent as the check link; String.valueOf turns an empty field into an empty string
     * rather than null.
     */
    @BindView(R.id.Edit_Check_Goods_Url)
    EditText Edit_Check_Goods_Url;
    /**
     * Row around the order number, hidden only for Send_type "2".
     */
    @BindView(R.id.Linear_Order_Number)
    LinearLayout Linear_Order_Number;
    /**
     * Row around the check link, hidden by both passes of init.
     */
    @BindView(R.id.Linear_Check_Goods_Url)
    LinearLayout Linear_Check_Goods_Url;

    /**
     * Sets visibility in two independent passes, first by Step_status and then by Send_type, so a
     * view hidden in the first pass stays hidden whatever the second decides.
     */
    @Override
    protected void init() {

        Bundle bundle = getArguments();
        // getInt returns 0 when the key is absent, and 0 falls into the else branch below.
        int Step_status = bundle.getInt("Step_status");
        String Send_type = bundle.getString("Send_type");
        //任务详情
        Log.e("任务详情",Send_type);
        // Steps 1 and 4 keep the layout as inflated. Any other step, for example 2, hides Text_Ok,
        // the check-link row and the inspection button, and fills the order field with the stored
        // Order_no.
        if(Step_status == 1 ||Step_status ==4){

        }else {
            Text_Ok.setVisibility(View.GONE);
            String Order_no = bundle.getString("Order_no");
            Edit_Order_Number.setText(Order_no);
            Linear_Check_Goods_Url.setVisibility(View.GONE);
            Text_Inspection_Of_Goods.setVisibility(View.GONE);

        }
        // Send_type "1" changes nothing. "2" hides both input rows and the inspection button, so
        // with step 1 or 4 Text_Ok is the only action left.
        if(Send_type.equals("1")){

        }else if(Send_type.equals("2")){
            Edit_Order_Number.setVisibility(View.GONE);
            Linear_Check_Goods_Url.setVisibility(View.GONE);
            Text_Inspection_Of_Goods.setVisibility(View.GONE);
            Linear_Order_Number.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_order_to_be_placed;
    }
    /**
     * 租客提交 查验货物  --查验货物
     */
    @OnClick(R.id.Text_Inspection_Of_Goods)
    public void Text_Inspection_Of_Goods() {
        // The task id is read from the host activity's intent at click time, not from the fragment
        // arguments that init reads.
        Intent intent = getActivity().getIntent();
        //任务id
        String id = intent.getStringExtra("id");
        Date date1 = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        //登陆接口调用的token
        Context context = getActivity();
        SharedPreferences sp1 = context.getSharedPreferences("login_", Context.MODE_PRIVATE);
        // With no stored login the token is an empty string, so the signature is computed over
        // "token=&timestamp=…" and the request is still sent.
        String token_login = sp1.getString("login_token", "");
        RetrofitManager manager = new RetrofitManager();
        // The token is set on this fresh manager before its service is used; each click builds its
        // own manager.
        manager.to = token_login;
        // The signature is the MD5 of "token=<token>&timestamp=<time>&key=<key>". The same
        // formatted time is sent as the timestamp argument. Both come from the one date1, so they
        // always match. The pattern gives 14 digits, from year down to second. The work runs on a
        // new thread and the result comes back on the main thread, because the callback builds
        // dialogs.
        manager.kangrooService.User_Order_Check_Goods_Url(simpleDateFormat.format(date1),//时间戳
                MD5.getMD5("token=" + token_login + "&timestamp=" + simpleDateFormat.format(date1) + "&key=YOUR_SIGN_KEY"),
                id,//订单id
                String.valueOf(Edit_Check_Goods_Url.getText()))//查验链接
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {

                        // string() consumes the body once. A malformed body, or a missing msg or
                        // code, throws and is only printed, so no dialog appears.
                        String con = responseBody.string();
                        JSONObject jsonObject = new JSONObject(con);
                        String msg = jsonObject.getString("msg");
                        // Android's getString coerces a numeric value to text, so a JSON code of 1
                        // still matches "1" below.
                        String code = jsonObject.getString("code");

                        // The dialog shows the server message for every code; only the ok_ button
                        // looks at the code.
                        final Down_Dialog dialog3 = new Down_Dialog(getActivity());
                        dialog3.show();
                        dialog3.Text_down_Name(msg);
                        dialog3.getWindow().findViewById(R.id.on_).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog3.dismiss();
                            }
                        });
                        dialog3.getWindow().findViewById(R.id.ok_).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog3.dismiss();
                                // Code "1" closes the host activity after the user confirms; any
                                // other code leaves the form open.
                                if (code.equals("1")) {
                                    getActivity().finish();
                                }
                            }
                        });


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, throwable -> {
                    // Any error the request stream signals ends here with the same toast, and no
                    // dialog is shown.
                    Toast.makeText(getActivity(), "请连接网络", Toast.LENGTH_SHORT).show();
                });
    }


    /**
     * 租客提交 全部成功  -- 全部成功
     */
    @OnClick(R.id.Text_Ok)
    public void Text_Ok() {
        //支出金额
        Bundle bundle = getArguments();
        // goods_price only goes into the prompt text. For example, "50" gives "需要支付50元的商品保证金…"; it
        // is not sent with the request.
        String goods_price = bundle.getString("goods_price");
        String Send_type = bundle.getString("Send_type");
        // Send_type "2" first asks the user to confirm the deposit and posts the update only from
        // ok_; any other type posts it at once in the else branch.
        if(Send_type.equals("2")){
            final Down_Dialog dialog3 = new Down_Dialog(getActivity());
            dialog3.show();
            dialog3.Text_down_Name("需要支付"+goods_price+"元的商品保证金，任务完成保证金会退回");
            dialog3.getWindow().findViewById(R.id.on_).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog3.dismiss();
                }
            });
            dialog3.getWindow().findViewById(R.id.ok_).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // id and status are read when ok_ is pressed, from the host activity's intent.
                    Intent intent = getActivity().getIntent();
                    //任务id
                    String id = intent.getStringExtra("id");
                    String status = intent.getStringExtra("status");
                    Log.d("我的id", id + "和" + status);

                    Date date1 = new Date(System.currentTimeMillis());
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                    //登陆接口调用的token
                    Context context = getActivity();
                    SharedPreferences sp1 = context.getSharedPreferences("login_", Context.MODE_PRIVATE);
                    String token_login = sp1.getString("login_token", "");

                    RetrofitManager manager = new RetrofitManager();
                    manager.to = token_login;
                    // The four empty strings fill the slots after the order number, so only id,
                    // status and the order field carry data.
                    manager.kangrooService.User_Order_Update_Progress(id,//订单id
                            status,//状态
                            String.valueOf(Edit_Order_Number.getText()),
                            "",
                            "",
                            "",
                            "",
                            simpleDateFormat.format(date1),//时间戳
                            MD5.getMD5("token=" + token_login + "&timestamp=" + simpleDateFormat.format(date1) + "&key=YOUR_SIGN_KEY"))
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(responseBody -> {
                                try {
                                    // As in the inspection call, a parse failure is only printed
                                    // and leaves the user with no dialog.
                                    String con = responseBody.string();
                                    JSONObject jsonObject = new JSONObject(con);
                                    final String msg = jsonObject.getString("msg");
                                    String code = jsonObject.getString("code");

                                    // Code "20001" starts the payment chain. This dialog's ok_
                                    // opens a Down_Dialog_Edit, and the text in its Edit_Remark
                                    // goes to Ali. Any other code only shows the message.
                                    if(code.equals("20001")){
                                        final Down_Dialog dialog3 = new Down_Dialog(getActivity());
                                        dialog3.show();
                                        dialog3.Text_down_Name(msg);
                                        dialog3.getWindow().findViewById(R.id.on_).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog3.dismiss();
                                            }
                                        });
                                        dialog3.getWindow().findViewById(R.id.ok_).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                // The edit dialog is shown before dialog3 is
                                                // dismissed at the end of this listener, so the two
                                                // overlap briefly.
                                                final Down_Dialog_Edit dialog2 = new Down_Dialog_Edit(getActivity());
                                                dialog2.show();
                                                dialog2.getWindow().findViewById(R.id.on_).setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dialog2.dismiss();
                                                    }
                                                });
                                                dialog2.getWindow().findViewById(R.id.ok_).setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                        EditText text = dialog2.findViewById(R.id.Edit_Remark);
                                                        // The typed text is passed to Ali unchanged, as its
                                                        // money argument.
                                                        Ali(String.valueOf(text.getText()));
                                                        dialog2.dismiss();
                                                    }
                                                });



                                                dialog3.dismiss();
                                            }
                                        });
                                    }else{
                                        // For codes other than "20001", both buttons only close
                                        // the dialog, and the form keeps its state.
                                        final Down_Dialog dialog3 = new Down_Dialog(getActivity());
                                        dialog3.show();
                                        dialog3.Text_down_Name(msg);
                                        dialog3.getWindow().findViewById(R.id.on_).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog3.dismiss();
                                            }
                                        });
                                        dialog3.getWindow().findViewById(R.id.ok_).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog3.dismiss();
                                            }
                                        });
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }, throwable -> {
                                Toast.makeText(getActivity(), "请连接网络", Toast.LENGTH_SHORT).show();
                            });
                    // The confirmation dialog closes as soon as the request is subscribed, without
                    // waiting for the reply; the reply later opens its own dialog.
                    dialog3.dismiss();
                }
            });
        }else{
            // Without the deposit prompt the update is posted straight away, and every reply,
            // whatever its code, only shows msg.
            Intent intent = getActivity().getIntent();
            //任务id
            String id = intent.getStringExtra("id");
            String status = intent.getStringExtra("status");
            Log.d("我的id", id + "和" + status);

            Date date1 = new Date(System.currentTimeMillis());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            //登陆接口调用的token
            Context context = getActivity();
            SharedPreferences sp1 = context.getSharedPreferences("login_", Context.MODE_PRIVATE);
            String token_login = sp1.getString("login_token", "");

            RetrofitManager manager = new RetrofitManager();
            manager.to = token_login;
            manager.kangrooService.User_Order_Update_Progress(id,//订单id
                    status,//状态
                    String.valueOf(Edit_Order_Number.getText()),
                    "",
                    "",
                    "",
                    "",
                    simpleDateFormat.format(date1),//时间戳
                    MD5.getMD5("token=" + token_login + "&timestamp=" + simpleDateFormat.format(date1) + "&key=YOUR_SIGN_KEY"))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(responseBody -> {
                        try {
                            String con = responseBody.string();
                            JSONObject jsonObject = new JSONObject(con);
                            String msg = jsonObject.getString("msg");
                            String code = jsonObject.getString("code");

                            final Down_Dialog dialog3 = new Down_Dialog(getActivity());
                            dialog3.show();
                            dialog3.Text_down_Name(msg);
                            dialog3.getWindow().findViewById(R.id.on_).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog3.dismiss();
                                }
                            });
                            dialog3.getWindow().findViewById(R.id.ok_).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog3.dismiss();
                                }
                            });


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, throwable -> {
                        Toast.makeText(getActivity(), "请连接网络", Toast.LENGTH_SHORT).show();
                    });
        }
    }

    /**
     * Values of Message.what that route results into mHandler's switch; the pay thread in Ali
     * sends this one.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Value that selects the authorization branch in mHandler's switch.
     */
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Requests a payment string for money with the fixed type "1", signed like the other calls. If
     * the reply code is "1" and the user presses ok_, the data field is stored in authInfo and a
     * new thread passes it to PayTask.payV2, whose result map is posted to mHandler.
     */
    public void Ali(String money) {

        Date date1 = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        //登陆接口调用的token
        Context context = getActivity();
        SharedPreferences sp1 = context.getSharedPreferences("login_", Context.MODE_PRIVATE);
        final String token_login = sp1.getString("login_token", "");

        RetrofitManager manager = new RetrofitManager();
        manager.to = token_login;
        manager.kangrooService.User_Pay_Zfb(money,
                "1",

                simpleDateFormat.format(date1),
                MD5.getMD5("token=" + token_login + "&timestamp=" + simpleDateFormat.format(date1) + "&key=YOUR_SIGN_KEY"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {

                        // The body is read straight into the JSONObject; if it is not valid JSON,
                        // the catch below only prints the error.
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        String msg = jsonObject.getString("msg");
                        String code = jsonObject.getString("code");

                        final Down_Dialog dialog = new Down_Dialog(getActivity());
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

                                try {

                                    // Any other code only dismisses the dialog, and no payment
                                    // starts.
                                    if (code.equals("1")) {
                                        String data = jsonObject.getString("data");
                                        // authInfo is written before payThread.start(), and
                                        // Thread.start makes this write visible to the new thread
                                        // when it reads the field.
                                        authInfo = data;
                                        Runnable payRunnable = new Runnable() {

                                            @Override
                                            public void run() {
                                                PayTask alipay = new PayTask(getActivity());
                                                // payV2 blocks until the payment flow ends; true
                                                // asks the SDK to show its loading indicator
                                                // meanwhile.
                                                Map<String, String> result = alipay.payV2(authInfo, true);
                                                Log.i("msp", result.toString());

                                                // The result map is wrapped in a Message so that it
                                                // is handled on mHandler's thread rather than on
                                                // this worker thread.
                                                Message msg = new Message();
                                                msg.what = SDK_PAY_FLAG;
                                                msg.obj = result;
                                                mHandler.sendMessage(msg);
                                            }
                                        };

                                        // 支付需在子线程中调用
                                        Thread payThread = new Thread(payRunnable);
                                        payThread.start();

                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                // The dialog closes after the pay thread is started, or at once
                                // when the code was not "1".
                                dialog.dismiss();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, throwable -> {
                    Toast.makeText(getActivity(), "请连接网络", Toast.LENGTH_SHORT).show();
                });

    }

    /**
     * Shared between Ali's reply callback and the pay thread; starts empty and holds the last
     * payment string received.
     */
    String authInfo = "";

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, and
     * handleMessage runs on that thread.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // msg.obj is the raw result map; each case wraps it in the matching result class and
            // reads the status from it.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Status "9000" marks synchronous success. Both branches hold only comments,
                    // which point to the server's asynchronous notice for the final result.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    }
                    // break keeps the pay case from falling into the auth case.
                    break;
                }
                // Authorization counts as successful only when the status is "9000" and the result
                // code is "200"; every other combination takes the failure branch.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 授权成功
                    } else {
                        // 其他状态值则为授权失败
                    }
                    break;
                }
                // Messages with any other what value are ignored.
                default:
                    break;
            }
        }
    };
}
