/*
 * A ListView adapter over Show_Lists_Data_Bean2 rows, where each row has a toggle that reads "选择"
 * or "已选择". The selected user_ids, nicknames and avatars sit in three index-aligned lists. These
 * lists are saved as JSON strings in the "Choice_Mode" preferences under the keys State, UserNice
 * and image. getView reloads the lists from preferences, paints the row to match, and attaches a
 * click listener. That listener edits the lists and writes all three back. The stored preferences
 * therefore decide each row's state, not the in-memory lists of a single bind.
 */
package com.syvavel.buyer_module.ui.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.bean.Show_Lists_Data_Bean2;
import com.syvavel.buyer_module.widget.RoundImageView2;

import java.util.ArrayList;
import java.util.List;

public class Choice_Mode_Adapter extends BaseAdapter {
    Context mContext;
    /**
     * This is the caller's list itself, so clear() also empties it for the caller. The view
     * redraws only after notifyDataSetChanged.
     */
    List<Show_Lists_Data_Bean2> mList;
    /**
     * Holds the selected user_id values. Index i here matches index i in UserNiceList and
     * ImageList.
     */
    List<String> StateList = new ArrayList<String>();
    List<String> UserNiceList = new ArrayList<String>();
    List<String> ImageList = new ArrayList<String>();
    public Choice_Mode_Adapter(Context context, List<Show_Lists_Data_Bean2> list) {
        mContext = context;
        mList = list;
    }
    public void clear(){
        mList.clear();
    }
    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * Returns the position boxed as an Integer, not the bean. getItemId likewise returns the
     * position.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // Read before this row is attached. It is used only in the position check at the end.
        final int childCount = parent.getChildCount();
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null parent, the layout parameters on the XML root are not applied to the
            // row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_choice_model_list, null);
            holder.Image_Picture=(RoundImageView2)convertView.findViewById(R.id.Image_Picture);
            holder.Text_Nickname=(TextView)convertView.findViewById(R.id.Text_Nickname);
            holder.Text_Synopsis=(TextView)convertView.findViewById(R.id.Text_Synopsis);
            holder.Text_Choice=(TextView)convertView.findViewById(R.id.Text_Choice);
            holder.Image_Sex=(ImageView)convertView.findViewById(R.id.Image_Sex);

            // Storing the holder on the row lets a recycled convertView skip the findViewById
            // calls.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        //根据position获取分类的实体
        Show_Lists_Data_Bean2 item=mList.get(position);
         // State is re-read on every bind. When the key holds data, StateList is replaced by the
         // stored list, and so are UserNiceList and ImageList, which stay index-aligned with it.
         SharedPreferences sp = mContext.getSharedPreferences("Choice_Mode", Context.MODE_PRIVATE );
        // An empty default means nothing has been saved yet. In that case the lists keep their
        // in-memory contents, which start empty.
        String State = sp.getString("State", "");
        if(State.length()>0){
            Gson gson=new Gson();
            java.lang.reflect.Type type= new TypeToken<List<String>>(){}.getType();
            StateList=gson.fromJson(State, type);
            // If a key is missing, "[]" yields an empty list.
            UserNiceList=gson.fromJson(sp.getString("UserNice", "[]"), type);
            ImageList=gson.fromJson(sp.getString("image", "[]"), type);
            for(int i=0;i<StateList.size();i++){
                if(StateList.get(i).equals( mList.get(position).getUser_id())){
                    holder.Text_Choice.setText("已选择");
                    holder.Text_Choice.setTextColor(mContext.getResources().getColor(R.color.black));
                    holder.Text_Choice.setBackground(mContext.getResources().getDrawable(R.drawable.follow_button));
                }
            }
        }
        // Every row, a recycled one too, is reset to "选择" first, then re-marked only if its user_id
        // is in StateList.
        holder.Text_Choice.setTextColor(mContext.getResources().getColor(R.color.white));
        holder.Text_Choice.setBackground(mContext.getResources().getDrawable(R.drawable.rankinglist_button));
        holder.Text_Choice.setText("选择");
        // Matching uses String.equals on user_id. For example, with StateList ["12","40"] a row
        // whose user_id is "40" shows "已选择", and a row with "7" stays "选择".
        for(int i=0;i<StateList.size();i++){
            if(StateList.get(i).equals( mList.get(position).getUser_id())){
                holder.Text_Choice.setText("已选择");
                holder.Text_Choice.setTextColor(mContext.getResources().getColor(R.color.black));
                holder.Text_Choice.setBackground(mContext.getResources().getDrawable(R.drawable.follow_button));
            }
        }
        // If the avatar fails to load, the tu2 drawable is shown instead.
        RequestBuilder<?> requestBuilder = Glide.with(mContext).load(item.getAvatar()).error(R.drawable.tu2);
        requestBuilder.error(R.drawable.tu2).into( holder.Image_Picture);
        holder.Text_Nickname.setText(item.getUser_nickname());
        // Only "1" and "2" set an icon. Any other value leaves Image_Sex with whatever background
        // it already had, which on a recycled row is the previous row's icon.
        if(item.getSex().equals("1")){
            holder.Image_Sex.setBackgroundDrawable(ContextCompat.getDrawable(mContext,R.drawable.male));
        }else if(item.getSex().equals("2")){
            holder.Image_Sex.setBackgroundDrawable(ContextCompat.getDrawable(mContext,R.drawable.female));
        }
        // A final copy of the holder, so the anonymous listener can capture it.
        final  ViewHolder holder2=holder;
        holder.Text_Choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current button text decides the direction of the toggle, so the list edits
                // always follow what the user saw.
                if(holder2.Text_Choice.getText().equals("选择")){
                    holder2.Text_Choice.setText("已选择");
                    holder2.Text_Choice.setTextColor(mContext.getResources().getColor(R.color.black));
                    holder2.Text_Choice.setBackground(mContext.getResources().getDrawable(R.drawable.follow_button));
                    // All three lists are appended in the same order, which keeps their indices
                    // aligned.
                    StateList.add(item.getUser_id());
                    ImageList.add(item.getAvatar());
                    UserNiceList.add(item.getUser_nickname());

                }else if(holder2.Text_Choice.getText().equals("已选择")){
                    holder2.Text_Choice.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder2.Text_Choice.setBackground(mContext.getResources().getDrawable(R.drawable.rankinglist_button));
                    holder2.Text_Choice.setText("选择");
                    // The entry at this user's index leaves all three lists, whatever getState() is.
                    int index = StateList.indexOf(item.getUser_id());
                    if(index >= 0){
                        StateList.remove(index);
                        ImageList.remove(index);
                        UserNiceList.remove(index);
                    }
                }
                //存储
                Gson gson=new Gson();
                // Each list is serialised whole and overwrites the stored value, so the prefs
                // always hold the full current selection.
                String State1 = gson.toJson(StateList);
                String UserNice1 = gson.toJson(UserNiceList);
                String image = gson.toJson(ImageList);
                SharedPreferences sp = mContext.getSharedPreferences("Choice_Mode", Context.MODE_PRIVATE );
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("State", State1);
                edit.putString("UserNice", UserNice1);
                edit.putString("image",image);
                // commit() writes synchronously on the calling thread. Its boolean result is not
                // checked.
                edit.commit();
            }
        });
        // Every path ends by returning the bound row. The only extra effect is a debug log at
        // position 0 when that position differs from childCount.
        if (position == childCount) {
        } else if (position == 0) {
            if (convertView != null) {
                Log.d("SmartRefreshView", "getView duplicate, return");
                return convertView;
            }
        }
        return convertView;
    }
    /**
     * Caches the row's child views for reuse across binds.
     */
    class ViewHolder{
        RoundImageView2 Image_Picture;
        TextView Text_Nickname;
        TextView Text_Synopsis;
        TextView Text_Choice;
        ImageView  Image_Sex;
    }
}
