/*
 * Feeds a header strip of images with captions from two parallel lists, one of image paths and one
 * of titles. getView pairs the entries that share a position, inflating or reusing an item view
 * through its tagged ViewHolder.
 */
package com.dy.brush.ui.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.variable.Config;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class VideoHeaderPicture extends BaseAdapter {

	private Context context;
	private List<String> pictureUrls;
	private List<String> pictureTitle;
	private LayoutInflater mInflater;

	public VideoHeaderPicture(Context context, List<String> data,List<String> mtitle) {
		this.context = context;
		this.pictureUrls = data;
		this.pictureTitle = mtitle;
		mInflater = LayoutInflater.from(context);
	}

	public List<String> getData() {
		return pictureUrls;
	}

	@Override
	public int getCount() {
		// The count comes only from the image list, so the title list must hold at least as many
		// entries, or getView fails when it reaches the missing index.
		return pictureUrls == null ? 0 : pictureUrls.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the path; the paths are available through getData().
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final String bean = pictureUrls.get(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.video_head_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder)convertView.getTag();
		}

		// Each path goes through Config.getImageUrl before loading.
		Glide.with(context).load(Config.getImageUrl(bean)).into(holder.headBg);
		// The title at the same position as the image is shown, which keeps the two lists aligned
		// by index.
		holder.headTitle.setText(pictureTitle.get(position));

		return convertView;
	}

	static class ViewHolder {
		@ViewInject(R.id.headBg)
		ImageView headBg;

		@ViewInject(R.id.headTitle)
		TextView headTitle;

		ViewHolder(View view) {
			x.view().inject(this, view);
		}
	}
}
