/* Stand-in for EaseUI (com.hyphenate.easeui, the chat UI kit over the Hyphenate SDK, whose served build needs the
   SDK's Android native libraries): helpers for user and message display. */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.icu.text.Transliterator;
import android.text.TextUtils;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseCommonUtils {

    /**
     * Sets the letter the user is listed under: the first letter of the nickname (or user name), upper case, with
     * Chinese characters taken by their pinyin; "#" when it does not start with a letter.
     */
    public static void setUserInitialLetter(EaseUser user) {
        String name = user.getNickname();
        String letter = "#";
        if (!TextUtils.isEmpty(name)) {
            String latin = Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(name.substring(0, 1));
            if (!latin.isEmpty() && Character.isLetter(latin.charAt(0)) && latin.charAt(0) < 128) {
                letter = latin.substring(0, 1).toUpperCase();
            }
        }
        user.setInitialLetter(letter);
    }

    /** The one-line preview of a message: the text of a text message, "" for any other. */
    public static String getMessageDigest(EMMessage message, Context context) {
        if (message.getBody() instanceof EMTextMessageBody) {
            return ((EMTextMessageBody) message.getBody()).getMessage();
        }
        return "";
    }
}
