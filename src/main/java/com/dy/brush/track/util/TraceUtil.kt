/*
 * Wraps the Baidu trace SDK in a process-wide singleton that records a riding track and queries it
 * back. initTrace must run before any other call, because it creates the client, the Trace, the
 * foreground notification, the preferences and the power manager. It also installs traceListener.
 * start, stop, pause and resume only send requests to the SDK. The listener callbacks then update
 * the in-memory flags, mirror them into the "track_conf" preferences, and register or unregister
 * the screen and GPS receiver. The two query methods reuse shared request objects and the shared
 * processOption, and each query is stamped with a fresh tag from an atomic counter.
 */
package com.dy.brush.track.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.os.Build
import android.os.PowerManager
import com.baidu.trace.LBSTraceClient
import com.baidu.trace.Trace
import com.baidu.trace.api.entity.LocRequest
import com.baidu.trace.api.track.DistanceRequest
import com.baidu.trace.api.track.HistoryTrackRequest
import com.baidu.trace.api.track.OnTrackListener
import com.baidu.trace.api.track.SupplementMode
import com.baidu.trace.model.BaseRequest
import com.baidu.trace.model.OnTraceListener
import com.baidu.trace.model.ProcessOption
import com.baidu.trace.model.PushMessage
import com.baidu.trace.model.TransportMode
import com.dy.brush.R
import com.dy.brush.track.activity.TrackActivity
import com.dy.brush.ui.phase3.ble.BleManager
import com.dy.brush.ui.phase3.viselog.ViseLog
import com.dy.brush.util.UserManager
import java.util.concurrent.atomic.AtomicInteger

object TraceUtil {

    /**
     * 轨迹服务ID
     */
    var serviceId = 221002L

    /**
     * Entity标识
     */
    var entityName: String? = UserManager.getInstance().token

    /**
     * 是否已开启轨迹服务
     */
    private var isTraceStarted = false

    /**
     * 是否已开启采集
     */
    var isGatherStarted = false

    /**
     * These request objects are shared by every query, so each call overwrites their fields, and
     * an instance holds the values of the latest call.
     */
    val historyTrackRequest: HistoryTrackRequest = HistoryTrackRequest()
    val processOption: ProcessOption = ProcessOption()
    val distanceRequest: DistanceRequest = DistanceRequest()

    /**
     * 轨迹服务客户端
     */
    lateinit var mClient: LBSTraceClient

    /**
     * 轨迹服务
     */
    lateinit var mTrace: Trace

    private lateinit var traceListener: OnTraceListener
    private lateinit var trackConf: SharedPreferences
    private lateinit var locRequest: LocRequest
    private lateinit var powerManager: PowerManager
    private lateinit var notification: Notification
    private var wakeLock: PowerManager.WakeLock? = null
    private var isRegisterReceiver = false
    var notificationManager: NotificationManager? = null
    private var trackReceiver: TrackReceiver? = null
    /**
     * Source of request tags; it starts at 0, so the first tag handed out is 1.
     */
    private val mSequenceGenerator = AtomicInteger()


    /**
     * 初始化百度鹰眼
     */
    fun initTrace(context: Context) {
        // 初始化轨迹服务客户端
        mClient = LBSTraceClient(context.applicationContext)
        // mTrace has to exist before initNotification runs, since initNotification writes
        // mTrace.notification, and reading an uninitialised lateinit property throws.
        mTrace = Trace(serviceId, entityName)

        // 初始化前台通知
        initNotification(context)
        trackConf = context.getSharedPreferences("track_conf", Context.MODE_PRIVATE)
        locRequest = LocRequest(serviceId)
        powerManager =
            context.applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager

        initTraceListener(context)
        // 设置轨迹监听
        mClient.setOnTraceListener(traceListener)
        // 设置定位和打包周期
        mClient.setInterval(2, 4)
        // 设置去噪参数
        processOption.isNeedDenoise = true
        //设置抽稀参数
        processOption.isNeedVacuate = true
        //是否进行纠偏
        processOption.isNeedMapMatch = false
        //移动物体判断静止或停留的半径阈值
        processOption.radiusThreshold = 15
        // The same processOption is attached to both history and distance queries, so changing it
        // affects both.
        processOption.transportMode = TransportMode.riding

        // Drops flags persisted by an earlier process, so the preferences agree with the in-memory
        // flags, which start out false.
        clearTraceStatus()
    }

    private fun initTraceListener(context: Context) {
        traceListener = object : OnTraceListener {
            override fun onBindServiceCallback(errorNo: Int, message: String) {
                ViseLog.i("onBindServiceCallback-errorNo:$errorNo--$message")
            }

            override fun onStartTraceCallback(errorNo: Int, message: String) {
                ViseLog.i("onStartTraceCallback-errorNo:$errorNo--$message")

                // Success means 0 or any code of 10003 or more; for example, 10003 and 10010 both
                // pass and 10002 does not.
                if (0 == errorNo || 10003 <= errorNo) {
                    isTraceStarted = true
                    // Gathering starts on its own here, so start() alone leads to both trace and
                    // gather; the gather result comes back through onStartGatherCallback.
                    mClient.startGather(null)

                    val editor = trackConf.edit()
                    editor.putBoolean("is_trace_started", true)
                    editor.apply()
                    // Guarded by isRegisterReceiver, so a repeated success callback does not
                    // register the receiver twice.
                    registerReceiver(context)
                    ViseLog.i("startTrace")
                }
            }

            override fun onStopTraceCallback(errorNo: Int, message: String) {
                ViseLog.i("onStopTraceCallback-errorNo:$errorNo--$message")

                // Only 0 and 11004 count as stopped; any other code leaves the flags, the
                // preferences and the receiver untouched.
                if (0 == errorNo || 11004 == errorNo) {
                    isTraceStarted = false
                    isGatherStarted = false

                    val editor = trackConf.edit()
                    editor.remove("is_trace_started")
                    editor.remove("is_gather_started")
                    editor.apply()
                    // Unregisters the receiver; the wake lock and the receiver instance are kept
                    // for the next start.
                    unregisterPowerReceiver(context)
                    ViseLog.i("stopTrace")
                }
            }

            override fun onStartGatherCallback(errorNo: Int, message: String) {
                ViseLog.i("onStartGatherCallback-errorNo:$errorNo--$message")

                // Only 0 and 12003 mark gathering as started.
                if (0 == errorNo || 12003 == errorNo) {
                    isGatherStarted = true

                    val editor = trackConf.edit()
                    editor.putBoolean("is_gather_started", true)
                    editor.apply()
                    ViseLog.i("startGather")
                }
            }

            override fun onStopGatherCallback(errorNo: Int, message: String) {
                ViseLog.i("onStopGatherCallback-errorNo:$errorNo--$message")

                // Only 0 and 13003 clear the gather flag; the trace flag is left as it is.
                if (0 == errorNo || 13003 == errorNo) {
                    isGatherStarted = false

                    val editor = trackConf.edit()
                    editor.remove("is_gather_started")
                    editor.apply()
                    ViseLog.i("stopGather")
                }
            }

            override fun onPushCallback(messageType: Byte, pushMessage: PushMessage) {
            }

            override fun onInitBOSCallback(errorNo: Int, message: String) {
            }
        }
    }

    /**
     * Creates the wake lock and the receiver lazily, once, and reuses them across start/stop
     * cycles; registration uses the application context.
     */
    private fun registerReceiver(context: Context) {
        if (isRegisterReceiver) {
            return
        }
        if (wakeLock == null) {
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "lunhua:track upload")
        }
        if (trackReceiver == null) {
            trackReceiver = TrackReceiver(wakeLock!!)
        }
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_USER_PRESENT)
        filter.addAction("com.baidu.trace.action.GPS_STATUS")
        context.applicationContext.registerReceiver(trackReceiver, filter)
        isRegisterReceiver = true
    }

    /**
     * Does nothing unless a registration is recorded; trackReceiver is not set to null, so
     * registerReceiver reuses it.
     */
    private fun unregisterPowerReceiver(context: Context) {
        if (!isRegisterReceiver) {
            return
        }
        if (trackReceiver != null) {
            context.applicationContext.unregisterReceiver(trackReceiver)
        }
        isRegisterReceiver = false
    }

    private fun clearTraceStatus() {
        if (trackConf.contains("is_trace_started") || trackConf.contains("is_gather_started")) {
            val editor = trackConf.edit()
            editor.remove("is_trace_started")
            editor.remove("is_gather_started")
            editor.apply()
        }
    }

    /**
     * Only requests the trace start; the outcome, and the gather start that follows it, arrive
     * through traceListener.
     */
    fun start() {
        // 开启track服务
        mClient.startTrace(mTrace, null)
    }

    /**
     * Stops gathering before stopping the trace; both results are reported through the callbacks,
     * not returned here.
     */
    fun stop() {
        // 关闭track服务
        mClient.stopGather(null)
        mClient.stopTrace(mTrace, null)
    }

    /**
     * Stops only gathering; the trace service keeps running and the receiver stays registered.
     */
    fun pause() {
        mClient.stopGather(null)
    }

    fun resume() {
        // 开启采集
        mClient.startGather(null)
    }

    /**
     * Builds the single notification attached to mTrace; it needs mTrace to be initialised
     * already.
     */
    fun initNotification(context: Context) {
        val builder = Notification.Builder(context)
        val notificationIntent = Intent(context, TrackActivity::class.java)
        val icon = BitmapFactory.decodeResource(context.resources, R.mipmap.launch)
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        builder.setContentIntent(PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT))
            .setLargeIcon(icon)
            .setContentTitle("刷刷轮滑")
            .setSmallIcon(R.mipmap.launch)
            .setContentText("刷街中...")
            .setAutoCancel(true)
            .setWhen(System.currentTimeMillis())
        // On Android O and later a channel is required; without a NotificationManager the builder
        // is used with no channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            val channelId = "trace"
            val channelName = "trace_channel"
            val importance = NotificationManager.IMPORTANCE_HIGH
            createNotificationChannel(channelId, channelName, importance)
            builder.setChannelId(channelId)
        }
        notification = builder.build()
        // Assigning flags replaces the flags the builder set, including the auto-cancel flag, so
        // only FLAG_NO_CLEAR remains.
        notification.flags = Notification.FLAG_NO_CLEAR
        notification.defaults = Notification.DEFAULT_SOUND
        mTrace.notification = notification
    }

    private fun createNotificationChannel(channelId: String, channelName: String, importance: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, channelName, importance)
            if (notificationManager != null) {
                notificationManager!!.createNotificationChannel(channel)
            }
        }
    }

    /**
     * Returns up to 5000 points for the page given by pageIndex; the result goes to trackListener,
     * not to the caller.
     */
    fun queryHistoryTrack(startTime: Long, endTime: Long, pageIndex: Int, trackListener: OnTrackListener) {
        // 设置请求标识和服务ID
        initRequest(historyTrackRequest)
        // 设置轨迹查询起止时间
        historyTrackRequest.setEntityName(entityName)
        historyTrackRequest.startTime = startTime
        historyTrackRequest.endTime = endTime
        historyTrackRequest.pageIndex = pageIndex
        historyTrackRequest.pageSize = 5000
        // 设置需要纠偏
        historyTrackRequest.isProcessed = true
        // 设置补偿模式为骑行
        historyTrackRequest.supplementMode = SupplementMode.riding
        // 设置结果处理选项
        historyTrackRequest.setProcessOption(processOption)
        // 查询历史轨迹
        mClient.queryHistoryTrack(historyTrackRequest, trackListener)
    }

    fun queryDistance(startTime: Long, endTime: Long, trackListener: OnTrackListener) {
        // While BleManager.bleDevice is non-null the query is skipped, and trackListener receives
        // no callback at all.
        if (BleManager.bleDevice != null) {
            return
        }
        initRequest(distanceRequest)
        distanceRequest.setEntityName(entityName)
        distanceRequest.startTime = startTime
        distanceRequest.endTime = endTime
        distanceRequest.isProcessed = true
        distanceRequest.setProcessOption(processOption)
        distanceRequest.supplementMode = SupplementMode.riding

        mClient.queryDistance(distanceRequest, trackListener)
    }

    /**
     * Every request gets a new tag, so two queries in flight never share one.
     */
    fun initRequest(request: BaseRequest) {
        request.setTag(tag)
        request.setServiceId(serviceId)
    }

    /**
     * Each read increments the counter, so even a read made only for logging uses up a number.
     */
    val tag: Int
        get() = mSequenceGenerator.incrementAndGet()
}
