/*
 * Shows cached videos in a `RecyclerView`, each as a `JzvdStd` player with its cover loaded by
 * Glide into the player's thumbnail. A layout pass after binding sets each card's width to half of
 * the screen width minus 45dp. When edit mode is on, each item shows an overlay whose selected
 * look follows `VideoCacheBean.isSelect`. Tapping the overlay flips both the look and the bean's
 * flag, so the owner can later read the selection back from its list. `setEditIng` only stores the
 * flag, and bound items change only when they are bound again.
 */
package com.dy.brush.ui.phase3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.ui.phase3.bean.VideoCacheBean;
import com.dy.brush.widget.ArcLayout;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

public class VideoCacheAdapter extends RecyclerView.Adapter<VideoCacheAdapter.ViewHolder> {
    private List<VideoCacheBean> mData;
    private Context mContext;
    /**
     * This flag is read only in `onBindViewHolder`, so after `setEditIng` the owner must notify
     * the adapter before visible items update.
     */
    private boolean editIng;

    public VideoCacheAdapter(Context context, List<VideoCacheBean> list) {
        mContext = context;
        mData = list;
    }

    public void setEditIng(boolean editIng) {
        this.editIng = editIng;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_video_cache, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Posting defers the resize until the view is attached. Example: on a 1080 px wide screen
        // at density 3, 45dp is about 135 px, so each card is (1080 - 135) / 2, about 472 px wide.
        holder.rootLayout.post(() -> {
            int width3 = ScreenUtils.dip2px(mContext, 45);
            int widthScreen = ScreenUtils.getScreenWidth(mContext);
            int itemW = (widthScreen - width3) / 2;
            // The cast requires the `ArcLayout`'s parent in `item_video_cache` to be a
            // `RelativeLayout`.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.arcLayout.getLayoutParams();
            layoutParams.width = itemW;
            holder.arcLayout.setLayoutParams(layoutParams);
        });
        // The video path is given to the player with an empty title.
        holder.jzvdStd.setUp(mData.get(position).getVideoPath(), "", 0);
        // Glide first shows a tenth-size version of the cover, then the full image, and skips the
        // fade so recycled thumbnails do not flicker.
        Glide
                .with(mContext)
                .load(mData.get(position).getCoverPath())
                .skipMemoryCache(false)
                .thumbnail(0.1f)
                .dontAnimate()
                .into(holder.jzvdStd.thumbImageView);

        if (editIng) {
            holder.editLl.setVisibility(View.VISIBLE);
        } else {
            holder.editLl.setVisibility(View.GONE);
        }
        // Both branches must set the overlay, so a recycled holder does not keep the previous
        // item's selected look.
        if (mData.get(position).isSelect()) {
            holder.editLl.setBackground(ContextCompat.getDrawable(holder.editLl.getContext(), R.drawable.line_ff9401_w3_r10));
            holder.editIv.setVisibility(View.VISIBLE);
        } else {
            holder.editLl.setBackground(null);
            holder.editIv.setVisibility(View.GONE);
        }
        // The toggle updates the views and the bean together, so the selection survives scrolling
        // and rebinding.
        holder.editLl.setOnClickListener(view -> {
            if (mData.get(position).isSelect()) {
                holder.editLl.setBackground(null);
                holder.editIv.setVisibility(View.GONE);
                mData.get(position).setSelect(false);
            } else {
                holder.editLl.setBackground(ContextCompat.getDrawable(holder.editLl.getContext(), R.drawable.line_ff9401_w3_r10));
                holder.editIv.setVisibility(View.VISIBLE);
                mData.get(position).setSelect(true);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds the item's views; `rootLayout` is used only to post the width change once the item is
     * attached.
     */
    class ViewHolder extends BaseViewHolder<VideoCacheBean> {

        private RelativeLayout rootLayout;
        private ArcLayout arcLayout;
        private JzvdStd jzvdStd;
        private LinearLayout editLl;
        private ImageView editIv;

        ViewHolder(View view) {
            super(view);
            rootLayout = view.findViewById(R.id.video_cache_root);
            arcLayout = view.findViewById(R.id.video_cache_arclayout);
            jzvdStd = view.findViewById(R.id.video_cache_jzvdstd);
            editLl = view.findViewById(R.id.video_cache_edit_ll);
            editIv = view.findViewById(R.id.video_cache_edit_iv);
        }
    }

}
