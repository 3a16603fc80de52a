/*
 * Shows followed users with avatar, nickname, sex icon and a follow button that toggles between
 * two labels. Clicking changes the label and background at once, records the id in the unfollowed
 * set, and sends a signed remove or add request through a new RetrofitManager. The unfollowed set
 * is the state shared by getView and the click listeners: each bind reads it, so recycled rows
 * show the right label. Responses are ignored, and only a request failure shows a toast.
 */
package com.syvavel.business_buyer_module.ui.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.syvavel.business_buyer_module.R;
import com.syvavel.buyer_module.bean.Show_Lists_Data_Bean;
import com.syvavel.buyer_module.network.RetrofitManager;
import com.syvavel.buyer_module.util.MD5;
import com.syvavel.buyer_module.widget.RoundImageView2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class Business_Follow_Adapter extends BaseAdapter {
    Context mContext;
    List<Show_Lists_Data_Bean> mList;
    // ids of the rows unfollowed here; every other row of the follow list is followed
    Set<String> unfollowed = new HashSet<>();

    /**
     * The unfollowed set starts empty, so every row first binds with the followed label.
     */
    public Business_Follow_Adapter(Context mContext, List<Show_Lists_Data_Bean> mList) {
        super();
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Only the list is emptied; ids in unfollowed stay, so a reloaded row with the same id still
     * shows as unfollowed.
     */
    public void clear(){
        mList.clear();
    }

    public int getCount() {
        return mList.size();
    }

    /**
     * Returns the position, not the Show_Lists_Data_Bean at that position.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Inflates and caches the child views only when there is no recycled row; otherwise the
        // holder comes from the tag.
        if (convertView==null) {
            convertView= LayoutInflater.from(mContext).inflate(R.layout.activity_follow_list, null);
            holder = new ViewHolder();
            holder.Image_Avatar=convertView.findViewById(R.id.Image_Avatar);
            holder.Text_Nickname=convertView.findViewById(R.id.Text_Nickname);
            holder.Text_Introduce=convertView.findViewById(R.id.Text_Introduce);
            holder.Text_Follow=convertView.findViewById(R.id.Text_Follow);
            holder.Image_Sex=convertView.findViewById(R.id.Image_Sex);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }

        Show_Lists_Data_Bean list=mList.get(position);
        // The avatar is loaded on every bind, and tu2 is shown if the load fails.
        Glide.with(mContext).load(list.getAvatar())
                .error(R.drawable.tu2)
                .into(holder.Image_Avatar);
        holder.Text_Nickname.setText(list.getUser_nickname());
        // getSex() must not be null, since equals is called on it. "1" sets the male drawable and
        // "2" sets the female one; for any other value the background is not set in this bind.
        if (list.getSex().equals("1")){
            holder.Image_Sex.setBackgroundDrawable(ContextCompat.getDrawable(mContext, com.syvavel.buyer_module.R.drawable.male));
        }else if (list.getSex().equals("2")){
            holder.Image_Sex.setBackgroundDrawable(ContextCompat.getDrawable(mContext, com.syvavel.buyer_module.R.drawable.female));
        }
        // The label, background and listener are set again on every bind, so a recycled row shows
        // and acts on its current item and not on the one it was first inflated for.
        boolean followed = !unfollowed.contains(list.getId());
        // For an id in unfollowed, followed is false, so the row gets the "+关注" label and
        // follow_button2; any other id gets "已关注" and follow_button.
        holder.Text_Follow.setText(followed ? "已关注" : "+关注");
        holder.Text_Follow.setBackground(mContext.getResources().getDrawable(followed ? R.drawable.follow_button : R.drawable.follow_button2));
        // The listener captures this bind's holder and item, and a later bind replaces it.
        holder.Text_Follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text shows the row's state in unfollowed. Only the two exact labels
                // toggle, and any other text makes the click do nothing. The label, background and
                // state change before the request is sent.
                if (holder.Text_Follow.getText().equals("已关注")){
                    holder.Text_Follow.setText("+关注");
                    unfollowed.add(list.getId());
                    holder.Text_Follow.setBackground(mContext.getResources().getDrawable(R.drawable.follow_button2));
                    // One Date is formatted twice with the pattern yyyyMMddHHmmss, giving a
                    // 14-digit timestamp. The timestamp argument and the signed string therefore
                    // carry the same value even if a second passes between the calls.
                    Date date=new Date(System.currentTimeMillis());
                    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyyMMddHHmmss");
                    SharedPreferences preferences=mContext.getSharedPreferences("login_", Context.MODE_PRIVATE);
                    // The token comes from the private "login_" preferences. If it is missing, the
                    // empty string is used and the request is still sent.
                    String token=preferences.getString("login_token","");
                    RetrofitManager retrofitManager=new RetrofitManager();
                    retrofitManager.to = token;
                    // request is signed with an MD5 of token, timestamp and the API key
                    retrofitManager.kangrooService.Business_Show_Del_Collect(simpleDateFormat.format(date), MD5.getMD5("token=" + token + "&timestamp=" + simpleDateFormat.format(date) + "&key=API_SIGN_KEY"),list.getId())
                            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<ResponseBody>() {
                                // The response body is not read, so the server's answer does not
                                // change the button, which keeps the state set before the request.
                                @Override
                                public void call(ResponseBody responseBody) {
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // Because of observeOn, this runs on the main thread, which a
                                    // Toast needs.
                                    Toast.makeText(mContext,"请连接网络",Toast.LENGTH_SHORT).show();
                                }
                            });
                }else if(holder.Text_Follow.getText().equals("+关注")){
                    // Removing the id from unfollowed makes later binds show this row as followed
                    // again, and the add request is business_Show_Collect.
                    holder.Text_Follow.setText("已关注");
                    unfollowed.remove(list.getId());
                    holder.Text_Follow.setBackground(mContext.getResources().getDrawable(R.drawable.follow_button));
                    // The signature is built the same way as in the unfollow branch.
                    Date date=new Date(System.currentTimeMillis());
                    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyyMMddHHmmss");
                    SharedPreferences preferences=mContext.getSharedPreferences("login_", Context.MODE_PRIVATE);
                    String token=preferences.getString("login_token","");
                    RetrofitManager retrofitManager=new RetrofitManager();
                    retrofitManager.to = token;
                    retrofitManager.kangrooService.business_Show_Collect(simpleDateFormat.format(date), MD5.getMD5("token=" + token + "&timestamp=" + simpleDateFormat.format(date) + "&key=API_SIGN_KEY"),list.getId())
                            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<ResponseBody>() {
                                @Override
                                public void call(ResponseBody responseBody) {
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // Only a toast is shown on failure. The label and the
                                    // unfollowed set are not restored, so the row keeps its new
                                    // state.
                                    Toast.makeText(mContext,"请连接网络",Toast.LENGTH_SHORT).show();
                                }
                            });
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the views found at inflate time so they are looked up once for each recycled row.
     */
    class ViewHolder{
        RoundImageView2 Image_Avatar;
        TextView Text_Nickname;
        TextView Text_Introduce;
        TextView Text_Follow;
        ImageView Image_Sex;
    }
}
