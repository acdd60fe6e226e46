/* Stand-in for the Baidu trace SDK (com.baidu.trace, "鹰眼"; not served by any registry): the tracked object, an entity of a service, and the notification shown while it is traced. */
package com.baidu.trace;

import android.app.Notification;

public class Trace {
    private final long serviceId;
    private final String entityName;
    private Notification notification;

    public Trace(long serviceId, String entityName) {
        this.serviceId = serviceId;
        this.entityName = entityName;
    }

    public long getServiceId() {
        return serviceId;
    }

    public String getEntityName() {
        return entityName;
    }

    public Notification getNotification() {
        return notification;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }
}
