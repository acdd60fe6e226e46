/* Stand-in for the Baidu trace SDK (com.baidu.trace, "鹰眼"; not served by any registry): the tracked object, an entity of a service, and the notification shown while it is traced. */
package com.baidu.trace;

import android.app.Notification;

public class Trace {
    private final String entityName;
    private Notification notification;

    public Trace(long serviceId, String entityName) {
        this.entityName = entityName;
    }

    public String getEntityName() {
        return entityName;
    }

    /** Kotlin's `notification = ...` needs the getter. */
    public Notification getNotification() {
        return notification;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }
}
