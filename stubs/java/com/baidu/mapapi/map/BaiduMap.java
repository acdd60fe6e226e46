/* Plain stand-in for the Baidu map SDK (com.baidu.mapapi; not served by any registry): the map is a
   renderer, so this one keeps the overlays it is given (tests read them) and draws nothing. Its
   snapshot is the map view drawn to a bitmap. */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap bitmap);
    }

    private final TextureMapView view;
    private final List<OverlayOptions> overlays = new ArrayList<>();
    private boolean myLocationEnabled;
    private OnMapLoadedCallback onMapLoadedCallback;

    BaiduMap(TextureMapView view) {
        this.view = view;
    }

    /** Kotlin's `isMyLocationEnabled = ...` needs the getter. */
    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void animateMapStatus(MapStatusUpdate update) {
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    /** What is drawn: the overlays added since the last clear (tests may read it). */
    public List<OverlayOptions> getOverlays() {
        return new ArrayList<>(overlays);
    }

    /** Removes every overlay. */
    public void clear() {
        overlays.clear();
    }

    /** Called once, when the view is first laid out. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        onMapLoadedCallback = callback;
    }

    /** The callback gets the map view drawn to a bitmap, once the view has a size. */
    public void snapshot(SnapshotReadyCallback callback) {
        view.post(() -> {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            callback.onSnapshotReady(bitmap);
        });
    }

    void onLoaded() {
        if (onMapLoadedCallback != null) {
            onMapLoadedCallback.onMapLoaded();
        }
    }
}
