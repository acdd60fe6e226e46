package com.dy.brush.ui.phase3.ble.exception;

/**
 * Why a connect, notify or write failed; callers only log it.
 */
public class BleException {

    private final String description;

    public BleException(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "BleException{" + description + "}";
    }
}
