/*
 * Shows a list of Task_Lists_Bean as cards in a RecyclerView and reports taps through an optional
 * listener. The list is kept by reference, not copied, so the caller's changes appear after a
 * notify call.
 */
package com.syvavel.buyer_module.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.bean.Task_Lists_Bean;

import java.util.List;

/**
 * Task cards of the home grid: goods picture, keyword and reward.
 */
public class Announcement_Adapter extends RecyclerView.Adapter<Announcement_Adapter.ViewHolder> {
    @BindView(R.id.Recycler_Announcement)
    RecyclerView Recycler_Announcement;
    Context mContext;
    List<Task_Lists_Bean> mList;
    OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public Announcement_Adapter(Context context, List<Task_Lists_Bean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Can be set after the cards are bound, because the click lambda reads mListener only when a
     * tap happens.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.activity_announcement_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Task_Lists_Bean item = mList.get(position);
        // tu2 is shown when the goods picture fails to load.
        Glide.with(mContext).load(item.getGoods_img()).error(R.drawable.tu2).into(holder.Image_Goods_Img);
        holder.Text_Keyword.setText(item.getKeyword());
        // The reward gets a ￥ prefix; for example, 5 shows as ￥5.
        holder.Text_User_Reward.setText("￥" + item.getUser_reward());
        holder.itemView.setOnClickListener(v -> {
            // getAdapterPosition gives the card's current position, which can differ from position
            // after moves, and is -1 while the card is being removed.
            if (mListener != null) mListener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no cards.
        return mList.size();
    }

    /**
     * Finds the three views once per inflated card, so later binds reuse them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView Image_Goods_Img;
        TextView Text_Keyword;
        TextView Text_User_Reward;

        ViewHolder(View view) {
            super(view);
            Image_Goods_Img = view.findViewById(R.id.Image_Goods_Img);
            Text_Keyword = view.findViewById(R.id.Text_Keyword);
            Text_User_Reward = view.findViewById(R.id.Text_User_Reward);
        }
    }
}
