/* Stand-in for the app's own addition to EaseUI (com.hyphenate.easeui.model.event; the kit's served build needs the
   Hyphenate SDK's Android native libraries): the data of an unread-count event. */
package com.hyphenate.easeui.model.event;

/**
 * The unread count of one message tab (type 0–2).
 */
public class EventMsgBean {
    public int type;
    public int count;

    public EventMsgBean(int type, int count) {
        this.type = type;
        this.count = count;
    }
}
