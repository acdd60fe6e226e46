/* Stand-in for the Baidu trace SDK (com.baidu.trace, "鹰眼"; not served by any registry): how gaps between points are filled; this stand-in fills none. */
package com.baidu.trace.api.track;

public enum SupplementMode {
    no_supplement, riding
}
