package com.dy.brush.ui.phase3.ble.scan;

/**
 * What BleManager.scan looks for and for how long.
 */
public class BleScanRuleConfig {

    private String deviceMac;
    private long scanTimeOut = 10000;

    public String getDeviceMac() {
        return deviceMac;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {

        private final BleScanRuleConfig config = new BleScanRuleConfig();

        /**
         * Only the device with this address is reported; null or empty reports every device.
         */
        public Builder setDeviceMac(String mac) {
            config.deviceMac = mac;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            config.scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return config;
        }
    }
}
