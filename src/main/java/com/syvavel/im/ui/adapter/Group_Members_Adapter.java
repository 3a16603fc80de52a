/*
 * Feeds a RecyclerView with one cell per group member and shows the avatar and nickname from a
 * Detail_Members_Bean list held by reference. Each ViewHolder finds its views once when created,
 * so binding only sets values.
 */
package com.syvavel.im.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syvavel.im.R;
import com.syvavel.im.bean.Detail_Members_Bean;
import com.syvavel.im.widget.MyImageView;

import java.util.List;

/** The grid of a group's members: avatar and name. */
public class Group_Members_Adapter extends RecyclerView.Adapter<Group_Members_Adapter.ViewHolder> {
    @BindView(R.id.Recycler_Group_Chat)
    RecyclerView Recycler_Group_Chat;
    Context mContext;
    List<Detail_Members_Bean> mList;

    public Group_Members_Adapter(Context context, List<Detail_Members_Bean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, since RecyclerView attaches the cell
        // itself; the parent still supplies the layout params.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_group_member, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The list is read at each bind, so changes the caller makes show after the matching
        // notify call.
        holder.MyImageAvatar.setImageURL(mList.get(position).getAvatar());
        holder.Text_Name.setText(mList.get(position).getNickname());
    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list size at each call.
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        MyImageView MyImageAvatar;
        TextView Text_Name;

        ViewHolder(View view) {
            super(view);
            MyImageAvatar = view.findViewById(R.id.MyImageAvatar);
            Text_Name = view.findViewById(R.id.Text_Name);
        }
    }
}
