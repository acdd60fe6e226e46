/* Stand-in for the Baidu trace SDK (com.baidu.trace, "鹰眼"; not served by any registry): how the tracked object moves. */
package com.baidu.trace.model;

public enum TransportMode {
    driving, riding
}
