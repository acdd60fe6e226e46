/* Stand-in for the Baidu trace SDK (com.baidu.trace, "鹰眼"; not served by any registry): what every request carries. */
package com.baidu.trace.model;

public abstract class BaseRequest {
    int tag;
    long serviceId;

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }
}
