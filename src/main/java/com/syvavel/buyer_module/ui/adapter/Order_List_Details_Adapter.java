/*
 * A ListView adapter that shows one Order_List_Details_List_Bean per row: its create time, code,
 * status and remark, each as plain text. Inflated rows keep a ViewHolder in their tag, so recycled
 * rows are refilled without new lookups.
 */
package com.syvavel.buyer_module.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.bean.Order_List_Details_List_Bean;

import java.util.List;

public class Order_List_Details_Adapter extends BaseAdapter {
    Context mContext;
    /**
     * The caller's own list; clear() empties it for the caller as well.
     */
    List<Order_List_Details_List_Bean> mList;
    public Order_List_Details_Adapter(Context context, List<Order_List_Details_List_Bean> list) {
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
     * Returns the position, not the bean; getItemId returns the position too.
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
            // No parent is passed, so the root's XML layout parameters are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_order_list_details_list, null);
            holder = new ViewHolder();
            holder.Text_Create_Time=(TextView)convertView.findViewById(R.id.Text_Create_Time);
            holder.Text_Code=(TextView)convertView.findViewById(R.id.Text_Code);
            holder.Text_Status=(TextView)convertView.findViewById(R.id.Text_Status);
            holder.Text_Remark=(TextView)convertView.findViewById(R.id.Text_Remark);
            // Tagging the holder lets the else branch reuse it for a recycled view.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        //根据position获取分类的实体
        Order_List_Details_List_Bean  item=mList.get(position);
        // Every field is overwritten on each bind, so no text from a row's earlier bind is left
        // behind.
        holder.Text_Create_Time.setText(item.getCreate_time());
        holder.Text_Code.setText(item.getCode());
        holder.Text_Status.setText(item.getStatus());
        holder.Text_Remark.setText(item.getRemark());
        return convertView;
    }

    class ViewHolder{
        TextView Text_Create_Time;
        TextView Text_Code;
        TextView Text_Status;
        TextView Text_Remark;
    }
}
