package com.syvavel.buyer_module.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvavel.buyer_module.R;

import java.util.List;

/**
 * The home picture strip: one wide picture per row.
 */
public class activity_friends_picture_Adapter3 extends RecyclerView.Adapter<activity_friends_picture_Adapter3.ViewHolder> {
    Context mContext;
    List<String> mList;

    public activity_friends_picture_Adapter3(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.activity_friends_picture_list3, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(mContext).load(mList.get(position)).error(R.drawable.tu2).into(holder.Image_Picture);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView Image_Picture;

        ViewHolder(View view) {
            super(view);
            Image_Picture = view.findViewById(R.id.Image_Picture);
        }
    }
}
