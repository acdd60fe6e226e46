/*
 * Shows one community section as three tabs, each a RegionDetailFragment for the same section id
 * that differs only in its third argument (1, 2 or 3). The action-bar add button opens a popup
 * that either starts one of two editor activities with the same three intent extras or toggles
 * following the section. Follow state comes in through showBackground and is flipped locally once
 * Api.followArea succeeds.
 */
package com.dy.brush.ui.phase3.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import cn.jzvd.Jzvd

import com.bumptech.glide.Glide
import com.dy.brush.R
import com.dy.brush.api.Api
import com.dy.brush.api.Callback
import com.dy.brush.bean.TextTabEntity
import com.dy.brush.databinding.ActivityRegionBinding
import com.dy.brush.databinding.PopPublishDynamicBinding
import com.dy.brush.ui.index.EditDynamicActivity
import com.dy.brush.ui.phase3.community.RegionDetailFragment
import com.dy.brush.ui.phase3.viselog.ViseLog
import com.dy.brush.variable.Config
import com.dy.brush.window.CustomPopup
import com.dy.dylib.base.BaseActivity
import com.flyco.tablayout.listener.CustomTabEntity

class RegionDetailActivity : BaseActivity() {
    lateinit var binding: ActivityRegionBinding

    /**
     * Filled from the intent in init() and forwarded unchanged to the fragments and to both editor
     * activities.
     */
    private var id = ""
    private var name = ""
    private var sectionType = ""
    /**
     * Tab to select on open; missing extra means the first tab.
     */
    private var index = 0
    /**
     * -1 until showBackground supplies a value, which keeps the follow row hidden; 0 shows the
     * first follow label, any other value the second.
     */
    private var isFollow = -1
    private val fragments = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is assigned before super.onCreate so it already exists when init() and
        // initFragmentGroup use it.
        binding = ActivityRegionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun init() {
        id = intent.getStringExtra("data_id")
        name = intent.getStringExtra("data_name")
        sectionType = intent.getStringExtra("section_type")
        index = intent.getIntExtra("index", 0)
        initFragmentGroup()
        findViewById<TextView>(R.id.action_bar_title).text = name
        findViewById<ImageView>(R.id.action_bar_right).setImageResource(R.mipmap.icon_bar_add)
        findViewById<ImageView>(R.id.action_bar_right).setOnClickListener {
            showPublishDynamicPopup()
        }
    }

    /**
     * Besides loading the notice image and text, this is the only place isFollow leaves -1, so it
     * decides whether the popup offers follow at all.
     */
    fun showBackground(url: String?, announcement: String?, isFollow: Int) {
        Glide.with(this).load(Config.getImageUrl(url)).into(binding.regionActNoticeIv)
        binding.regionActNoticeTv.text = announcement
        this.isFollow = isFollow
    }

    private fun initFragmentGroup() {
        // Clearing first keeps a repeated call from stacking a second set of three fragments.
        fragments.clear()
        fragments.add(RegionDetailFragment.newInstance(id, 0, 1, 1))
        fragments.add(RegionDetailFragment.newInstance(id, 0, 2, 1))
        fragments.add(RegionDetailFragment.newInstance(id, 0, 3, 1))
        val list = ArrayList<String>()
        list.add("新发布")
        list.add("新回复")
        list.add("精华")
        // setTabData pairs labels with fragments by position, so the order of these three labels
        // must match the fragment order above.
        val list1 = ArrayList<CustomTabEntity>()
        for (s in list) {
            list1.add(TextTabEntity(s))
        }
        binding.regionActNavTab.setTabData(list1, this, R.id.region_act_content_fl, fragments)
        // Must run after setTabData, since the tab set has to exist before one can be selected.
        binding.regionActNavTab.currentTab = index
    }

    private fun showPublishDynamicPopup() {
        val popBinding = PopPublishDynamicBinding.inflate(layoutInflater)
        val customPopup = CustomPopup(popBinding.root)
        customPopup.width = ViewGroup.LayoutParams.WRAP_CONTENT
        customPopup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A new popup and binding are inflated on every tap, so its texts always reflect the
        // current isFollow.
        customPopup.showAsDropDown(findViewById<ImageView>(R.id.action_bar_right))
        popBinding.publishDt.setOnClickListener {
            startActivity(Intent(context, EditDynamicActivity::class.java).apply {
                putExtra("data_id", id)
                putExtra("data_name", name)
                putExtra("section_type", sectionType)
            })
            customPopup.dismiss()
        }
        popBinding.publishTz.setOnClickListener {
            startActivity(Intent(context, EditPostActivity::class.java).apply {
                putExtra("data_id", id)
                putExtra("data_name", name)
                putExtra("section_type", sectionType)
            })
            customPopup.dismiss()
        }
        popBinding.publishGzLl.visibility = if (isFollow == -1) View.GONE else View.VISIBLE
        // Example: isFollow 0 shows the first label; after a successful follow it becomes 1 and
        // the next popup shows the second.
        popBinding.publishGz.text = if (isFollow == 0) "关注" else "取消关注"
        popBinding.publishGz.setOnClickListener {
            // The popup closes before the request starts, so the wait popup is not stacked on top
            // of it.
            customPopup.dismiss()
            followArea()
        }
    }

    override fun onBackPressed() {
        // Jzvd.backPress() returns true when the player used the back press itself, such as
        // leaving fullscreen, and then the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    // 关注圈子
    private fun followArea() {
        showWaitPopup()
        Api.followArea(id, object : Callback<String> {
            override fun onSuccess(s: String) {
                // Flips 1 to 0 and anything else to 1; the server reply is only logged, not read
                // for the new state.
                isFollow = if (isFollow == 1) 0 else 1
                Toast.makeText(this@RegionDetailActivity, "操作成功", Toast.LENGTH_SHORT).show()
                dismissWaitDialog()
                ViseLog.d(s)
            }
        })
    }
}
