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
 * Picture grid of a buyer show being edited, or of preselected pictures: one picture per cell.
 */
public class activity_friends_picture_Adapter2 extends RecyclerView.Adapter<activity_friends_picture_Adapter2.ViewHolder> {
    Context mContext;
    List<String> mList;

    public activity_friends_picture_Adapter2(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.activity_friends_picture_list, parent, false));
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
