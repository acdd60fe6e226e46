/* Stand-in for the Baidu trace SDK (com.baidu.trace, "鹰眼"; not served by any registry): the latest point of an entity; this stand-in does not answer that query. */
package com.baidu.trace.api.track;

public class LatestPointResponse {
}
