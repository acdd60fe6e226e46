package com.dy.brush.ui.phase3.ble.callback;

import com.dy.brush.ui.phase3.ble.exception.BleException;

/**
 * Outcome of one BleManager.write, on the main thread.
 */
public abstract class BleWriteCallback {

    /**
     * current and total count the packets sent; justWrite is the packet just written.
     */
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
