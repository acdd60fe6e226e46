package com.dy.brush.ui.phase3.ble.callback;

import com.dy.brush.ui.phase3.ble.exception.BleException;

/**
 * The one notify callback BleManager holds: the outcome of each notify request and every value
 * any subscribed characteristic sends, on the main thread.
 */
public abstract class BleNotifyCallback {

    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
