/*
 * Runs a live track session: a three-step countdown with an optional sound, then a stats panel
 * that follows TrackViewModel's state, with pause, continue, a press-and-hold end control, a
 * screen lock, and navigation to settings or the path screen. A connected BLE device switches
 * start, and some pause and resume calls, to the device variants and turns on a battery gauge that
 * is polled every 10 seconds while the fragment is resumed; without a device, trace tracking is
 * initialized instead. The binding is inflated and wired in onCreate, so views are configured
 * before onCreateView returns its root. Tracking stops from the end dialog or when the fragment
 * detaches.
 */
package com.dy.brush.track.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.location.LocationManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.dy.brush.R
import com.dy.brush.databinding.FragmentTrackingBinding
import com.dy.brush.track.api.TrackState
import com.dy.brush.track.api.TrackViewModel
import com.dy.brush.track.base.BaseFragment
import com.dy.brush.track.util.CommonUtil
import com.dy.brush.track.util.Preference
import com.dy.brush.track.util.TraceUtil
import com.dy.brush.track.widget.TrackDialogUtil
import com.dy.brush.ui.phase3.ble.BleManager
import com.dy.brush.ui.phase3.ble.utils.BleUtil
import com.dy.dylib.util.statusBar.StatusBarCompat
import com.luck.picture.lib.tools.ScreenUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit

//时间限制
private const val TIME_LIMIT  = 3

class TrackingFragment : BaseFragment() {
    /**
     * How long, in milliseconds, the end control must be held before the stop dialog opens; with
     * TOTAL_PROGRESS 100 and 50 ms steps, the bar climbs 2.5 per step over 40 steps.
     */
    private val DURATION_TIME: Long = 2000
    private val TOTAL_PROGRESS = 100
    /**
     * Milliseconds gathered during the current hold; set to 0 when a hold starts and again when
     * the dialog opens.
     */
    private var USE_TIME: Long = 0

    private lateinit var binding: FragmentTrackingBinding
    private val viewModel: TrackViewModel by activityViewModel()

    private var mCountDownDis: Disposable? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Counts down from TIME_LIMIT once per second; initCountdown shows how each value maps to the
     * digit on screen.
     */
    private var countDown: Int = TIME_LIMIT
    /**
     * Cleared on finger-up when the hold was shorter than DURATION_TIME, which makes the pending
     * progress step reset the bar and stop the loop.
     */
    private var isShowDialog = true
    /**
     * While true, the end control ignores taps, long presses and touches.
     */
    private var isLockOn: Boolean = false

    /**
     * Records whether the session is running or paused, so locking and unlocking hide or restore
     * the matching buttons.
     */
    internal var isRunning = true

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            TrackingFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentTrackingBinding.inflate(layoutInflater)

        // With no BLE device the phone traces location itself; with one, the device address is
        // uppercased with Locale.ROOT so the MAC text does not depend on the user's locale.
        if (BleManager.bleDevice == null) {
            TraceUtil.initTrace(context!!)
        } else {
            val address: String = BleManager.bleDevice.address
            viewModel.mac = address.toUpperCase(Locale.ROOT)
        }

        // Works before any view exists because the binding was inflated just above; the countdown
        // starts as soon as the fragment is created.
        initView()
        initCountdown()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding
            .root
            .setPadding(0, StatusBarCompat.getStatusBarHeight(context), 0, 0)
        return binding.root
    }

    private val batteryHandler = Handler()
    /**
     * Reposts itself before doing any work, so it keeps running every 10 seconds until onPause
     * removes it, even when the update below is skipped.
     */
    private var batteryRunnable: Runnable = object : Runnable {
        override fun run() {
            // handler自带方法实现定时器
            batteryHandler.postDelayed(this, 10000)
            val bleManager = BleManager.getInstance()

            // A negative level is taken as not yet known and leaves the gauge unchanged.
            if (bleManager.batteryLevel >= 0
                && requireView().findViewById<RelativeLayout>(R.id.track_ing_dl_rl) != null
            ) {
                val trackIngDlRl =
                    requireView().findViewById<RelativeLayout>(R.id.track_ing_dl_rl)
                trackIngDlRl.visibility = View.VISIBLE
                val trackIngDlIv = requireView().findViewById<ImageView>(R.id.track_ing_dl_iv)
                var layoutParams = trackIngDlIv.layoutParams
                // Gauge width in dp grows with the level: at 80, 80 / 10 = 8 and 8 × 2.3 = 18.4
                // dp, then converted to pixels.
                layoutParams.width = ScreenUtils.dip2px(
                    context,
                    ((BleManager.getInstance().batteryLevel / 10) * 2.3).toFloat()
                )
                trackIngDlIv.layoutParams = layoutParams
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Set when the activity was opened straight for settings; the flag travels in the bundle
        // so the settings screen closes the activity on back instead of returning here.
        val isGoToSetting = activity?.intent?.getBooleanExtra("isGoToSetting", false) ?: false
        if (isGoToSetting) {
            val bundle = Bundle()
            bundle.putBoolean("isGoToSetting", isGoToSetting)
            findNavController().navigate(
                R.id.action_trackingFragment_to_trackSettingFragment,
                bundle
            )
        } else {
            // Without a device the battery row and the connected label are hidden; with one, the
            // label shows and battery polling starts after 100 ms.
            if (BleManager.bleDevice == null) {
                val trackIngDlRl =
                    requireView().findViewById<RelativeLayout>(R.id.track_ing_dl_rl)
                trackIngDlRl.visibility = View.GONE
                val tvConnected =
                    requireView().findViewById<TextView>(R.id.connected)
                tvConnected.visibility = View.GONE
            } else {
                val tvConnected =
                    requireView().findViewById<TextView>(R.id.connected)
                tvConnected.visibility = View.VISIBLE
                batteryHandler.postDelayed(batteryRunnable, 100)
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // Stops battery polling whenever the fragment leaves the foreground; onResume starts it
        // again.
        batteryHandler.removeCallbacks(batteryRunnable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initSubscribe()
    }

    private fun initSubscribe() {
        // The total time from state is formatted by CommonUtil for the time field.
        viewModel.selectSubscribe(TrackState::totalTime) {
            binding.timeTv.text = CommonUtil.formatSecond(it)
        }
        // 输出新订阅
        viewModel.selectSubscribe(TrackState::distance, TrackState::lastDistance) { distance, lastDistance ->
            binding.distanceTv.text = String.format("%.2f", distance)
            // -1.0 marks that there is no last interval distance yet, so speed is the average over
            // the whole time; otherwise it is the last distance over the query interval.
            if (lastDistance == -1.0) {
                binding.speedTv.text =
                    CommonUtil.formatSpeed(distance, viewModel.mTotalTime)
            } else {
                binding.speedTv.text =
                    CommonUtil.formatSpeed(
                        lastDistance,
                        viewModel.queryDistanceInterval
                    )
            }
            // Calories are estimated from distance alone.
            binding.calorieTv.text =
                CommonUtil.formatCalorieByDistance(distance)
        }

        // MvRx calls this once the save request succeeds; the payload's isSuccess then decides
        // whether the total time is reset and the toast is shown, and the request state is reset
        // in either case.
        viewModel.asyncSubscribe(TrackState::saveTrackReq) {
            if (it.isSuccess) {
                viewModel.mTotalTime = 0
                activity?.let { it1 ->
                    Toast.makeText(
                        it1,
                        "保存成功",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            viewModel.resetSaveTrackReq()
        }

    }

    private fun initCountdown() {
        // context!! requires the fragment to be attached, which holds in onCreate, where this is
        // called.
        val application = context!!
        // Read once here, so changing the setting during the countdown does not change this
        // session's sound.
        val isAudioOpen: Boolean by Preference(
            application,
            "isAudioOpen",
            true
        )

        // The player is created even when sound is off, so onDestroyView can release it; any
        // failure is only logged and the countdown still runs.
        try {
            mediaPlayer = MediaPlayer.create(context!!, R.raw.counter)
            if (isAudioOpen) {
                mediaPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Ticks first after one second, then every second, and is observed on the main thread
        // because it changes views.
        mCountDownDis = Flowable.interval(1, 1, TimeUnit.SECONDS)
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .doOnNext {
                // From TIME_LIMIT 3 the ticks give 2, 1, 0 and -1; 2 and 1 are shown as they are,
                // 0 also shows "1", and -1 ends the countdown, so the last digit stays up for two
                // seconds.
                countDown = countDown - 1
                if (countDown <= -1) {
                    // Reset so a later countdown would start from TIME_LIMIT again.
                    countDown = TIME_LIMIT
                    binding.countFl.visibility = View.GONE
                    binding.trackingSv.visibility = View.VISIBLE
                    if (isAudioOpen) {
                        mediaPlayer?.stop()
                    }

                    // Disposing inside its own tick ends the interval, so tracking starts only
                    // once.
                    dispose(mCountDownDis)
                    // Uses phone tracing without a device and device tracking with one.
                    if (BleManager.bleDevice == null) {
                        viewModel.startTrack()
                    } else {
                        viewModel.startDevTrack()
                    }
                    binding.ivLockScreen.visibility = View.VISIBLE
                } else {
                    binding.ivLockScreen.visibility = View.GONE
                    binding.countFl.visibility = View.VISIBLE
                    binding.trackingSv.visibility = View.GONE

                if (countDown == 0) {
                    binding.countTv.text = "1"
                } else {
                    binding.countTv.text = countDown.toString()
                }
                }
            }
            .subscribe()
    }

    /**
     * Starts with the countdown panel shown and the stats hidden; the countdown's ticks keep it
     * that way until tracking starts.
     */
    private fun initView() {
        binding.countFl.visibility = View.VISIBLE
        binding.trackingSv.visibility = View.GONE

        // Fonts load from the app's assets; createFromAsset throws if a file is missing.
        binding.distanceTv.typeface =
            Typeface.createFromAsset(context?.assets, "fonts/BarlowCondensed-Bold.ttf")
        binding.countTv.typeface =
            Typeface.createFromAsset(context?.assets, "fonts/BarlowCondensed-Bold.ttf")

        binding.speedTv.typeface =
            Typeface.createFromAsset(
                context?.assets,
                "fonts/BarlowCondensed-SemiBold.ttf"
            )
        binding.timeTv.typeface =
            Typeface.createFromAsset(
                context?.assets,
                "fonts/BarlowCondensed-SemiBold.ttf"
            )
        binding.calorieTv.typeface =
            Typeface.createFromAsset(
                context?.assets,
                "fonts/BarlowCondensed-SemiBold.ttf"
            )


        // Only the pause control shows at first; continue and end appear after a pause.
        binding.continueFl.visibility = View.GONE
        binding.endFl.visibility = View.GONE

        binding.settingTv.setOnClickListener {
            findNavController().navigate(
                R.id.action_trackingFragment_to_trackSettingFragment
            )
        }

        binding.toPathTv.setOnClickListener {
            // The path screen opens only when GPS or network location is on; otherwise a dialog
            // offers to open the system settings.
            if (checkLocationServiceFirst()) {
                findNavController().navigate(
                    R.id.action_trackingFragment_to_trackPathFragment
                )
            } else {
                showOpenServiceDialog()
            }
        }

        binding.continueFl.setOnClickListener {
            isRunning = true
            binding.pauseFl.visibility = View.VISIBLE
            binding.continueFl.visibility = View.GONE
            binding.endFl.visibility = View.GONE

            // The phone resume runs only without a device, while resumeDevTrack runs in both
            // cases; the pause handler below follows the same pattern.
            if (BleManager.bleDevice == null) {
                viewModel.resumeTrack()
            }
            viewModel.resumeDevTrack()
        }

        binding.pauseFl.setOnClickListener {
            isRunning = false
            binding.pauseFl.visibility = View.GONE
            binding.continueFl.visibility = View.VISIBLE
            binding.endFl.visibility = View.VISIBLE

            if (BleManager.bleDevice == null) {
                viewModel.pauseTrack()
            }

            viewModel.pauseDevTrack()
        }

        // A short tap only tells the user to long-press; ending needs the full hold.
        binding.endFl.setOnClickListener {
            if (isLockOn) return@setOnClickListener
            activity?.let { it1 ->
                Toast.makeText(
                    it1,
                    "长按结束刷街",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Starts the progress loop from zero; returning true consumes the long press.
        binding.endFl.setOnLongClickListener {
            if (isLockOn) {
                return@setOnLongClickListener false
            }
            isShowDialog = true
            USE_TIME = 0
            beginProgress()
            return@setOnLongClickListener true
        }
        // Returns false so click and long-click handling still run; on finger-up isShowDialog
        // stays true only if the hold reached DURATION_TIME, so releasing at 1200 ms sets it false
        // and the next step resets the bar.
        binding.endFl.setOnTouchListener { view, motionEvent ->
            if (isLockOn) return@setOnTouchListener false
            when (motionEvent.action) {
                MotionEvent.ACTION_UP -> {
                    isShowDialog = USE_TIME >= DURATION_TIME
                }
                else -> {
                }
            }
            return@setOnTouchListener false
        }

        binding.ivLockScreen.visibility = View.GONE
        // Locking disables and hides the controls and shows the slide-to-unlock view.
        binding.ivLockScreen.setOnClickListener {
            isLockOn = true
            setClickOrNot(false)
        }

        // A failed unlock leaves the screen locked.
        binding.lockView.setOnUnLockListener { isUnLockSuccess ->
            if (isUnLockSuccess) {
                isLockOn = false;
                setClickOrNot(isUnLockSuccess)
            }
        }
        // Posted so it runs after endFl is laid out; the progress bar gets a fixed 278 × 278 pixel
        // size, centered in its frame.
        binding.endFl.post(
            Runnable {
                val layoutParams = FrameLayout.LayoutParams(278, 278);
                layoutParams.gravity = Gravity.CENTER
                binding.idProgressBar.layoutParams = layoutParams
            }
        )

    }

    /**
     * Self-scheduling loop: each 50 ms step adds 50 to USE_TIME, sets progress to 100 × USE_TIME /
     * 2000 and calls itself again; at 2000 the next call opens the stop dialog, and once
     * isShowDialog is false the call resets the bar and the loop ends.
     */
    private fun beginProgress() {
        if (!isShowDialog) {
            binding.idProgressBar.progress = 0
        } else if (USE_TIME >= DURATION_TIME) {
            val minDistance = 500//最小距离500米
            val useDistance = minDistance - viewModel.totalDistance
            val minTime = 120//最小时长120秒
            val userTime = minTime - viewModel.mTotalTime
            // True only when both values are under their minimums: 300 distance and 90 time give
            // 200 > 0 and 30 > 0, so it is flagged, while 300 distance and 150 time give -30 for
            // time, so it is not.
            val isTimeError = useDistance > 0 && userTime > 0
            val content = if (isTimeError) {
                "本次刷街时间或距离过短，无法保存记录，确定结束吗？"
            } else {
                "确定结束刷街吗？"
            }
            USE_TIME = 0
            binding.idProgressBar.progress = 0
            // Confirm stops both trackers and marks the session ended, then either closes the
            // activity for a flagged short session or hides the controls and opens the path
            // screen; cancel resumes, just as the continue button does.
            TrackDialogUtil.showStopDialog(context!!,
                content,
                View.OnClickListener {
                    viewModel.stopTrack()
                    viewModel.stopDevTrack()
                    viewModel.isEnd = true
                    if (isTimeError) {
                        activity?.finish()
                    } else {
                        binding.pauseFl.visibility = View.GONE
                        binding.continueFl.visibility = View.GONE
                        binding.endFl.visibility = View.GONE
                        findNavController().navigate(
                            R.id.action_trackingFragment_to_trackPathFragment
                        )
                    }

                    // Sends the close-GPS command to the device, then the open-record command 200
                    // ms later through a Handler on the main looper.
                    BleUtil.write(BleUtil.closeGps())
                    Handler().postDelayed(Runnable {
                        BleUtil.write(
                            BleUtil.openRecord()
                        )
                    }, 200)
                },
                View.OnClickListener {
                    // The end control is shown only while paused, so cancelling puts the session
                    // back into running state and shows pause again.
                    isRunning = true
                    binding.pauseFl.visibility = View.VISIBLE
                    binding.continueFl.visibility = View.GONE
                    binding.endFl.visibility = View.GONE
                    if (BleManager.bleDevice == null) {
                        viewModel.resumeTrack()
                    }
                    viewModel.resumeDevTrack()
                })
        } else if (USE_TIME < DURATION_TIME) {
            Handler().postDelayed({
                USE_TIME = USE_TIME + 50
                val i = (TOTAL_PROGRESS * USE_TIME / DURATION_TIME).toInt()
                if (i <= 100) {
                    binding.idProgressBar.progress = i
                }
                beginProgress()
            }, 50)
        }

    }

    /**
     * Unlocked: controls are clickable again and the lock view is reset and hidden. Locked: only
     * the lock view stays active, and the visible control buttons are hidden.
     */
    private fun setClickOrNot(unlocked: Boolean) {
        //判断是否锁屏
        if (unlocked) {
            //根据是锁屏还是解锁显示不同的界面
            binding.ivLockScreen.isClickable = true
            // The lock view is disabled and made unclickable as well as hidden, so it takes no
            // touches while unlocked.
            binding.lockView.isClickable = false
            binding.lockView.isEnabled = false
            binding.toPathTv.isClickable = true

            binding.continueFl.isClickable = true
            binding.pauseFl.isClickable = true
            binding.endFl.isClickable = true
            binding.settingTv.isClickable = true

            binding.ivLockScreen.visibility = View.VISIBLE
            binding.lockView.reset()
            binding.lockView.visibility = View.GONE

            // Restores only the buttons that match the running or paused state.
            if (isRunning) {
                binding.pauseFl.visibility = View.VISIBLE
            } else {
                binding.endFl.visibility = View.VISIBLE
                binding.continueFl.visibility = View.VISIBLE
            }
        } else {
            //根据是锁屏还是解锁显示不同的界面
            binding.ivLockScreen.isClickable = false
            binding.lockView.isClickable = true
            binding.lockView.isEnabled = true
            binding.toPathTv.isClickable = false

            binding.continueFl.isClickable = false
            binding.pauseFl.isClickable = false
            binding.endFl.isClickable = false
            binding.settingTv.isClickable = false

            binding.lockView.visibility = View.VISIBLE
            binding.lockView.initWidget()
            binding.ivLockScreen.visibility = View.GONE

            // Hides the same state-dependent buttons that unlocking restores.
            if (isRunning) {
                binding.pauseFl.visibility = View.GONE
            } else {
                binding.endFl.visibility = View.GONE
                binding.continueFl.visibility = View.GONE
            }
        }
    }

    private fun showOpenServiceDialog() {
        val dialog = Dialog(context, R.style.AlertDialogStyle)
        val openServiceDialog =
            LayoutInflater.from(context).inflate(R.layout.open_location_service_dialog, null)

        val system = Resources.getSystem()
        val displayMetrics = system.displayMetrics
        val metricsWidth = displayMetrics.widthPixels
        // Width is 85% of the full screen width, so 1080 px gives 918 px; the decor view's padding
        // is cleared so that width goes to the content.
        val width = (metricsWidth * 0.85).toInt()
        dialog.window!!.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = dialog.window!!.attributes
        layoutParams.width = width
        dialog.window!!.attributes = layoutParams
        dialog.setContentView(openServiceDialog)

        val closeIv = openServiceDialog.findViewById<ImageView>(R.id.close_iv)
        val cancelTv = openServiceDialog.findViewById<TextView>(R.id.cancel_tv)
        val confirmTv = openServiceDialog.findViewById<TextView>(R.id.cconfirm_tv)
        closeIv.setOnClickListener {
            dialog.dismiss()
        }
        cancelTv.setOnClickListener {
            dialog.dismiss()
        }
        confirmTv.setOnClickListener {
            dialog.dismiss()
            openLocationService()
        }

        // Tapping outside, pressing back, the close icon and cancel all just dismiss; only confirm
        // opens the settings.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * 去打开定位服务界面
     */
    private fun openLocationService() {
        // The result comes back to onActivityResult under REQUEST_LOCATINON_SERVICE_CODE, where
        // the providers are checked again.
        startActivityForResult(
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
            REQUEST_LOCATINON_SERVICE_CODE
        )
    }

    /**
     * 检查定位服务是否开启
     */
    private fun checkLocationServiceFirst(): Boolean {
        // Needs an attached activity: a null from the safe call fails the cast to LocationManager.
        val locationManager: LocationManager =
            activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // 通过GPS卫星定位
        val gps = locationManager.isProviderEnabled(
            LocationManager.GPS_PROVIDER
        )
        // 通过WLAN或移动网络确定的位置
        val network: Boolean = locationManager.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        )

        // Either provider being enabled is enough.
        return gps || network
    }


    private val REQUEST_LOCATINON_SERVICE_CODE = 1024

    /**
     * Detaching stops both phone and device tracking, whatever state the session is in.
     */
    override fun onDetach() {
        super.onDetach()
        viewModel.stopTrack()
        viewModel.stopDevTrack()
    }

    /**
     * Shows the loading indicator while the save request is in flight and hides it for every other
     * state.
     */
    override fun invalidate() = withState(viewModel) { state ->
        if (state.saveTrackReq is Loading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes the countdown if it is still running and releases the player; the binding
        // stays, since it belongs to the fragment from onCreate.
        dispose(mCountDownDis)
        mediaPlayer?.release()
    }

    /**
     * Accepts null and an already disposed value, so both the countdown's last tick and
     * onDestroyView can call it.
     */
    private fun dispose(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // After returning from location settings, navigates only if a provider is now on;
            // otherwise a toast says the screen cannot be entered, and other request codes are
            // ignored.
            REQUEST_LOCATINON_SERVICE_CODE -> {
                if (checkLocationServiceFirst()) {
                    findNavController().navigate(
                        R.id.action_trackingFragment_to_trackPathFragment
                    )
                } else {
                    activity?.let { it1 ->
                        Toast.makeText(
                            it1,
                            "未开启GPS或定位服务，无法进入",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            else -> {
            }
        }
    }

}
