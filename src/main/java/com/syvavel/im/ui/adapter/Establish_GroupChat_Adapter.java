/*
 * Lists friends with an avatar, name and checkbox, and mirrors each checkbox into a database table
 * through the DAO. Checking a row stores its position and the friend's uid; unchecking deletes by
 * that position. The selection therefore lives in the table, not in the adapter.
 */
package com.syvavel.im.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.syvavel.im.MyApplication;
import com.syvavel.im.R;
import com.syvavel.im.bean.Lnitiate_Group_Chat_Bean;
import com.syvavel.im.bean.dao.Lnitiate_Group_Chat_BeanDao;
import com.syvavel.im.bean.friend_Bean;
import com.syvavel.im.widget.MyImageView;

import java.util.List;

public class Establish_GroupChat_Adapter extends BaseAdapter {
    Context mContext;
    List<friend_Bean> mList;
    Lnitiate_Group_Chat_BeanDao lnitiate_group_chat_beanDao;

    public Establish_GroupChat_Adapter(Context context, List<friend_Bean> list){
        mContext = context;
        mList = list;
        // A new picker starts with no stored selections; binding rows again keeps them.
        lnitiate_group_chat_beanDao = MyApplication.getInstances().getDaoSession().getLnitiate_Group_Chat_BeanDao();
        lnitiate_group_chat_beanDao.deleteAll();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, so callers get an Integer rather than the friend_Bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and has its child views looked up; a recycled row reuses the
        // holder kept in its tag.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_establish_groupchat_list,null);
            holder = new ViewHolder();
            holder.MyImageAvatar = convertView.findViewById(R.id.MyImageAvatar);
            holder.Radio_Choice = convertView.findViewById(R.id.Radio_Choice);
            holder.Text_Name = convertView.findViewById(R.id.Text_Name);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }

        final friend_Bean item = mList.get(position);
        holder.MyImageAvatar.setImageURL(item.getAvatar());
        holder.Text_Name.setText(item.getNickname());

        // A fresh listener is set on every bind, so a click acts on the current position and item
        // rather than those of the row the view was recycled from.
        holder.Radio_Choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lnitiate_group_chat_beanDao = MyApplication.getInstances().getDaoSession().getLnitiate_Group_Chat_BeanDao();
                if (holder.Radio_Choice.isChecked()){
                    Log.e("被选中",String.valueOf(position));
                    Lnitiate_Group_Chat_Bean lnitiate_group_chat_bean = new Lnitiate_Group_Chat_Bean();
                    // The list position is the primary key. For example, checking row 3 stores id
                    // 3 with that friend's uid, and unchecking it deletes key 3.
                    lnitiate_group_chat_bean.setId((long)position);
                    Log.e("被选中了哪小子",item.getUid()+"");
                    lnitiate_group_chat_bean.setUid(item.getUid());
                    lnitiate_group_chat_beanDao.insert(lnitiate_group_chat_bean);
                }else {
                    Log.e("取消选中",String.valueOf(position));
                    lnitiate_group_chat_beanDao.deleteByKey((long)position);
                }
            }
        });

        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated view.
     */
    class ViewHolder{
        public MyImageView MyImageAvatar;
        public CheckBox Radio_Choice;
        public TextView Text_Name;
    }
}
