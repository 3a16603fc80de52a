/*
 * Draws a chat conversation in a RecyclerView, choosing each row's layout by message type and
 * filling it from a MessageChatBean. The message type is also the view type, so RecyclerView
 * reuses a row only for another message of the same type.
 */
package com.syvavel.im.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvavel.im.R;
import com.syvavel.im.bean.MessageChatBean;
import com.syvavel.im.widget.MyImageView;

import java.util.List;

/** Chat rows by MessageChatBean.type: 1 received text, 2 sent text, 3 notice, 4 received picture, 5 sent picture. */
public class MessageDetailAdapter extends RecyclerView.Adapter<MessageDetailAdapter.ViewHolder> {
    Context mContext;
    List<MessageChatBean> mList;

    public MessageDetailAdapter(Context context, List<MessageChatBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getType();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Trace: type 3 gets the notice layout; types 2 and 5 get the send layout; every other
        // value, including 1, 4 and unknown types, gets the receive layout.
        int layout = viewType == 3 ? R.layout.item_chat_notice
                : viewType == 2 || viewType == 5 ? R.layout.item_chat_send : R.layout.item_chat_receive;
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MessageChatBean item = mList.get(position);
        holder.chat_date.setText(item.getDate());
        // Notice rows return early, so only their date and text are set.
        if (item.getType() == 3) {
            holder.chat_content.setText(item.getFriends());
            return;
        }
        // getPicture supplies the sender's avatar, while getImage supplies a picture message's
        // content.
        holder.chat_avatar.setImageURL(item.getPicture());
        holder.chat_name.setText(item.getName());
        boolean picture = item.getType() == 4 || item.getType() == 5;
        // Both views are switched on every bind: picture rows (4, 5) hide the text and show the
        // image, and text rows do the reverse.
        holder.chat_content.setVisibility(picture ? View.GONE : View.VISIBLE);
        holder.chat_image.setVisibility(picture ? View.VISIBLE : View.GONE);
        if (picture) {
            holder.chat_image.setImageURL(item.getImage());
        } else {
            holder.chat_content.setText(item.getFriends());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        MyImageView chat_avatar;
        TextView chat_name;
        TextView chat_content;
        MyImageView chat_image;
        TextView chat_date;

        ViewHolder(View view) {
            super(view);
            chat_avatar = view.findViewById(R.id.chat_avatar);
            chat_name = view.findViewById(R.id.chat_name);
            chat_content = view.findViewById(R.id.chat_content);
            chat_image = view.findViewById(R.id.chat_image);
            chat_date = view.findViewById(R.id.chat_date);
        }
    }
}
