/*
 * Looks up the ImageView with id iv once when a RecyclerView row is created, so the adapter can
 * set the row's image without searching the view tree again.
 */
package com.dy.brush.ui.video.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.brush.R;

public class VideoCutPreviewViewHolder extends RecyclerView.ViewHolder {
    public ImageView iv;

    public VideoCutPreviewViewHolder(@NonNull View itemView) {
        super(itemView);
        iv = itemView.findViewById(R.id.iv);
    }
}
