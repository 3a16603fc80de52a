/*
 * Adapts a list of Show_Lists_Data_Bean for an AdapterView. Rows are reused, and their child views
 * are cached in a ViewHolder stored as the row's tag.
 */
package com.syvavel.buyer_module.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.bean.Show_Lists_Data_Bean;
import com.syvavel.buyer_module.widget.RoundImageView2;

import java.util.List;

/**
 * Ranking rows below the podium: avatar, nickname and the number of orders.
 */
public class Ranking_List_Adapter extends BaseAdapter {
    Context mContext;
    List<Show_Lists_Data_Bean> mList;

    public Ranking_List_Adapter(Context context, List<Show_Lists_Data_Bean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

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
        ViewHolder holder;
        // A row is inflated only when no recycled one is offered. Inflating with a null parent
        // means the layout's root parameters are not applied.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_ranking_list_item, null);
            holder = new ViewHolder();
            holder.Image_Avatar = convertView.findViewById(R.id.Image_Avatar);
            holder.Text_Nickname = convertView.findViewById(R.id.Text_Nickname);
            holder.Text_Number = convertView.findViewById(R.id.Text_Number);
            convertView.setTag(holder);
        } else {
            // A recycled row carries its holder in the tag, so findViewById does not run again.
            holder = (ViewHolder) convertView.getTag();
        }
        Show_Lists_Data_Bean item = mList.get(position);
        // Every view is set on each call, because a recycled row still shows its previous item.
        Glide.with(mContext).load(item.getAvatar()).error(R.drawable.tu2).into(holder.Image_Avatar);
        holder.Text_Nickname.setText(item.getUser_nickname());
        // The order count gets a label prefix; for example, 12 shows as 累计订单：12.
        holder.Text_Number.setText("累计订单：" + item.getOk_buy_take());
        return convertView;
    }

    class ViewHolder {
        RoundImageView2 Image_Avatar;
        TextView Text_Nickname;
        TextView Text_Number;
    }
}
