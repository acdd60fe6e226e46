/*
 * Builds a horizontal strip of image thumbnails and reports which thumbnail sits under the marker
 * view view_line as the user scrolls. Paths arrive one at a time through refreshSingleData, which
 * appends each path both to imgData and to the adapter's own list, so positions in the two lists
 * stay in step. loadFinish then rebinds everything so the last item gets its trailing spacer.
 * After layout, half the container's width becomes the leading and trailing padding, so the first
 * and last thumbnails can scroll up to the marker.
 */
package com.dy.brush.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.util.DisplayUtils;
import com.dy.dylib.base.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VideoPreviewView {

    private String path             = "";
    private int    duration         = 0;
    /**
     * Half the container's measured width, set in the posted runnable in initWidget; it stays 0
     * until then, so items appended earlier get no edge padding.
     */
    private int    marginLeft       = 0;
    private int    rightWith        = 0;
    /**
     * Position last reported through onScrollImageSelect. It starts at 0, so scrolling never
     * reports item 0 until some other item has been matched first.
     */
    private int    cachePosition    = 0;
    private View   viewLine;
    private View   rootView;

    private OnScrollImageSelectListener onScrollImageSelectListener;

    private WeakReference<BaseActivity> mContext;
    private FrameLayout flContiner;
    private RecyclerView mRecyclerView;
    private MyPreviewAdapter adapter;

    private List<String> imgData;

    private ViewGroup parent;

    public void setOnScrollImageSelectListener(OnScrollImageSelectListener onScrollImageSelectListener) {
        this.onScrollImageSelectListener = onScrollImageSelectListener;
    }

    /**
     * Appends one path and notifies only the inserted item. The load-finished flag is cleared, so
     * the newly last item keeps a 1dp right spacer until loadFinish runs. The listener gets the
     * first path on every call, not just the first one.
     */
    public void refreshSingleData(String path) {
        if (adapter == null || path == null) return;
        if (imgData == null) {
            imgData = new ArrayList<>();
        }
        imgData.add(path);
        adapter.setRightWith(rightWith);
        adapter.setMarginLeft(marginLeft);
        adapter.setLoadFinish(false);
        adapter.addData(path);

        if (viewLine != null) {
            viewLine.setVisibility(View.VISIBLE);
        }

        if (onScrollImageSelectListener != null && !imgData.isEmpty()) {
            onScrollImageSelectListener.onDataLoadFinish(imgData.get(0));
        }
    }

    /**
     * Rebinds every item so the current last one picks up the rightWith spacer. Call it after the
     * final refreshSingleData, because any later append clears the flag again.
     */
    public void loadFinish() {
        if (adapter == null) {
            return;
        }
        adapter.setLoadFinish(true);
        adapter.notifyDataSetChanged();
    }

    public VideoPreviewView(BaseActivity context) {
        mContext = new WeakReference<>(context);
        initWidget();
    }

    public VideoPreviewView(BaseActivity context, ViewGroup parent) {
        mContext = new WeakReference<>(context);
        this.parent = parent;
        initWidget();
    }

    /**
     * Inflates with attachToRoot false, so parent only supplies layout params and the caller must
     * add getRootView() to a container itself.
     */
    private void initWidget() {
        View inflate = LayoutInflater.from(mContext.get())
                .inflate(R.layout.layout_video_preview_view,
                        parent,
                        false);
        rootView = inflate;
        if (rootView == null) return;
        imgData = new ArrayList<>();
        flContiner = rootView.findViewById(R.id.fl_container);
        mRecyclerView = rootView.findViewById(R.id.rv);
        viewLine = rootView.findViewById(R.id.view_line);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext.get(), RecyclerView.HORIZONTAL, false));
        adapter = new MyPreviewAdapter(mContext.get(), new ArrayList<>());
        mRecyclerView.setAdapter(adapter);

        // Selection is rechecked on each scroll step and again when scrolling settles (state 0,
        // idle).
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == 0) {
                    resetImage();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                resetImage();
            }
        });

        // post runs after layout, when the measured width is known. For example, a 1080 px
        // container gives 540 px of padding on each side. onViewVisible tells the caller that
        // these values are ready for refreshSingleData.
        flContiner.post(new Runnable() {
            @Override
            public void run() {
                int measuredWidth = flContiner.getMeasuredWidth();
                marginLeft = measuredWidth / 2;
                rightWith = measuredWidth / 2;
                if (onScrollImageSelectListener != null) {
                    onScrollImageSelectListener.onViewVisible();
                }
            }
        });
    }

    /**
     * Walks only the attached children. The adapter position comes from the string tag set in
     * onBindViewHolder, because a child's index in the RecyclerView is not its adapter position.
     */
    private void resetImage() {
        if (viewLine == null || mRecyclerView == null) return;
        int viewX1 = getViewX(viewLine);
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View view = mRecyclerView.getChildAt(i);
            if (view != null) {
                ImageView iv = view.findViewById(R.id.iv);
                Object tag = iv.getTag();
                if (tag instanceof String) {
                    int position = Integer.parseInt((String) tag);
                    int viewX = getViewX(view);

                    // An item matches when the marker's x lies within [viewX, viewX + width]. With
                    // the marker at 540 and an item 100 px wide, x = 470 matches (470 ≥ 440 and
                    // 470 ≤ 540), but x = 420 does not. The width includes the item's spacers, so
                    // a first item with 540 px of leading space matches over a wide range.
                    if (viewX >= viewX1 - view.getMeasuredWidth() && viewX <= viewX1) {
                        if (position != cachePosition) {
                            cachePosition = position;
                            if (onScrollImageSelectListener != null) {
                                // imgData and the adapter list grow together in refreshSingleData,
                                // so the tag position indexes the same path here.
                                onScrollImageSelectListener.onScrollImageSelect(imgData.get(position));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Window coordinates put the marker and the items in one frame of reference, however deeply
     * they are nested.
     */
    private int getViewX(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[0];
    }

    public View getRootView() {
        if (mContext == null || mContext.get() == null) return null;
        if (rootView == null) {
            new View(mContext.get());
        }
        return rootView;
    }

    /**
     * Removes every child of parent, not only this widget's root, and drops the activity
     * reference, so getRootView returns null afterwards.
     */
    public void release() {
        if(parent != null){
            parent.removeAllViews();
        }
        if (mContext != null) {
            mContext.clear();
        }
        mContext = null;
        rootView = null;
        onScrollImageSelectListener = null;
    }

    /**
     * Holds its own path list, separate from the outer imgData. The spacer widths are copied into
     * it on each append.
     */
    public class MyPreviewAdapter extends RecyclerView.Adapter<MyPreviewViewHolder> {

        private Context      context;
        private List<String> data;

        private int marginLeft    = 0;
        private int rightWith     = 0;
        private boolean isLoadFinish = false;

        public void setLoadFinish(boolean loadFinish) {
            isLoadFinish = loadFinish;
        }

        public MyPreviewAdapter(Context context, List<String> data) {
            this.context = context;
            this.data = data;
        }

        public void setData(List<String> data) {
            this.data = data;
        }

        public void addData(String path) {
            if (data == null) {
                data = new ArrayList<>();
            }
            data.add(path);
            notifyItemInserted(data.size() - 1);
        }

        public List<String> getData() {
            if (data == null) {
                data = new ArrayList<>();
            }
            return data;
        }

        public void setMarginLeft(int marginLeft) {
            this.marginLeft = marginLeft;
        }

        public void setRightWith(int rightWith) {
            this.rightWith = rightWith;
        }

        @Override
        public MyPreviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_video_preview_view_item,
                    parent,
                    false);
            return new MyPreviewViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyPreviewViewHolder holder, int position) {
            if (data == null || position < 0 || position >= data.size() || data.get(position) == null) {
                return;
            }
            // Only position 0 gets the leading spacer of marginLeft width; every other item gets a
            // 1dp spacer.
            if (position == 0) {
                LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(marginLeft, DisplayUtils.$dp2px(1));
                holder.sp.setLayoutParams(l);
            } else {
                LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(DisplayUtils.$dp2px(1), DisplayUtils.$dp2px(1));
                holder.sp.setLayoutParams(l);
            }
            // Trailing padding goes only on the last item, and only once loadFinish has set the
            // flag.
            if (position == (data.size() - 1) && isLoadFinish) {
                LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(rightWith, DisplayUtils.$dp2px(1));
                holder.spRight.setLayoutParams(l);
            } else {
                LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(DisplayUtils.$dp2px(1), DisplayUtils.$dp2px(1));
                holder.spRight.setLayoutParams(l);
            }

            // The position is stored as a String tag so resetImage can parse it back from the
            // visible child.
            holder.iv.setTag(position + "");
            // thumbnail(0.1f) shows a tenth-size image first, and centerCrop fills the fixed
            // thumbnail frame.
            Glide.with(context)
                    .load(data.get(position))
                    .centerCrop()
                    .thumbnail(0.1f)
                    .dontAnimate()
                    .into(holder.iv);
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }
    }

    public class MyPreviewViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv;
        private Space     sp, spRight;

        public MyPreviewViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            sp = itemView.findViewById(R.id.sp);
            spRight = itemView.findViewById(R.id.spRight);
        }
    }

    /**
     * onViewVisible fires once after the first layout, onDataLoadFinish fires with the first path
     * on each append, and onScrollImageSelect fires when the matched position changes.
     */
    public interface OnScrollImageSelectListener {
        void onViewVisible();

        void onScrollImageSelect(String path);

        void onDataLoadFinish(String firstPath);
    }
}
