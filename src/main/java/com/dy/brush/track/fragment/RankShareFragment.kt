/*
 * Shows a share card for a ranking result, filling the user's avatar, gender, level and nickname
 * from UserManager and the run figures from the fragment arguments. Tapping the share icon
 * animates a panel of share targets open from zero height, and tapping the root container animates
 * it closed again. Each share target, or the save button, captures the card view as a bitmap once
 * and reuses it for every later share or save. The back key and the back and cancel buttons all
 * navigate up.
 */
package com.dy.brush.track.fragment

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.dy.brush.R
import com.dy.brush.databinding.FragmentRankShareBinding
import com.dy.brush.track.base.BaseFragment
import com.dy.brush.track.util.ImgUtil
import com.dy.brush.track.util.ShareUtil
import com.dy.brush.util.UserManager
import com.dy.brush.variable.Config
import com.dy.brush.variable.Constant
import com.dy.brush.widget.LevelTextView
import com.dy.dylib.util.statusBar.StatusBarCompat
import com.dy.dylib.weight.CircleImageView
import com.umeng.socialize.bean.SHARE_MEDIA

class RankShareFragment:BaseFragment(){

    /**
     * Inflated in onCreate rather than onCreateView, so the same view tree is returned each time
     * onCreateView runs.
     */
    private lateinit var binding: FragmentRankShareBinding
    /**
     * Measured height of the share panel, recorded after first layout, and used as the end value
     * of the expand animation and the start of the collapse animation.
     */
    private var originalHeight: Double = 0.0
    /**
     * Lazily captured snapshot of the share card, shared by share() and the save button so that
     * only the first of them renders the view.
     */
    private var shareBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentRankShareBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root.apply {
            // Top padding equal to the status bar height keeps the content below the status bar.
            setPadding(0, StatusBarCompat.getStatusBarHeight(this@RankShareFragment.context), 0, 0);
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTitle()
        initView()
    }

    private fun initTitle(){
        binding.backIv.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun onResume() {
        super.onResume()
        // view is null before onCreateView or after the view is destroyed, in which case no key
        // handling is set up.
        view?.let {
            it.isFocusableInTouchMode = true
            it.requestFocus()
            // Only ACTION_DOWN of the back key is consumed, popping back to the previous screen.
            // The key listener only fires while the view holds
            // focus, so focus is requested on every resume.
            it.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        findNavController().navigateUp()
                        return@setOnKeyListener true
                    }
                    return@setOnKeyListener false
                }
                return@setOnKeyListener false
            }
        }
    }

    private fun initView(){
        val myUserUtil = UserManager.getInstance()
        val memberInfoBean = myUserUtil.memberInfoBean
        Glide.with(this)
            .load(Config.getImageUrl(
                Config.getImageUrl(
                    memberInfoBean.avatar
                )))
            .into(requireView().findViewById<CircleImageView>(R.id.iv_share_icon))
        // A gender of 0 picks sex_nv as the background, and any other value picks sex_nan.
        requireView().findViewById<TextView>(R.id.mine_head_sex)
            .setBackgroundResource(if(memberInfoBean.gender==0){R.mipmap.sex_nv}else{R.mipmap.sex_nan })
        val mineHeadLevel =  requireView().findViewById<LevelTextView>(R.id.mine_head_level)
        mineHeadLevel?.setLevel(memberInfoBean.levels)
        binding.tvShareName.text= memberInfoBean.nickname
        // Replaces the listener set in initTitle, so the back icon goes back like the
        // cancel button does.
        binding.backIv.setOnClickListener { findNavController().navigateUp() }
        binding.cancelFl.setOnClickListener { findNavController().navigateUp() }
        binding.flRootContainer.setOnClickListener {
            stopExpand()
        }
        binding.shareIv.setOnClickListener {
            startExpand()
        }

        //跑步公里数、跑步时间、活动排名、跑步人数
        binding.tvShareLength.text="${arguments?.getString("length","")}km"
        // Blank or all-zero times such as "0", "00", "00:00" or "00:00:00" show "- -" instead,
        // while a value like "01:23:45" is shown as it is.
        val time = arguments?.getString("time","")
        //当时间为00时就显示- -
        binding.tvShareTime.text = if(
            !time.isNullOrEmpty()
            &&time.trim( ).isNotEmpty()
            &&time!="00:00:00"
            &&time!="00"
            &&time!="00:00"
            &&time!="0"

        ){
            time
        }else {
            "- -"
        }
        // Each missing argument falls back to an empty string, and the length field always gets a
        // "km" suffix, so a missing length shows just "km".
        binding.tvShareCount.text = arguments?.getString("count","")

        binding.tvShareRankTitle.text = arguments?.getString("title","")
        binding.tvShareRankCount.text = arguments?.getString("rank","")
        binding.tvShareAppName.text = arguments?.getString("rankTime","")

        initShareView()
    }

    private fun initShareView(){
        // Posted so the height is read after the panel has been laid out, since measuredHeight is
        // 0 before then. If the share icon is tapped before this runs, the expand animation
        // targets 0.
        binding.llShareContainer.post {
            originalHeight  = binding.llShareContainer.measuredHeight.toDouble()
        }
        binding.wxPyq.setOnClickListener{ //点击微信朋友圈
            share(SHARE_MEDIA.WEIXIN_CIRCLE)

        }
        binding.wxHy.setOnClickListener { //点击微信好友
            share(SHARE_MEDIA.WEIXIN)

        }
        binding.qq.setOnClickListener { //点击QQ
            share(SHARE_MEDIA.QQ)

        }
        binding.qqKj.setOnClickListener { //点击QQ空间
            share(SHARE_MEDIA.QZONE)
        }

        binding. saveLl.setOnClickListener {
            //点击保存到相册
            if (shareBitmap==null){
                // The card is captured only if no share has already cached a bitmap, so a save
                // after a share stores the same image.
                shareBitmap = ImgUtil.getBitmapFromView(  requireView().findViewById<ConstraintLayout>(R.id.cons_share_root))
            }
            ImgUtil.doSaveImg(context!!,shareBitmap!!)
            activity?.let {
                Toast.makeText(it, "保存成功", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private  fun share(platform: SHARE_MEDIA){
        // Capturing once means later changes to the card do not appear in images that are shared
        // or saved afterwards.
        if (shareBitmap==null){
            shareBitmap = ImgUtil.getBitmapFromView(  binding.consShareRoot)
        }
        ShareUtil.shareWeb(
            requireActivity(),
            platform,
            shareBitmap!!,
            Constant.getTraceShareUrl()
        )
    }

    private fun startExpand() {
        val container = binding.llShareContainer
        val params = container.layoutParams
        // Expanding only starts when the panel's layout height is exactly 0, so a repeat tap on an
        // open panel does nothing. For example, with originalHeight 300 the height steps from 0 to
        // 300 over 200 ms.
        if (params.height != 0) return
        val valueAnimator: ValueAnimator
        valueAnimator = ValueAnimator.ofInt(0, originalHeight.toInt())
        valueAnimator.setDuration(200)
        valueAnimator.addUpdateListener { animation ->
            val params1 = binding.llShareContainer.layoutParams
            // Reassigning layoutParams triggers a relayout at each animation frame. A non-Int
            // animated value falls back to height 0.
            params1.height = (animation.animatedValue as? Int) ?: 0
            binding.llShareContainer.layoutParams = params1
        }
        valueAnimator.start()
    }

    private fun stopExpand() {
        val container = binding.llShareContainer
        val params = container.layoutParams

        // A panel already at height 0 is left alone. Otherwise it shrinks from originalHeight to
        // 0, so a second expand is possible only once the collapse has finished.
        if (params.height == 0) return
        val valueAnimator: ValueAnimator
        valueAnimator = ValueAnimator.ofInt(originalHeight.toInt(),0)
        valueAnimator.setDuration(200)
        valueAnimator.addUpdateListener { animation ->
            val params1 = binding.llShareContainer.layoutParams
            params1.height = (animation.animatedValue as? Int) ?: 0
            binding.llShareContainer.layoutParams = params1
        }
        valueAnimator.start()


    }
}
