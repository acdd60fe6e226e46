/*
 * Shows a ranking screen with two tabs, followed users and site-wide, each backed by its own child
 * fragment in one container. onCreate builds the binding and sets up title, tabs and share before
 * onCreateView returns the root. The selected tab index is kept on the hosting RankActivity: tab
 * listeners write it, while onResume and the share button read it.
 */
package com.dy.brush.track.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dy.brush.R
import com.dy.brush.bean.TextTabEntity
import com.dy.brush.databinding.FragmentRankBinding
import com.dy.brush.track.activity.RankActivity
import com.dy.brush.track.base.BaseEpoxyFragment
import com.dy.brush.track.base.BaseFragment
import com.dy.dylib.util.statusBar.StatusBarCompat
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * 刷街排名
 */
class RankFragment : BaseFragment() {

    private lateinit var binding: FragmentRankBinding
    
    val fragments = ArrayList<Fragment>()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated here rather than in onCreateView, so the init calls below can already reach the
        // views.
        binding = FragmentRankBinding.inflate(layoutInflater)
        
        initTitle()
        
        initTab()
        
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Restores the saved tab, falling back to 0 when the host is not a RankActivity.
        binding.navTab.currentTab = (activity as? RankActivity)?.currentIndex ?: 0
    }

    private fun initView() {
        binding.shareIv.visibility = View.VISIBLE
        // A view holds one click listener, so this replaces the one set in initTitle; sharing is
        // handled by the fragment of the selected tab.
        binding.shareIv.setOnClickListener {
            // The index comes from the tab positions, so 0 or 1 matches the two fragments added in
            // initTab.
            val fragment = fragments[(activity as? RankActivity)?.currentIndex ?: 0]
            if (fragment is BaseEpoxyFragment) {
                fragment.showRankShareDialog()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = binding.root
        // Top padding equal to the status bar height keeps the content below it.
        rootView.setPadding(0, StatusBarCompat.getStatusBarHeight(context), 0, 0)
        return rootView
    }

    private fun initTitle() {
        binding.titleTv.text = "刷街排行榜"
        binding.backIv.setOnClickListener {
            activity?.finish()
        }
        binding.shareIv.setOnClickListener {
            //分享
            findNavController().navigate(R.id.action_RankFragment_to_RankShareFragment)
        }
    }

    private fun initTab() {
        //初始化Fragment
        fragments.add(AttentionRankFragment.newInstance())
        fragments.add(AllRankFragment.newInstance())

        // Title order must match the fragments list: position 0 is the followed ranking, position
        // 1 the site-wide one.
        val titleList = arrayListOf("关注排行","全站排行")
        //设置选项卡title
        val tabEntities = ArrayList<CustomTabEntity>()
        for (i in titleList.indices) {
            tabEntities.add(TextTabEntity(titleList[i]))
        }

        binding.navTab.setListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                (activity as? RankActivity)?.currentIndex = position
            }

            override fun onTabReselect(position: Int) {
                (activity as? RankActivity)?.currentIndex = position
            }
        })

        // The tab layout uses the activity's fragment manager to switch the listed fragments
        // inside fragmentPage.
        binding.navTab.setTabData(tabEntities,activity?.supportFragmentManager,R.id.fragmentPage, fragments)
    }

    companion object {
        @JvmStatic
        fun newInstance(): RankFragment {
            return RankFragment()
        }
    }
}
