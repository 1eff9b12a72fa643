/*
 * Binds the video list it is given, without copying it, to inflated grid cells. The activity
 * serves both to inflate the cells and as the Glide request owner. Clicks are passed to the
 * callback as positions, so the caller looks the video up in its own list.
 */
package com.cyvanex.serchatvideoguide.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvanex.serchatvideoguide.R;
import com.cyvanex.serchatvideoguide.model.video_infomodel;

import java.util.ArrayList;

/**
 * Grid of video thumbnails; a tap reports the cell's position.
 */
public class VideoList_Adaptre extends RecyclerView.Adapter<VideoList_Adaptre.ViewHolder> {
    private final Activity activity;
    private final Callback callback;
    private final ArrayList<video_infomodel> videolist;

    public interface Callback {
        void onItemClicked(int pos);
    }

    public VideoList_Adaptre(Activity activity, Callback callback, ArrayList<video_infomodel> videolist) {
        this.activity = activity;
        this.callback = callback;
        this.videolist = videolist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.videolist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(activity).load(videolist.get(position).thumbnail_original).into(holder.img_thumb);
        // The position is read when the tap happens, not when the cell is bound, so it follows
        // later insertions. It is RecyclerView.NO_POSITION (-1) when the item has left the
        // adapter.
        holder.itemView.setOnClickListener(v -> callback.onItemClicked(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // Items added to the shared list show up only after the matching notify call.
        return videolist.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_thumb;

        ViewHolder(View itemView) {
            super(itemView);
            img_thumb = itemView.findViewById(R.id.img_thumb);
        }
    }
}
