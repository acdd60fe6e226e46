/* Stand-in for the Hyphenate chat SDK (com.hyphenate; its served build carries only Android native libraries): the
   start-up settings; the in-process store needs none. */
package com.hyphenate.chat;

public class EMOptions {
}
