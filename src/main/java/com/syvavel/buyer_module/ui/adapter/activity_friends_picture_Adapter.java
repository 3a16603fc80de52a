/*
 * Shows one picture per RecyclerView cell, loading each address from the caller's list with Glide
 * and falling back to R.drawable.tu2 when a load fails. The layout inflated for every cell is
 * fixed at construction through row, so subclasses can keep the same binding and tap handling with
 * another layout. A tap on a picture goes to the listener given to setOnItemClickListener,
 * together with the holder's position at tap time. The adapter keeps the caller's list object
 * itself, so the caller's changes and clear() both act on the same list.
 */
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
 * Photo wall: one picture per cell from a list of addresses; a tap reports the cell.
 */
public class activity_friends_picture_Adapter extends RecyclerView.Adapter<activity_friends_picture_Adapter.ViewHolder> {
    Context mContext;
    List<String> mList;
    OnItemClickListener mListener;
    /**
     * Layout resource inflated for every cell; it must contain an ImageView with id Image_Picture.
     */
    private final int row;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public activity_friends_picture_Adapter(Context context, List<String> list) {
        this(context, list, R.layout.activity_friends_picture_list);
    }

    /**
     * Package-private so subclasses in this package can pass their own cell layout.
     */
    activity_friends_picture_Adapter(Context context, List<String> list, int row) {
        mContext = context;
        mList = list;
        this.row = row;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /** Empties the caller's list; the caller notifies. */
    public void clear() {
        mList.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(mContext).load(mList.get(position)).error(R.drawable.tu2).into(holder.Image_Picture);
        holder.Image_Picture.setOnClickListener(v -> {
            // The position is read when the tap happens, not when the cell was bound, so it
            // follows later moves of the cell; taps before a listener is set are ignored.
            if (mListener != null) mListener.onItemClick(v, holder.getAdapterPosition());
        });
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
