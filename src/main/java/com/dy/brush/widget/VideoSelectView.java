/*
 * Shows the device's gallery images in a four-column grid and reports the path of a tapped image.
 * Construction inflates the layout and starts a background thread that queries MediaStore for
 * images, newest-modified first, keeping only paths whose files still exist. The resulting list
 * goes to a main-looper Handler, which swaps it into the adapter and redraws. The click listener
 * can be set before or after construction, since setOnImageSelectListener forwards it to the
 * adapter when one exists. Taps work only on items bound after the listener was set.
 */
package com.dy.brush.widget;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.dylib.base.BaseActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VideoSelectView {

    private WeakReference<BaseActivity> mContext;
    private RecyclerView     mRecyclerView;
    private MySelectAdapter  adapter;
    private List<String>     imgData;
    private View             rootView;
    private OnImageSelectListener onImageSelectListener;

    public void setOnImageSelectListener(OnImageSelectListener onImageSelectListener) {
        this.onImageSelectListener = onImageSelectListener;
        if (adapter != null) {
            adapter.setOnImageSelectListener(onImageSelectListener);
        }
    }

    private ViewGroup parent;

    public VideoSelectView(BaseActivity context) {
        mContext = new WeakReference<>(context);
        initWidget();
    }

    public VideoSelectView(BaseActivity context, ViewGroup parent) {
        mContext = new WeakReference<>(context);
        this.parent = parent;
        initWidget();
    }

    /**
     * Inflates with attachToRoot false, so the caller adds getRootView() to a container. The image
     * list arrives later, asynchronously through mHandler.
     */
    private void initWidget() {
        View inflate = LayoutInflater.from(mContext.get()).inflate(R.layout.layout_video_select_view,
                parent,
                false);
        rootView = inflate;

        if (rootView == null) {
            return;
        }

        imgData = new ArrayList<>();
        mRecyclerView = rootView.findViewById(R.id.rv);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext.get(), 4));
        adapter = new MySelectAdapter(mContext.get(), new ArrayList<>());
        adapter.setOnImageSelectListener(onImageSelectListener);
        mRecyclerView.setAdapter(adapter);
        getAllPhotoInfo(); // 新线程中执行的方法
    }

    // 获取Android相册的所有图片信息的方法
    private void getAllPhotoInfo() {
        // The query and the File.exists checks run off the main thread because they touch storage.
        new Thread(() -> {
            List<String> imgUrl = new ArrayList<>(); // imgUrl中保存了所有图片的绝对路径
            Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // 使用内容处理者获取图片
            ContentResolver contentResolver = mContext.get().getContentResolver();
            String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " desc";
            // A null projection returns all columns. Sorting by DATE_MODIFIED descending puts the
            // most recently changed images first.
            Cursor cursor = contentResolver.query(imageUri, null, null, null, sortOrder);
            if (cursor != null) {
                int count = cursor.getCount();
                // With zero rows no message is sent, so the grid stays empty.
                if (count > 0) { // 有图片的情况下
                    while (cursor.moveToNext()) {
                        // 获取图片的绝对路径
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        String path = cursor.getString(columnIndex);
                        File file = new File(path);
                        if (file.exists()) { // 文件存在情况下
                            imgUrl.add(path); // 保存图片绝对路径
                            Log.i("TAG", path);
                        }
                    }
                    // Field initializers run before the constructor body, so mHandler already
                    // exists when initWidget starts this thread.
                    if (mHandler != null) {
                        Message msg = Message.obtain();
                        msg.obj = imgUrl;
                        mHandler.sendMessage(msg);
                    }
                }
                cursor.close();
            }
        }).start();
    }

    /**
     * Bound to the main looper so the adapter and RecyclerView are updated on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.obj != null && adapter != null) {
                // The list built on the background thread becomes both imgData and the adapter's
                // data. A full notify is used because the whole list is replaced at once.
                imgData = (List<String>) msg.obj;
                if (imgData == null) {
                    imgData = new ArrayList<>();
                }
                adapter.setData(imgData);
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Returns null once the activity reference is gone.
     */
    public View getRootView() {
        if (mContext == null || mContext.get() == null) return null;
        if (rootView == null) {
            new View(mContext.get());
        }
        return rootView;
    }


    public class MySelectAdapter extends RecyclerView.Adapter<MySelectViewHolder> {

        private Context             context;
        private List<String>        data;
        private OnImageSelectListener onImageSelectListener;

        public void setOnImageSelectListener(OnImageSelectListener onImageSelectListener) {
            this.onImageSelectListener = onImageSelectListener;
        }

        public MySelectAdapter(Context context, List<String> data) {
            this.context = context;
            this.data = data;
        }

        public void setData(List<String> data) {
            this.data = data;
        }

        @Override
        public MySelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_video_select_view_item,
                    parent,
                    false);
            return new MySelectViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MySelectViewHolder holder, int position) {
            if (data == null || position < 0 || position >= data.size() || data.get(position) == null) {
                return;
            }
            Glide.with(context)
                    .load(data.get(position))
                    .thumbnail(0.1f)
                    .dontAnimate()
                    .into(holder.iv);
            // The click lambda captures the bind-time position. The shown code changes the list
            // only by full replacement followed by notifyDataSetChanged, which rebinds every item,
            // so the captured position keeps pointing at the right path.
            if (onImageSelectListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    onImageSelectListener.onImageSelect(data.get(position));
                });
            }

        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }
    }

    public class MySelectViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv;

        public MySelectViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
        }

    }

    /**
     * Receives the absolute file path of the tapped grid image.
     */
    public interface OnImageSelectListener {
        void onImageSelect(String path);
    }
}
