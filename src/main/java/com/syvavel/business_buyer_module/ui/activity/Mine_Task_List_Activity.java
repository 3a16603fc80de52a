/*
 * Shows a paged list of the signed-in user's tasks loaded from the server, and opens a detail
 * screen for a tapped row. init clears the list and requests page 1. Pulling down resets to page
 * 1, and pulling up asks for the page after the last one that loaded. Each request signs the
 * stored login token with a timestamp and runs on a new thread. On the main thread, the returned
 * items are appended to beanList, which both the adapter and the row-click handler read. The page
 * counter moves only when a response carries code "1", so a failed load is retried with the same
 * page number on the next pull.
 */
package com.syvavel.business_buyer_module.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.cxh.smart_refreshview.SmartRefreshView;
import com.cxh.smart_refreshview.SwipyRefreshLayoutDirection;
import com.google.gson.Gson;
import com.syvavel.business_buyer_module.R;
import com.syvavel.business_buyer_module.bean.Business_Activity_Lists_Bean;
import com.syvavel.business_buyer_module.ui.adapter.Business_Activity_Application_List_Adapter;
import com.syvavel.buyer_module.network.RetrofitManager;
import com.syvavel.buyer_module.ui.activity.BaseActivity;
import com.syvavel.buyer_module.util.MD5;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Mine_Task_List_Activity extends BaseActivity {

    @BindView(R.id.List_Whole)
    ListView List_Whole;
    @BindView(R.id.Notice_Square_SmartRefresh)
    SmartRefreshView Notice_Square_SmartRefresh;
    /**
     * Last page loaded: TOP sets it back to 1, a page that loads sets it.
     */
    public int paging = 1;
    /**
     * Remains null until a successful response returns at least one item, which is why the TOP
     * branch checks it before notifying.
     */
    Business_Activity_Application_List_Adapter adapter;
    /**
     * Shared by the adapter and the click handler. A row position indexes straight into this list,
     * so the rows must stay in list order.
     */
    List<Business_Activity_Lists_Bean> beanList = new ArrayList<>();

    @Override
    protected void init() {
        beanList.clear();
        Activity_Application("3", 1);

        List_Whole.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(Mine_Task_List_Activity.this, Mine_Task_List_details_Activity.class);
                // The tapped position i is used directly as the index, and the task id travels to
                // the detail screen under the key "id".
                intent.putExtra("id", beanList.get(i).getTask_id());
                startActivity(intent);
            }
        });

        Notice_Square_SmartRefresh.setOnRefreshListener(new SmartRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {

                switch (direction){
                    case TOP:
                        //下拉刷新
                        paging = 1;
                        // The list is cleared before the new page-1 request goes out, so the
                        // returned items replace the old rows instead of being appended after
                        // them.
                        beanList.clear();
                        // Notifying at once stops the ListView from holding rows for positions
                        // that beanList no longer has while the request is in flight.
                        if (adapter != null) adapter.notifyDataSetChanged();
                        Activity_Application("3", 1);
                        break;
                    case BOTTOM:
                        //上拉加载
                        //paging +1
                        Log.e("页数", String.valueOf(paging));
                        // Asks for one page past the last loaded page without changing paging
                        // itself. For example, after pages 1 and 2 have loaded, paging is 2 and
                        // this requests page 3; if page 3 fails, paging stays 2 and the next pull
                        // asks for page 3 again.
                        Activity_Application("3", paging + 1);
                        break;
                }
                // Hides the refresh indicator after a fixed 1000 ms, whether or not the request
                // has answered by then.
                Notice_Square_SmartRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Notice_Square_SmartRefresh.setRefreshing(false);
                    }
                }, 1000);
            }
        });
    }

    /**
     * Fetches one page and appends its items to beanList. The paging parameter shadows the field,
     * and the field is set from it only when the response succeeds.
     */
    public void Activity_Application(String is_join, int paging){
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // A missing login_token gives an empty string, which is still signed and sent.
        SharedPreferences sharedPreferences = getSharedPreferences("login_", MODE_PRIVATE);
        String token = sharedPreferences.getString("login_token", "");
        RetrofitManager retrofitManager = new RetrofitManager();
        retrofitManager.to = token;

        // Signature is the MD5 of "token=<token>&timestamp=<14-digit time>&key=API_SIGN_KEY". Both
        // format calls use the same Date, so the timestamp sent matches the signed one even across
        // a second boundary.
        String check = "token=" + token + "&timestamp=" + simpleDateFormat.format(date) + "&key=API_SIGN_KEY";
        retrofitManager.kangrooService.Business_Task_Lists(paging, "", simpleDateFormat.format(date), MD5.getMD5(check))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (ResponseBody responseBody) -> {
                            try {
                                JSONObject jsonObject = new JSONObject(responseBody.string());
                                String code = jsonObject.getString("code");
                                // Any other code leaves both the list and paging unchanged. A
                                // missing "code" key throws JSONException, which is caught below.
                                if(code.equals("1")){
                                    // This assigns the field from the requested page, so paging
                                    // always records the last page that actually loaded.
                                    this.paging = paging;
                                    //1成功
                                    //得到listview的数据集合

                                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("data");
                                    // The items are read from the nested path data.data of the
                                    // response.
                                    for (int i=0 ; i<jsonArray.length() ; i++){
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        String data = object.toString();
                                        Gson gson = new Gson();
                                        Business_Activity_Lists_Bean bean = gson.fromJson(data, Business_Activity_Lists_Bean.class);
                                        beanList.add(bean);
                                        // This runs only inside the loop, so an empty page creates
                                        // no adapter and leaves the current one showing.
                                        adapter = new Business_Activity_Application_List_Adapter(this, beanList);
                                        List_Whole.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } catch (Exception e) {
                                // Parse failures are only logged. The user sees no message, and
                                // the list stays as it was before the request.
                                e.printStackTrace();
                            }

                        },
                        (Throwable throwable) -> {
                            //请连接网络
                            Toast.makeText(this, "请连接网络", Toast.LENGTH_SHORT).show();
                        }
                );
    }

    /**
     * Supplies the layout resource id to BaseActivity. The ids looked up by the matching
     * ViewBinding must exist in this layout.
     */
    @Override
    protected int getContentResourseId() {
        return R.layout.mine_task_list_activity;
    }
}
