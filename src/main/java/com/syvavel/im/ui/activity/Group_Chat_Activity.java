/*
 * Lists the locally stored groups with avatar and name, and opens a group's chat on tap. init
 * builds an inline adapter over Group_List. onResume refills that list from the Group_Bean table
 * on every return to the screen. The adapter reads Group_List live, so refreshing means replacing
 * its contents, not the list object.
 */
package com.syvavel.im.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syvavel.im.MyApplication;
import com.syvavel.im.R;
import com.syvavel.im.bean.Group_Bean;
import com.syvavel.im.widget.MyImageView;

import java.util.ArrayList;
import java.util.List;

/** My groups: the stored Group_Bean rows; a row opens the group's chat with the row id, as the conversation list does. */
public class Group_Chat_Activity extends BaseActivity {
    /**
     * Kept as one list object for the adapter's lifetime; onResume clears and refills it in place.
     */
    private List<Group_Bean> Group_List = new ArrayList<>();
    private BaseAdapter adapter;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_group_chat;
    }

    @Override
    protected void init() {
        ListView List_Group_Chat = findViewById(R.id.List_Group_Chat);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return Group_List.size();
            }

            @Override
            public Object getItem(int position) {
                return Group_List.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The item id is the database row id.
                return Group_List.get(position).getId();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled rows are reused. Their avatar and name views are looked up again and
                // reset on every call, so no previous row's data remains.
                if (convertView == null) {
                    convertView = LayoutInflater.from(Group_Chat_Activity.this).inflate(R.layout.activity_group_chat_list, parent, false);
                }
                MyImageView MyImageAvatar = convertView.findViewById(R.id.MyImageAvatar);
                TextView Text_Name = convertView.findViewById(R.id.Text_Name);
                MyImageAvatar.setImageURL(Group_List.get(position).getAvatar());
                Text_Name.setText(Group_List.get(position).getName());
                return convertView;
            }
        };
        List_Group_Chat.setAdapter(adapter);
        List_Group_Chat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Group_Chat_Activity.this, GroupChat_Activity.class);
                // position indexes Group_List, the same list the adapter shows, so the tapped
                // row's id is the one sent.
                intent.putExtra("id", String.valueOf(Group_List.get(position).getId()));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Group_List.clear();
        Group_List.addAll(MyApplication.getInstances().getDaoSession().getGroup_BeanDao().loadAll());
        // Uses adapter, so init must have run before the first onResume.
        adapter.notifyDataSetChanged();
    }
}
