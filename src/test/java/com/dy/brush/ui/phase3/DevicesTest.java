/*
 * Tests the BLE tracker features from the app's screens. A TrackerDevice is created for each MAC
 * on Robolectric's Bluetooth shadows, and the server comes from `server()`. Each screen test signs
 * in a new user with its MACs already bound, opens my devices from the mine tab, and taps a row,
 * then lets the main looper run for two seconds so the scan, connect and exchange that follow
 * finish. Trips read from a tracker land in DbHelper's record table, one groupId per trip, and
 * `storedTrips` counts them. The last three tests call BleUtil directly to check the frame bytes,
 * the coordinate conversion and which trips are kept.
 */
package com.dy.brush.ui.phase3;

import static com.dy.brush.AppTestSupport.call;
import static com.dy.brush.AppTestSupport.follow;
import static com.dy.brush.AppTestSupport.frame;
import static com.dy.brush.AppTestSupport.server;
import static com.dy.brush.AppTestSupport.tap;
import static com.dy.brush.AppTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dy.brush.AppApplication;
import com.dy.brush.AppTestSupport;
import com.dy.brush.R;
import com.dy.brush.track.activity.TrackActivity;
import com.dy.brush.track.activity.TrackDetailActivity;
import com.dy.brush.ui.index.MainActivity;
import com.dy.brush.ui.phase3.activity.BindActivity;
import com.dy.brush.ui.phase3.activity.CaptureActivity;
import com.dy.brush.ui.phase3.activity.DeviceRecordActivity;
import com.dy.brush.ui.phase3.activity.MyDeviceActivity;
import com.dy.brush.ui.phase3.activity.UploadRecordActivity;
import com.dy.brush.ui.phase3.ble.BleManager;
import com.dy.brush.ui.phase3.ble.utils.BleUtil;
import com.dy.brush.ui.phase3.db.DbHelper;
import com.dy.brush.util.UserManager;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import stub.device.TrackerDevice;

/**
 * The BLE tracker jobs through the app's screens, with the tracker stand-in on Robolectric's
 * Bluetooth shadows and the replacement server; then the protocol rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicesTest {

    /**
     * Shared by every test of the class, so each newMac call in a run yields a new address and
     * queries filtered by mac see only that test's rows.
     */
    private static final AtomicInteger N = new AtomicInteger();
    /**
     * Milliseconds in one day, 24 × 60 × 60 × 1000.
     */
    private static final long DAY = 86_400_000L;

    /**
     * Token of the user the current test signed in; trail and deviceTrailDays call the server with
     * it.
     */
    private String token;

    @Before
    public void setUp() {
        server();
        UserManager.getInstance().endLogin();
        // Bluetooth starts enabled in every test; only the Bluetooth-off test turns it off.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void tearDown() {
        // BleManager is reached through getInstance, so scans and connections left from a test
        // would still be open in the next one; the idle runs what the disconnect posted.
        BleManager.getInstance().cancelScan();
        BleManager.getInstance().disconnectAllDevice();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String newMac() {
        int n = N.incrementAndGet();
        // The counter is split into two hex bytes: n = 1 gives C0:FF:EE:00:00:01 and n = 300 gives
        // C0:FF:EE:00:01:2C (300 / 256 = 1, 300 % 256 = 44 = 0x2C).
        return String.format("C0:FF:EE:00:%02X:%02X", n / 256, n % 256);
    }

    /** A new user signed in on the phone, with these devices bound on the server. */
    private MainActivity signIn(String... macs) throws Exception {
        // Each call registers a new phone number, so no test sees another's bound devices or
        // trails.
        token = AppTestSupport.registerUser(AppTestSupport.newPhone(), "secret1");
        for (String mac : macs) {
            // Devices are bound on the server before MainActivity is built, so the device list
            // loads them on its first request.
            call("addEquipment", "token", token, "chip_id", mac);
        }
        // The token is set before MainActivity is built, so the app starts signed in as this user.
        UserManager.getInstance().setToken(token);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Mine tab → my devices, its list loaded. */
    private MyDeviceActivity myDevices(MainActivity main, int count) {
        tap(main.findViewById(R.id.funMy));
        // Idling after switching tabs lets the mine tab finish building before its myDevice entry
        // is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(main.findViewById(R.id.myDevice));
        MyDeviceActivity devices = follow(main, MyDeviceActivity.class).get();
        // The list is loaded asynchronously; waiting for the expected count keeps row lookups from
        // running against an empty adapter.
        waitUntil(() -> count(devices) == count);
        return devices;
    }

    /** Taps a device row: scan, connect and the sequence that follows. */
    private static void connect(MyDeviceActivity devices, int position) {
        tap(row(devices, position));
        // idleFor advances the main looper's clock by two seconds, so delayed steps of the scan
        // and connect within that window also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static int count(MyDeviceActivity devices) {
        return ((RecyclerArrayAdapter<?>) list(devices).getAdapter()).getCount();
    }

    private static RecyclerView list(MyDeviceActivity devices) {
        return ((EasyRecyclerView) devices.findViewById(R.id.easyRecycler)).getRecyclerView();
    }

    private static View row(MyDeviceActivity devices, int position) {
        return AppTestSupport.row(list(devices), position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A view anywhere in the activity's window, after a frame is drawn (lists make their rows then). */
    private static View find(Activity activity, int id) {
        // A drawn frame is needed first because lists create their rows only at layout; before it,
        // findViewById can return null.
        frame();
        return activity.getWindow().getDecorView().findViewById(id);
    }

    /** Points stepSeconds apart with these metres since the start, moving north-east. */
    private static TrackerDevice.Point[] trip(long start, int stepSeconds, int... metres) {
        TrackerDevice.Point[] points = new TrackerDevice.Point[metres.length];
        for (int i = 0; i < metres.length; i++) {
            // Point i is at start + i × stepSeconds seconds and 0.001° further north and east than
            // the one before; trip(start, 60, 0, 300, 1200) gives three points a minute apart at
            // 0, 300 and 1200 metres.
            points[i] = new TrackerDevice.Point(start + i * stepSeconds * 1000L, 31.2304 + i * 0.001, 121.4737 + i * 0.001, metres[i]);
        }
        return points;
    }

    /** The rows stored for the device, per trip in the order they came. */
    private static List<Integer> storedTrips(String mac) {
        List<Integer> sizes = new ArrayList<>();
        // Rows are counted per groupId and the groups are ordered by their first id, so the list
        // follows the order in which the trips were stored.
        for (String[] group : DbHelper.getInstance().selectList(
                "select count(*) from record where mac=? group by groupId order by min(id)", new String[]{mac})) {
            // selectList returns every column as text, so the count is parsed.
            sizes.add(Integer.parseInt(group[0]));
        }
        return sizes;
    }

    @Test
    public void myDevicesSetsRemarkAndUnbindsConnectedDevice() throws Exception {
        String mac = newMac();
        MyDeviceActivity devices = myDevices(signIn(mac, newMac()), 2);
        // The TrackerDevice exists before the tap, so the scan that connect starts can find it.
        TrackerDevice device = new TrackerDevice(mac);
        connect(devices, 0);

        // The remarks view of the row opens the remark dialog, whose confirm saves the text shown
        // back in the same view.
        tap(row(devices, 0).findViewById(R.id.device_remarks_tv));
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.putremark_edit)).setText("红色轮滑鞋");
        tap(remark.findViewById(R.id.putremark_confirm_tv));
        waitUntil(() -> "红色轮滑鞋".equals(text(row(devices, 0), R.id.device_remarks_tv)));

        tap(row(devices, 0).findViewById(R.id.device_look_tv));
        // The record screen is started for a result, and it is built here from that intent so its
        // result can be handed back by hand further down.
        ShadowActivity.IntentForResult look = shadowOf(devices).getNextStartedActivityForResult();
        DeviceRecordActivity record = Robolectric.buildActivity(DeviceRecordActivity.class, look.intent).setup().get();
        tap(record.findViewById(R.id.action_bar_right));
        // Unbinding takes two confirmations, one in each of two dialogs shown in turn.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.unbind_confirm_tv));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.unbind2_confirm_tv));
        waitUntil(record::isFinishing);
        assertTrue(ShadowToast.showedToast("解绑成功"));
        // The tracker has received the unbind frame: its bound user is cleared, it is disconnected
        // and BleManager no longer holds a device.
        assertNull("the tracker got the unbind frame", device.boundUser);
        assertFalse(device.connected());
        assertNull(BleManager.bleDevice);

        // The record screen's result is passed back to my devices, which then reloads and shows
        // only the second bound device.
        shadowOf(devices).receiveResult(look.intent, shadowOf(record).getResultCode(), null);
        waitUntil(() -> count(devices) == 1);
        // The device left in the list is the other MAC, so the unbound one is gone from the server
        // list too.
        assertFalse(text(row(devices, 0), R.id.device_id_tv).endsWith(mac));
    }

    @Test
    public void bindByScannedCodeAndByTypedId() throws Exception {
        String scanned = newMac(), typed = newMac();
        MyDeviceActivity devices = myDevices(signIn(), 0);
        // rightTv on my devices starts the bind screen for a result.
        tap(devices.findViewById(R.id.rightTv));
        ShadowActivity.IntentForResult toBind = shadowOf(devices).getNextStartedActivityForResult();
        BindActivity bind = Robolectric.buildActivity(BindActivity.class, toBind.intent).setup().get();
        tap(bind.findViewById(R.id.bind_scan_code_tv));
        ShadowActivity.IntentForResult toScan = shadowOf(bind).getNextStartedActivityForResult();
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class, toScan.intent).setup().get();
        // The camera is a device: the scanner's callback gets the code's text.
        ((CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.capture_root_fl))
                .getAnalyzeCallback().onAnalyzeSuccess(null, scanned);
        // The scan's result is passed to the bind screen, which binds the code and finishes.
        shadowOf(bind).receiveResult(toScan.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        waitUntil(bind::isFinishing);
        // Passing the bind screen's result back makes my devices reload, now with the scanned
        // device.
        shadowOf(devices).receiveResult(toBind.intent, shadowOf(bind).getResultCode(), null);
        waitUntil(() -> count(devices) == 1);

        tap(devices.findViewById(R.id.rightTv));
        toBind = shadowOf(devices).getNextStartedActivityForResult();
        bind = Robolectric.buildActivity(BindActivity.class, toBind.intent).setup().get();
        tap(bind.findViewById(R.id.bind_put_id_tv));
        Dialog putId = ShadowDialog.getLatestDialog();
        ((EditText) putId.findViewById(R.id.putid_edit)).setText(typed.toLowerCase());
        tap(putId.findViewById(R.id.putid_bind_tv));
        waitUntil(bind::isFinishing);
        shadowOf(devices).receiveResult(toBind.intent, shadowOf(bind).getResultCode(), null);
        waitUntil(() -> count(devices) == 2);
        // Rows come in bind order: the scanned device first, the typed one second.
        assertEquals("芯片MAC:" + scanned, text(row(devices, 0), R.id.device_id_tv));
        assertEquals("芯片MAC:" + typed, text(row(devices, 1), R.id.device_id_tv));
    }

    @Test
    public void connectFindsTheTappedTrackerBindsItAndShowsBattery() throws Exception {
        String near = newMac(), mac = newMac();
        MyDeviceActivity devices = myDevices(signIn(near, mac), 2);
        // Two trackers are nearby, but only the one for the tapped row must connect.
        TrackerDevice other = new TrackerDevice(near);
        TrackerDevice device = new TrackerDevice(mac);
        // The tracker's battery is set before the connect, so the level read during the exchange
        // is 60.
        device.battery = 60;
        connect(devices, 1);
        assertEquals("连接成功", ShadowToast.getTextOfLatestToast());
        assertTrue(device.connected());
        assertFalse(other.connected());
        // The bind frame carries the signed-in user's id, which the tracker keeps as its bound
        // user.
        assertEquals(AppApplication.get().userId, device.boundUser);
        Calendar today = Calendar.getInstance();
        // The tracker's clock receives the year minus 2000, the month counted from one (Calendar's
        // MONTH counts from zero, hence + 1) and the day of the month.
        assertArrayEquals(new int[]{today.get(Calendar.YEAR) - 2000, today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)},
                Arrays.copyOf(device.clock, 3));
        assertEquals(60, BleManager.getInstance().getBatteryLevel());
        assertEquals("已连接", text(row(devices, 1), R.id.device_state_tv));
        // The connected row shows its device_dl_rl section; the other row stays "未连接".
        assertEquals(View.VISIBLE, row(devices, 1).findViewById(R.id.device_dl_rl).getVisibility());
        assertEquals("未连接", text(row(devices, 0), R.id.device_state_tv));
    }

    @Test
    public void trackerTappedWithBluetoothOffConnectsOnceTheUserTurnsItOn() throws Exception {
        String mac = newMac();
        MainActivity main = signIn(mac);
        // Bluetooth is switched off before my devices opens, so the tap below cannot connect at
        // once.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        MyDeviceActivity devices = myDevices(main, 1);
        TrackerDevice device = new TrackerDevice(mac);
        connect(devices, 0);
        assertFalse(device.connected());
        // The phone asks to turn Bluetooth on and the user agrees.
        Intent ask = shadowOf(devices).peekNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Bluetooth is enabled before the OK result arrives, as it would be on a phone, and the
        // connect then resumes during the two-second idle.
        shadowOf(devices).receiveResult(ask, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(device.connected());
        assertEquals("已连接", text(row(devices, 0), R.id.device_state_tv));
    }

    @Test
    public void uploadStoredTripFromDeviceRecords() throws Exception {
        String mac = newMac();
        MyDeviceActivity devices = myDevices(signIn(mac), 1);
        // Both trips lie in the past, two days and one day ago, and are read from the tracker on
        // connect.
        long start = System.currentTimeMillis() - 2 * DAY;
        new TrackerDevice(mac).addTrip(trip(start, 60, 0, 300, 1200)).addTrip(trip(start + DAY, 60, 0, 150, 500, 2100));
        connect(devices, 0);
        // The first trip has 3 points and the second 4, stored as two groups in that order.
        assertEquals(Arrays.asList(3, 4), storedTrips(mac));
        assertEquals("2", text(row(devices, 0), R.id.device_record_tv));
        tap(row(devices, 0).findViewById(R.id.device_look_tv));
        DeviceRecordActivity record = follow(devices, DeviceRecordActivity.class).get();
        waitUntil(() -> find(record, R.id.recordGoUploadTv) != null);
        assertEquals("2", ((TextView) find(record, R.id.recordCountTv)).getText().toString());
        tap(find(record, R.id.recordGoUploadTv));
        ActivityController<UploadRecordActivity> upload = follow(record, UploadRecordActivity.class);
        ListView trips = upload.get().findViewById(R.id.upload_record_lv);
        // The upload list shows one entry per stored trip.
        assertEquals(2, trips.getAdapter().getCount());

        // The phone knows where it is, so the map of the trip opens.
        Context app = RuntimeEnvironment.getApplication();
        // Location permission and a GPS fix are given before the trip is opened, so its map screen
        // can start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        frame();
        // The upload button of the first entry, the 3-point trip, opens its track detail.
        tap(trips.getChildAt(0).findViewById(R.id.upload_tv));
        TrackDetailActivity detail = follow(upload.get(), TrackDetailActivity.class).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The detail screen's upload sends the trip; the toast and finish follow once the server
        // answers.
        tap(find(detail, R.id.upload_tv));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(detail::isFinishing);
        assertTrue(ShadowToast.showedToast("上传成功"));

        // The save is sent as the screen closes, without waiting for it.
        waitUntil(() -> !deviceTrailDays(mac).isEmpty());
        JSONObject trail = deviceTrailDays(mac).getJSONObject(0).getJSONArray("listData").getJSONObject(0);
        // The first trip ended at 1200 metres, which the server keeps as "1.2" km.
        assertEquals("1.2", trail.getString("mileage"));
        // The trail's unionstr links the 3 points of the uploaded trip on the server.
        assertEquals(3, call("getData", "token", token, "equipment_id", mac, "unionstr", trail.getString("unionstr"))
                .getJSONArray("result").size());
        // Only the 4-point trip remains stored on the phone once the 3-point one is uploaded.
        assertEquals(Arrays.asList(4), storedTrips(mac));
        // Pausing and resuming the upload screen makes it reload its list, which now holds one
        // trip.
        upload.pause().resume();
        assertEquals(1, trips.getAdapter().getCount());
    }

    private JSONArray deviceTrailDays(String mac) {
        // IOException is turned into AssertionError so the method can be called inside the
        // waitUntil lambdas above.
        try {
            return call("getEquipmentTrailList", "token", token, "type", "all", "chip_id", mac).getJSONArray("result");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A trail saved on the server, as another phone would have uploaded it; no mac: a phone trail. */
    private void trail(String mac, String km, long startSeconds) throws Exception {
        // A device trail first stores two points with updateData and uses the unionstr it returns;
        // a phone trail has an empty unionstr and no chip_id.
        String union = mac == null ? "" : call("updateData", "token", token, "equipment_id", mac,
                "latlngStr", "[{\"lat\":31.2,\"lng\":121.4},{\"lat\":31.21,\"lng\":121.41}]").getString("result");
        // The trail lasts 600 seconds from startSeconds; only mileage and the mac matter to the
        // assertions below.
        call(mac == null ? "CreateUserTrail" : "uploadData", "token", token, "mileage", km, "speed", "8'00\"",
                "use_time", "600", "kilocalorie", "30", "startTime", String.valueOf(startSeconds),
                "endTime", String.valueOf(startSeconds + 600), "serviceId", "1", "entityName", "e",
                "trail_img", "trail.png", "unionstr", union, "chip_id", mac == null ? "" : mac);
    }

    @Test
    public void deviceRecordsShowItsTrailsAndEditRemark() throws Exception {
        String mac = newMac();
        MainActivity main = signIn(mac);
        long now = System.currentTimeMillis() / 1000;
        // The phone trail of 5.00 km has no mac, so the device's record screen must leave it out.
        trail(null, "5.00", now - 7200);
        trail(mac, "1.20", now - 3600);
        trail(mac, "2.30", now - 1800);
        MyDeviceActivity devices = myDevices(main, 1);
        tap(row(devices, 0).findViewById(R.id.device_look_tv));
        DeviceRecordActivity record = follow(devices, DeviceRecordActivity.class).get();
        waitUntil(() -> find(record, R.id.totalCountTv) != null
                && "2".equals(((TextView) find(record, R.id.totalCountTv)).getText().toString()));
        assertEquals("3.50", ((TextView) find(record, R.id.totalDistanceTv)).getText().toString());

        tap(find(record, R.id.remarksEditIv));
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.putremark_edit)).setText("蓝色");
        tap(remark.findViewById(R.id.putremark_confirm_tv));
        waitUntil(() -> "蓝色".equals(((TextView) find(record, R.id.remarksTv)).getText().toString()));
        // The remark is also saved on the server, as the device's remarks_name.
        assertEquals("蓝色", call("GetEquipmentList", "token", token).getJSONArray("result").getJSONObject(0).getString("remarks_name"));
    }

    @Test
    public void ridingWithTrackerMovesDistance() throws Exception {
        String mac = newMac();
        MainActivity main = signIn(mac);
        // The track tab's device entry opens the same my devices screen.
        tap(main.findViewById(R.id.funTrack));
        waitUntil(() -> find(main, R.id.track_main_device_tv) != null);
        tap(find(main, R.id.track_main_device_tv));
        MyDeviceActivity devices = follow(main, MyDeviceActivity.class).get();
        waitUntil(() -> count(devices) == 1);
        TrackerDevice device = new TrackerDevice(mac);
        connect(devices, 0);
        // The device list is closed after connecting, and the connection stays in BleManager for
        // the track screen.
        devices.finish();

        tap(find(main, R.id.track_start_ll));
        TrackActivity track = follow(main, TrackActivity.class).get();
        // The connected view shows that the track screen found the tracker connected.
        assertEquals(View.VISIBLE, find(track, R.id.connected).getVisibility());
        // The count-down runs on real time, then the ride starts.
        View riding = find(track, R.id.tracking_sv);
        // The count-down runs on real time, so the test waits until the riding view becomes
        // visible.
        waitUntil(() -> riding.getVisibility() == View.VISIBLE);
        // Three points ten seconds apart at 0, 350 and 1250 metres; the screen shows the last one
        // in km, 1.25.
        device.ride(trip(System.currentTimeMillis(), 10, 0, 350, 1250));
        TextView distance = (TextView) find(track, R.id.distance_tv);
        waitUntil(() -> "1.25".equals(distance.getText().toString()));
        // the rider opens the settings mid-ride and stays there a while
        tap(track.findViewById(R.id.setting_tv));
        // After eleven seconds on the settings screen the riding view is no longer found in the
        // track screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(track.findViewById(R.id.tracking_sv));
    }

    /** The app's own connect to a tracker, without the screens, for a user with this id. */
    private static void connectTracker(String mac, String userId) {
        // The user id is set before the connect because the bind frame sends it.
        AppApplication.get().userId = userId;
        BleManager.getInstance().init(RuntimeEnvironment.getApplication());
        // BleUtil.connect takes the adapter's remote device for the MAC, so only a TrackerDevice
        // created for that MAC answers.
        BleUtil.connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac), "板");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void framesEndInXorOfTheirBytes() {
        // The last byte is the XOR of the ones before it: 0xAA ^ 0x02 ^ 0x00 = 0xA8, and likewise
        // 0xAE and 0xAF for 0x04 and 0x05.
        assertArrayEquals(new byte[]{(byte) 0xAA, 0x02, 0x00, (byte) 0xA8}, BleUtil.unBind());
        assertArrayEquals(new byte[]{(byte) 0xAA, 0x04, 0x00, (byte) 0xAE}, BleUtil.closeGps());
        assertArrayEquals(new byte[]{(byte) 0xAA, 0x05, 0x00, (byte) 0xAF}, BleUtil.openRecord());
    }

    @Test
    public void degreeMinutePositionsBecomeBaiduDegrees() {
        String mac = newMac();
        long start = System.currentTimeMillis() - DAY;
        // The third point makes the trip 200 seconds and 400 metres long, so it is kept and its
        // first two rows can be checked.
        new TrackerDevice(mac).addTrip(new TrackerDevice.Point(start, 31.5, 121.20576, 0),
                new TrackerDevice.Point(start + 100_000, 8.25, 113, 300), new TrackerDevice.Point(start + 200_000, 8.26, 113.01, 400));
        connectTracker(mac, "7");
        // Rows are ordered by id, so index 0 and 1 are the trip's first two points.
        List<String[]> rows = DbHelper.getInstance().selectList("select latitude,longitude from record where mac=? order by id", new String[]{mac});
        // Baidu's degrees lie within a hundredth of a degree of the tracker's; a misread minute would be off by far more.
        assertEquals(31.5, Double.parseDouble(rows.get(0)[0]), 0.01);
        // Longitude is allowed 0.015° while latitude is allowed 0.01°.
        assertEquals(121.20576, Double.parseDouble(rows.get(0)[1]), 0.015);
        assertEquals(8.25, Double.parseDouble(rows.get(1)[0]), 0.01);
        assertEquals(113, Double.parseDouble(rows.get(1)[1]), 0.015);
    }

    @Test
    public void tripUnder120SecondsAnd200MetresIsDropped() {
        String mac = newMac();
        // All three trips lie a day back, an hour apart, so each is read as a complete trip.
        long start = System.currentTimeMillis() - DAY;
        // The record table keeps distances as text, so each trip's distances sort alike as text and as numbers.
        new TrackerDevice(mac)
                .addTrip(trip(start, 20, 0, 50, 100, 110))
                .addTrip(trip(start + 3_600_000, 20, 0, 150, 250, 260))
                .addTrip(trip(start + 7_200_000, 70, 0, 40, 80, 90));
        connectTracker(mac, "7");
        List<String> kept = new ArrayList<>();
        // Only complete rows count; the expected values show that each trip's last point is not
        // among them, since trip two reports 250 m over 40 s rather than 260 m over 60 s.
        for (String[] trip : DbHelper.getInstance().selectList(
                "select max(distance),max(time)-min(time) from record where mac=? and complete=1 group by groupId order by min(id)", new String[]{mac})) {
            kept.add(trip[0] + " m " + trip[1] + " s");
        }
        // Trip one (60 s, 110 m) is dropped; trip two is kept for 250 m despite 40 s, and trip
        // three for 140 s despite 80 m.
        assertEquals(Arrays.asList("250 m 40 s", "80 m 140 s"), kept);
        // getNumber counts the two kept trips.
        assertEquals(2, BleUtil.getNumber(mac));
    }
}
