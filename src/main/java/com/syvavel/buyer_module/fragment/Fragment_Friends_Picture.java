/*
 * Builds a two-column photo wall for a friend. genData takes no argument: it reads the id from the
 * activity's Text_id view, so that view must be in the hosting activity and already filled, for
 * example by Fragment_Friends_Basic_Information. It then sends Show_Detail with an empty user id
 * and that id, signed with the token and timestamp in the same way as the profile request. Each
 * string in the reply's img array is appended to Imge_List, which feeds a grid adapter.
 */
package com.syvavel.buyer_module.fragment;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.bean.Show_Detail_Bean;
import com.syvavel.buyer_module.network.RetrofitManager;
import com.syvavel.buyer_module.ui.adapter.activity_friends_picture_Adapter;
import com.syvavel.buyer_module.util.MD5;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Fragment_Friends_Picture extends BaseFragment{
    //图片墙
    @BindView(R.id.Recycler_Photo_Wall)
    RecyclerView Recycler_Photo_Wall;
    activity_friends_picture_Adapter adapter;
    /**
     * Imge_List lives as long as the fragment and is never cleared, so calling genData a second
     * time appends every image again.
     */
    List<String> Imge_List=new ArrayList<>();
    @Override
    protected int getContentResourseId() {
        return R.layout.activity_friends_picture;
    }

    @Override
    protected void init() {
        genData();
    }
    public void genData(){
        // The view is looked up in the activity, not in this fragment's layout; if it is missing,
        // findViewById returns null and the getText call below throws.
        TextView Text_id=getActivity().findViewById(R.id.Text_id);
        Log.e("Friends_Text_id",String.valueOf(Text_id.getText()));
        Date date= new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        //得到token
        SharedPreferences sp=getActivity().getSharedPreferences("login_",getActivity().MODE_PRIVATE);
        String token=sp.getString("login_token","");
        RetrofitManager retrofitManager=new RetrofitManager();
        retrofitManager.to=token;
        // The first argument is an empty string where the profile fragment passes user_id, so the
        // friend is identified only by the id text read above.
        retrofitManager.kangrooService.Show_Detail("",String.valueOf(Text_id.getText()),simpleDateFormat.format(date), MD5.getMD5("token="+token+"&timestamp="+simpleDateFormat.format(date)+"&key="+"SIGN_KEY_PLACEHOLDER"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    try {
                        JSONObject jsonObject=new JSONObject(res.string());
                        String  data=jsonObject.getString("data");
                        Gson gson = new Gson();
                        Show_Detail_Bean show_detail_bean=gson.fromJson(data,Show_Detail_Bean.class);
                        // On each pass the list grows by one and a new layout manager and adapter
                        // are set, so the grid shown at the end holds every image. With an empty
                        // img array no adapter is set at all, and a null array throws, which the
                        // catch below only prints.
                        for (int i=0;i<show_detail_bean.getImg().length;i++){
                            Imge_List.add(show_detail_bean.getImg()[i]);
                            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
                            Recycler_Photo_Wall.setLayoutManager(layoutManager);
                            adapter = new activity_friends_picture_Adapter(getActivity(), Imge_List);
                            Recycler_Photo_Wall.setAdapter(adapter);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                },ex->Toast.makeText(getActivity(),"请连接网络",Toast.LENGTH_SHORT).show());
    }
}
