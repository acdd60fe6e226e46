/*
 * Pairs sender details and an int unread count with the chat library's EMMessage, which stays null
 * until assigned.
 */
package com.dy.brush.bean;

import com.hyphenate.chat.EMMessage;

public class EntireMessageBean {
   public String id;
   public String nickname;
   public String content;
   public String create_time;
   public String avatar;
   public String user_auth_status;
   public String auth_type;
   public String creator;
   public int unreadMsgCount;
   public EMMessage message;
}
