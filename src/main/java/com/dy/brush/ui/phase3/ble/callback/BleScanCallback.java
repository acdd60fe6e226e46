package com.dy.brush.ui.phase3.ble.callback;

import com.dy.brush.ui.phase3.ble.data.BleDevice;

import java.util.List;

/**
 * Scan events, on the main thread.
 */
public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    /**
     * Called once for each device that matches the scan rule.
     */
    public abstract void onScanning(BleDevice bleDevice);

    /**
     * Called when the scan times out or is cancelled, with every device reported by onScanning.
     */
    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
