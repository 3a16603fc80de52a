/*
 * Binds a list of Business_Activity_Lists_Bean rows to an Android list view. Each row inflates
 * R.layout.activity_application_list once, and a ViewHolder kept as the view's tag caches its
 * child views for reuse. The adapter keeps the caller's list by reference, so clear() and any
 * change the caller makes appear in getCount and getView. The list view redraws only after
 * notifyDataSetChanged.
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
import com.syvavel.business_buyer_module.bean.Business_Activity_Lists_Bean;
import com.syvavel.buyer_module.util.DateUtil;

import java.util.List;

public class Business_Activity_Application_List_Adapter extends BaseAdapter {
    Context mContext;
    List<Business_Activity_Lists_Bean> mList;

    public Business_Activity_Application_List_Adapter(Context mContext, List<Business_Activity_Lists_Bean> mList) {
        super();
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Empties the list object passed to the constructor, so the caller's list is emptied too. No
     * change notification is sent here.
     */
    public void clear() {
        mList.clear();
    }

    public int getCount() {
        return mList.size();
    }

    /**
     * Returns the position boxed as an Integer, not the bean: getItem(3) gives 3, so row data must
     * be read from mList.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is available to recycle, so the layout is inflated and
        // its holder is stored as the tag. Otherwise the stored holder is reused and the
        // findViewById lookups are skipped.
        if (convertView==null) {
            convertView= LayoutInflater.from(mContext).inflate(R.layout.activity_application_list, null);
            holder = new ViewHolder();
            holder.Text_Shop_Name=(TextView)convertView.findViewById(R.id.Text_Shop_Name);
            holder.Text_Product_Id=(TextView)convertView.findViewById(R.id.Text_Product_Id);
            holder.MyImage_Picture=(ImageView)convertView.findViewById(R.id.MyImage_Picture);
            holder.Text_Establish_Time=(TextView)convertView.findViewById(R.id.Text_Establish_Time);
            holder.Text_Commission=(TextView)convertView.findViewById(R.id.Text_Commission);
            holder.Text_State=(TextView)convertView.findViewById(R.id.Text_State);
            holder.Text_Speed_Of_Progress=(TextView)convertView.findViewById(R.id.Text_Speed_Of_Progress);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        Business_Activity_Lists_Bean lists_bean=mList.get(position);

        holder.Text_Shop_Name.setText(lists_bean.getShop_name());
        holder.Text_Product_Id.setText(lists_bean.getGoods_id());
        // create_time must be a decimal string of a long, or Long.parseLong throws
        // NumberFormatException and the row fails to bind. The DateUtil result is then used as the
        // format string of String.format.
        holder.Text_Establish_Time.setText(String.format(DateUtil.getDateToString(Long.parseLong(lists_bean.getCreate_time()))));
        holder.Text_Commission.setText(lists_bean.getGoods_price());
        holder.Text_Speed_Of_Progress.setText(lists_bean.getIs_join());

        // Only a non-null image URL starts a Glide load, and tu2 is shown if that load fails.
        if (lists_bean.getGoods_img()!=null){
            Glide.with(mContext).load(lists_bean.getGoods_img())
                    .error(R.drawable.tu2)
                    .into(holder.MyImage_Picture);
        }

        return convertView;
    }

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
