/*
 * Supplies the cells of a picture grid from a list of image paths, loading each path into a
 * ScaleImageView through Glide. Each cell's layout is inflated once and its holder is kept in the
 * view's tag, so recycled views skip the inflation and injection steps. Two settings feed every
 * getView call: the thumb flag picks the thumbnail or full image URL from Config, and the column
 * count picks the cell shape. Changing either takes effect only for cells bound afterwards.
 */
package com.dy.brush.ui.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dy.brush.R;
import com.dy.brush.variable.Config;
import com.dy.brush.widget.ArcLayout;
import com.dy.brush.widget.ScaleImageView;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class DynamicAttachPicture extends BaseAdapter {
    /**
     * Defaults to false, so full-size image URLs are loaded until setUseThumb(true) is called.
     */
    private boolean isUseThumb = false;

    private Context context;
    private LayoutInflater mInflater;
    // 网格显示数
    private int gridViewCount;

    // 图片地址
    private List<String> pictureUrls;

    public DynamicAttachPicture(Context context, List<String> pictureUrls) {
        this.context = context;
        this.pictureUrls = pictureUrls;

        mInflater = LayoutInflater.from(context);

    }

    public void setUseThumb(boolean useThumb) {
        isUseThumb = useThumb;
    }

    public List<String> getData() {
        return pictureUrls;
    }

    // 返回当前集合的大小
    @Override
    public int getCount() {
        // A null list reports zero cells, so getView, which indexes the list directly, is never
        // reached with no data.
        return pictureUrls == null ? 0 : pictureUrls.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the path, so callers needing the URL read it from
        // getData.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String path = pictureUrls.get(position);
        ViewHolder holder = null;
        // Recycled views carry their holder in the tag, so the xUtils injection runs only once per
        // inflated view.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.dynamic_attach_picture_grid_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The shape is only adjusted when the inflated root is an ArcLayout, and otherwise the
        // layout's own sizing applies.
        if (convertView instanceof ArcLayout) {
            // The count defaults to 0, so cells stay square until setGridNumColumns(1); a lone
            // column instead gets a wide cell whose height is 0.6 of its width.
            if (gridViewCount == 1) {
                ((ArcLayout) convertView).setByWidthSquare(false);
                holder.attachPicture.setHeightScale(0.6f);
            } else {
                ((ArcLayout) convertView).setByWidthSquare(true);
                holder.attachPicture.setHeightScale(1f);
            }
        }
        // The branches differ only in the URL builder, and thumbnail(0.1f) shows a tenth-size
        // render while the requested image loads.
        if (isUseThumb) {
            Glide.with(context)
                    .load(Config.getImageThumbUrl(path))
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .thumbnail(0.1f)
                    .dontAnimate()
                    .into(holder.attachPicture);
        } else {
            Glide.with(context)
                    .load(Config.getImageUrl(path))
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .thumbnail(0.1f)
                    .dontAnimate()
                    .into(holder.attachPicture);
        }


        return convertView;
    }

    static class ViewHolder {
        @ViewInject(R.id.attachPicture)
        ScaleImageView attachPicture;

        ViewHolder(View view) {
            x.view().inject(this, view);
        }
    }

    /**
     * @param gridViewCount the gridViewCount to set
     */
    public void setGridNumColumns(int gridViewCount) {
        // Only getView reads this, so cells already on screen keep their old shape until they are
        // bound again.
        this.gridViewCount = gridViewCount;
    }


}
