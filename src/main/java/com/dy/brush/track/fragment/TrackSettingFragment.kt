/*
 * Shows the tracking settings screen with two toggles, voice prompt and keep-screen-on, each
 * backed by a Preference delegate under the keys "isAudioOpen" and "isScreenOnOpen";
 * TrackingFragment's countdown reads "isAudioOpen" too. Each tap flips the stored value and swaps
 * the checkbox image, and the screen-on toggle also adds or clears the keep-screen-on flag on the
 * host window at once. The isGoToSetting argument decides whether back and the back icon close the
 * whole activity or only pop the navigation stack.
 */
package com.dy.brush.track.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import cn.jzvd.JZUtils
import com.dy.brush.R
import com.dy.brush.databinding.FragmentTrackSettingBinding
import com.dy.brush.track.base.BaseFragment
import com.dy.brush.track.util.Preference
import com.dy.brush.track.util.TraceUtil
import com.dy.dylib.util.statusBar.StatusBarCompat

/**
 * 轨迹设置界面
 */
class TrackSettingFragment : BaseFragment() {

    /**
     * Inflated in onCreate rather than onCreateView, so onCreateView only pads and returns this
     * same root.
     */
    private lateinit var binding: FragmentTrackSettingBinding
    var isGoToSetting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TraceUtil.initTrace(context!!)

        binding = FragmentTrackSettingBinding.inflate(layoutInflater)
        // Set when TrackingFragment forwards the activity's isGoToSetting extra; missing arguments
        // and a missing key both give false.
        isGoToSetting = arguments?.getBoolean("isGoToSetting", false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = binding.root
        // Top padding equal to the status bar height keeps the content below the status bar.
        view.setPadding(0, StatusBarCompat.getStatusBarHeight(context), 0, 0)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Registered with this fragment as lifecycle owner, so while this fragment is started the
        // system back press follows the same rule as the back icon.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if(isGoToSetting){
                    activity?.finish()
                }else{
                    findNavController().navigateUp()
                }
            }
        }
        )
        binding.backIv.setOnClickListener(object :View.OnClickListener{

            override fun onClick(v: View?) {
                if(isGoToSetting){
                    activity?.finish()
                }else{
                    findNavController().navigateUp()
                }
            }
        })
        // Delegated locals: a read goes through Preference's getter and an assignment through its
        // setter, so the click listeners below store each toggle; true and false are the defaults
        // when nothing was saved.
        var isAudioOpen by Preference(context!!, "isAudioOpen", true)
        var isScreenOnOpen by Preference(context!!, "isScreenOnOpen", false)

        // Applies the saved screen-on choice to the window as soon as the screen opens, before any
        // tap.
        setScreenOnOrNot(isScreenOnOpen)
        setStatus(binding.audioIv,isAudioOpen)
        setStatus(binding.screenOnIv,isScreenOnOpen)

        binding.audioIv.setOnClickListener(object  :View.OnClickListener
        {
            override fun onClick(v: View?) {
                isAudioOpen = !isAudioOpen
                setStatus(binding.audioIv,isAudioOpen)
            }
        })
        binding.screenOnIv.setOnClickListener(object  :View.OnClickListener
        {
            override fun onClick(v: View?) {
                isScreenOnOpen = !isScreenOnOpen
                setStatus(binding.screenOnIv,isScreenOnOpen)
                setScreenOnOrNot(isScreenOnOpen)
            }
        }
        )
    }
    /**
     * The flag is set on the activity's window, so it stays in effect after leaving this screen
     * until it is cleared again.
     */
    private fun setScreenOnOrNot(isOpen: Boolean){
        if(isOpen){
            JZUtils.getWindow(activity)
                .addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }else {
            JZUtils.getWindow(activity)
                .clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
    /**
     * The orange image means on and the gray image means off.
     */
    private fun setStatus(imageView: ImageView,isOpen: Boolean){
        if(isOpen){
            imageView.setImageResource(R.mipmap.checkbox_orange)
        }else{
            imageView.setImageResource(R.mipmap.checkbox_gray)
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            TrackSettingFragment()
    }
}
