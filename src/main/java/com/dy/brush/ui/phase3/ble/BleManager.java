/*
 * Manages Bluetooth LE scanning and GATT connections from one lazily created singleton. scan
 * filters by the rule's MAC and collects distinct devices until a timeout or cancelScan. connect
 * creates a Connection that opens GATT, retries on failure and reports ready once services are
 * discovered. notify and write find the ready connection for a device and queue an Operation. The
 * Connection starts these one at a time and completes each from the matching GATT callback or a
 * timeout. GATT and scan callbacks are posted to the main-thread handler before they touch any
 * state.
 */
package com.dy.brush.ui.phase3.ble;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dy.brush.ui.phase3.ble.callback.BleGattCallback;
import com.dy.brush.ui.phase3.ble.callback.BleNotifyCallback;
import com.dy.brush.ui.phase3.ble.callback.BleScanCallback;
import com.dy.brush.ui.phase3.ble.callback.BleWriteCallback;
import com.dy.brush.ui.phase3.ble.data.BleDevice;
import com.dy.brush.ui.phase3.ble.exception.BleException;
import com.dy.brush.ui.phase3.ble.scan.BleScanRuleConfig;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * The Bluetooth LE link to the skate devices: scan for one MAC, connect, subscribe to
 * characteristics, write frames, disconnect. Every callback runs on the main thread, and the GATT
 * requests of a connection run one at a time in the order they were made.
 */
@SuppressLint("MissingPermission")
public class BleManager {

    /**
     * The connected device, or null. Set when a connection is ready (before onConnectSuccess),
     * cleared when it ends.
     */
    public static BluetoothDevice bleDevice;

    /**
     * The descriptor whose write turns notifications on; NotifyOperation looks it up on each
     * characteristic it subscribes to.
     */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static BleManager instance;

    /**
     * Every callback hop, scan timeout, connect timeout, reconnect delay and operation timeout
     * goes through this one main-thread handler, so removeCallbacks can cancel them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Application context;
    private BluetoothAdapter bluetoothAdapter;

    /**
     * The default of 0 means a failed connect is reported at once, with no retry.
     */
    private int reConnectCount = 0;
    private long reConnectInterval = 5000;
    /**
     * By default, discovery must finish within 10 s, and each notify or write must be answered
     * within 5 s.
     */
    private long connectOverTime = 10000;
    private int operateTimeout = 5000;

    // 电量百分比, 负数为未知
    private int batteryLevel = -1;

    /**
     * A rule built with no options; scan and onFound read its MAC, and scan reads its timeout.
     */
    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().build();
    private BleScanCallback bleScanCallback;
    // Non-null while a scan runs.
    private ScanCallback scanCallback;
    /**
     * Devices found by the current scan, one per address; cancelScan hands a copy to
     * onScanFinished.
     */
    private final List<BleDevice> scanResults = new ArrayList<>();
    /**
     * Kept as one Runnable instance, so cancelScan can remove exactly the timeout that was posted.
     */
    private final Runnable scanTimeout = this::cancelScan;

    /**
     * Shared by every connection; setBleNotifyCallback replaces it rather than adding another.
     */
    private BleNotifyCallback bleNotifyCallback;
    // Connections being made and made.
    private final List<Connection> connections = new ArrayList<>();

    /**
     * Lazy creation. Until init has run, scan finds no adapter and reports onScanStarted(false),
     * and connect passes a null context to connectGatt.
     */
    public static BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    private BleManager() {
    }

    public void init(Application app) {
        context = app;
        BluetoothManager manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        // A null manager leaves the adapter null, which scan treats the same as Bluetooth being
        // off.
        bluetoothAdapter = manager == null ? null : manager.getAdapter();
    }

    /**
     * A connect that fails is tried again count more times, interval ms apart.
     */
    public BleManager setReConnectCount(int count, long interval) {
        // The count is copied into each Connection when it is created, so it only affects later
        // connect calls. The interval is read at every retry.
        reConnectCount = count;
        reConnectInterval = interval;
        return this;
    }

    /**
     * A connect not ready (services discovered) within this many ms fails.
     */
    public BleManager setConnectOverTime(long time) {
        // Read each time a Connection opens, retries included, so a new value applies from the
        // next attempt on.
        connectOverTime = time;
        return this;
    }

    /**
     * A notify or write not answered within this many ms fails.
     */
    public BleManager setOperateTimeout(int time) {
        // Read as each operation starts.
        operateTimeout = time;
        return this;
    }

    /**
     * -1 until setBatteryLevel supplies a value, and again after the current device goes away.
     */
    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int level) {
        // The value is not checked; clearCurrentDevice resets it to -1.
        batteryLevel = level;
    }

    public void initScanRule(BleScanRuleConfig config) {
        // Takes effect at the next scan. onFound also reads the MAC, so changing the rule mid-scan
        // changes which results are kept.
        scanRuleConfig = config;
    }

    /**
     * Scans for the rule's MAC until the rule's timeout or cancelScan. Fails to start while
     * Bluetooth is off or another scan runs.
     */
    public void scan(BleScanCallback callback) {
        BluetoothLeScanner scanner = bluetoothAdapter == null || !bluetoothAdapter.isEnabled()
                ? null : bluetoothAdapter.getBluetoothLeScanner();
        // A non-null scanCallback means a scan is already running, so a second one is refused
        // instead of replacing the first one's callback.
        if (scanner == null || scanCallback != null) {
            callback.onScanStarted(false);
            return;
        }
        bleScanCallback = callback;
        scanResults.clear();
        List<ScanFilter> filters = new ArrayList<>();
        String mac = scanRuleConfig.getDeviceMac();
        // ScanFilter needs an upper-case address. An empty MAC adds no filter, and onFound then
        // keeps every device. A MAC that fails the check also adds no filter, but onFound still
        // compares each device against it.
        if (!TextUtils.isEmpty(mac) && BluetoothAdapter.checkBluetoothAddress(mac.toUpperCase(Locale.ROOT))) {
            filters.add(new ScanFilter.Builder().setDeviceAddress(mac.toUpperCase(Locale.ROOT)).build());
        }
        // A fresh callback for each scan lets onFound and onScanFailed tell this scan's results
        // apart from queued ones of an earlier scan.
        scanCallback = new RuleScanCallback();
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        scanner.startScan(filters, settings, scanCallback);
        callback.onScanStarted(true);
        // Example: a rule timeout of 10000 runs cancelScan 10 s after the start, unless an earlier
        // cancelScan has already removed it.
        handler.postDelayed(scanTimeout, scanRuleConfig.getScanTimeOut());
    }

    /**
     * Stops the scan; onScanFinished follows after the current callback returns.
     */
    public void cancelScan() {
        if (scanCallback == null) {
            return;
        }
        // Needed when cancelScan is called by hand before the timeout fires.
        handler.removeCallbacks(scanTimeout);
        // With Bluetooth off there is no scanner to stop, so only the local state is reset.
        if (bluetoothAdapter.isEnabled()) {
            BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
            if (scanner != null) {
                scanner.stopScan(scanCallback);
            }
        }
        scanCallback = null;
        // The fields are cleared before posting, so a new scan can start from inside
        // onScanFinished. The list copy keeps that new scan's clear() from emptying these results.
        BleScanCallback callback = bleScanCallback;
        bleScanCallback = null;
        List<BleDevice> results = new ArrayList<>(scanResults);
        handler.post(() -> callback.onScanFinished(results));
    }

    private class RuleScanCallback extends ScanCallback {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            // Posted rather than handled inline, and tagged with this callback, so onFound can
            // drop results of a scan that ended in the meantime.
            handler.post(() -> onFound(this, device));
        }

        @Override
        public void onScanFailed(int errorCode) {
            handler.post(() -> {
                // Only the scan that failed is ended; a failure of an earlier scan is ignored.
                if (scanCallback == this) {
                    cancelScan();
                }
            });
        }
    }

    private void onFound(ScanCallback from, BluetoothDevice device) {
        // Results still queued after the scan ended are dropped.
        if (from != scanCallback) {
            return;
        }
        String mac = scanRuleConfig.getDeviceMac();
        // Compared ignoring case, so a lower-case MAC in the rule still matches.
        if (!TextUtils.isEmpty(mac) && !mac.equalsIgnoreCase(device.getAddress())) {
            return;
        }
        // A linear check by address, so each device reaches onScanning once per scan, however
        // often it shows up in results.
        for (BleDevice seen : scanResults) {
            if (seen.getDevice().getAddress().equals(device.getAddress())) {
                return;
            }
        }
        BleDevice found = new BleDevice(device);
        scanResults.add(found);
        // Runs on the main thread, like every step of onFound.
        bleScanCallback.onScanning(found);
    }

    public void connect(BleDevice device, BleGattCallback callback) {
        Connection connection = new Connection(device, callback);
        // Added before open, so disconnectAllDevice also reaches attempts still in progress.
        // connected only becomes true after services are discovered.
        connections.add(connection);
        callback.onStartConnect();
        connection.open();
    }

    /**
     * The one callback that every notify request answers and every notification reaches.
     */
    public void setBleNotifyCallback(BleNotifyCallback callback) {
        bleNotifyCallback = callback;
    }

    /**
     * Subscribes to a characteristic by writing its client config descriptor; the outcome goes to
     * the notify callback.
     */
    public void notify(BleDevice device, String serviceUuid, String characteristicUuid) {
        // Only a connection whose services were discovered counts; one still opening gets the
        // not-connected failure.
        Connection connection = connected(device);
        if (connection == null) {
            notifyFailure(new BleException("设备未连接"));
            return;
        }
        // Queued behind any request in flight on this connection; if none is in flight, it starts
        // at once.
        connection.enqueue(new NotifyOperation(serviceUuid, characteristicUuid));
    }

    /**
     * Writes data to a characteristic; callback may be null.
     */
    public void write(BleDevice device, String serviceUuid, String characteristicUuid, byte[] data, BleWriteCallback callback) {
        Connection connection = connected(device);
        if (connection == null) {
            if (callback != null) {
                callback.onWriteFailure(new BleException("设备未连接"));
            }
            return;
        }
        // The callback is answered by the write callback, a start error, a timeout or a
        // disconnect, and each of these paths checks it for null.
        connection.enqueue(new WriteOperation(serviceUuid, characteristicUuid, data, callback));
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> list = new ArrayList<>();
        for (Connection connection : connections) {
            // Attempts still opening or waiting to retry are left out.
            if (connection.connected) {
                list.add(connection.device);
            }
        }
        // A new list on each call, filled from the current connections.
        return list;
    }

    /**
     * Drops every connection, also those still being made. Connected ones report onDisConnected
     * with isActiveDisConnected true.
     */
    public void disconnectAllDevice() {
        // Iterates over a copy, since callbacks run by disconnect (a failed request, for one)
        // could change connections during the loop.
        for (Connection connection : new ArrayList<>(connections)) {
            connection.disconnect();
        }
        // Connected links still get their state callback afterwards, because their gatt stays open
        // until onLinkLost closes it.
        connections.clear();
    }

    private Connection connected(BleDevice device) {
        for (Connection connection : connections) {
            // Matched by address, so a different BleDevice object for the same device still finds
            // the connection.
            if (connection.connected && connection.address().equals(device.getDevice().getAddress())) {
                return connection;
            }
        }
        return null;
    }

    private void notifyFailure(BleException exception) {
        if (bleNotifyCallback != null) {
            bleNotifyCallback.onNotifyFailure(exception);
        }
    }

    /**
     * Returns null when the service or characteristic is missing; a malformed UUID string throws
     * from UUID.fromString.
     */
    private static BluetoothGattCharacteristic characteristic(BluetoothGatt gatt, String serviceUuid, String characteristicUuid) {
        BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
        return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
    }

    /**
     * One device's GATT link and its queue of requests. The BluetoothGattCallback methods run on a
     * binder thread and hand over to the main thread.
     */
    private class Connection extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback gattCallback;
        BluetoothGatt gatt;
        /**
         * Copied from reConnectCount when the connection is made, and counted down once per retry.
         */
        int retriesLeft = reConnectCount;
        // Services discovered and onConnectSuccess reported.
        boolean connected;
        /**
         * Set by disconnect, passed on to onDisConnected, and used to make disconnect run only
         * once.
         */
        boolean activeDisconnect;

        /**
         * Requests wait here behind current, which is the one sent but not yet answered, or null.
         */
        final ArrayDeque<Operation> operations = new ArrayDeque<>();
        Operation current;

        /**
         * open posts this for each attempt; onDiscovered, onConnectFailed and disconnect remove
         * it.
         */
        final Runnable connectTimeout = () -> onConnectFailed(new BleException("连接超时"));
        final Runnable reopen = this::open;
        /**
         * current is cleared before fail is called, so a fail callback that enqueues a request
         * starts it at once; next runs only if the callback did not do so.
         */
        final Runnable operationTimeout = () -> {
            Operation op = current;
            current = null;
            op.fail(new BleException("操作超时"));
            if (current == null) {
                next();
            }
        };

        Connection(BleDevice device, BleGattCallback gattCallback) {
            this.device = device;
            this.gattCallback = gattCallback;
        }

        String address() {
            return device.getDevice().getAddress();
        }

        void open() {
            // The timer starts before connectGatt, so an attempt that never calls back still fails
            // after connectOverTime.
            handler.postDelayed(connectTimeout, connectOverTime);
            BluetoothDevice remote = device.getDevice();
            // TRANSPORT_LE, available from API 23, keeps a dual-mode device from being opened over
            // classic Bluetooth.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // autoConnect false makes a direct connection attempt, which connectOverTime then
                // bounds.
                gatt = remote.connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE);
            } else {
                gatt = remote.connectGatt(context, false, this);
            }
            // A null gatt goes straight to the failure path, which may schedule a retry.
            if (gatt == null) {
                onConnectFailed(new BleException("connectGatt 失败"));
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // g is passed along so the main thread can compare it with gatt and skip callbacks of
            // a closed attempt.
            handler.post(() -> onStateChange(g, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> onDiscovered(g, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            // complete matches this descriptor object against the running operation's target.
            handler.post(() -> complete(descriptor, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            // complete matches this characteristic object against the running operation's target.
            handler.post(() -> complete(characteristic, status));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            // Copied here, as the characteristic's value changes with the next notification.
            byte[] value = characteristic.getValue();
            changed(value == null ? null : value.clone());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            changed(value);
        }

        private void changed(byte[] value) {
            handler.post(() -> {
                // Notifications that arrive before the link is ready or after it is lost are
                // dropped, as are those that arrive while no notify callback is set.
                if (connected && bleNotifyCallback != null) {
                    bleNotifyCallback.onCharacteristicChanged(value);
                }
            });
        }

        private void onStateChange(BluetoothGatt g, int status, int newState) {
            // Late callbacks of a closed attempt are ignored.
            if (g != gatt) {
                return;
            }
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                // Once connected, a repeated STATE_CONNECTED is ignored. Otherwise discovery
                // starts, and a false return fails the attempt.
                if (!connected && !g.discoverServices()) {
                    onConnectFailed(new BleException("服务发现失败"));
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                if (connected) {
                    // A ready link that drops is not retried; only attempts that never became
                    // ready go through onConnectFailed and its retries.
                    onLinkLost(status);
                } else {
                    onConnectFailed(new BleException("连接失败 status=" + status));
                }
            }
        }

        private void onDiscovered(BluetoothGatt g, int status) {
            // The connected check stops a second discovery callback from reporting
            // onConnectSuccess twice.
            if (g != gatt || connected) {
                return;
            }
            if (status != BluetoothGatt.GATT_SUCCESS) {
                onConnectFailed(new BleException("服务发现失败 status=" + status));
                return;
            }
            handler.removeCallbacks(connectTimeout);
            connected = true;
            // The static field is set before onConnectSuccess, so the callback can already read
            // it.
            bleDevice = device.getDevice();
            gattCallback.onConnectSuccess(device, g, status);
        }

        /**
         * Each attempt that fails before it is ready ends here: a timeout, a null gatt, a failed
         * or dropped link, or a failed discovery.
         */
        private void onConnectFailed(BleException exception) {
            handler.removeCallbacks(connectTimeout);
            if (gatt != null) {
                // Disconnect, then close. Closing unregisters this callback, and gatt becomes
                // null, so late callbacks of this attempt fail the g != gatt check.
                gatt.disconnect();
            }
            closeGatt();
            // Example: with reConnectCount 2, up to three attempts run reConnectInterval apart
            // before onConnectFail, and the failures in between are not reported.
            if (retriesLeft > 0) {
                retriesLeft--;
                handler.postDelayed(reopen, reConnectInterval);
                return;
            }
            // Removed before onConnectFail runs.
            connections.remove(this);
            gattCallback.onConnectFail(device, exception);
        }

        /**
         * Handles a ready link that dropped, whether the device went away or disconnect asked for
         * it.
         */
        private void onLinkLost(int status) {
            // Kept in a local, since closeGatt clears the field before the callback needs it.
            BluetoothGatt g = gatt;
            connected = false;
            connections.remove(this);
            // Resets the static bleDevice and batteryLevel only if they still refer to this
            // device.
            clearCurrentDevice();
            // Queued requests fail with the disconnect error before onDisConnected is reported.
            dropOperations(new BleException("连接已断开"));
            closeGatt();
            gattCallback.onDisConnected(activeDisconnect, device, g, status);
        }

        void disconnect() {
            // A callback of this call (e.g. a failed notify) may ask again.
            if (activeDisconnect) {
                return;
            }
            activeDisconnect = true;
            handler.removeCallbacks(connectTimeout);
            handler.removeCallbacks(reopen);
            // gatt is null when an attempt was already closed, for example while it waits for a
            // reopen; removing reopen above ends those retries.
            if (gatt == null) {
                return;
            }
            if (connected) {
                clearCurrentDevice();
                dropOperations(new BleException("连接已断开"));
                // The state callback closes the link and reports onDisConnected.
                gatt.disconnect();
            } else {
                // A link that is not yet ready is closed at once, and closing stops its callbacks,
                // so no onDisConnected or onConnectFail follows.
                closeGatt();
            }
        }

        private void clearCurrentDevice() {
            // The addresses are compared because another connection may have set bleDevice since.
            if (bleDevice != null && bleDevice.getAddress().equals(address())) {
                bleDevice = null;
                batteryLevel = -1;
            }
        }

        private void closeGatt() {
            if (gatt != null) {
                gatt.close();
                gatt = null;
            }
        }

        void enqueue(Operation operation) {
            operations.add(operation);
            // Only one request is in flight per connection; later ones wait until complete, a
            // timeout or a start failure calls next.
            if (current == null) {
                next();
            }
        }

        private void next() {
            // Keeps pulling requests while each one fails to start, so a request for a missing
            // characteristic does not stall those queued behind it.
            while (current == null && !operations.isEmpty()) {
                Operation operation = operations.poll();
                // Once gatt has been closed, each remaining request fails with the disconnect
                // error instead of starting.
                BleException error = gatt == null ? new BleException("连接已断开") : operation.start(gatt);
                if (error == null) {
                    current = operation;
                    // There is one shared timeout Runnable and at most one current request, so at
                    // most one timeout is pending.
                    handler.postDelayed(operationTimeout, operateTimeout);
                } else {
                    operation.fail(error);
                }
            }
        }

        /**
         * target is the descriptor or characteristic object that the GATT callback passed back.
         */
        private void complete(Object target, int status) {
            Operation operation = current;
            // Callbacks for other objects, or callbacks arriving while no request is current, are
            // ignored.
            if (operation == null || operation.target != target) {
                return;
            }
            handler.removeCallbacks(operationTimeout);
            current = null;
            operation.done(status);
            // The callback may have started the next request already.
            if (current == null) {
                next();
            }
        }

        /**
         * The requests are collected and the queue cleared before any fail callback runs, so those
         * callbacks see an empty queue.
         */
        private void dropOperations(BleException exception) {
            handler.removeCallbacks(operationTimeout);
            List<Operation> dropped = new ArrayList<>();
            if (current != null) {
                dropped.add(current);
            }
            dropped.addAll(operations);
            current = null;
            operations.clear();
            for (Operation operation : dropped) {
                operation.fail(exception);
            }
        }
    }

    /**
     * One GATT request; target is the descriptor or characteristic whose callback answers it.
     */
    private abstract static class Operation {
        /**
         * start sets this only when the request was sent, and complete compares it by identity.
         */
        Object target;

        /**
         * Issues the request; returns why it could not be, or null.
         */
        abstract BleException start(BluetoothGatt gatt);

        /**
         * Called with the GATT status once the matching callback arrives.
         */
        abstract void done(int status);

        /**
         * Called when the request could not start, timed out or was dropped on disconnect.
         */
        abstract void fail(BleException exception);
    }

    /**
     * An inner class, not static, because it reports through the manager's bleNotifyCallback.
     */
    private class NotifyOperation extends Operation {
        final String serviceUuid;
        final String characteristicUuid;

        NotifyOperation(String serviceUuid, String characteristicUuid) {
            this.serviceUuid = serviceUuid;
            this.characteristicUuid = characteristicUuid;
        }

        @Override
        BleException start(BluetoothGatt gatt) {
            BluetoothGattCharacteristic characteristic = characteristic(gatt, serviceUuid, characteristicUuid);
            if (characteristic == null) {
                return new BleException("没有特征 " + characteristicUuid);
            }
            // This enables delivery of notifications to this app. The descriptor write below is
            // what asks the device to send them.
            if (!gatt.setCharacteristicNotification(characteristic, true)) {
                return new BleException("setCharacteristicNotification 失败");
            }
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
            if (descriptor == null) {
                return new BleException("没有通知描述符 " + characteristicUuid);
            }
            byte[] value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
            boolean sent;
            // From API 33, writeDescriptor takes the value and returns a status code; before that,
            // the value is stored on the descriptor and a boolean is returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                sent = gatt.writeDescriptor(descriptor, value) == BluetoothStatusCodes.SUCCESS;
            } else {
                descriptor.setValue(value);
                sent = gatt.writeDescriptor(descriptor);
            }
            if (!sent) {
                return new BleException("写通知描述符失败");
            }
            // Set only after the write was accepted, so complete can never match a request that
            // did not go out.
            target = descriptor;
            return null;
        }

        @Override
        void done(int status) {
            // Success means the descriptor write was acknowledged, not that a notification has
            // arrived.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (bleNotifyCallback != null) {
                    bleNotifyCallback.onNotifySuccess();
                }
            } else {
                notifyFailure(new BleException("写通知描述符失败 status=" + status));
            }
        }

        @Override
        void fail(BleException exception) {
            notifyFailure(exception);
        }
    }

    /**
     * Static, since its outcome goes only to its own callback.
     */
    private static class WriteOperation extends Operation {
        final String serviceUuid;
        final String characteristicUuid;
        final byte[] data;
        final BleWriteCallback callback;

        WriteOperation(String serviceUuid, String characteristicUuid, byte[] data, BleWriteCallback callback) {
            this.serviceUuid = serviceUuid;
            this.characteristicUuid = characteristicUuid;
            this.data = data;
            this.callback = callback;
        }

        @Override
        BleException start(BluetoothGatt gatt) {
            BluetoothGattCharacteristic characteristic = characteristic(gatt, serviceUuid, characteristicUuid);
            if (characteristic == null) {
                return new BleException("没有特征 " + characteristicUuid);
            }
            boolean sent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Uses the characteristic's own write type for the write.
                sent = gatt.writeCharacteristic(characteristic, data, characteristic.getWriteType()) == BluetoothStatusCodes.SUCCESS;
            } else {
                // Before API 33, the value is stored on the characteristic object and sent from
                // there.
                characteristic.setValue(data);
                sent = gatt.writeCharacteristic(characteristic);
            }
            if (!sent) {
                return new BleException("写入失败");
            }
            target = characteristic;
            return null;
        }

        @Override
        void done(int status) {
            // Even with a null callback, the request held the queue until this answer came; only
            // the report is skipped.
            if (callback == null) {
                return;
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Frames fit one packet.
                callback.onWriteSuccess(1, 1, data);
            } else {
                callback.onWriteFailure(new BleException("写入失败 status=" + status));
            }
        }

        @Override
        void fail(BleException exception) {
            if (callback != null) {
                callback.onWriteFailure(exception);
            }
        }
    }
}
