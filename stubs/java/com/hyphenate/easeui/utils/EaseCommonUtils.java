/* Stand-in for EaseUI (com.hyphenate.easeui, the chat UI kit over the Hyphenate SDK, whose served build needs the
   SDK's Android native libraries): helpers for user and message display. */
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseCommonUtils {

    /** Sets the letter the user is listed under; the kit's lists that showed it are not here, so it is not worked out. */
    public static void setUserInitialLetter(EaseUser user) {
    }

    /** The one-line preview of a message: the text of a text message, "" for any other. */
    public static String getMessageDigest(EMMessage message, Context context) {
        if (message.getBody() instanceof EMTextMessageBody) {
            return ((EMTextMessageBody) message.getBody()).getMessage();
        }
        return "";
    }
}
