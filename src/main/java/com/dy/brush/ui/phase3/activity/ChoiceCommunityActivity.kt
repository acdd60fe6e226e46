/*
 * Hosts a tab bar that switches fragments inside choice_community_content_fl. At present it has
 * one tab, backed by RegionFragment.newInstance(1). The view binding is inflated and set before
 * super.onCreate, and the tabs and the back button are set up later in init.
 */
package com.dy.brush.ui.phase3.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dy.brush.R
import com.dy.brush.bean.TextTabEntity
import com.dy.brush.databinding.ActivityChoiceCommunityBinding
import com.dy.brush.ui.phase3.community.RegionFragment
import com.dy.dylib.base.BaseActivity
import com.flyco.tablayout.listener.CustomTabEntity

class ChoiceCommunityActivity : BaseActivity() {

    lateinit var binding: ActivityChoiceCommunityBinding
    private var index = 0
    private val fragments = arrayListOf<Fragment>()

    companion object {
        const val CHOICE_COMMUNITY_REQUEST_CODE = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityChoiceCommunityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        super.onCreate(savedInstanceState)
    }

    override fun init() {
        super.init()
        // Clearing first keeps a repeated init from adding duplicate fragments.
        fragments.clear()
        fragments.add(RegionFragment.newInstance(1))
        // Titles pair with fragments by position, so each added fragment needs a matching title.
        val mTitles = arrayListOf("地区")
        val mTabEntities = ArrayList<CustomTabEntity>()
        for (title in mTitles) {
            mTabEntities.add(TextTabEntity(title))
        }
        binding.choiceCommunityNavTab.setTabData(mTabEntities, this, R.id.choice_community_content_fl, fragments)
        // index starts at 0, which selects the first tab.
        binding.choiceCommunityNavTab.currentTab = index

        binding.choiceCommunityBackIv.setOnClickListener {
            finish()
        }
    }
}
