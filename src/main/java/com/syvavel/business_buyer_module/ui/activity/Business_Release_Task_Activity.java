/*
 * Lets a merchant publish a task. init fills the type and send-mode spinners and loads the
 * merchant's shops from the server into Spinner_Shop, keeping a map from shop name to shop id.
 * Picked images are uploaded on a worker thread, and the returned file paths go into goods_img or
 * show_img depending on the request code. onResume rebuilds the selection lists from the
 * Choice_Mode and Choice_Mode2 preferences every time the screen comes back. Text_Ok sends all
 * fields in one signed request, and on success it clears those preferences and opens the task
 * list.
 */
package com.syvavel.business_buyer_module.ui.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvavel.business_buyer_module.R;
import com.syvavel.business_buyer_module.R2;
import com.syvavel.business_buyer_module.bean.Business_Shop_Index_Bean;
import com.syvavel.buyer_module.bean.user_bank_detail_Bean;
import com.syvavel.buyer_module.network.RetrofitManager;
import com.syvavel.buyer_module.ui.activity.BaseActivity;
import com.syvavel.buyer_module.ui.activity.Choice_Model_Activity;
import com.syvavel.buyer_module.util.BitmapUtil;
import com.syvavel.buyer_module.util.Down_Dialog;
import com.syvavel.buyer_module.util.MD5;
import com.syvavel.buyer_module.widget.MyImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//商家发布任务
public class Business_Release_Task_Activity extends BaseActivity {

    @BindView(R2.id.Spinner_Type)
    Spinner Spinner_Type;
    /**
     * Its selected label sets two things: whether Linear_Weight is visible, and which send_type
     * code Text_Ok submits.
     */
    @BindView(R2.id.Spinner_Send)
    Spinner Spinner_Send;
    @BindView(R2.id.Text_Imge)
    MyImageView Text_Imge;
    @BindView(R2.id.Text_Imge2)
    MyImageView Text_Imge2;
    /**
     * init sets the input type to TYPE_NULL, so the text only changes through the pickers. It ends
     * up as the date, a tab, then hour:minute.
     */
    @BindView(R2.id.Birthday)
    EditText Birthday;
    @BindView(R2.id.Birthday2)
    EditText Birthday2;
    @BindView(R2.id.Linear_Weight)
    LinearLayout Linear_Weight;
    @BindView(R2.id.Spinner_Shop)
    Spinner Spinner_Shop;
    @BindView(R2.id.Text_commission)
    EditText Text_commission;
    @BindView(R2.id.Edit_Count)
    EditText Edit_Count;
    @BindView(R2.id.Edit_Weight)
    EditText Edit_Weight;
    @BindView(R2.id.Edit_Price)
    EditText Edit_Price;
    /**
     * Shop display names in server order, used as the data for Spinner_Shop. A name that appears
     * twice gets two rows here.
     */
    List<String> Shop_List = new ArrayList<String>();

    @BindView(R2.id.Text_Pic_Memo)
    EditText Text_Pic_Memo;
    @BindView(R2.id.Edit_Goods_Url)
    EditText Edit_Goods_Url;
    @BindView(R2.id.Edit_Search_Desc)
    EditText Edit_Search_Desc;
    @BindView(R2.id.Text_keyword)
    EditText Text_keyword;
    List<String> type_List = new ArrayList<String>();
    List<String> Send_List = new ArrayList<String>();
    /**
     * Replaced on each resume with the State arrays from both preference stores. Text_Ok joins it
     * with commas.
     */
    List<String> StateList = new ArrayList<>();
    List<String> UserNiceList = new ArrayList<>();
    List<String> ImageList = new ArrayList<>();
    List<String> ImageList2 = new ArrayList<>();
    List<String> UserNiceList2 = new ArrayList<>();
    /**
     * Holds the most recent upload response. Each upload overwrites it.
     */
    user_bank_detail_Bean bean = null;
    /**
     * Stays null until Text_Ok matches the selected send label to one of the two known labels.
     */
    String send_type = null;
    /**
     * Maps a shop name to its shop id. If two shops share a name, the id of the later one wins,
     * because Text_Ok looks up the id by the spinner text.
     */
    HashMap<String, String> id_2 = new HashMap<>();
    Business_Shop_Index_Bean bean2 = null;
    /**
     * Server file path from the request code 12 upload, sent as show_img.
     */
    String show_img = "";
    /**
     * Server file path from the request code 1 upload, sent as goods_img.
     */
    String goods_img = "";
    /**
     * Set to "1" once any upload response has been parsed. Text_Ok will not submit until then.
     */
    String uploadDone = "";

    /**
     * Sets up the spinners and the two picker-only fields, starts the shop request, and links the
     * send-mode choice to the weight section.
     */
    @Override
    protected void init() {
        type_List.add("买家秀");
        Send_List.add("寄拍单");
        Send_List.add("送拍单");
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, com.syvavel.buyer_module.R.layout.activity_item, com.syvavel.buyer_module.R.id.text, type_List);
        Spinner_Type.setAdapter(adapter2);
        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this, com.syvavel.buyer_module.R.layout.activity_item, com.syvavel.buyer_module.R.id.text, Send_List);
        Spinner_Send.setAdapter(adapter3);
        // TYPE_NULL keeps the soft keyboard away. The focus listener below opens the pickers as
        // soon as the field gets focus.
        Birthday.setInputType(InputType.TYPE_NULL);
        Birthday.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showDatePickerDialog();
                }
            }
        });

        Birthday2.setInputType(InputType.TYPE_NULL);
        Birthday2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showDatePickerDialog2();
                }
            }
        });

        // currentTime is formatted twice with the same Date, so the timestamp parameter and the
        // one inside the signed string always match. A server check that recomputes the MD5 relies
        // on that match.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date currentTime = new Date(System.currentTimeMillis());
        SharedPreferences sp = getSharedPreferences("login_", Context.MODE_PRIVATE);
        String token = sp.getString("login_token", "");
        RetrofitManager manager = new RetrofitManager();
        manager.to = token;
        // The signature is the MD5 of "token=<token>&timestamp=<ts>&key=<fixed key>", and the
        // first argument is passed as an empty string. The request runs on a new thread and its
        // result arrives on the main thread. Any stream error shows the connect-to-network toast.
        manager.kangrooService.Business_Shop_Index("", format.format(currentTime), MD5.getMD5("token=" + token + "&timestamp=" + format.format(currentTime) + "&key=SIGN_KEY_PLACEHOLDER")).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((responseBody -> {
                    try {

                        // The shops are under data.data. Each element is converted back to a
                        // string and mapped with Gson so its shop name and shop id can be read.
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            String data = obj.toString();
                            Gson gson = new Gson();
                            bean2 = gson.fromJson(data, Business_Shop_Index_Bean.class);
                            Shop_List.add(bean2.getShop_name());
                            id_2.put(bean2.getShop_name(), bean2.getShop_id());
                        }
                        // The adapter is created once, after the loop. If parsing fails partway,
                        // Spinner_Shop gets no adapter, its selected item stays null, and Text_Ok
                        // returns early.
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, com.syvavel.buyer_module.R.layout.activity_item, com.syvavel.buyer_module.R.id.text, Shop_List);
                        Spinner_Shop.setAdapter(adapter);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }), throwable -> Toast.makeText(this, "请连接网络", Toast.LENGTH_SHORT).show());

        // The weight section is shown for 寄拍单 and hidden for 送拍单. Any other label leaves its
        // visibility as it was.
        Spinner_Send.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (Spinner_Send.getSelectedItem().toString().equals("寄拍单")) {
                    Linear_Weight.setVisibility(View.VISIBLE);
                } else if (Spinner_Send.getSelectedItem().toString().equals("送拍单")) {
                    Linear_Weight.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }


    /**
     * Runs after every return to this screen, including the return from the activity opened by
     * Text_Add. The lists are reassigned here rather than appended to, so items already shown are
     * not counted twice.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Choice_Mode defaults every key to "[]". Choice_Mode2 defaults UserNice and image to an
        // empty string, and Gson turns an empty string into null instead of a list.
        SharedPreferences sp_State = getSharedPreferences("Choice_Mode", Context.MODE_PRIVATE);
        String State = sp_State.getString("State", "[]");
        String UserNice = sp_State.getString("UserNice", "[]");
        String image = sp_State.getString("image", "[]");
        SharedPreferences sp_State2 = getSharedPreferences("Choice_Mode2", Context.MODE_PRIVATE);
        String State2 = sp_State2.getString("State", "[]");
        String UserNice2 = sp_State2.getString("UserNice", "");
        String image2 = sp_State2.getString("image", "");
        Gson gson = new Gson();
        // StateList is Choice_Mode's State followed by Choice_Mode2's State. If neither store has
        // anything saved, both are "[]", StateList is empty, and the joined value sent is an empty
        // string.
        StateList = gson.fromJson(State, new TypeToken<List<String>>() {
        }.getType());
        StateList.addAll(gson.fromJson(State2, new TypeToken<List<String>>() {
        }.getType()));
        UserNiceList = gson.fromJson(UserNice, new TypeToken<List<String>>() {
        }.getType());
        ImageList = gson.fromJson(image, new TypeToken<List<String>>() {
        }.getType());
        ImageList2 = gson.fromJson(image2, new TypeToken<List<String>>() {
        }.getType());
        UserNiceList2 = gson.fromJson(UserNice2, new TypeToken<List<String>>() {
        }.getType());
        // This check is needed because UserNice2 defaults to an empty string, which parses to
        // null. The second store's names and images are added after the first store's.
        if (UserNiceList2 != null) {
            UserNiceList.addAll(UserNiceList2);
            ImageList.addAll(ImageList2);
        }
        if (UserNiceList != null) {
            Log.e("User_Name", "User_Name" + UserNiceList.toString());

        }


    }

    /**
     * Request code 1 marks the pick as the goods image. onActivityResult passes the code through
     * to the upload, which uses it to choose the target view and path.
     */
    @OnClick(R2.id.Text_Imge)
    public void Text_Imge() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, 1);
    }

    /**
     * Request code 12 marks the pick as the show image, stored in show_img.
     */
    @OnClick(R2.id.Text_Imge2)
    public void Text_Imge2() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, 12);
    }

    /**
     * Any RESULT_OK result is treated as a picked image. The bitmap is decoded here on the main
     * thread, then converted to a file and uploaded on a new thread, because
     * sendStudentInfoToServer makes a blocking OkHttp call. A blocking call like that throws
     * NetworkOnMainThreadException on the main thread.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        Log.e("tutututuutuu", String.valueOf(requestCode));
        if (resultCode == RESULT_OK) {
            Uri uri = data.getData();
            uri.getPath();

            ContentResolver cr = this.getContentResolver();
            try {
                // requestCode is final so the runnable can take it along and the upload can route
                // the result to the right image.
                final Bitmap bitmap = BitmapFactory.decodeStream(cr.openInputStream(uri));
                Thread thread = new Thread(new Runnable() {
                    public void run() {
                        BitmapUtil bi = new BitmapUtil();
                        sendStudentInfoToServer(bi.getFile(bitmap), requestCode);

                    }
                });
                thread.start();

            } catch (FileNotFoundException e) {
                Log.e("Exception", e.getMessage(), e);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Makes a blocking multipart POST to user/show/upload, so the caller must already be off the
     * main thread. The form fields are timestamp, sign and file, signed the same way as the other
     * requests, and the token also goes in the XX-Token header. It reads preview_url and filepath
     * from the response's data object.
     */
    public void sendStudentInfoToServer(File file, int requestCode) {
        SharedPreferences sp = getSharedPreferences("login_", Context.MODE_PRIVATE);
        String token = sp.getString("login_token", "");

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date currentTime = new Date(System.currentTimeMillis());
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("timestamp", format.format(currentTime))
                .addFormDataPart("sign", MD5.getMD5("token=" + token + "&timestamp=" + format.format(currentTime) + "&key=SIGN_KEY_PLACEHOLDER"))
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        OkHttpClient okhttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")
                .header("XX-Token", token)
                .header("Connection", "keep-alive ")
                .header("XX-Api-Version", "1.0.1").
                        url(RetrofitManager.baseUrl + "user/show/upload")
                .post(requestBody)
                .build();

        try {
            Response response = okhttpClient.newCall(request).execute();
            String string = response.body().string();
            Log.e("head_portrait_json", string);
            // preview_url is what gets displayed. filepath is what Text_Ok later submits.
            JSONObject jsonObject = new JSONObject(string).getJSONObject("data");
            String data = jsonObject.toString();
            Gson gson = new Gson();
            bean = gson.fromJson(data, user_bank_detail_Bean.class);
            Log.d(bean.getPreview_url(), "图片");
            // Code 1 updates Text_Imge and goods_img. Code 12 updates Text_Imge2 and show_img. Any
            // other code only sets uploadDone.
            if (requestCode == 1) {
                Text_Imge.setImageURL(bean.getPreview_url());
                goods_img = bean.getFilepath();

            } else if (requestCode == 12) {
                Text_Imge2.setImageURL(bean.getPreview_url());
                show_img = bean.getFilepath();
            }
            // Set after whichever upload succeeds first. If the call fails or the response can't
            // be parsed, the catch is reached before this line.
            uploadDone = "1";


        } catch (Exception e) {
            // Network and parse errors are only printed. The image views, the paths and uploadDone
            // keep their earlier values.
            e.printStackTrace();
        }
    }


    @Override
    protected int getContentResourseId() {
        return R.layout.business_release_task_activity;
    }

    @OnClick(R2.id.Birthday)
    public void Birthday() {
        showDatePickerDialog();
    }

    @OnClick(R2.id.Birthday2)
    public void Birthday2() {
        showDatePickerDialog2();
    }

    /**
     * Shows the time dialog first and the date dialog second, so the date dialog is on top and
     * gets answered first. Its listener replaces the text with the date, and the time listener
     * then appends a tab and the time. If the user answers them in the opposite order, the date
     * overwrites the time.
     */
    private void showDatePickerDialog() {
        Calendar c = Calendar.getInstance();
        TimePickerDialog dialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int i, int i1) {
                String oldText = String.valueOf(Birthday.getText());
                // Hour and minute are not zero-padded: hour 9 and minute 5 are appended as "9:5".
                Birthday.setText(oldText + "\t" + i + ":" + i1);
            }
        }, c.get(Calendar.HOUR_OF_DAY), c
                .get(Calendar.MINUTE), true);
        dialog.show();

        DatePickerDialog dd = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            /**
             * params：view：该事件关联的组件
             * params：year：当前选择的年
             * params：monthOfYear：当前选择的月
             * params：dayOfMonth：当前选择的日
             */
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, so the picker's 0 is written as month 1. The day is
                // not padded either.
                Birthday.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dd.show();
    }


    /**
     * Same two-dialog flow as showDatePickerDialog, but it fills Birthday2.
     */
    private void showDatePickerDialog2() {
        Calendar c = Calendar.getInstance();
        TimePickerDialog dialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int i, int i1) {
                String oldText = String.valueOf(Birthday2.getText());
                Birthday2.setText(oldText + "\t" + i + ":" + i1);

            }
        }, c.get(Calendar.HOUR_OF_DAY), c
                .get(Calendar.MINUTE), true);
        dialog.show();
        DatePickerDialog dd2 = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            /**
             * params：view：该事件关联的组件
             * params：year：当前选择的年
             * params：monthOfYear：当前选择的月
             * params：dayOfMonth：当前选择的日
             */
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                Birthday2.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dd2.show();
    }


    /**
     * Builds send_type, checks that an upload has finished and a shop is selected, then submits
     * the whole form in one signed request. The server's msg is shown in a Down_Dialog.
     */
    @OnClick(R2.id.Text_Ok)
    public void Text_Ok() {


        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        SharedPreferences sp = getSharedPreferences("login_", Context.MODE_PRIVATE);
        String token = sp.getString("login_token", "");
        RetrofitManager manager = new RetrofitManager();
        manager.to = token;
        // 送拍单 maps to "1" and 寄拍单 maps to "2". If neither label matches, send_type keeps whatever
        // value an earlier tap set.
        if (Spinner_Send.getSelectedItem().toString().equals("送拍单")) {
            send_type = "1";
        } else if (Spinner_Send.getSelectedItem().toString().equals("寄拍单")) {
            send_type = "2";
        }
        Log.e("hdfuiqw", send_type);

        // Until an upload has finished, this shows the "请填写数据" dialog and sends nothing.
        if (uploadDone.equals("1")) {
            // The selected item is null when the shop list never loaded or came back empty. In
            // that case the method returns without any message.
            if (Spinner_Shop.getSelectedItem() == null) return;
            // The shop id comes from id_2, looked up by the selected name. Text fields are sent
            // exactly as typed, so blank fields go as empty strings. The state list is joined with
            // commas, so the list [a, b] becomes "a,b". Edit_Count is read for two of the
            // arguments.
            manager.kangrooService.Business_order_add(id_2.get(Spinner_Shop.getSelectedItem().toString()), String.valueOf(Edit_Goods_Url.getText()), send_type, String.valueOf(Text_keyword.getText()),
                    String.valueOf(Edit_Search_Desc.getText()), goods_img, String.valueOf(Edit_Price.getText()), String.valueOf(Edit_Count.getText()),
                    String.valueOf(Birthday.getText()), String.valueOf(Birthday2.getText()), TextUtils.join(",", StateList), String.valueOf(Edit_Count.getText()), String.valueOf(Text_commission.getText()),
                    show_img, String.valueOf(Edit_Weight.getText()), String.valueOf(Text_Pic_Memo.getText()), format.format(date), MD5.getMD5("token=" + token + "&timestamp=" + format.format(date) + "&key=SIGN_KEY_PLACEHOLDER")).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((responseBody -> {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            String msg = jsonObject.getString("msg");
                            final String code = jsonObject.getString("code");
                            // The dialog is shown for every response code, with the server's msg
                            // as its text.
                            final Down_Dialog dialog = new Down_Dialog(Business_Release_Task_Activity.this);
                            dialog.show();
                            dialog.Text_down_Name(msg);

                            // on_ only closes the dialog. The form stays as it is, so the user can
                            // edit it and submit again.
                            dialog.getWindow().findViewById(com.syvavel.buyer_module.R.id.on_).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.getWindow().findViewById(com.syvavel.buyer_module.R.id.ok_).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Only code "1" counts as success. Both selection stores are
                                    // cleared with commit, which writes synchronously, before the
                                    // next screen opens. That way a later visit starts with empty
                                    // lists. Then this screen finishes and the task list opens.
                                    // Any other code just closes the dialog.
                                    if (code.equals("1")) {
                                        SharedPreferences sp1 = getSharedPreferences("Choice_Mode", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor1 = sp1.edit();
                                        editor1.clear();
                                        editor1.commit();
                                        SharedPreferences sp2 = getSharedPreferences("Choice_Mode2", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor2 = sp2.edit();
                                        editor2.clear();
                                        editor2.commit();
                                        finish();
                                        startActivity(new Intent(Business_Release_Task_Activity.this, Mine_Task_List_Activity.class));

                                    }
                                    dialog.dismiss();
                                }
                            });


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }), throwable -> Toast.makeText(this, "请连接网络", Toast.LENGTH_SHORT).show());
        } else {
            // Both buttons only dismiss this prompt. The user has to pick an image and wait for
            // its upload before Text_Ok will send anything.
            final Down_Dialog dialog = new Down_Dialog(Business_Release_Task_Activity.this);
            dialog.show();
            dialog.Text_down_Name("请填写数据");

            dialog.getWindow().findViewById(com.syvavel.buyer_module.R.id.on_).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.getWindow().findViewById(com.syvavel.buyer_module.R.id.ok_).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();
                }
            });

        }


    }

    /**
     * Opens Choice_Model_Activity. The state, name and image lists are picked up again in onResume
     * when this screen comes back.
     */
    @OnClick(R2.id.Text_Add)
    public void Text_Add() {
        startActivity(new Intent(Business_Release_Task_Activity.this, Choice_Model_Activity.class));
    }

}
