/* Plain stand-in for the BLE skate tracker (a device, so no library serves it), for tests and tries under
   Robolectric: through Robolectric's Bluetooth shadows it shows up in the phone's LE scans, takes the GATT
   connection, answers the frames the app writes as the app's protocol (BleUtil) expects — bind, time,
   unbind, start of record upload — reports its battery level, and sends the record frames of the trips and
   points it is given. */
package stub.device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Deque;
import java.util.List;
import java.util.UUID;

public class TrackerDevice {
    static final UUID SERVICE = UUID.fromString("18424398-7cbc-11e9-8f9e-2a86e4ccbbaa");
    static final UUID DATA = UUID.fromString("772ae377-b3d2-4f8e-4042-5481d1ddbbaa");
    static final UUID BATTERY_SERVICE = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    static final UUID BATTERY_LEVEL = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");
    static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** One recorded position: local time in ms, WGS84 degrees, metres since the trip's start. */
    public static final class Point {
        final long time;
        final double lat;
        final double lng;
        final int metres;

        public Point(long time, double lat, double lng, int metres) {
            this.time = time;
            this.lat = lat;
            this.lng = lng;
            this.metres = metres;
        }
    }

    public final String mac;
    public int battery = 80;
    /** The user id of the last bind frame; null when unbound. */
    public String boundUser;
    /** The time of the last time frame: yy, month, day, hour, minute, second. */
    public int[] clock;

    private final Deque<List<Point>> trips = new ArrayDeque<>();
    private int recordNo;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic data;

    /**
     * Switches the tracker on near the phone: it answers the phone's scans from now on. The phone's
     * Bluetooth must be on.
     */
    public TrackerDevice(String mac) {
        this.mac = mac;
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -50, 0));
    }

    /** Keeps a trip, sent when the app asks for the records. */
    public TrackerDevice addTrip(Point... points) {
        trips.add(Arrays.asList(points));
        return this;
    }

    /** Sends these points now, as the trip being recorded (the next record number). */
    public void ride(Point... points) {
        for (Point p : points) {
            send(record(0x01, recordNo + 1, p));
        }
    }

    public boolean connected() {
        return gatt != null && shadowOf(gatt).isConnected();
    }

    private void accept(BluetoothGatt newGatt) {
        gatt = newGatt;
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        data = characteristic(SERVICE, DATA, BluetoothGattCharacteristic.PROPERTY_WRITE, shadow);
        characteristic(BATTERY_SERVICE, BATTERY_LEVEL, BluetoothGattCharacteristic.PROPERTY_READ, shadow);
        app = shadow.getGattCallback();
        shadow.setGattCallback(new Link());
        shadow.notifyConnection(mac);
    }

    private static BluetoothGattCharacteristic characteristic(UUID service, UUID uuid, int property, ShadowBluetoothGatt shadow) {
        BluetoothGattService s = new BluetoothGattService(service, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid,
                property | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        c.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        s.addCharacteristic(c);
        shadow.addDiscoverableService(s);
        shadow.allowCharacteristicNotification(c);
        return c;
    }

    /** The phone's side of the link: every callback goes on to the app, and the device reads what it wrote. */
    private class Link extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
            BluetoothGattCharacteristic c = descriptor.getCharacteristic();
            if (c.getUuid().equals(BATTERY_LEVEL)) {
                sendOn(c, new byte[]{(byte) battery});
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            app.onCharacteristicWrite(g, c, status);
            if (c.getUuid().equals(DATA)) {
                receive(c.getValue().clone());
            }
        }
    }

    /** A frame from the app: AA, command, payload length, payload, xor of the bytes before it. */
    private void receive(byte[] frame) {
        if (frame.length < 4 || (frame[0] & 0xFF) != 0xAA || xor(frame, frame.length - 1) != frame[frame.length - 1]) {
            return;
        }
        switch (frame[1]) {
            case 0x20: {
                StringBuilder user = new StringBuilder();
                for (int i = 3; i < frame.length - 1 && frame[i] != 0; i++) {
                    user.append((char) (frame[i] & 0xFF));
                }
                boundUser = user.toString();
                break;
            }
            case 0x01:
                clock = new int[6];
                for (int i = 0; i < 6; i++) {
                    clock[i] = frame[3 + i];
                }
                break;
            case 0x02:
                boundUser = null;
                break;
            case 0x05:
                uploadNextTrip();
                break;
            default:
                break;
        }
    }

    /** Sends the oldest kept trip, its last frame marked as the end; or "no records". */
    private void uploadNextTrip() {
        List<Point> trip = trips.poll();
        if (trip == null) {
            send(withXor(new byte[]{(byte) 0xAA, 0x07, 0x00}));
            return;
        }
        recordNo++;
        for (int i = 0; i < trip.size(); i++) {
            send(record(i == trip.size() - 1 ? 0x11 : 0x01, recordNo, trip.get(i)));
        }
    }

    /** 20 bytes: 8, status, record no., yy MM dd HH mm ss, lat, lng (degrees*10^6 + minutes*10^4), metres, xor. */
    static byte[] record(int status, int no, Point p) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(p.time);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(8);
        out.write(status);
        out.write(no);
        out.write(c.get(Calendar.YEAR) - 2000);
        out.write(c.get(Calendar.MONTH) + 1);
        out.write(c.get(Calendar.DAY_OF_MONTH));
        out.write(c.get(Calendar.HOUR_OF_DAY));
        out.write(c.get(Calendar.MINUTE));
        out.write(c.get(Calendar.SECOND));
        writeInt(out, degreeMinutes(p.lat), 4);
        writeInt(out, degreeMinutes(p.lng), 4);
        writeInt(out, p.metres, 2);
        return withXor(out.toByteArray());
    }

    private static long degreeMinutes(double degrees) {
        long whole = (long) degrees;
        return whole * 1_000_000 + Math.round((degrees - whole) * 60 * 10_000);
    }

    private static void writeInt(ByteArrayOutputStream out, long value, int bytes) {
        for (int i = bytes - 1; i >= 0; i--) {
            out.write((int) (value >> (8 * i)) & 0xFF);
        }
    }

    static byte[] withXor(byte[] frame) {
        byte[] b = Arrays.copyOf(frame, frame.length + 1);
        b[frame.length] = xor(frame, frame.length);
        return b;
    }

    private static byte xor(byte[] frame, int length) {
        byte x = 0;
        for (int i = 0; i < length; i++) {
            x ^= frame[i];
        }
        return x;
    }

    private void send(byte[] value) {
        sendOn(data, value);
    }

    private void sendOn(BluetoothGattCharacteristic c, byte[] value) {
        if (!connected()) {
            return;
        }
        c.setValue(value);
        app.onCharacteristicChanged(gatt, c, value);
    }
}
