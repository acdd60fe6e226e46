/*
 * Binds a list of EntireDynamicBean items to grid cells, each showing a thumbnail and a title. The
 * view system calls getCount to size the grid, then getView per cell, which inflates or reuses a
 * cell and fills it from the bean at that position.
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
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.variable.Config;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class GridHeadAdapter1 extends BaseAdapter {

	private Context context;
	private List<EntireDynamicBean> data;
	private LayoutInflater mInflater;

	public GridHeadAdapter1(Context context, List<EntireDynamicBean> data) {
		this.context = context;
		this.data = data;
		mInflater = LayoutInflater.from(context);
	}

	public List<EntireDynamicBean> getData() {
		return data;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the grid shows no cells instead of failing.
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the bean; callers that need the element read it through
		// getData().
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final EntireDynamicBean bean = data.get(position);
		ViewHolder holder;
		// A new cell is inflated only when there is no recycled view; the holder stored as the tag
		// saves repeating the view lookups on reuse.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.grid_item_content1, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder)convertView.getTag();
		}
		
		// The thumbnail is requested at 300 by 300 pixels.
		Glide.with(context).load(Config.getImageUrl(bean.thumb_url)).override(300,300).into(holder.attachPicture);
		// When searchtype equals this literal, the cell shows jijin_title; any other value,
		// including null, shows name.
		if("jijinshipin".equals(bean.searchtype)){
			holder.tvName.setText(bean.jijin_title);
		}else{
			holder.tvName.setText(bean.name);
		}
		return convertView;
	}

	static class ViewHolder {
		@ViewInject(R.id.attachPicture)
		ImageView attachPicture;
		@ViewInject(R.id.tv_name)
		TextView tvName;

		ViewHolder(View view) {
			x.view().inject(this, view);
		}
	}
}
