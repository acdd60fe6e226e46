package com.dy.brush.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.dy.brush.AppApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures or a video from the system album for the activity in front. The activity passes
 * its onActivityResult calls on here; results of other requests are ignored.
 */
public class ChoosePhoneUtil {

    private static final int REQUEST_ALBUM = 0x3a1;
    private static final int REQUEST_VIDEO = 0x3a2;

    /**
     * How many pictures the last startToAlbum asked for; extra ones picked are dropped.
     */
    private int maxCount = 1;

    /**
     * Opens the album to pick up to max pictures (several at once when max is over 1).
     */
    public void startToAlbum(int max) {
        Activity activity = AppApplication.get().getCurrentActivity();
        if (activity == null || max < 1) {
            return;
        }
        maxCount = max;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * Opens the album to pick one video.
     */
    public void startToVideo() {
        Activity activity = AppApplication.get().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        activity.startActivityForResult(intent, REQUEST_VIDEO);
    }

    /**
     * Gives the paths of the pictures picked through startToAlbum, in the order picked. A cancelled
     * pick calls nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, SelectPhotoCallBack callBack) {
        if (requestCode != REQUEST_ALBUM || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            if (paths.size() == maxCount) {
                break;
            }
            String path = FileUtils.getPath(AppApplication.get(), uri);
            if (!TextUtils.isEmpty(path)) {
                paths.add(path);
            }
        }
        callBack.onSelectSuccessful(paths);
    }

    /**
     * Gives the path of the video picked through startToVideo. A cancelled pick calls nothing.
     */
    public void onActivityResultVideo(int requestCode, int resultCode, Intent data, SelectVideoCallBack callBack) {
        if (requestCode != REQUEST_VIDEO || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String path = FileUtils.getPath(AppApplication.get(), data.getData());
        if (!TextUtils.isEmpty(path)) {
            callBack.onSelectSuccessful(path);
        }
    }

    /**
     * Length of the video at path in milliseconds; 0 when it cannot be read.
     */
    public long getVideoTime(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface SelectPhotoCallBack {
        void onSelectSuccessful(List<String> list);
    }

    /**
     * The same callback under the name the Kotlin screens implement.
     */
    public interface CallBackPhones extends SelectPhotoCallBack {
        void onCall(List<String> list);

        @Override
        default void onSelectSuccessful(List<String> list) {
            onCall(list);
        }
    }

    public interface SelectVideoCallBack {
        void onSelectSuccessful(String path);
    }
}
