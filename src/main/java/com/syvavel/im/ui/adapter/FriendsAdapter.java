/*
 * Turns a list of friend_Bean into ListView rows and reuses recycled row views through a
 * ViewHolder kept in each row's tag.
 */
package com.syvavel.im.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvavel.im.R;
import com.syvavel.im.bean.friend_Bean;
import com.syvavel.im.widget.MyImageView;

import java.util.List;

/**
 * The friend list: one row per friend_Bean, avatar and nickname. The caller's list is kept by
 * reference; clear() empties it.
 */
public class FriendsAdapter extends BaseAdapter {
    Context mContext;
    List<friend_Bean> mList;

    public FriendsAdapter(Context context, List<friend_Bean> list){
        mContext = context;
        mList = list;
    }

    /**
     * Empties the shared list itself, so the caller's list is emptied as well, then refreshes the
     * view.
     */
    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the bean; a caller that needs the friend must
        // index the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // No recycled row exists yet: inflate one and keep its two views in a holder stored in the
        // tag. Otherwise reuse the holder and skip the findViewById lookups.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_friends_list,null);
            holder = new ViewHolder();
            holder.MyImageAvatar = convertView.findViewById(R.id.MyImageAvatar);
            holder.Text_Name = convertView.findViewById(R.id.Text_Name);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }

        // Both views are set on every call, so a recycled row never keeps the previous friend's
        // avatar or name.
        friend_Bean item = mList.get(position);
        holder.MyImageAvatar.setImageURL(item.getAvatar());
        holder.Text_Name.setText(item.getNickname());
        return convertView;
    }

    class ViewHolder{
        public MyImageView MyImageAvatar;
        public TextView Text_Name;
    }
}
