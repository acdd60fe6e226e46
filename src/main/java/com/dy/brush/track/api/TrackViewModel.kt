/*
 * Holds the state and background work of the training and sports track screens, built on MvRx.
 * Request methods check the matching request field in TrackState and return while it is Loading;
 * otherwise they run a TrackRepository call through execute with a reducer. Paged record queries
 * and statistics are instead passed to withState as request helper objects built from this view
 * model. Phone tracking drives TraceUtil and a one-second timer, and device tracking drives a BLE
 * data listener that stores into the same timer field. queryHistoryTrack polls the trace service
 * every five seconds, gathers points page by page into mTrackPoints and hands them to a callback;
 * its timers end only through the stop methods, disposePointTimeCountDisposable, isEnd or
 * onCleared.
 */
package com.dy.brush.track.api

import android.util.Log
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.baidu.mapapi.model.LatLng
import com.baidu.trace.api.track.HistoryTrackResponse
import com.baidu.trace.api.track.OnTrackListener
import com.dy.brush.track.base.MvRxViewModel
import com.dy.brush.track.bean.UserTrailSumBean
import com.dy.brush.track.util.CommonUtil
import com.dy.brush.track.util.MapUtil
import com.dy.brush.track.util.TraceUtil
import com.dy.brush.ui.phase3.ble.utils.BleUtil
import com.dy.brush.ui.phase3.viselog.ViseLog
import com.dy.dylib.util.DateUtil
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit

/**
 * Built by the companion factory. The repository is internal rather than private, so other code in
 * the module can use it.
 */
class TrackViewModel(
    state: TrackState,
    internal val repository: TrackRepository
) : MvRxViewModel<TrackState>(state) {

    /**
     * 是否已结束
     */
    var isEnd = false

    /**
     * 是否开始了
     */
    var isTracking = false

    /**
     * 已经使用了的时间
     */
    var mTotalTime: Long = 0

    /**
     * Handle of the five-second point polling from queryHistoryTrack. It is disposed by
     * disposePointTimeCountDisposable, by the last page of a query once isEnd is true, and in
     * onCleared.
     */
    private var pointTimeCountDisposable: Disposable? = null
    /**
     * Handle of the one-second timer. startTrack (through startQueryDistance) and startDevTrack
     * both store into it, so only the latest timer is held; stopTrack, stopDevTrack and onCleared
     * dispose it.
     */
    private var timeCountDisposable: Disposable? = null

    /**
     * 总距离
     */
    var totalDistance: Double = 0.0

    /**
     * 起始时间
     */
    var startTime: Long = CommonUtil.getCurrentTime()

    /**
     * 上一次恢复的时间
     */
    var lastResumeTime: Long = CommonUtil.getCurrentTime()

    /**
     * 结束时间
     */
    var endTime: Long = CommonUtil.getCurrentTime()

    val queryDistanceInterval = 5

    /**
     * 上次查询距离的结束时间
     */
    var lastQueryDistanceEndTime = CommonUtil.getCurrentTime()

    /**
     * mac地址
     */
    var mac = ""
    /**
     * Created once and kept, so the instance given to BleUtil in startDevTrack is the same one
     * removed in stopDevTrack.
     */
    private val bleDataCallBackListener = BleDataCallBackListener(this)

    /**
     * Points of the current poll. The list is cleared at the start of each poll, filled page by
     * page, and then passed as this same list to the callback.
     */
    var mTrackPoints = mutableListOf<LatLng>()

    /**
     * 上一次获取轨迹点的时间
     */
    private var lastQueryPointEndTime = CommonUtil.getCurrentTime()

    /**
     * 1-based page number for TraceUtil.queryHistoryTrack. It advances while more points remain
     * and is reset to 1 after the last page.
     */
    private var pageIndex = 1

    /**
     * True while a paged point query is running, so the next poll waits for it to finish.
     */
    private var isQueryingPoints = false

    var trailImgPath = ""

    var trailImgUrl = ""

    /**
     * setState for the helpers outside this class, which cannot call the protected setState.
     */
    fun updateState(reducer: TrackState.() -> TrackState) = setState(reducer)

    /**
     * 我的训练/运动视图
     */
    fun getUserTrailSum(type: String) = withState {
        // While an earlier summary request is Loading, a repeat call is dropped, not queued.
        // getUserEquipmentTrailSum checks the same trackMainReq field, so either request blocks
        // the other.
        if (it.trackMainReq is Loading) {
            // Already loading
            return@withState
        }
        repository.getUserTrailSum(type).execute(UserTrailSumReducer)
    }

    /**
     * 获取设备训练/运动统计
     */
    fun getUserEquipmentTrailSum(type: String, mac: String) = withState {
        if (it.trackMainReq is Loading) {
            // Already loading
            return@withState
        }
        repository.getEquipmentTrailSum(type, mac).execute(UserEquipmentTrailSumReducer)
    }

    /**
     * 根据用户保存训练/运动
     */
    fun saveUserTrail(params: Map<String, String>) = withState {
        // saveDeviceTrail checks the same saveTrackReq field, so a pending user save also drops a
        // device save, and the reverse.
        if (it.saveTrackReq is Loading) {
            // Already loading
            return@withState
        }
        repository.saveUserTrail(params).execute(SaveUserTrailResult)
    }

    /**
     * 根据设备保存训练/运动
     */
    fun saveDeviceTrail(params: Map<String, String>) = withState {
        if (it.saveTrackReq is Loading) {
            // Already loading
            return@withState
        }
        repository.saveDeviceTrail(params).execute(SaveDeviceTrailResult)
    }

    /**
     * 主界面点赞次数用
     */
    fun getMainUserTrailRanking(type: String) = withState {
        if (it.mainUserTrailRankingReq is Loading) {
            // Already loading
            return@withState
        }
        repository.getUserTrailRanking(type).execute(MainUserTrailRankingReducer)
    }

    /**
     * 主界面点赞次数用
     */
    fun getAllUserTrailRanking(type: String) = withState {
        // Checks mainUserTrailRankingReq, the same field as getMainUserTrailRanking. A pending
        // request of either kind drops this call, even though the result goes to a different
        // reducer.
        if (it.mainUserTrailRankingReq is Loading) {
            // Already loading
            return@withState
        }
        repository.getUserTrailRanking(type).execute(GetAllUserTrailRankingResult)
    }

    /**
     * 点赞
     */
    fun zanUserTrailRanking(type: String, zan_token: String) = withState {
        if (it.zanUserTrailRankReq is Loading) {
            // Already loading
            return@withState
        }
        repository.zanUserTrailRanking(type, zan_token).execute(ZanUserTrailRankingReducer)
    }

    /**
     * 修改主界面点赞状态
     */
    fun onMainZanClick(index: Int) = setState {
        // MainZanClickUpdate(index) is invoked as a function on the current state, and its result
        // becomes the new state.
        MainZanClickUpdate(index)(this)
    }

    /**
     * 修改记录界面点赞状态
     */
    fun onAllZanClick(index: Int) = setState {
        AllZanClickUpdate(index)(this)
    }

    fun resetSaveTrackReq() = setState {
        ResetSaveTrackReqUpdate(this)
    }

    /**
     * 获取训练主界面的记录（默认3条）
     */
    fun getMainRecord() = withState {
        if (it.mainRecordReq is Loading) {
            return@withState
        }
        // Always asks for page 1 of all types, with a limit of three.
        repository.getUserTrailList(mapOf(
            "type" to "all",
            "limit" to "3",
            "page" to "1"
        )).execute(MainRecordReducer)
    }

    /**
     * 训练/运动详情
     */
    fun getUserTrailDetail(id: String) = withState {
        if (it.trailDetailReq is Loading) {
            return@withState
        }

        repository.getUserTrailDetail(id).execute(UserTrailDetailReducer)
    }

    /**
     * 重置训练/运动详情
     */
    fun resetTrailDetailReq() = setState {
        ResetTrailDetailReqUpdate(this)
    }

    //----------------------------------------训练/运动统计------------------------------------------
    fun getTrailSum(type: String) {
        withState(TrailSumRequest(this, type))
    }

    /**
     * 设备的训练/运动统计
     */
    fun getEquipmentTrailSum(type: String, mac: String) {
        withState(EquipmentTrailSumRequest(this, type, mac))
    }

    /**
     * 整理数据
     */
    internal fun getDealData(result: List<UserTrailSumBean>?, type: String): List<UserTrailSumBean> {
        // Null and empty results both fall back to zero-valued placeholder rows from getInitData,
        // so the caller always gets a list. An unrecognised type gives an empty list.
        if (result == null || result.size < 1) {
            return getInitData(type)
        }

        return result
    }

    /**
     * 初始数据
     */
    private fun getInitData(type: String): MutableList<UserTrailSumBean> {
        val resultList = mutableListOf<UserTrailSumBean>()
        if (type == "day") {
            // For day, i runs from 15 down to 0, giving 16 rows ordered from fifteen days ago up
            // to today.
            for (i in 15 downTo 0) {

                val day = getInitDay(i)
                // The day string is yyyy-MM-dd, so split puts year, month and day at indices 0, 1
                // and 2. The catch blocks only matter for a string with fewer parts.
                val split = day.split("-")

                val month = try {
                    split[1]
                } catch (e: Exception) {
                    "01"
                }

                val year = try {
                    split[0]
                } catch (e: Exception) {
                    "2020"
                }

                resultList.add(
                    UserTrailSumBean(
                        all_mileage = "0", all_count = 0, year = year,
                        all_use_time = 0L, all_kilocalorie = "0.00",
                        day = day, week = "", week_start = "",
                        week_end = "", month = month
                    )
                )
            }
        } else if (type == "week") {
            // 第一周
            val week1Start = getFirstDayOfWeek(2)
            // Both helpers take a count of weeks back from now, so the arguments 2, 1 and 0 give
            // the week before last, last week and this week, in that order, each as its Monday and
            // Sunday dates.
            val week1End = getLastDayOfWeek(2)
            resultList.add(
                UserTrailSumBean(
                    all_mileage = "0", all_count = 0, year = "",
                    all_use_time = 0L, all_kilocalorie = "0.00",
                    day = "", week = "",
                    week_start = week1Start, week_end = week1End,
                    month = ""
                )
            )

            // 第二周
            val week2Start = getFirstDayOfWeek(1)
            val week2End = getLastDayOfWeek(1)
            resultList.add(
                UserTrailSumBean(
                    all_mileage = "0", all_count = 0, year = "",
                    all_use_time = 0L, all_kilocalorie = "0.00",
                    day = "", week = "",
                    week_start = week2Start, week_end = week2End,
                    month = ""
                )
            )

            // 第三周
            val week3Start = getFirstDayOfWeek(0)
            val week3End = getLastDayOfWeek(0)
            resultList.add(
                UserTrailSumBean(
                    all_mileage = "0", all_count = 0, year = "",
                    all_use_time = 0L, all_kilocalorie = "0.00",
                    day = "", week = "",
                    week_start = week3Start, week_end = week3End,
                    month = ""
                )
            )
        } else if (type == "month") {
            // 上个月
            resultList.add(
                UserTrailSumBean(
                    all_mileage = "0", all_count = 0,
                    year = DateUtil.getCurrentYear(),
                    all_use_time = 0L, all_kilocalorie = "0.00",
                    day = "",
                    week = "", week_start = "", week_end = "",
                    month = DateUtil.getLastMonth()
                )
            )

            // 本月
            resultList.add(
                UserTrailSumBean(
                    all_mileage = "0", all_count = 0,
                    year = DateUtil.getCurrentYear(),
                    all_use_time = 0L, all_kilocalorie = "0.00",
                    day = "",
                    week = "", week_start = "", week_end = "",
                    month = DateUtil.getCurrentMonth()
                )
            )
        }
        // For month, the list holds last month and then this month, both tagged with the current
        // year from DateUtil.
        return resultList
    }

    fun getFirstDayOfWeek(currentWeek: Int): String {
        val cal = GregorianCalendar()
        // 1000*60*60*24*7 is one week in milliseconds, multiplied in Int before the subtraction.
        // Two weeks is 1,209,600,000, within Int range, and the callers here pass 0 to 2.
        val time = System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 7 * currentWeek
        cal.time = Date(time)
        // 一周的第一天
        cal.firstDayOfWeek = Calendar.MONDAY
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        // With Monday as the first day, setting DAY_OF_WEEK to Monday moves to the Monday of the
        // same week, so a Sunday maps back six days. The hour, minute and second set above do not
        // appear in the yyyy-MM-dd output.
        cal[Calendar.DAY_OF_WEEK] = Calendar.MONDAY

        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        return simpleDateFormat.format(cal.time)
    }

    fun getLastDayOfWeek(currentWeek: Int): String {
        val cal = GregorianCalendar()
        val time = System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 7 * currentWeek
        cal.time = Date(time)
        // 一周的第一天
        cal.firstDayOfWeek = Calendar.MONDAY
        cal[Calendar.HOUR_OF_DAY] = 23
        cal[Calendar.MINUTE] = 59
        cal[Calendar.SECOND] = 59
        // With Monday as the first day, Sunday is the last day of the week, so this returns the
        // date six days after getFirstDayOfWeek for the same argument.
        cal[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY

        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        return simpleDateFormat.format(cal.time)
    }

    fun getInitDay(startPosition: Int): String {
        // "yyyy-MM-dd"
        return try {
            // startPosition*24*60*60*1000 is Int arithmetic and stays exact while startPosition is
            // at most 24 (24 days is 2,073,600,000). getInitData passes 0 to 15.
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            sdf.format(
                Date(System.currentTimeMillis()).time - startPosition * 24 * 60 * 60 * 1000
            )
        } catch (e: Exception) {
            // If formatting throws, this falls back to today's date from DateUtil.
            DateUtil.getCurrentDay()
        }
    }

    /**
     * 重置当前position
     */
    fun resetCurrentPos(pos: Int) = setState {
        CurrentPosUpdate(pos)(this)
    }

    //---------------------------------------------记录页面-------------------------------------------

    /**
     * 获取全部记录
     */
    fun getAllRecord(page: Int) {
        // Every record query below follows one pattern: a request helper is built from this view
        // model and the call's arguments, then passed to withState, which runs it with the current
        // TrackState. Each kind of record has a matching reset method that applies a reset update.
        withState(GetAllRecordState(this, page))
    }

    /**
     * 获取某个设备的记录
     */
    fun getDeviceAllRecord(page: Int, mac: String) {
        withState(GetDeviceAllRecordState(this, page, mac))
    }

    fun resetAllRecordReq() = setState {
        ResetAllRecordReqUpdate(this)
    }

    /**
     * 按天获取
     */
    fun getDayRecord(page: Int, day: String) {
        withState(GetDayRecordState(this, page, day))
    }

    /**
     * 按天获取
     */
    fun getDeviceDayRecord(page: Int, day: String, mac: String) {
        withState(GetDeviceDayRecordState(this, page, day, mac))
    }

    fun resetDayRecordReq() = setState {
        ResetDayRecordReqUpdate(this)
    }

    /**
     * 按周获取
     */
    fun getWeekRecord(page: Int, week: String) {
        withState(WeekRecordRequest(this, page, week))
    }

    /**
     * 按周获取
     */
    fun getDeviceWeekRecord(page: Int, week: String, mac: String) {
        withState(DeviceWeekRecordRequest(this, page, week, mac))
    }

    fun resetWeekRecordReq() = setState {
        ResetWeekRecordReqUpdate(this)
    }

    /**
     * 按月获取
     */
    fun getMonthRecord(page: Int, month: String) {
        withState(MonthRecordRequest(this, page, month))
    }

    /**
     * 按月获取
     */
    fun getDeviceMonthRecord(page: Int, month: String, mac: String) {
        withState(GetDeviceMonthRecordState(this, page, month, mac))
    }

    fun resetMonthRecordReq() = setState {
        ResetMonthRecordReqUpdate(this)
    }

    /**
     * 按年获取
     */
    fun getYearRecord(page: Int, year: String) {
        withState(YearRecordRequest(this, page, year))
    }

    /**
     * 按年获取
     */
    fun getDeviceYearRecord(page: Int, year: String, mac: String) {
        withState(DeviceYearRecordRequest(this, page, year, mac))
    }

    fun resetYearRecordReq() = setState {
        ResetYearRecordReqUpdate(this)
    }

    //---------------------------------------------轨迹追踪-------------------------------------------
    fun startTrack() {
        TraceUtil.start()
        // lastResumeTime equals startTime until the first resumeTrack.
        startTime = CommonUtil.getCurrentTime()
        lastResumeTime = startTime
        isTracking = true
        // startQueryDistance stores a new one-second timer in timeCountDisposable.
        startQueryDistance()
    }

    fun stopTrack() {
        isTracking = false
        TraceUtil.stop()
        endTime = CommonUtil.getCurrentTime()
        // Only the one-second timer is disposed here. Point polling keeps running until it is
        // disposed on its own or ended through isEnd.
        dispose(timeCountDisposable)
    }

    fun pauseTrack() {
        // Pausing only clears isTracking and pauses TraceUtil; the one-second timer keeps ticking.
        isTracking = false
        TraceUtil.pause()
    }

    fun resumeTrack() {
        isTracking = true
        TraceUtil.resume()
        lastResumeTime = CommonUtil.getCurrentTime()
    }

    /// 设备轨迹///////////////////////////////////////////////
    fun startDevTrack() {
        // No TraceUtil calls are made here. Device data arrives through the BLE listener, and the
        // timer uses StartDevTrackConsumer in place of the distance consumer.
        BleUtil.addOnDataCallBackListener(bleDataCallBackListener)
        startTime = CommonUtil.getCurrentTime()
        lastResumeTime = startTime
        isTracking = true
        timeCountDisposable = Flowable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StartDevTrackConsumer(this))
    }

    fun stopDevTrack() {
        isTracking = false
        endTime = CommonUtil.getCurrentTime()
        BleUtil.removeOnDataCallBackListener(bleDataCallBackListener)
        dispose(timeCountDisposable)
    }

    fun pauseDevTrack() {
        // Device pause and resume only flip isTracking and, on resume, set lastResumeTime. The BLE
        // listener and the timer stay active.
        isTracking = false
    }

    fun resumeDevTrack() {
        isTracking = true
        lastResumeTime = CommonUtil.getCurrentTime()
    }

    /// 设备轨迹///////////////////////////////////////////////

    private fun startQueryDistance() {
        // Each second StartQueryDistanceConsumer counts the time and, every queryDistanceInterval
        // seconds, the distance, until timeCountDisposable is disposed.
        timeCountDisposable = Flowable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StartQueryDistanceConsumer(this))
    }

    /**
     * 查询历史轨迹
     */
    fun queryHistoryTrack(block: (List<LatLng>) -> Unit) {
        // The initial delay is 0, so the first poll runs at once; later polls follow every 5
        // seconds on the main thread.
        pointTimeCountDisposable = Flowable.interval(0, 5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // A tick that arrives while a paged query is still running is skipped, so the
                // pages of two queries never mix in mTrackPoints.
                if (isQueryingPoints) {
                    return@doOnNext
                }
                try {
                    // 时间处理
                    val startTime = lastQueryPointEndTime
                    val endTime = CommonUtil.getCurrentTime()
                    mTrackPoints.clear()
                    isQueryingPoints = true
                    // The query is given this.startTime, the track's start field. Each poll
                    // therefore refetches the whole track from its start to now, rebuilding the
                    // list from empty.
                    doQueryHistoryTrack(this.startTime, endTime, block)
                    lastQueryPointEndTime = endTime
                } catch (e: Exception) {
                    // If the call throws before its callback, the flag is cleared so the next poll
                    // can try again.
                    isQueryingPoints = false
                }
            }.subscribe()
    }

    private fun doQueryHistoryTrack(startTime: Long, endTime: Long, block: (List<LatLng>) -> Unit) {

        Log.i("获取轨迹", "开始时间${startTime},结束时间:${CommonUtil.getCurrentTime()}")
        TraceUtil.queryHistoryTrack(startTime, endTime, pageIndex, object : OnTrackListener() {
            override fun onHistoryTrackCallback(response: HistoryTrackResponse) {
                // A non-zero status and a total of 0 only log a message, but the paging check
                // below still runs with that total.
                val total = response.total
                if (response.status != 0) {
                    Log.i("获取轨迹", "获取轨迹失败")
                } else if (total == 0) {
                    Log.i("获取轨迹", "没有轨迹")
                } else {
                    val points = response.trackPoints
                    ViseLog.d(points)
                    if (!points.isNullOrEmpty()) {
                        points.forEach {
                            // Points at zero latitude and longitude are dropped; the rest are
                            // converted to map coordinates before being added.
                            if (!CommonUtil.isZeroPoint(
                                    it.location.latitude,
                                    it.location.longitude
                                )
                            ) {
                                mTrackPoints.add(MapUtil.convertTrace2Map(it.location)!!)
                            }
                        }
                    }
                    Log.i(
                        "获取轨迹",
                        "轨迹个数：${points.size},总个数：${this@TrackViewModel.mTrackPoints.size}"
                    )
                }

                // 如果还没获取完，就获取下一页的
                if (total > pageIndex * 5000) {
                    // Pages hold up to 5000 points. With a total of 12000, pages 1 and 2 both find
                    // more left (12000 > 5000, 12000 > 10000); page 3 stops, since 12000 is not
                    // above 15000.
                    pageIndex++
                    doQueryHistoryTrack(startTime, endTime, block)
                } else {
                    // 恢复默认索引
                    pageIndex = 1
                    // Only after the last page is the flag cleared and the collected list handed
                    // to block. When isEnd is set, polling stops here.
                    isQueryingPoints = false
                    block.invoke(mTrackPoints)
                    if (isEnd) {
                        disposePointTimeCountDisposable()
                    }
                }
            }
        })
    }

    fun disposePointTimeCountDisposable() {
        dispose(pointTimeCountDisposable)
    }

    companion object : MvRxViewModelFactory<TrackViewModel, TrackState> {
        override fun create(viewModelContext: ViewModelContext, state: TrackState): TrackViewModel? {
            // The repository is built from the activity of the view model context.
            val repository = TrackRepository(viewModelContext.activity)
            return TrackViewModel(state, repository)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Both timers are disposed when the view model is cleared.
        dispose(timeCountDisposable)
        dispose(pointTimeCountDisposable)
    }

    private fun dispose(disposable: Disposable?) {
        // Null handles, from a timer never started, and handles already disposed are skipped.
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }
}
