/*
 * Builds Volley request queues that use a disk cache in the app's files directory and four network
 * dispatcher threads. Every newRequestQueue overload ends in the three-argument version, which
 * uses a HurlStack when no stack is given and starts the queue before returning it. newInstance
 * stores its queue in the public static field and returns that same queue on later calls. The
 * newRequestQueue overloads build and start a new queue on each call.
 */
package com.dy.dylib.mvp.http.core;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class HttpQueue {

    private static final String DEFAULT_CACHE_DIR = "volley";
    private static final int DEFAULT_NETWORK_THREAD_POOL_SIZE = 4;

    public static RequestQueue requestQueue;

    public static RequestQueue newInstance(Context context) {
        if (requestQueue != null)
            return requestQueue;
        requestQueue = newRequestQueue(context);
        return requestQueue;
    }

    public static RequestQueue newRequestQueue(Context context, HttpStack stack, int maxDiskCacheBytes) {
        File cacheDir = new File(context.getApplicationContext().getFilesDir().getPath(), DEFAULT_CACHE_DIR);

        if (stack == null) {
            stack = new HurlStack();
        }

        BasicNetwork network = new BasicNetwork(stack);

        RequestQueue queue;
        // A value of -1 or below means no explicit size, so DiskBasedCache uses its own default;
        // the two-argument stack overload passes -1 for this reason.
        if (maxDiskCacheBytes <= -1) {
            queue = new RequestQueue(new DiskBasedCache(cacheDir), network, DEFAULT_NETWORK_THREAD_POOL_SIZE);
        } else {
            queue = new RequestQueue(new DiskBasedCache(cacheDir, maxDiskCacheBytes), network, DEFAULT_NETWORK_THREAD_POOL_SIZE);
        }

        // start() launches the cache and network threads, so the returned queue is already
        // dispatching requests.
        queue.start();

        return queue;
    }


    public static RequestQueue newRequestQueue(Context context, int maxDiskCacheBytes) {
        return newRequestQueue(context, (HttpStack) null, maxDiskCacheBytes);
    }


    public static RequestQueue newRequestQueue(Context context, HttpStack stack) {
        return newRequestQueue(context, stack, -1);
    }


    public static RequestQueue newRequestQueue(Context context) {
        return newRequestQueue(context.getApplicationContext(), (HttpStack) null);
    }
}
