/*
 * Binds a list of VideoEditInfo entries to image cells, loading each entry's path with Glide into
 * a fixed-width, full-height image. The list can be swapped as a whole with setData, which sends
 * no change notification, or grown one item at a time with refreshSingleData, which notifies the
 * insertion.
 */
package com.dy.brush.ui.video.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.ui.video.holder.VideoCutPreviewViewHolder;
import com.dy.brush.util.DisplayUtils;
import com.dy.brush.widget.video.VideoEditInfo;

import java.util.ArrayList;
import java.util.List;

public class VideoCutPreviewAdapter extends RecyclerView.Adapter<VideoCutPreviewViewHolder> {

    private Context context;
    private List<VideoEditInfo> data;

    private int itemWidth = 0;

    public VideoCutPreviewAdapter(Context context,List<VideoEditInfo> data){
        this.context = context;
        this.data = data;
        // The default width is 50 dp in pixels; setItemWidth changes it only for cells bound
        // afterwards.
        itemWidth = DisplayUtils.$dp2px(50f);
    }

    public void setItemWidth(int width){
        this.itemWidth = width;
    }

    /**
     * Sends no notification, so the caller must refresh the view after swapping the list.
     */
    public void setData(List<VideoEditInfo> data){
        this.data = data;
    }

    public List<VideoEditInfo> getData(){
        return data;
    }

    /**
     * A null entry is ignored; a missing list is created first, and the new item's index is
     * announced, e.g. a list of 3 gets index 3.
     */
    public void refreshSingleData(VideoEditInfo data){
        if (data == null) return;
        if (this.data == null) this.data = new ArrayList<>();
        this.data.add(data);
        notifyItemInserted(this.data.size() - 1);
    }

    @NonNull
    @Override
    public VideoCutPreviewViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_video_cut_view_item,viewGroup,false);
        return new VideoCutPreviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoCutPreviewViewHolder viewHolder, int position) {
        // Skips binding when the list, the position or the entry is missing, leaving the cell as
        // it was.
        if (data == null || !(position >=0 && position < data.size()) || data.get(position) == null)return;
        // -1 is MATCH_PARENT, so the height fills the row while the width stays fixed.
        LinearLayout.LayoutParams layoutParam = new  LinearLayout.LayoutParams(itemWidth,-1);
        layoutParam.gravity = Gravity.CENTER;
        viewHolder.iv.setLayoutParams(layoutParam);
        viewHolder.iv.setTag(""+position);
        // The thumbnail(0.1f) call shows a tenth-size image until the full one loads.
        Glide.with(context).load(data.get(position).path).centerCrop().thumbnail(0.1f).dontAnimate().into(viewHolder.iv);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
