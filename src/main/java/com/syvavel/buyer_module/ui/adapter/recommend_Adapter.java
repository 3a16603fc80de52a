/*
 * Binds a list of Recommend_Bean to cards inflated from activity_recommend_list, each showing a
 * cover picture and an avatar loaded with Glide (falling back to tu2), the nickname and a sex
 * icon. The icon is picked from the bean's gender code. A tap anywhere on the card goes to the
 * listener given to setOnItemClickListener, with the card's position at tap time. The adapter
 * works on the caller's list object, so the caller must notify it after changing that list.
 */
package com.syvavel.buyer_module.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.bean.Recommend_Bean;
import com.syvavel.buyer_module.widget.RoundImageView2;

import java.util.List;

/**
 * Buyer-show cards of the home feed: cover picture, avatar, nickname and sex icon.
 */
public class recommend_Adapter extends RecyclerView.Adapter<recommend_Adapter.ViewHolder> {
    Context mContext;
    List<Recommend_Bean> mList;
    OnItemClickListener2 mListener;

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }

    public recommend_Adapter(Context context, List<Recommend_Bean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.activity_recommend_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Recommend_Bean item = mList.get(position);
        Glide.with(mContext).load(item.getExhibition()).error(R.drawable.tu2).into(holder.Exhibition);
        Glide.with(mContext).load(item.getHead_Portrait()).error(R.drawable.tu2).into(holder.Head_Portrait);
        holder.Net_Name.setText(item.getNet_Name());
        // Code "1" sets the male icon and "2" the female one; calling equals on the constant means
        // a null gender matches neither branch, and then the icon background is left as it was.
        if ("1".equals(item.getGender())) {
            holder.Gender.setBackground(ContextCompat.getDrawable(mContext, R.drawable.male));
        } else if ("2".equals(item.getGender())) {
            holder.Gender.setBackground(ContextCompat.getDrawable(mContext, R.drawable.female));
        }
        // The whole card is the click target, unlike the picture adapters where only the image
        // reacts.
        holder.itemView.setOnClickListener(v -> {
            // Taps before a listener is set are ignored.
            if (mListener != null) mListener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView Exhibition;
        /**
         * Declared as RoundImageView2 so the avatar is drawn clipped to a circle.
         */
        RoundImageView2 Head_Portrait;
        TextView Net_Name;
        ImageView Gender;

        ViewHolder(View view) {
            super(view);
            Exhibition = view.findViewById(R.id.Exhibition);
            Head_Portrait = view.findViewById(R.id.Head_Portrait);
            Net_Name = view.findViewById(R.id.Net_Name);
            Gender = view.findViewById(R.id.Gender);
        }
    }
}
