package com.dy.brush.util;

import android.text.TextUtils;

import com.dy.brush.AppApplication;
import com.dy.dylib.util.ToastUtil;

/**
 * Checks on typed text.
 */
public class TextUtil {

    /**
     * True for null, "" and text of blanks only.
     */
    public static boolean checkEmpty(String text) {
        return TextUtils.isEmpty(text) || text.trim().isEmpty();
    }

    /**
     * Like checkEmpty, and tells the user when the text is empty.
     */
    public static boolean checkEmptyAndToast(String text) {
        boolean empty = checkEmpty(text);
        if (empty) {
            ToastUtil.show(AppApplication.get(), "内容不能为空");
        }
        return empty;
    }
}
