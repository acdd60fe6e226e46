/* Stand-in for the Hyphenate chat SDK (com.hyphenate; its served build carries only Android native libraries): its
   log, written to Android's. */
package com.hyphenate.util;

import android.util.Log;

public class EMLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
