/*
 * Loads the user's saved delivery address, lets them pick province, city and county from three
 * cascading spinners filled from the server, and posts the edited address. init fetches the saved
 * record, fills the text fields and starts the province request. Each level's response fills its
 * spinner, then requests the next level for the selected name, and selection listeners repeat that
 * when the user changes province or city. The bean lists map the shown names back to area ids,
 * while the string lists feed the spinners with the saved names seeded first. Every request signs
 * the token and a timestamp with MD5.
 */
package com.syvavel.buyer_module.ui.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.bean.User_Addr_Area_List_Bean;
import com.syvavel.buyer_module.bean.User_Addr_Detail_Bean;
import com.syvavel.buyer_module.network.RetrofitManager;
import com.syvavel.buyer_module.util.Down_Dialog;
import com.syvavel.buyer_module.util.MD5;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class User_Addr_Detail_Activity extends BaseActivity {





    /**
     * The spinners show names only; Text_Ok maps the selected names back to area ids through
     * beanList, beanList2 and beanList3.
     */
    @BindView(R.id.Spinner_Province)
    Spinner Spinner_Province;
    @BindView(R.id.Spinner_City)
    Spinner Spinner_City;
    @BindView(R.id.Spinner_County)
    Spinner Spinner_County;
    @BindView(R.id.Edit_Card_Number)
    EditText Edit_Card_Number;
    @BindView(R.id.Edit_Name)
    EditText Edit_Name;
    @BindView(R.id.Edit_Phone)
    EditText Edit_Phone;


    @Override
    protected void init() {
        //获取现在时间
        Date date = new Date(System.currentTimeMillis());
        // The one Date is formatted twice, for the timestamp parameter and inside the signed
        // string, so both values agree even if the clock ticks between the two calls.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        SharedPreferences sharedPreferences = getSharedPreferences("login_", MODE_PRIVATE);
        // With no stored login the token is empty, and the request is still sent and signed.
        String token = sharedPreferences.getString("login_token", "");
        RetrofitManager retrofitManager = new RetrofitManager();
        retrofitManager.to = token;
        // The signature is the MD5 of "token=<token>&timestamp=<14-digit time>&key=<key>" in that
        // fixed order, the same recipe used by every request in this class.
        retrofitManager.kangrooService.Add_Detail(simpleDateFormat.format(date), MD5.getMD5("token=" + token + "&timestamp=" + simpleDateFormat.format(date) + "&key=" + "SIGN_KEY_PLACEHOLDER"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        // Only code "1" fills the fields and the saved names; with any other code,
                        // city, Prov and dist keep their empty defaults, but the province load and
                        // the listeners below still run.
                        if (jsonObject.getString("code").equals("1")) {
                            String data = jsonObject.getJSONObject("data").toString();
                            Gson gson = new Gson();
                            User_Addr_Detail_Bean bean = gson.fromJson(data, User_Addr_Detail_Bean.class);
                            Edit_Card_Number.setText(bean.getAddr());
                            Edit_Name.setText(bean.getRec_name());
                            Edit_Phone.setText(bean.getRec_mobile());

                            // These saved names are later put at the head of the spinner lists, so
                            // the saved address is what each spinner shows first.
                            city = bean.getCity();
                            Prov = bean.getProv();
                            dist = bean.getDist();


                        }
                        //省
                        address("0");



                        Spinner_Province.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                //点击省下拉菜单获取市
                                for(int i=0;i<beanList.size();i++){
                                    // address and address2 set id_2 to "" right after installing
                                    // an adapter, because they already request the next level
                                    // themselves. It is reset to null at the end of every pass of
                                    // this loop, so it only holds back the comparison on the first
                                    // pass.
                                    if(id_2==null) {
                                        if (Spinner_Province.getSelectedItem().toString().equals(beanList.get(i).getName())) {
                                            list2.clear();
                                            list3.clear();
                                            // When the chosen province is the saved one, the saved
                                            // city and county stay at the head of list2 and list3,
                                            // and address2 and address3 append behind them; for
                                            // any other province both lists start empty.
                                            list2.add(city);
                                            list3.add(dist);
                                            if (!beanList.get(i).getName().equals(Prov)){
                                                list2.clear();
                                                list3.clear();
                                            }
                                            // Each match starts a fresh request, and beanList2 is
                                            // replaced when that request answers.
                                            address2(beanList.get(i).getArea_id());

                                        }
                                    }
                                    id_2 = null;
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });


                        Spinner_City.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                //点击市下拉菜单获取县市
                                for(int i=0;i<beanList2.size();i++){
                                    if(id_2==null) {
                                        if (Spinner_City.getSelectedItem().toString().equals(beanList2.get(i).getName())) {
                                            list3.clear();
                                            // The saved county is seeded only when the chosen city
                                            // has the saved city's name.
                                            if(city.equals(beanList2.get(i).getName())){
                                                list3.add(dist);
                                            }
                                            address3(beanList2.get(i).getArea_id());

                                        }
                                    }
                                    id_2 = null;
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });


                        // This runs before address's response appends the server names, so the
                        // saved province becomes item 0 and the spinner's initial selection. For
                        // example, with saved province P and server provinces A, P, B, list1
                        // becomes P, A, P, B.
                        if(!Prov.equals("")) {
                            list1.add(Prov);
                        }




                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, (e) -> {
                    // A failed request shows a short network toast and leaves the screen as it
                    // was.
                    Toast.makeText(User_Addr_Detail_Activity.this, "请连接网络", Toast.LENGTH_SHORT).show();
                });
    }

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_user_addr_detail;
    }


    /**
     * beanList collects every province fetched and is never cleared here, while beanList2 and
     * beanList3 are cleared on each reply of their level.
     */
    List<User_Addr_Area_List_Bean> beanList = new ArrayList<>();
    List<User_Addr_Area_List_Bean> beanList2 = new ArrayList<>();
    List<User_Addr_Area_List_Bean> beanList3 = new ArrayList<>();
    /**
     * Adapter data for the three spinners; list1 is handed to its adapter directly, list2 and
     * list3 as copies.
     */
    List<String> list1 = new ArrayList<>();
    List<String> list2 = new ArrayList<>();
    List<String> list3 = new ArrayList<>();
    /**
     * A non-null value marks that a spinner was just refilled by address or address2.
     */
    String id_2 = null;
    /**
     * Saved province, city and county names from the detail request; they stay empty strings
     * unless that request returns code 1.
     */
    String city = "",  Prov = "",  dist = "";


    //省
    public void address(String Parent) {
        //省
        //获取现在时间
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        SharedPreferences sharedPreferences = getSharedPreferences("login_", MODE_PRIVATE);
        String token = sharedPreferences.getString("login_token", "");
        RetrofitManager retrofitManager = new RetrofitManager();
        retrofitManager.to = token;
        retrofitManager.kangrooService.User_Addr_Area_List(Parent, simpleDateFormat.format(date), MD5.getMD5("token=" + token + "&timestamp=" + simpleDateFormat.format(date) + "&key=" + "SIGN_KEY_PLACEHOLDER"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {
                        // Expects an object whose "data" array holds areas with a name and an
                        // area_id; a missing array throws into the catch and leaves the spinner
                        // without an adapter.
                        JSONArray jsonArray = new JSONObject(responseBody.string()).getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            String data = obj.toString();
                            Gson gson = new Gson();
                            User_Addr_Area_List_Bean bean = gson.fromJson(data, User_Addr_Area_List_Bean.class);
                            // Nothing clears beanList or list1 here; in this class only init calls
                            // this method.
                            beanList.add(bean);
                            list1.add(bean.getName());

                        }
                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(User_Addr_Detail_Activity.this, R.layout.activity_item, R.id.text, list1);
                        Spinner_Province.setAdapter(arrayAdapter);
                        id_2 = "";


                        // The new adapter starts at position 0, so the selected item is list1's
                        // first name, the saved province when one exists. Its area id is looked up
                        // in beanList to load the cities; if no entry has that name, no city
                        // request is made.
                        for(int i=0;i<beanList.size();i++){
                            if(beanList.get(i).getName().equals(Spinner_Province.getSelectedItem().toString())){
                                address2(beanList.get(i).getArea_id());
                                break;
                            }
                        }



                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, (e) ->{
                    Toast.makeText(User_Addr_Detail_Activity.this, "请连接网络", Toast.LENGTH_SHORT).show();
                });
    }


    //市
    public void address2(String Parent) {
        //市
        //获取现在时间
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        SharedPreferences sharedPreferences = getSharedPreferences("login_", MODE_PRIVATE);
        String token = sharedPreferences.getString("login_token", "");
        RetrofitManager retrofitManager = new RetrofitManager();
        retrofitManager.to = token;
        retrofitManager.kangrooService.User_Addr_Area_List(Parent, simpleDateFormat.format(date), MD5.getMD5("token=" + token + "&timestamp=" + simpleDateFormat.format(date) + "&key=" + "SIGN_KEY_PLACEHOLDER"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {
                        JSONArray jsonArray = new JSONObject(responseBody.string()).getJSONArray("data");
                        // Only beanList2 is reset; list2 keeps whatever the province listener
                        // seeded. For example, saved city C plus fetched A and C gives spinner
                        // items C, A, C.
                        beanList2.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            String data = obj.toString();
                            Gson gson = new Gson();
                            User_Addr_Area_List_Bean bean = gson.fromJson(data, User_Addr_Area_List_Bean.class);
                            beanList2.add(bean);
                            list2.add(bean.getName());

                        }
                        id_2 = "";
                        // a copy: the selection listeners clear list2 and list3 while the spinners still show them
                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(User_Addr_Detail_Activity.this, R.layout.activity_item, R.id.text, new ArrayList<>(list2));
                        Spinner_City.setAdapter(arrayAdapter);
                        // As with provinces, the city at position 0 is matched by name to get the
                        // area id for the county request.
                        for (int i = 0; i < beanList2.size(); i++) {
                            if (beanList2.get(i).getName().equals(Spinner_City.getSelectedItem().toString())) {
                                address3(beanList2.get(i).getArea_id());
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, (e) -> {
                    Toast.makeText(User_Addr_Detail_Activity.this, "请连接网络", Toast.LENGTH_SHORT).show();
                });
    }


    //县
    public void address3(String Parent) {
        //县
        //获取现在时间
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        SharedPreferences sharedPreferences = getSharedPreferences("login_", MODE_PRIVATE);
        String token = sharedPreferences.getString("login_token", "");
        RetrofitManager retrofitManager = new RetrofitManager();
        retrofitManager.to = token;
        retrofitManager.kangrooService.User_Addr_Area_List(Parent, simpleDateFormat.format(date), MD5.getMD5("token=" + token + "&timestamp=" + simpleDateFormat.format(date) + "&key=" + "SIGN_KEY_PLACEHOLDER"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {
                        JSONArray jsonArray = new JSONObject(responseBody.string()).getJSONArray("data");
                        // This is the last level, so nothing further is requested; list3 keeps any
                        // seeded county ahead of the fetched names.
                        beanList3.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            String data = obj.toString();
                            Gson gson = new Gson();
                            User_Addr_Area_List_Bean bean = gson.fromJson(data, User_Addr_Area_List_Bean.class);
                            beanList3.add(bean);
                            list3.add(bean.getName());

                        }
                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(User_Addr_Detail_Activity.this, R.layout.activity_item, R.id.text, new ArrayList<>(list3));
                        Spinner_County.setAdapter(arrayAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, (e) -> {
                    Toast.makeText(User_Addr_Detail_Activity.this, "请连接网络", Toast.LENGTH_SHORT).show();
                });
    }








    @OnClick(R.id.Text_Ok)
    public void Text_Ok() {
        // Each id stays null when no loaded entry carries the selected name, and it is then sent
        // as null.
        String a1 = null,a2= null,a3 = null;

        //获取id
        for (int i=0;i<beanList.size();i++){
            if(beanList.get(i).getName().equals(Spinner_Province.getSelectedItem().toString())){
                a1 = beanList.get(i).getArea_id();
                break;
            }
        }

        for (int i=0;i<beanList2.size();i++){
            if(beanList2.get(i).getName().equals(Spinner_City.getSelectedItem().toString())){
                a2 = beanList2.get(i).getArea_id();
                break;
            }
        }

        for (int i=0;i<beanList3.size();i++){
            if(beanList3.get(i).getName().equals(Spinner_County.getSelectedItem().toString())){
                a3 = beanList3.get(i).getArea_id();
                break;
            }
        }


        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        SharedPreferences sharedPreferences = getSharedPreferences("login_", MODE_PRIVATE);
        String token = sharedPreferences.getString("login_token", "");
        RetrofitManager retrofitManager = new RetrofitManager();
        retrofitManager.to = token;
        // Sends the three area ids with the address, name and phone text, signed like the other
        // requests.
        retrofitManager.kangrooService.Addr_Update(a1, a2, a3, String.valueOf(Edit_Card_Number.getText()), String.valueOf(Edit_Name.getText()), String.valueOf(Edit_Phone.getText()), simpleDateFormat.format(date), MD5.getMD5("token=" + token + "&timestamp=" + simpleDateFormat.format(date) + "&key=" + "SIGN_KEY_PLACEHOLDER"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {
                        // Only "msg" is read, so success and refusal alike just show the server's
                        // message in the dialog.
                        String msg = new JSONObject(responseBody.string()).getString("msg");
                        Down_Dialog dialog = new Down_Dialog(User_Addr_Detail_Activity.this);
                        dialog.show();
                        dialog.Text_down_Name(msg);
                        // Both dialog buttons only dismiss it; nothing else on the screen changes
                        // after saving.
                        dialog.getWindow().findViewById(R.id.on_).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.getWindow().findViewById(R.id.ok_).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },(e) -> {
                    Toast.makeText(User_Addr_Detail_Activity.this, "请连接网络", Toast.LENGTH_SHORT).show();
                });
    }
}
