/*
 * Three constants, compared by identity, whose declaration order fixes their ordinal values.
 */
package com.dy.brush.ui.phase3.ble;

/**
 * 与牙刷连接状态
 */

public enum ConnectState {
    connectFail,
    connectSuccess,
    disConnected
}
