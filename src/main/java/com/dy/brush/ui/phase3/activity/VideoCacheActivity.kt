/*
 * Lists the cached video files in a two-column grid and lets the user delete the selected ones.
 * The edit button toggles between viewing and selection mode; the second press deletes each
 * selected item's video and cover file and rescans the cache directory. Each cover path is the
 * cover cache path plus the video file's name. The activity registers with ActivityManager on
 * create and unregisters on destroy.
 */
package com.dy.brush.ui.phase3.activity

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import com.dy.brush.AppApplication
import com.dy.brush.R
import com.dy.brush.databinding.ActivityVideoCacheBinding
import com.dy.brush.ui.phase3.adapter.VideoCacheAdapter
import com.dy.brush.ui.phase3.bean.VideoCacheBean
import com.dy.dylib.util.ActivityManager
import com.gyf.immersionbar.ImmersionBar

import java.io.File

class VideoCacheActivity : AppCompatActivity() {
    lateinit var binding: ActivityVideoCacheBinding

    /**
     * The adapter keeps this same list, so clearing and refilling it and then notifying is enough
     * to refresh the grid.
     */
    private var mData = mutableListOf<VideoCacheBean>()
    private var mAdapter: VideoCacheAdapter? = null
    /**
     * True while in selection mode; the edit button's label and the adapter's mode follow it.
     */
    private var editIng = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoCacheBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
        ImmersionBar.with(this).statusBarColor(R.color.f5f5f9).statusBarDarkFont(true).init()
        ActivityManager.getInstance().pushOneActivity(this)
    }

    fun init() {
        initData()

        binding.videoCacheBackIv.setOnClickListener {
            finish()
        }
        binding.videoCacheEditTv.setOnClickListener {
            if (editIng) {
                binding.videoCacheEditTv.text = "编辑"
                editIng = false
                // Only items marked isSelect lose their video and cover file, and the list is
                // rebuilt from disk afterwards rather than edited in place.
                mData.filter { it.isSelect }.forEach {
                    File(it.videoPath).delete()
                    File(it.coverPath).delete()
                }
                initData()
                mAdapter?.setEditIng(false)
                mAdapter?.notifyDataSetChanged()
            } else {
                binding.videoCacheEditTv.text = "删除"
                editIng = true
                mAdapter?.setEditIng(true)
                mAdapter?.notifyDataSetChanged()
                // Playback is stopped on entering selection mode so no player keeps running on an
                // item that may be deleted.
                JzvdStd.releaseAllVideos()
            }
        }
    }

    private fun initData() {
        val listFiles = AppApplication.getVideoCacheFile()?.listFiles()
        // Covers both a missing directory (null) and an empty one, showing the empty view in place
        // of the grid.
        if (listFiles.isNullOrEmpty()) {
            binding.videoCacheEmpty.root.visibility = View.VISIBLE
            binding.videoCacheRv.visibility = View.GONE
        } else {
            binding.videoCacheEmpty.root.visibility = View.GONE
            binding.videoCacheRv.visibility = View.VISIBLE
            mData.clear()
            listFiles.forEach {
                // Example: a cached file named clip.mp4 gets the cover path returned by
                // getVideoCoverCachePath() followed by clip.mp4.
                mData.add(
                    VideoCacheBean(
                        it.path,
                        AppApplication.getVideoCoverCachePath() + it.name
                    )
                )
            }
            // The adapter and grid layout are set up once; later scans only notify the existing
            // adapter.
            if (mAdapter == null) {
                mAdapter = VideoCacheAdapter(this, mData)
                binding.videoCacheRv.layoutManager = GridLayoutManager(this, 2)
                binding.videoCacheRv.adapter = mAdapter
            } else {
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Releasing all players here stops playback whenever the screen leaves the foreground.
        JzvdStd.releaseAllVideos()
    }

    override fun onBackPressed() {
        // As on other video screens, the player gets the back press first, for example to leave
        // fullscreen.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityManager.getInstance().popOneActivity(this)
    }
}
