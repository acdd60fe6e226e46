/*
 * Process-wide registry that groups RxJava Disposables under string tags, so requests can be
 * disposed by tag or all together. The holder class creates the single instance lazily on the
 * first call to instance(). add creates a tag's set the first time that tag is used. cancel(tag)
 * disposes the set's entries and then empties it. cancelAll disposes every entry but leaves the
 * sets and tags in the map.
 */
package com.dy.dylib.net;

import com.dy.dylib.util.CLogger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RequestManager {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private Map<String, Set<Disposable>> requests = new HashMap<>();

    private static class Holder {
        private static RequestManager instance = new RequestManager();
    }

    private RequestManager() {
    }

    public static RequestManager instance() {
        return Holder.instance;
    }

    public void add(String tag, Disposable d) {
        CLogger.w("add -------------- " + tag + ", d ============ " + d);
        Set<Disposable> tmp = this.requests.get(tag);
        if (tmp == null) {
            tmp = new HashSet<>();
            this.requests.put(tag, tmp);
        }
        // A HashSet ignores a Disposable that is already registered under the same tag.
        tmp.add(d);
    }

    public void cancel(String tag) {
        CLogger.w("cancel -------------- " + tag);
        Set<Disposable> tmp = this.requests.get(tag);
        if (tmp != null) {
            for (Disposable d : tmp) {
                cancel(d);
            }
            tmp.clear();
        }
    }

    public void cancelAll() {
        for (Set<Disposable> tmp : this.requests.values()) {
            for (Disposable d : tmp) {
                cancel(d);
            }
        }
    }

    private void cancel(Disposable d) {
        // Skipping null and already-disposed entries makes repeated or overlapping cancels
        // harmless.
        if (d != null && !d.isDisposed()) {
            CLogger.w("cancel -------------- disposable ============ " + d);
            d.dispose();
        }
    }
}
