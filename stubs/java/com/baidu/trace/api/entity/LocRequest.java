/* Stand-in for the Baidu trace SDK (com.baidu.trace, "鹰眼"; not served by any registry): a request for the current position of a service's entity. */
package com.baidu.trace.api.entity;

import com.baidu.trace.model.BaseRequest;

public class LocRequest extends BaseRequest {

    public LocRequest(long serviceId) {
        setServiceId(serviceId);
    }
}
