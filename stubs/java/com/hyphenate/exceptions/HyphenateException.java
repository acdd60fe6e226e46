/* Stand-in for the Hyphenate chat SDK (com.hyphenate; its served build carries only Android native libraries): the
   checked error of its calls. */
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    public HyphenateException(String description) {
        super(description);
    }
}
