/* Plain stand-in for the JPush push SDK (cn.jpush.android): the push service is outside; only the members this app calls. */
package cn.jpush.android.api;

/** A notification the push host delivered; a test fills the fields and calls the receiver. */
public class NotificationMessage {
    public String notificationContent;
    /** The extras as a JSON object string. */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{content=" + notificationContent + ", extras=" + notificationExtras + "}";
    }
}
