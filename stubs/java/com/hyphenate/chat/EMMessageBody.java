/* Stand-in for the Hyphenate chat SDK (com.hyphenate; its served build carries only Android native libraries): the
   content of a message. */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
