/*
 * Binds Square_Bean items to cards in a RecyclerView and passes each tap, with the card's current
 * position, to an optional listener. The list is kept by reference, so changes made by the caller
 * appear after a notify call.
 */
package com.syvavel.buyer_module.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.bean.Square_Bean;

import java.util.List;

/**
 * Task cards of the task hall: label, goods picture, content, commission and surplus.
 */
public class Square_Adapter extends RecyclerView.Adapter<Square_Adapter.ViewHolder> {
    Context mContext;
    List<Square_Bean> mList;
    /**
     * Null until setOnItemClickListener is called; taps are ignored until then.
     */
    OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public Square_Adapter(Context context, List<Square_Bean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card is inflated against the parent so its layout parameters apply, but it is not
        // attached, because RecyclerView attaches it itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.activity_notice_square_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Square_Bean item = mList.get(position);
        holder.Text_Label.setText(item.getLabel());
        // tu2 is shown when the picture fails to load.
        Glide.with(mContext).load(item.getPicture_url()).error(R.drawable.tu2).into(holder.Image_Picture);
        holder.Text_Content.setText(item.getContent());
        holder.Text_Commission.setText(item.getCommission());
        holder.Text_Surplus.setText(item.getSurplus());
        // Each bind sets a new listener, replacing the one left from the card's previous item.
        holder.itemView.setOnClickListener(v -> {
            // getAdapterPosition reflects moves made since the bind and is -1 while the card is
            // being removed.
            if (mListener != null) mListener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no cards.
        return mList.size();
    }

    /**
     * Finds the five views once per inflated card, so binding does not search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView Text_Label;
        ImageView Image_Picture;
        TextView Text_Content;
        TextView Text_Commission;
        TextView Text_Surplus;

        ViewHolder(View view) {
            super(view);
            Text_Label = view.findViewById(R.id.Text_Label);
            Image_Picture = view.findViewById(R.id.Image_Picture);
            Text_Content = view.findViewById(R.id.Text_Content);
            Text_Commission = view.findViewById(R.id.Text_Commission);
            Text_Surplus = view.findViewById(R.id.Text_Surplus);
        }
    }
}
