/* Stand-in for the app's own addition to EaseUI (com.hyphenate.easeui.model.event; the kit's served build needs the
   Hyphenate SDK's Android native libraries): the EventBus event the screens post to each other. */
package com.hyphenate.easeui.model.event;

/**
 * An event code and its data, e.g. the id of the post that changed.
 */
public class EventBusBean {
    private final int code;
    private final Object data;

    public EventBusBean(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
