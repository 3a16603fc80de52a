/*
 * Adapts a list of friend applications to rows showing the applicant's avatar, nickname and the
 * bean's operation text. Inflated rows are reused through a ViewHolder kept in each view's tag.
 */
package com.syvavel.im.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvavel.im.R;
import com.syvavel.im.bean.Applylist_Bean;
import com.syvavel.im.widget.MyImageView;

import java.util.List;

public class Friend_Add_Adapter extends BaseAdapter {
    Context mContext;
    List<Applylist_Bean> mList;

    public Friend_Add_Adapter(Context context, List<Applylist_Bean> list){
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // The list is held by reference, so changes the caller makes to it show up in the count.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the Applylist_Bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and has its views looked up; a recycled row's holder comes
        // back from the tag. All three fields are set again below, so no stale text remains.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_friend_add_list,null);
            holder = new ViewHolder();
            holder.MyImageAvatar = convertView.findViewById(R.id.MyImageAvatar);
            holder.TextName = convertView.findViewById(R.id.Text_Name);
            holder.TextState = convertView.findViewById(R.id.TextState);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }

        Applylist_Bean item = mList.get(position);
        holder.MyImageAvatar.setImageURL(item.getAvatar());
        holder.TextName.setText(item.getNickname());
        holder.TextState.setText(item.getOperation());
        return convertView;
    }

    class ViewHolder{
        public MyImageView MyImageAvatar;
        public TextView TextName;
        public TextView TextState;
    }
}
