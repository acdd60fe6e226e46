/* Plain stand-in for the iknow android utils library (iknow.android.utils); only the members this app calls. */
package iknow.android.utils;

import android.content.res.Resources;

public class UnitConverter {
    /** dp to pixels at the system display density, rounded. */
    public static int dpToPx(int dp) { return Math.round(dp * Resources.getSystem().getDisplayMetrics().density); }
}
