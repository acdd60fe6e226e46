/* Stand-in for the Baidu trace SDK (com.baidu.trace, "鹰眼"; not served by any registry): a message the service pushes; this stand-in pushes none. */
package com.baidu.trace.model;

public class PushMessage {
}
