package com.dy.brush.util.qiniu;

import android.graphics.Bitmap;
import android.net.Uri;

import com.alibaba.fastjson.JSONArray;
import com.dy.brush.AppApplication;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.bean.GetQiNiuUploadTokenResult;
import com.dy.brush.variable.Config;
import com.dy.dylib.mvp.http.core.SimpleObsever;
import com.dy.dylib.mvp.http.error.HttpError;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;

/**
 * Uploads files to the storage service. The server hands out upload tokens; the file goes to
 * the upload host (Config.getUploadHost) and is stored under a key the service picks, which the
 * app then sends to the server instead of the file.
 */
public class QiNiuUtil {

    private static QiNiuUtil instance;
    private UploadManager uploadManager;

    private QiNiuUtil() {
    }

    public static synchronized QiNiuUtil getInstance() {
        if (instance == null) {
            instance = new QiNiuUtil();
        }
        return instance;
    }

    /**
     * Built on first use, so the host is read once the app's settings are in place.
     */
    private synchronized UploadManager getUploadManager() {
        if (uploadManager == null) {
            Uri host = Uri.parse(Config.getUploadHost());
            String domain = host.getPort() == -1 ? host.getHost() : host.getHost() + ":" + host.getPort();
            // The SDK's own zone query goes to the upload host too, not to its default host.
            com.qiniu.android.collect.Config.preQueryHost = domain;
            Configuration configuration = new Configuration.Builder()
                    .zone(new FixedZone(new String[]{domain}))
                    .useHttps("https".equalsIgnoreCase(host.getScheme()))
                    .build();
            uploadManager = new UploadManager(configuration);
        }
        return uploadManager;
    }

    /**
     * A token for uploading pictures. Errors go to callback.onError.
     */
    public void getUploadToken(Callback<String> callback) {
        Api.getQiNiuUploadToken(null, tokenCallback(callback));
    }

    /**
     * A token for uploading a video. Errors go to callback.onError.
     */
    public void getVideoUploadToken(Callback<String> callback) {
        Api.getQiNiuVideoUploadToken(null, tokenCallback(callback));
    }

    private Callback<GetQiNiuUploadTokenResult> tokenCallback(Callback<String> callback) {
        return new Callback<GetQiNiuUploadTokenResult>() {
            @Override
            public void onSuccess(GetQiNiuUploadTokenResult result) {
                callback.onSuccess(result.uploadToken);
            }

            @Override
            public void onError(Throwable t) {
                callback.onError(t);
            }
        };
    }

    /**
     * Uploads the file at path.
     */
    public void upload(String path, String token, QiNiuCall call) {
        getUploadManager().put(path, null, token, completion(call), options(call));
    }

    /**
     * Uploads the picture as a JPEG.
     */
    public void upload(Bitmap bitmap, String token, QiNiuCall call) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        getUploadManager().put(out.toByteArray(), null, token, completion(call), options(call));
    }

    private UpCompletionHandler completion(QiNiuCall call) {
        return (key, info, response) -> {
            if (info.isOK()) {
                call.onSuccess(info);
            } else {
                call.onFail();
            }
        };
    }

    private UploadOptions options(QiNiuCall call) {
        return new UploadOptions(new HashMap<>(), null, false, (key, percent) -> call.progress(percent), null);
    }

    /**
     * Gets a picture token, uploads the files at paths, and puts their keys in keysOut in the
     * order of paths. done.onSuccess gets keysOut as JSON text once all are stored; if any fails,
     * done.onError is called once, when the last upload has ended.
     */
    public void getTokenAndUploadPictures(List<String> paths, JSONArray keysOut, SimpleObsever done) {
        getUploadToken(new Callback<String>() {
            @Override
            public void onSuccess(String token) {
                uploadAll(paths, token, keysOut, done);
            }

            @Override
            public void onError(Throwable t) {
                done.onError(new HttpError(AppApplication.get(), t.getMessage()));
            }
        });
    }

    private void uploadAll(List<String> paths, String token, JSONArray keysOut, SimpleObsever done) {
        if (paths.isEmpty()) {
            done.onSuccess(keysOut.toJSONString());
            return;
        }
        String[] keys = new String[paths.size()];
        int[] ended = {0};
        boolean[] failed = {false};
        for (int i = 0; i < paths.size(); i++) {
            int index = i;
            upload(paths.get(i), token, new QiNiuCall() {
                @Override
                public void progress(double percent) {
                }

                @Override
                public void onSuccess(ResponseInfo info) {
                    keys[index] = info.response.optString("key");
                    end();
                }

                @Override
                public void onFail() {
                    failed[0] = true;
                    end();
                }

                private void end() {
                    ended[0]++;
                    if (ended[0] < keys.length) {
                        return;
                    }
                    if (failed[0]) {
                        done.onError(new HttpError(AppApplication.get(), "上传失败"));
                        return;
                    }
                    for (String key : keys) {
                        keysOut.add(key);
                    }
                    done.onSuccess(keysOut.toJSONString());
                }
            });
        }
    }
}
