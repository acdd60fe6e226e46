package com.dy.brush.util;

import android.widget.TextView;

import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;

import java.util.Map;

/**
 * Likes on comments.
 */
public class LikeUtil {

    /**
     * Likes the comment, or takes the like back when wasLiked, and once the server agrees moves the
     * count shown in countView by one.
     */
    public static void commentLike(String commentId, boolean wasLiked, TextView countView) {
        Map<String, Object> params = Api.newParams();
        params.put("reply_id", commentId);
        if (wasLiked) {
            Api.cancelCommentZan(null, params, new Callback<String>() {
                @Override
                public void onSuccess(String result) {
                    addToCount(countView, -1);
                }
            });
        } else {
            Api.commendZan(null, params, new Callback<String>() {
                @Override
                public void onSuccess(String result) {
                    addToCount(countView, 1);
                }
            });
        }
    }

    /**
     * A count that is not a number counts as 0; it never goes below 0.
     */
    private static void addToCount(TextView countView, int delta) {
        int count;
        try {
            count = Integer.parseInt(countView.getText().toString().trim());
        } catch (NumberFormatException e) {
            count = 0;
        }
        countView.setText(String.valueOf(Math.max(0, count + delta)));
    }
}
