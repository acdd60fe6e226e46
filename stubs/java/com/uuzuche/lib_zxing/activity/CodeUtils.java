/* Plain stand-in for ZXingLib (com.uuzuche.lib_zxing; not served by any registry): the camera scanner is a device,
   so no code is ever decoded here; a result comes only through the AnalyzeCallback a test calls. */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

public class CodeUtils {
    /** Argument key of the layout a CaptureFragment shows. */
    static final String LAYOUT_ID = "layout_id";

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    /** Makes the fragment show the given layout in place of its own. */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    /** Turns the camera's torch on or off: there is no camera here, so nothing happens. */
    public static void isLightEnable(boolean enable) {
    }
}
