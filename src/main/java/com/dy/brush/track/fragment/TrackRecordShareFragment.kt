/*
 * Shows a track record as a shareable card, with the share panel expanding and collapsing, and
 * turns that card into a bitmap for saving or for sharing. onViewCreated calls initView, which
 * fills the card from the fragment arguments and the current member, then calls initShareView to
 * wire the share targets. After layout, the share panel's natural height is stored in
 * originalHeight, and startExpand and stopExpand animate the panel's height between zero and that
 * value. The captured card is kept in shareBitmap and reused by save and by each share target
 * until showImage sets a new background and clears it.
 */
package com.dy.brush.track.fragment

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import com.bumptech.glide.Glide
import com.dy.brush.AppApplication
import com.dy.brush.R
import com.dy.brush.track.activity.TrackRecordActivity
import com.dy.brush.track.util.ImgUtil
import com.dy.brush.track.util.ShareUtil
import com.dy.brush.util.UserManager
import com.dy.brush.variable.Config
import com.dy.brush.variable.Constant
import com.dy.brush.widget.LevelTextView
import com.dy.dylib.weight.CircleImageView
import com.umeng.socialize.bean.SHARE_MEDIA

class TrackRecordShareFragment : Fragment() {
    /**
     * Measured height of ll_share_container, set only by the runnable posted in initShareView. It
     * stays 0 until that runnable has run, so an expand started earlier animates from 0 to 0.
     */
    private var originalHeight = 0.0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_track_record_share, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // The root view must be focusable and hold focus, otherwise it gets no key events and the
        // back-key listener below never fires.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener(object : View.OnKeyListener{
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                // Only the back key's ACTION_DOWN is handled. Returning true consumes it, so the
                // activity's default back handling does not run, while the matching ACTION_UP
                // falls through with false.
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    NavHostFragment.findNavController(this@TrackRecordShareFragment)?.navigate(R.id.trackRecordFragment)
                    return true
                }
                return false
            }
        })
    }

    private var shareBitmap: Bitmap? = null

    private fun initView() {
        val userManager = UserManager
            .getInstance()
        val memberInfoBean = userManager.memberInfoBean
        var url = Config.getImageUrl(memberInfoBean.avatar)
        val title = arguments?.getString("title", "")
        requireView().findViewById<TextView>(R.id.tv_share_title)?.text = title

        Glide.with(this).load(Config.getImageUrl(url)).into(requireView().findViewById<CircleImageView>(R.id.iv_share_icon))
        // A gender of 0 selects sex_nv, and any other value selects sex_nan.
        requireView().findViewById<TextView>(R.id.mine_head_sex).setBackgroundResource(if(memberInfoBean.gender == 0) R.mipmap.sex_nv else R.mipmap.sex_nan)
        requireView().findViewById<LevelTextView>(R.id.mine_head_level)?.setLevel(memberInfoBean.levels)
        requireView().findViewById<TextView>(R.id.tv_share_name)?.text = memberInfoBean.nickname
        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            NavHostFragment.findNavController(this@TrackRecordShareFragment)?.navigate(R.id.trackRecordFragment)
        }
        requireView().findViewById<FrameLayout>(R.id.cancel_fl).setOnClickListener{
            NavHostFragment.findNavController(this@TrackRecordShareFragment)?.navigate(R.id.trackRecordFragment)
        }
        requireView().findViewById<FrameLayout>(R.id.fl_root_container)?.setOnClickListener {
            stopExpand()
        }
        requireView().findViewById<ImageView>(R.id.share_iv)?.setOnClickListener {
            startExpand()
        }
        requireView().findViewById<TextView>(R.id.tv_share_length)?.text = arguments?.getString("length", "")
        requireView().findViewById<TextView>(R.id.tv_share_time)?.text = arguments?.getString("time", "")
        requireView().findViewById<TextView>(R.id.tv_share_count)?.text = arguments?.getString("count", "")
        // Opening the album goes through the host activity's choosePhoneUtil with argument 1. If
        // the fragment is not hosted by TrackRecordActivity, the tap does nothing.
        requireView().findViewById<LinearLayout>(R.id.ll_take_ohoto)?.setOnClickListener {
            (activity as? TrackRecordActivity)?.choosePhoneUtil?.startToAlbum(1)
        }

        initShareView()
    }

    private fun initShareView() {
        // Posting the read defers it until after layout, when measuredHeight holds the panel's
        // real size instead of 0.
        requireView().findViewById<LinearLayout>(R.id.ll_share_container)?.post(object : Runnable{
            override fun run() {
                originalHeight = requireView().findViewById<LinearLayout>(R.id.ll_share_container).measuredHeight.toDouble()
            }
        })
        requireView().findViewById<LinearLayout>(R.id.wx_pyq).setOnClickListener{
            share(SHARE_MEDIA.WEIXIN_CIRCLE)
        }

        requireView().findViewById<LinearLayout>(R.id.wx_hy).setOnClickListener{
            share(SHARE_MEDIA.WEIXIN)
        }

        requireView().findViewById<LinearLayout>(R.id.qq).setOnClickListener{
            share(SHARE_MEDIA.QQ)
        }

        requireView().findViewById<LinearLayout>(R.id.qq_kj).setOnClickListener{
            share(SHARE_MEDIA.QZONE)
        }

        requireView().findViewById<LinearLayout>(R.id.save_ll).setOnClickListener {
            // The card is captured on first use and the same bitmap is then used for saving and
            // for every share target. A new background clears it, so the next use captures the
            // card again.
            if (shareBitmap == null){
                shareBitmap = ImgUtil.getBitmapFromView(requireView().findViewById<ConstraintLayout>(R.id.cons_share_root))
            }
            // Writes the cached card bitmap through ImgUtil, then shows a toast.
            ImgUtil.doSaveImg(context!!,shareBitmap!!)
            activity?.let { Toast.makeText(it, "保存成功", Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * Uses the same lazy capture as the save button, then hands the bitmap and the trace share URL
     * to ShareUtil for the chosen platform.
     */
    private fun share(share_media: SHARE_MEDIA){
        if (shareBitmap == null){
            shareBitmap = ImgUtil.getBitmapFromView(requireView().findViewById<ConstraintLayout>(R.id.cons_share_root))
        }
        ShareUtil.shareWeb(activity!!,
            share_media,
            shareBitmap!!,
            Constant.getTraceShareUrl()
        )
    }

    private fun startExpand() {
        val params = requireView().findViewById<LinearLayout>(R.id.ll_share_container).layoutParams
        // Expanding runs only from the fully collapsed state (height 0), so a second tap during or
        // after an expand is ignored.
        if (params.height != 0) {
            return
        }
        // For example, with originalHeight 300.0 the height climbs from 0 to 300 over 200 ms.
        val animator = ValueAnimator.ofInt(0, originalHeight.toInt())
        animator.duration = 200
        animator.addUpdateListener { animator ->
            params.height = animator?.animatedValue as? Int ?: 0
            // Reassigning layoutParams, not just mutating them, is what makes the view lay itself
            // out again at each frame's height.
            requireView().findViewById<LinearLayout>(R.id.ll_share_container).layoutParams = params
        }
        animator.start()
    }

    private fun stopExpand() {
        val params = requireView().findViewById<LinearLayout>(R.id.ll_share_container).layoutParams
        // Collapsing runs only when the panel has some height, so taps on the root container while
        // it is closed do nothing.
        if (params.height == 0) {
            return
        }
        // The collapse always starts at originalHeight rather than the current height. A collapse
        // started mid-expand therefore jumps to the full height before shrinking.
        val animator = ValueAnimator.ofInt(originalHeight.toInt(), 0)
        animator.duration = 200
        animator.addUpdateListener { animator ->
            params.height = animator?.animatedValue as? Int ?: 0
            requireView().findViewById<LinearLayout>(R.id.ll_share_container).layoutParams = params
        }
        animator.start()
    }

    /**
     * Returns null for a null or empty path. Otherwise it decodes the file at a whole-number
     * downscale chosen so that the width lands near the target.
     */
    fun getScaledBitmap(filePath: String?, width: Int): Bitmap? {
        if (TextUtils.isEmpty(filePath)) {
            return null
        }
        var sampleSize = 1
        val opts = BitmapFactory.Options()
        try {
            opts.inJustDecodeBounds = true
            // With inJustDecodeBounds set, this call fills only outWidth and outHeight and
            // allocates no pixels.
            BitmapFactory.decodeFile(filePath, opts)
            if (opts.outWidth > width) {
                // Integer division picks the sample size. For example, a 1080-pixel-wide image
                // with width 400 gives 1080 / 400 = 2, so the decoder halves each side to 540.
                sampleSize = opts.outWidth / width
            }
            opts.inJustDecodeBounds = false
            opts.inSampleSize = sampleSize
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This second decode produces the actual pixels. BitmapFactory returns null when the file
        // cannot be decoded.
        return BitmapFactory.decodeFile(filePath, opts)
    }

    /**
     * Only the first path is used, and it is scaled to the info container's measured width before
     * becoming that container's background.
     */
    fun showImage(paths: List<String>?){
        if (paths.isNullOrEmpty()) return
        val filePath = paths.getOrNull(0) ?: ""
        val scaledBitmap = getScaledBitmap(filePath, requireView().findViewById<ConstraintLayout>(R.id.cons_info_container)?.measuredWidth ?: 0)
        val bmpDraw: Drawable = BitmapDrawable(AppApplication.get().resources, scaledBitmap)
        requireView().findViewById<ConstraintLayout>(R.id.cons_info_container)?.background = bmpDraw
        shareBitmap = null
    }
}
