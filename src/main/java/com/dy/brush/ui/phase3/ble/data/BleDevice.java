package com.dy.brush.ui.phase3.ble.data;

import android.bluetooth.BluetoothDevice;

/**
 * A device found by a scan or handed to BleManager.connect.
 */
public class BleDevice {

    private final BluetoothDevice device;

    public BleDevice(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }
}
