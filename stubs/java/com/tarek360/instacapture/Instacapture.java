/* Stand-in for Instacapture (com.tarek360.instacapture; not served by any registry): a screenshot of an activity's
   window, drawn from its decor view. */
package com.tarek360.instacapture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import io.reactivex.Observable;

public final class Instacapture {

    private Instacapture() {
    }

    /**
     * Emits a screenshot of the activity's window, taken when subscribed (on the main thread, as it draws views).
     * The ignored views are hidden while it is drawn.
     */
    public static Observable<Bitmap> captureRx(Activity activity, View... ignoredViews) {
        return Observable.fromCallable(() -> {
            View decor = activity.getWindow().getDecorView();
            int[] visibility = new int[ignoredViews.length];
            for (int i = 0; i < ignoredViews.length; i++) {
                visibility[i] = ignoredViews[i].getVisibility();
                ignoredViews[i].setVisibility(View.INVISIBLE);
            }
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            for (int i = 0; i < ignoredViews.length; i++) {
                ignoredViews[i].setVisibility(visibility[i]);
            }
            return bitmap;
        });
    }
}
