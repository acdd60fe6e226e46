/*
 * Helpers that inflate a layout into an optional parent and find a child view cast to the caller's
 * expected type.
 */
package com.dy.dylib.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtil {
    public static View inflate(Context context, int layoutResId, ViewGroup root) {
        // With attachToRoot set to false, inflate returns the new view itself instead of root,
        // while still using root for layout params.
        View view = LayoutInflater.from(context).inflate(layoutResId, root, false);
        if (null != root) {
            root.addView(view);
        }
        return view;
    }

    public static <T extends View> T findViewById(View layoutView, int id) {
        View view = layoutView.findViewById(id);
        // The cast is unchecked, so a wrong type fails only at the caller's assignment.
        return (T) view;
    }

}
