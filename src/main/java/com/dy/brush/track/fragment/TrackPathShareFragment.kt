/*
 * Shows a track image handed over as bytes through AppApplication, and lets the user share or save
 * a snapshot of the on-screen content area. onCreate inflates the binding and reads the bytes.
 * onViewCreated decodes those bytes into the image view and wires the buttons. Sharing and saving
 * both capture contentFl into shareBitmap once and reuse it. onDestroy clears the shared bytes.
 */
package com.dy.brush.track.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.bumptech.glide.Glide
import com.dy.brush.AppApplication
import com.dy.brush.databinding.FragmentTrackPathShareBinding
import com.dy.brush.track.base.BaseFragment
import com.dy.brush.track.util.ImgUtil
import com.dy.brush.track.util.ShareUtil
import com.dy.brush.variable.Constant
import com.umeng.socialize.bean.SHARE_MEDIA

class TrackPathShareFragment : BaseFragment() {

    private lateinit var binding: FragmentTrackPathShareBinding

    /**
     * Starts empty, so decoding always gets a real array; BitmapFactory.decodeByteArray returns
     * null for empty or undecodable data.
     */
    private var imgByte: ByteArray = byteArrayOf()

    /**
     * The content area captured on the first share or save tap; later taps reuse it, so changes
     * made to the view afterwards are not captured.
     */
    var shareBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated here rather than in onCreateView, which only returns this binding's root.
        this.binding = FragmentTrackPathShareBinding.inflate(layoutInflater)
        // A null at either level falls back to the empty array.
        imgByte = AppApplication.getShareDataByte()?.get() ?: byteArrayOf()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        val bitmap = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.size)
        Glide.with(this).load(bitmap).fitCenter().into(binding.trailImgIv)

        binding.backIv.setOnClickListener { activity?.finish() }
        binding.cancelFl.setOnClickListener { activity?.finish() }
        binding.wxPyq.setOnClickListener {
            share(SHARE_MEDIA.WEIXIN_CIRCLE, Constant.getShareUrl("single-record","imgUrl",AppApplication.getShareUrl()))
        }
        binding.wxHy.setOnClickListener {
            share(SHARE_MEDIA.WEIXIN,Constant.getShareUrl("single-record","imgUrl",AppApplication.getShareUrl()))
        }
        binding.qq.setOnClickListener {
            share(SHARE_MEDIA.QQ, Constant.getShareUrl("single-record","imgUrl",AppApplication.getShareUrl()))
        }
        binding.qqKj.setOnClickListener {
            share(SHARE_MEDIA.QZONE,Constant.getShareUrl("single-record","imgUrl",AppApplication.getShareUrl()))
        }
        binding.saveLl.setOnClickListener {
            // Capture the view only once.
            if (shareBitmap == null) {
                shareBitmap = ImgUtil.getBitmapFromView(binding.contentFl)
            }
            // Requires the fragment to be attached, because context is force-unwrapped.
            ImgUtil.doSaveImg(context!!, shareBitmap!!)

            activity?.let {
                Toast.makeText(it, "保存成功", Toast.LENGTH_SHORT).apply { show() }
            }
        }
    }


    private fun share(platform: SHARE_MEDIA, url: String) {
        // Same lazy capture as the save button, so both paths produce one shared bitmap.
        if (shareBitmap == null) {
            shareBitmap = ImgUtil.getBitmapFromView(binding.contentFl)
        }
        ShareUtil.shareWeb(activity!!, platform, shareBitmap!!, Constant.getTraceShareUrl())
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears the held bytes and then drops the holder, so a later share screen does not show
        // this image.
        AppApplication.getShareDataByte()?.clear()
        AppApplication.setShareDataByte(null)
    }

}
