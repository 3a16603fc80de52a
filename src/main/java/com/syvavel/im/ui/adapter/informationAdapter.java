/*
 * Adapts a list of chat summaries to rows with avatar, name, last content, timestamp, an id and an
 * unread badge. Inflated rows are reused through the ViewHolder-in-tag pattern.
 */
package com.syvavel.im.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvavel.im.R;
import com.syvavel.im.bean.Chatting_Bean;
import com.syvavel.im.widget.MyImageView;

import java.util.List;

public class informationAdapter extends BaseAdapter {
    Context mContext;
    List<Chatting_Bean> mList;

    public informationAdapter(Context context, List<Chatting_Bean> list){
        mContext = context;
        mList = list;
    }

    /**
     * Empties the caller's list in place, since the adapter holds it by reference; getCount
     * returns 0 at once, and the rows redraw when the adapter is next notified.
     */
    public void clear() {
        mList.clear();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getItemId, which returns the position, this returns the Chatting_Bean itself.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_information_list,null);
            holder = new ViewHolder();
            holder.MyImageAvatar = convertView.findViewById(R.id.MyImageAvatar);
            holder.TextName = convertView.findViewById(R.id.TextName);
            holder.TextContent = convertView.findViewById(R.id.TextContent);
            holder.TextTimestamp = convertView.findViewById(R.id.TextTimestamp);
            holder.Text_Uid = convertView.findViewById(R.id.Text_Uid);
            holder.Text_Strip = convertView.findViewById(R.id.Text_Strip);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }

        Chatting_Bean item = mList.get(position);
        holder.MyImageAvatar.setImageURL(item.getAvatar());
        holder.TextContent.setText(item.getContent());
        holder.TextName.setText(item.getName());
        holder.TextTimestamp.setText(item.getTimestamp());
        // Each bind sets every field again, so a recycled row keeps nothing from its previous
        // item.
        holder.Text_Uid.setText(item.getId());
        // Compares the count as a string, so only exactly "0" hides the badge. "5" shows 5, while
        // "00" still shows, and a null count throws.
        if (item.getUnread_count().equals("0")){
            // INVISIBLE keeps the badge's space, so the row layout does not shift.
            holder.Text_Strip.setVisibility(View.INVISIBLE);
        } else {
            // a recycled row may still have the badge hidden
            holder.Text_Strip.setVisibility(View.VISIBLE);
            holder.Text_Strip.setText(item.getUnread_count());
        }
        return convertView;
    }

    class ViewHolder{
        public MyImageView MyImageAvatar;
        public TextView TextName;
        public TextView TextContent;
        public TextView TextTimestamp;
        public TextView Text_Uid;
        public TextView Text_Strip;
    }
}
