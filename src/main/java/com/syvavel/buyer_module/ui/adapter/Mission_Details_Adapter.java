/*
 * A ListView adapter that shows Mission_Details_Bean rows: creation time, commission, order
 * number, two status fields and an optional picture loaded with Glide. Rows are recycled through a
 * ViewHolder stored in the view's tag.
 */
package com.syvavel.buyer_module.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.bean.Mission_Details_Bean;

import java.util.List;

public class Mission_Details_Adapter extends BaseAdapter {
    Context mContext;
    /**
     * Shared with the caller; clear() empties that same list.
     */
    List<Mission_Details_Bean> mList;
    public Mission_Details_Adapter(Context context, List<Mission_Details_Bean> list) {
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
     * Returns the position rather than the bean; getItemId likewise.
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
        if (convertView == null) {
            // Inflated without a parent, so the row root's XML layout parameters are dropped.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_mission_details_list, null);
            holder = new ViewHolder();
            holder.MyImage_Picture=(ImageView)convertView.findViewById(R.id.MyImage_Picture);
            holder.Text_Establish_Time=(TextView)convertView.findViewById(R.id.Text_Establish_Time);
            holder.Text_Commission=(TextView)convertView.findViewById(R.id.Text_Commission);
            holder.Text_Order=(TextView)convertView.findViewById(R.id.Text_Order);
            holder.Text_State=(TextView)convertView.findViewById(R.id.Text_State);
            holder.Text_Speed_Of_Progress=(TextView)convertView.findViewById(R.id.Text_Speed_Of_Progress);
            // The holder travels with the view, so recycled rows skip findViewById.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        //根据position获取分类的实体
        Mission_Details_Bean item=mList.get(position);
        // Each value is shown as it is, a percent sign included.
        holder.Text_Establish_Time.setText(item.getCreation_Time());
        holder.Text_Commission.setText(item.getCommission());
        holder.Text_Order.setText(item.getOrder_Number());
        holder.Text_State.setText(item.getSpeed_Of_Progress());
        holder.Text_Speed_Of_Progress.setText(item.getState());
        // With no picture, Glide is not called and a recycled row keeps the image from its last
        // bind.
        if(item.getPicture()!=null) {
            // If loading fails, the tu2 drawable is shown.
            RequestBuilder requestBuilder = Glide.with(mContext).load(item.getPicture()).error(R.drawable.tu2);
            requestBuilder.into(holder.MyImage_Picture);
        }

        return convertView;
    }

    class ViewHolder{
        public ImageView MyImage_Picture;//图片
        public TextView Text_Establish_Time;//创建时间
        public TextView Text_Commission;//佣金
        public TextView Text_Order;//订单号
        public TextView Text_State;//状态
        public TextView Text_Speed_Of_Progress;//进度
    }
}
