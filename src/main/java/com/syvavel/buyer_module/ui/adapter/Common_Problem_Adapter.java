/*
 * A ListView adapter that fills each row with a Common_Problem_Bean's question, content and date.
 * Inflated rows carry a ViewHolder in their tag, so recycled rows are refilled without new
 * lookups.
 */
package com.syvavel.buyer_module.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.bean.Common_Problem_Bean;

import java.util.List;

public class Common_Problem_Adapter extends BaseAdapter {
    Context mContext;
    /**
     * Held by reference, so changes the caller makes appear after notifyDataSetChanged.
     */
    List<Common_Problem_Bean> mList;
    public Common_Problem_Adapter(Context context, List<Common_Problem_Bean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * Returns the position, not the bean; getItemId does the same.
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
            // The null parent means the XML root's layout parameters are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_common_problem_list, null);
            holder = new ViewHolder();
            holder.Text_Problem=(TextView)convertView.findViewById(R.id.Text_Problem);
            holder.Text_Content=(TextView)convertView.findViewById(R.id.Text_Content);
            holder.Text_Date=(TextView)convertView.findViewById(R.id.Text_Date);

            // Later binds of this recycled view read the holder back from the tag.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        //根据position获取分类的实体
        Common_Problem_Bean item=mList.get(position);
        // The bean's text fields are shown unchanged.
        holder.Text_Problem.setText(item.getProblem());
        holder.Text_Date.setText(item.getDate());
        holder.Text_Content.setText(item.getContent());
        // Logs each bound question title at error level.
        Log.e("问题",item.getProblem());
        return convertView;
    }
    class ViewHolder{
        public TextView Text_Problem;//问题标题
        public TextView Text_Content;//内容
        public TextView Text_Date;//日期
    }
}
