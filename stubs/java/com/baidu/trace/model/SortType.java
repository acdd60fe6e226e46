/* Stand-in for the Baidu trace SDK (com.baidu.trace, "鹰眼"; not served by any registry): the order of track points. */
package com.baidu.trace.model;

public enum SortType {
    asc
}
