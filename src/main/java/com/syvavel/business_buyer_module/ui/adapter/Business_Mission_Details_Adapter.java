/*
 * Binds Business_Order_Lists_Bean rows to R.layout.activity_business_mission_details_list, using
 * the same inflate-once, ViewHolder-tag recycling as the other list adapters. Besides shop,
 * product, time, price and image, each row shows the order number and two status strings. The list
 * is held by reference, so the caller's changes and clear() reach getCount and getView.
 */
package com.syvavel.business_buyer_module.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvavel.business_buyer_module.R;
import com.syvavel.business_buyer_module.bean.Business_Order_Lists_Bean;
import com.syvavel.buyer_module.util.DateUtil;

import java.util.List;

public class Business_Mission_Details_Adapter extends BaseAdapter {
    Context mContext;
    List<Business_Order_Lists_Bean> mList;

    public Business_Mission_Details_Adapter(Context mContext, List<Business_Order_Lists_Bean> mList) {
        super();
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Empties the caller's list object itself, and no notification is sent here.
     */
    public void clear(){
        mList.clear();
    }

    public int getCount() {
        return mList.size();
    }

    /**
     * getItem returns the boxed position, not the bean.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when no recycled view is passed in; otherwise the holder is taken from the
        // view's tag.
        if (convertView==null) {
            convertView= LayoutInflater.from(mContext).inflate(R.layout.activity_business_mission_details_list, null);
            holder = new ViewHolder();
            holder.Text_Shop_Name=(TextView)convertView.findViewById(R.id.Text_Shop_Name);
            holder.Text_Product_Id=(TextView)convertView.findViewById(R.id.Text_Product_Id);
            holder.MyImage_Picture=(ImageView)convertView.findViewById(R.id.MyImage_Picture);
            holder.Text_Establish_Time=(TextView)convertView.findViewById(R.id.Text_Establish_Time);
            holder.Text_Commission=(TextView)convertView.findViewById(R.id.Text_Commission);
            holder.Text_Order=(TextView)convertView.findViewById(R.id.Text_Order);
            holder.Text_State=(TextView)convertView.findViewById(R.id.Text_State);
            holder.Text_Speed_Of_Progress=(TextView)convertView.findViewById(R.id.Text_Speed_Of_Progress);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        Business_Order_Lists_Bean lists_bean=mList.get(position);
        holder.Text_Shop_Name.setText(lists_bean.getShop_name());
        holder.Text_Product_Id.setText(lists_bean.getGoods_id());
        // create_time must parse as a long, or Long.parseLong throws NumberFormatException and
        // binding fails.
        holder.Text_Establish_Time.setText(String.format(DateUtil.getDateToString(Long.parseLong(lists_bean.getCreate_time()))));
        holder.Text_Commission.setText(lists_bean.getGoods_price());
        holder.Text_Order.setText(lists_bean.getOrder_no());
        // step_status goes to Text_State and status goes to Text_Speed_Of_Progress, both shown as
        // the raw strings.
        holder.Text_State.setText(lists_bean.getStep_status());
        holder.Text_Speed_Of_Progress.setText(lists_bean.getStatus());

        // Glide loads only a non-null image URL, and tu2 replaces a failed load.
        if (lists_bean.getGoods_img()!=null){
            Glide.with(mContext).load(lists_bean.getGoods_img())
                    .error(R.drawable.tu2)
                    .into(holder.MyImage_Picture);
        }

        return convertView;
    }

    /**
     * Caches all eight child views, including Text_Order, which this layout binds.
     */
    class ViewHolder{
        public TextView Text_Shop_Name;
        public TextView Text_Product_Id;
        public ImageView MyImage_Picture;
        public TextView Text_Establish_Time;
        public TextView Text_Order;
        public TextView Text_Commission;
        public TextView Text_State;
        public TextView Text_Speed_Of_Progress;
    }
}
