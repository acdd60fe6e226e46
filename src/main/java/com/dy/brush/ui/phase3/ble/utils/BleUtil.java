/*
 * Builds checksummed command frames for a street-riding BLE device, runs its connect-and-subscribe
 * handshake, and turns the position frames it notifies into rows of a local record table. connect
 * registers GATT callbacks. On success it stores the device and name, installs the shared notify
 * callback through setNotify, then subscribes to the data characteristic. The first notify success
 * writes the bind and time frames and subscribes a second characteristic; that one's success
 * writes openRecord. Record frames reach format after a 150 ms delay: it resolves a trip groupId,
 * notifies listeners and inserts a row, and an end bit closes the group. All state is static and
 * shared by these callbacks.
 */
package com.dy.brush.ui.phase3.ble.utils;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.text.TextUtils;

import com.dy.brush.AppApplication;
import com.dy.brush.track.util.CommonUtil;
import com.dy.brush.ui.phase3.bean.RecordBean;
import com.dy.brush.ui.phase3.ble.BleManager;
import com.dy.brush.ui.phase3.ble.ConnectState;
import com.dy.brush.ui.phase3.ble.callback.BleGattCallback;
import com.dy.brush.ui.phase3.ble.callback.BleNotifyCallback;
import com.dy.brush.ui.phase3.ble.callback.BleWriteCallback;
import com.dy.brush.ui.phase3.ble.data.BleDevice;
import com.dy.brush.ui.phase3.ble.exception.BleException;
import com.dy.brush.ui.phase3.db.DbHelper;
import com.dy.brush.ui.phase3.util.DateStyle;
import com.dy.brush.ui.phase3.util.DateUtil;
import com.dy.brush.ui.phase3.viselog.ViseLog;
import com.dy.brush.util.PrefDraftUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BleUtil {

    public static String name;

    /**
     * Set true just before the first subscription, so the shared notify callback treats the first
     * success or failure as the data characteristic's; that first success flips it to false, so
     * the next event is taken as the battery characteristic's.
     */
    private static boolean isDataNotify;
    /**
     * Stored only in onConnectSuccess; write drops frames while it is null, and format uses its
     * address to key the stored groupId.
     */
    private static BleDevice bleDevice;
    /**
     * Trip group of the last parsed frame, loaded from or saved to preferences under device
     * address plus record number; reset to the empty string when an end frame arrives.
     */
    private static String groupId;
    /**
     * Set by openGps and cleared by openRecord; while false, format asks again for record upload
     * on frames lacking bit 0 or carrying the end bit.
     */
    static boolean trackIng;// 是否开始记录

    /**
     * Each accepted position is passed to every listener as seven fields (mac, name, seconds, lat,
     * lng, groupId, metres) before it is inserted.
     */
    private static List<OnDataCallBackListener> onDataCallBackListeners = new ArrayList<>();
    public static void addOnDataCallBackListener(OnDataCallBackListener onDataCallBackListener) {
        BleUtil.onDataCallBackListeners.add(onDataCallBackListener);
    }
    public static void removeOnDataCallBackListener(OnDataCallBackListener onDataCallBackListener) {
        BleUtil.onDataCallBackListeners.remove(onDataCallBackListener);
    }

    public final static String SERVICE_UUID = "18424398-7cbc-11e9-8f9e-2a86e4ccbbaa";
    public final static String CHARACTERISTICS_UUID = "772ae377-b3d2-4f8e-4042-5481d1ddbbaa";

    /**
     * Converted coordinates are rounded to eight decimals; FORMAT_2 shows kilometres with two.
     */
    final static DecimalFormat FORMAT_8 = new DecimalFormat("##0.00000000");
    private final static DecimalFormat FORMAT_2 = new DecimalFormat("##0.00");


    /**
     * Frame is 0xAA, command 0x20, length 0x0c, then each user id char from index 3, then an XOR
     * byte. The 15-byte array fits at most 12 chars; a longer id throws
     * ArrayIndexOutOfBoundsException, and a shorter one leaves zero bytes. Each char keeps only
     * its low 8 bits.
     */
    private static byte[] setBindContent() {
        char[] chars = AppApplication.get().userId.toCharArray();
        byte[] bytes = new byte[15];
        bytes[0] = (byte) 0xAA;
        bytes[1] = (byte) 0x20;
        bytes[2] = (byte) 0x0c;
        for (int i = 0; i < chars.length; i++) {
            bytes[i + 3] = (byte) chars[i];
        }
        return buildXORData(bytes);
    }

    /**
     * 设备时间同步
     */
    private static byte[] setTime() {
        // Calendar months are zero-based, hence the +1; the year is sent as year minus 2000,
        // giving a 9-byte body plus checksum.
        Calendar instance = Calendar.getInstance();
        byte[] bytes = new byte[9];
        bytes[0] = (byte) 0xAA;
        bytes[1] = (byte) 0x01;
        bytes[2] = (byte) 0x06;
        bytes[3] = (byte) (instance.get(Calendar.YEAR) - 2000);
        bytes[4] = (byte) (instance.get(Calendar.MONTH) + 1);
        bytes[5] = (byte) instance.get(Calendar.DAY_OF_MONTH);
        bytes[6] = (byte) instance.get(Calendar.HOUR_OF_DAY);
        bytes[7] = (byte) instance.get(Calendar.MINUTE);
        bytes[8] = (byte) instance.get(Calendar.SECOND);
        return buildXORData(bytes);
    }

    /**
     * 解绑
     */
    public static byte[] unBind() {
        // The third byte stays 0, so the frame is AA 02 00 plus checksum 0xAA^0x02 = A8, four
        // bytes in all.
        byte[] bytes = new byte[3];
        bytes[0] = (byte) 0xAA;
        bytes[1] = (byte) 0x02;
        return buildXORData(bytes);
    }

    /**
     * 开启gps
     */
    public static byte[] openGps() {
        // Setting trackIng stops format from re-requesting record upload; the frame is AA 03 00
        // A9.
        trackIng = true;
        byte[] bytes = new byte[3];
        bytes[0] = (byte) 0xAA;
        bytes[1] = (byte) 0x03;
        FileTools.writeFile("/sdcard/lunhua/", "lunhuaLog.txt", "开始刷街");
        return buildXORData(bytes);
    }

    /**
     * 关闭gps
     */
    public static byte[] closeGps() {
        // Leaves trackIng unchanged; the frame is AA 04 00 AE.
        byte[] bytes = new byte[3];
        bytes[0] = (byte) 0xAA;
        bytes[1] = (byte) 0x04;
        FileTools.writeFile("/sdcard/lunhua/", "lunhuaLog.txt", "结束刷街");
        return buildXORData(bytes);
    }

    /**
     * 开启记录回传
     */
    public static byte[] openRecord() {
        // Clearing trackIng lets format request upload again when frames ask for it; the frame is
        // AA 05 00 AF.
        trackIng = false;
        byte[] bytes = new byte[3];
        bytes[0] = (byte) 0xAA;
        bytes[1] = (byte) 0x05;
        return buildXORData(bytes);
    }

    /**
     * 连接刷街设备
     */
    public static void connect(BluetoothDevice device, String name) {
        // The wrapper is kept in the static field only once the connection succeeds, so writes
        // made before then are dropped.
        BleDevice bleDevice1 = new BleDevice(device);
        BleManager.getInstance().connect(bleDevice1, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                FileTools.writeFile("/sdcard/lunhua/", "lunhuaLog.txt", "开始连接");
                ViseLog.d("开始连接");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                FileTools.writeFile("/sdcard/lunhua/", "lunhuaLog.txt", "连接失败，" + exception.toString());
                ViseLog.e("连接失败");
                ViseLog.e(exception);
                // Subscribers learn the outcome only through these EventBus ConnectState posts.
                EventBus.getDefault().post(ConnectState.connectFail);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                ViseLog.d("连接成功");
                // isDataNotify must be true and setNotify must install the callback before notify
                // is called, or the first success would not take the bind/time branch. Any
                // exception is printed and swallowed, leaving the link up without notifications.
                try {
                    EventBus.getDefault().post(ConnectState.connectSuccess);
                    BleUtil.name = name;
                    BleUtil.bleDevice = bleDevice;
                    isDataNotify = true;
                    FileTools.writeFile("/sdcard/lunhua/", "lunhuaLog.txt", "连接成功，设置通知");
                    setNotify();
                    ViseLog.d("设置通知");
                    BleManager.getInstance().notify( bleDevice, SERVICE_UUID, CHARACTERISTICS_UUID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                ViseLog.d("连接断开");
                // Only the state is posted; the stored bleDevice and name keep their old values.
                EventBus.getDefault().post(ConnectState.disConnected);
            }
        });
    }

    /**
     * 设置通知
     */
    public static void setNotify() {
        // One callback serves both subscriptions, so isDataNotify decides which one each success
        // or failure belongs to.
        BleManager.getInstance().setBleNotifyCallback(new BleNotifyCallback() {

            @Override
            public void onNotifySuccess() {
                if (isDataNotify) {
                    isDataNotify = false;
                    FileTools.writeFile("/sdcard/lunhua/", "lunhuaLog.txt", "设置数据通知成功");
                    ViseLog.d("设置通知成功");
                    // The 200 ms sleeps space the bind write, the time write and the battery
                    // subscription, blocking the callback thread for about 600 ms.
                    try {
                        Thread.sleep(200);
                        write(BleUtil.setBindContent());
                        FileTools.writeFile("/sdcard/lunhua/", "lunhuaLog.txt", "写入绑定");
                        Thread.sleep(200);
                        write(BleUtil.setTime());
                        FileTools.writeFile("/sdcard/lunhua/", "lunhuaLog.txt", "写入时间");
                        Thread.sleep(200);
                        ViseLog.d("设置电量通知");
                        FileTools.writeFile("/sdcard/lunhua/", "lunhuaLog.txt", "设置电量通知");
                        // Standard Battery Service and Battery Level UUIDs; their one-byte
                        // notifications are routed to setBatteryLevel below.
                        BleManager.getInstance().notify( bleDevice,"0000180f-0000-1000-8000-00805f9b34fb","00002a19-0000-1000-8000-00805f9b34fb");
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    ViseLog.d("设置电量通知成功");
                    FileTools.writeFile("/sdcard/lunhua/", "lunhuaLog.txt", "设置电量通知成功");
                    // Only after both subscriptions succeed is the device asked to start returning
                    // records.
                    write(openRecord());
                    FileTools.writeFile("/sdcard/lunhua/", "lunhuaLog.txt", "打开上传记录");
                }
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                if (isDataNotify) {
                    FileTools.writeFile("/sdcard/lunhua/", "lunhuaLog.txt", "设置通知失败" + exception.toString());
                    ViseLog.e("设置通知失败");
                } else {
                    FileTools.writeFile("/sdcard/lunhua/", "lunhuaLog.txt", "设置电量通知失败" + exception.toString());
                    ViseLog.e("设置电量通知失败");
                }
                ViseLog.e(exception);
                // A failure on either subscription disconnects every device held by the manager.
                BleManager.getInstance().disconnectAllDevice();
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                if (data==null)return;
                // A one-byte notification is a battery reading, masked to 0–255.
                if (data.length == 1) {
                    int percent = data[0] & 0xFF;
                    BleManager.getInstance().setBatteryLevel(percent);
                    return;
                }

                // The checksum covers all but the last byte and is compared only after dispatch,
                // so a mismatch is logged but the frame is still parsed.
                byte last = data[data.length - 1];
                byte xor = getXor(data);

                // Record frames carry 8 in byte 0; other frames start with the 0xAA header, so
                // their command is read from byte 1 (6 device not ready, 7 no records).
                switch (data[0]==8?data[0]:data[1]) {
                    case 8:
                        // Parsing is deferred 150 ms on a Handler bound to the calling thread's
                        // Looper, which that thread must have.
                        new Handler().postDelayed(() -> format(data),150);
                        break;
                    case 6:
                        ViseLog.e("设备未就绪");
                        break;
                    case 7:
                        ViseLog.e("没有记录");
                        break;
                }
                if (last != xor) {
                    ViseLog.e("校验未通过");
                }

            }
        });
    }

    private static int id = -1;
    public static void write(byte[] data) {
        // Frames written before a successful connection are silently dropped.
        if (bleDevice == null) return;
        BleManager.getInstance().write( bleDevice, SERVICE_UUID, CHARACTERISTICS_UUID, data, bleWriteCallback);
    }

    /**
     * Shared by every write; it only logs the written bytes as hex or the failure.
     */
    private static BleWriteCallback bleWriteCallback = new BleWriteCallback() {
        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            ViseLog.d("写入成功 "+log(justWrite));
        }

        @Override
        public void onWriteFailure(BleException exception) {
            FileTools.writeFile("/sdcard/lunhua/", "lunhuaLog.txt", "写入失败" +exception.toString());
            ViseLog.e("写入失败 "+exception.toString());
        }
    };


    //刷街数据解析
    private static void format(byte[] bytes) {
        // Frame layout: 0 type, 1 status, 2 record number, 3–8 two-digit year, month, day, hour,
        // minute, second, 9–12 latitude, 13–16 longitude, 17–18 distance, all big-endian unsigned;
        // at least 19 bytes are needed.
        int status = bytes[1] & 0xFF;// 状态 bit: 16记录结束
        int t = bytes[2] & 0xFF;// 编号

        int year = bytes[3] & 0xFF;// 年
        int month = bytes[4] & 0xFF;// 月
        int day = bytes[5] & 0xFF;// 日
        int hour = bytes[6] & 0xFF;// 小时
        int minute = bytes[7] & 0xFF;// 分钟
        int sec = bytes[8] & 0xFF;// 秒

        // groupId按设备地址+编号保存
        if (id != t)
            groupId = PrefDraftUtil.getString(AppApplication.get().getCurrentContext(), bleDevice.getDevice().getAddress() + t);
        // When nothing is stored for address+number, the current epoch milliseconds become the
        // groupId and are saved, so later frames with the same number join that group until an end
        // frame clears it.
        if (TextUtils.isEmpty(groupId)) {
            groupId = String.valueOf(System.currentTimeMillis());
            PrefDraftUtil.save(AppApplication.get().getCurrentContext(), bleDevice.getDevice().getAddress() + t, groupId);
        }

        FileTools.writeFile("/sdcard/lunhua/", "lunhuaLog.txt", "收到数据  "+groupId+ " - "+t+" - "+status+" - "+log(bytes));

        // Status 0x11 has the end bit and 0x00 lacks bit 0, so both re-request upload when not
        // tracking; 0x01 does not.
        if ((status & 0x01) == 0 || (status & 0x10) != 0){
            if (!trackIng) write(BleUtil.openRecord());//主动请求打开记录回传
        }

        // Each coordinate is four bytes merged into an unsigned decimal string in degree-minute
        // form.
        String lat = mergeByteToString(bytes[9], bytes[10], bytes[11], bytes[12]);//纬度
        String lng = mergeByteToString(bytes[13], bytes[14], bytes[15], bytes[16]);//经度
        // Frames without a fix are dropped unless they carry the end bit, so a trip can still be
        // closed without a position.
        if ((status & 0x10) == 0 && (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng) || lat.equals("0") || lng.equals("0"))) return;

        // Two bytes of unsigned metres, 0–65535; 0x01 0x2C gives 300.
        int distance = (int)mergeByteToLong(bytes[17], bytes[18]);
        // Fields are not zero-padded (hour 9, minute 5 become "9:5"); the parsed milliseconds are
        // divided by 1000 to store seconds.
        String date = "20" + year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + sec;
        Long timestamp = DateUtil.getInstance().string2Stamp(date, DateStyle.YYYY_MM_DD_HH_MM_SS.getValue()) / 1000;

        //度分格式转换为度
        double latitude = formatLatLng(lat);
        double longitude = formatLatLng(lng);

        // This check also returns before end-bit handling, so a trip is closed only while the
        // manager holds a device with an address.
        if (BleManager.bleDevice==null||TextUtils.isEmpty(BleManager.bleDevice.getAddress())) return;

        //百度经纬度转换
        String[] position = LocationUtil.WGS84ToDB09(latitude, longitude);
        StringBuilder sb = new StringBuilder();
        sb.append(BleManager.bleDevice.getAddress().toUpperCase()).append(",");
        // An empty name still yields an empty field; split keeps inner empty strings, so seven
        // columns remain.
        if (TextUtils.isEmpty(name)) sb.append("").append(",");
        else sb.append(name).append(",");
        sb.append(timestamp).append(",");//时间戳单位秒
        sb.append(position[0]).append(",");
        sb.append(position[1]).append(",");
        sb.append(groupId).append(",");
        sb.append(distance);//单位米

        // On the end bit the group is marked complete and removed if it spans under 120 s and
        // under 200 m; groupId and its stored copy are cleared so the next trip starts a new group.
        if ((status & 0x10) > 0) {
            //结束为1说明行程结束了，更新区分此次
            DbHelper.getInstance().dbExec("update record set complete=1 where groupId=?", new String[]{groupId});
            FileTools.writeFile("/sdcard/lunhua/", "lunhuaLog.txt", "收到结束符  "+status);
            // Values come back as text. Example: min 1000, max 1090, distance 150 gives 90 < 120
            // and 150 < 200, so the group is deleted; max 1200 would keep it.
            String[] strings = DbHelper.getInstance().selectArray("select min(time),max(time),max(distance) from record where complete=1 and groupId=?", new String[]{groupId});
            if (strings!=null && strings[0]!=null) {
                int minTime = Integer.parseInt(strings[0]);
                int maxTime = Integer.parseInt(strings[1]);
                int maxDistance = Integer.parseInt(strings[2]);
                if (maxTime - minTime < 120 && maxDistance < 200) {
                    FileTools.writeFile("/sdcard/lunhua/", "lunhuaLog.txt", "条件不满足，删除数据  "+maxTime+" "+minTime+" "+maxDistance);
                    DbHelper.getInstance().dbExec("delete from record where groupId=?", new String[]{groupId});//时间小于120秒 距离小于200米的数据清除
                }
            }
            // Saving the empty string makes the next frame with this number start a new group.
            id = -1;
            groupId = "";
            PrefDraftUtil.save(AppApplication.get().getCurrentContext(), bleDevice.getDevice().getAddress() + t, "");
        }

        // Zero coordinates, including the 0 formatLatLng returns on bad input, skip both listeners
        // and insert.
        if (latitude==0||longitude==0) return;
        if (onDataCallBackListeners!=null){
            for (OnDataCallBackListener onDataCallBackListener : onDataCallBackListeners) {
                onDataCallBackListener.onData(sb.toString().split(","));
            }
        }
        // The seven split fields match the column order of the insert.
        if (!DbHelper.getInstance().dbExec("insert into record (mac,name,time,latitude,longitude,groupId,distance) values (?,?,?,?,?,?,?)", sb.toString().split(",")))
            FileTools.writeFile("/sdcard/lunhua/", "lunhuaLog.txt", "db写入失败  "+sb.toString());

    }


    /**
     * Receives the same seven string fields that are inserted as a record row.
     */
    public interface OnDataCallBackListener{
        void onData(String[] params);
    }

    /**
     * Byte 3 is the group number and bytes 4–11 an eight-byte big-endian distance; the matching
     * group is marked complete.
     */
    private static void update(byte[] bytes) {
        String groupId = String.valueOf(bytes[3] & 0xFF);
        String distance = mergeByteToString(bytes[4], bytes[5], bytes[6], bytes[7], bytes[8], bytes[9], bytes[10], bytes[11]);
        DbHelper.getInstance().dbExec("update record set distance=?,complete=1 where groupId=?", new String[]{distance, groupId});
    }

    /**
     * XOR over every byte except the trailing checksum; AA 02 00 A8 gives A8, matching. An empty
     * array throws NegativeArraySizeException.
     */
    private static byte getXor(byte[] data) {
        byte[] b = new byte[data.length - 1];
        System.arraycopy(data , 0, b, 0, b.length);
        byte xor = 0;
        for (byte aB : b) {
            xor ^= aB;
        }
        return (byte) (xor & 0xFF);
    }

    //校验
    private static byte[] buildXORData(byte[] data) {
        byte xor = 0;
        for (byte aB : data) {
            xor ^= aB;
        }
        byte[] b = new byte[data.length + 1];
        System.arraycopy(data, 0, b, 0, data.length);
        b[b.length - 1] = (byte) (xor & 0xFF);
        return b;
    }

    private static String mergeByteToString(byte... bytes) {
       return String.valueOf(mergeByteToLong(bytes));
    }

    /**
     * Merges bytes big-endian as unsigned values; 0x01, 0x2C gives 256 + 44 = 300.
     */
    private static long mergeByteToLong(byte... bytes) {
        long number = 0;
        for (int i = 0; i < bytes.length; i++) {
            int k = bytes[i] & 0xFF;//long必须与(0xFF)相与，避免隐式转换为int类型时时候第32位发生变化，变为负数
            number |= ((long) k) << ((bytes.length - 1 - i) * 8);
        }
        return number;
    }

    //得到行程bean
    public static RecordBean getRecordBean(long minTime, long maxTime, String distance,String mac){
        // Times are seconds and distance is metres as text; "2500" becomes 2.5 km, shown as
        // "2.50". A non-numeric distance throws NumberFormatException.
        long mTime = maxTime - minTime;//秒
        String date = DateUtil.getInstance().stamp2String(maxTime, DateStyle.MM_DD_HH_MM.getValue());
        double km = Long.parseLong(distance)/1000D;//单位KM
        RecordBean recordBean = new RecordBean();
        recordBean.setDistance(FORMAT_2.format(km));
        recordBean.setSpeed(CommonUtil.formatSpeed(km, mTime));
        recordBean.setDate(date);
        recordBean.setTime(CommonUtil.formatSecond((int) mTime));
        recordBean.setRl(CommonUtil.formatCalorieByDistance(km));
        recordBean.setMac(mac);
        return recordBean;
    }



    /**
     * 度分格式转换为度
     */
    private static double  formatLatLng(String latlng) {
        // The last six digits are minutes times 10000 and the rest whole degrees: "22323456" is
        // 22° 32.3456′, giving 22 + 0.53909333 = 22.53909333. Strings shorter than six digits,
        // such as "0", throw and return 0.
        try {
            String degreesText = latlng.substring(0, latlng.length() - 6);
            String minutesText = latlng.substring(latlng.length() - 6);
            double minuteDegrees = Double.parseDouble(minutesText);
            minuteDegrees /= 10000D;
            minuteDegrees /= 60;
            double carry = 0;
            if (minuteDegrees > 1) {
                minuteDegrees -= 1;
                carry += 1;
            }
            double degrees = Integer.parseInt(degreesText);
            degrees += minuteDegrees + carry;
            return Double.parseDouble(FORMAT_8.format(degrees));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Counts completed groups, for one mac or for all, that last over 120 s or exceed 200 m, and
     * deletes the groups that do neither.
     */
    public static int getNumber(String mac) {
        List<String[]> list = null;
        if (TextUtils.isEmpty(mac))
            list = DbHelper.getInstance().selectList("select id,min(time),max(time),max(distance),groupId from record where complete=1 group by groupId", null);
        else
            list = DbHelper.getInstance().selectList("select id,min(time),max(time),max(distance),groupId from record where complete=1 and mac=? group by groupId", new String[]{mac});

        if (list == null || list.size() == 0) return 0;
        int size = 0;
        for (String[] strings : list) {
            try {
                int minTime = Integer.parseInt(strings[1]);
                int maxTime = Integer.parseInt(strings[2]);
                int maxDistance = Integer.parseInt(strings[3]);
                // 100 s and 150 m is deleted; 100 s and 300 m is counted.
                if (maxTime - minTime > 120 || maxDistance > 200) {
                    size++;
                } else {
                    DbHelper.getInstance().dbExec("delete from record where groupId=?", new String[]{strings[4]});//时间不超过120秒 距离不超过200米的数据清除
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return size;
    }

    /**
     * Each byte becomes two uppercase hex digits plus a space, for example "AA 02 00 A8 ".
     */
    private static String log(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte aByte : bytes) {
            String s = Integer.toHexString(aByte & 0xFF);
            if (s.length() == 1) {
                s = "0"+s;
            }
            sb.append(s).append(" ");
        }
        return sb.toString().toUpperCase();
    }

    /**
     * Same as the array form, but separated by commas.
     */
    private static String log(List<Byte> bytes) {
        StringBuilder sb = new StringBuilder();
        for (Byte aByte : bytes) {
            String s = Integer.toHexString(aByte & 0xFF);
            if (s.length() == 1) {
                s = "0"+s;
            }
            sb.append(s).append(",");
        }
        return sb.toString().toUpperCase();
    }

    /**
     * 按间隔回放十六进制数据并解析
     */
    static int index = 0;
    /**
     * The hex strings to replay; this must be set and non-empty before the runnable is posted.
     */
    static String[] array;
    static Handler handler = new Handler();
    static Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each string gives up to 20 bytes from 40 hex digits; an odd length or more than 40
            // digits throws.
            String s = array[index++];
            int l = 0;
            byte[] bytes = new byte[20];
            for (int i=0;i<s.length();i+=2){
                String sub = s.substring(i, i + 2);
                bytes[l++] = (byte)Integer.parseInt(sub, 16);
            }
            // Status 0x01 (bit 0 set, no end bit) and number 0xFF put every replayed frame in one
            // group keyed by address plus "255".
            bytes[1]=(byte) 0x01;
            bytes[2]=(byte) 0xFF;
            format(bytes);
            // Stops after the last string; otherwise the next one is parsed 300 ms later.
            if (index>=array.length) return;
            handler.postDelayed(this,300);
        }
    };

}
