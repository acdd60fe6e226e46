/* Plain stand-in for the Umeng share SDK (com.umeng.socialize): sharing to other apps is an outside service; only the members this app calls. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA { WEIXIN, WEIXIN_CIRCLE, QQ, QZONE }
