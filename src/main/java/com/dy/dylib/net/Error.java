/*
 * Checked exception that carries a server result code and message; getMessage returns errorMsg
 * when it is present, otherwise the Throwable message, which is null here.
 */
package com.dy.dylib.net;

public class Error extends Exception {

    public String errorMsg;
    public int resultCode;

    public Error(int resultCode, String errorMsg) {
        this.resultCode = resultCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public String getMessage() {
        if (this.errorMsg != null) {
            return this.errorMsg;
        }
        return super.getMessage();
    }
}
