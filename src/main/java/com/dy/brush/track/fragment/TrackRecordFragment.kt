/*
 * Hosts five record pages (day, week, month, year, all) in a ViewPager2 that only changes page
 * through a TabLayout, plus back and share buttons. initView builds the pages and adapter, opens
 * on index 4, and writes every page change into TrackRecordActivity.currentIndex. onResume reads
 * that index back, so the last chosen tab is kept when the screen returns. The share button
 * forwards to the current page's showShareDialog when that page is a BaseEpoxyFragment.
 */
package com.dy.brush.track.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dy.brush.R
import com.dy.brush.databinding.FragmentTrackRecordBinding
import com.dy.brush.track.activity.TrackRecordActivity
import com.dy.brush.track.adapter.RecordFragmentAdapter
import com.dy.brush.track.base.BaseEpoxyFragment
import com.dy.brush.track.base.BaseFragment
import com.dy.brush.ui.phase3.activity.DeviceRecordActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TrackRecordFragment : BaseFragment() {
    private lateinit var adapter: RecordFragmentAdapter
    /**
     * The order pages are added in sets their positions, and it must match the tab titles in
     * tabLayoutList.
     */
    private val fragments = ArrayList<Fragment>();
    private lateinit var binding: FragmentTrackRecordBinding

    private var pageChangeListener: ViewPager2.OnPageChangeCallback? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentTrackRecordBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The views come from this inflated layout, and every lookup goes through
        // requireView().findViewById.
        return inflater.inflate(R.layout.fragment_track_record, container, false);
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<ViewPager2>(R.id.viewPager2)?.let {
            // Falls back to 4, the "总" page, when the host is not a TrackRecordActivity. For
            // example, with a currentIndex of 1 the week page is shown without animation.
            it.setCurrentItem((activity as? TrackRecordActivity)?.currentIndex ?: 4, false)
        }
    }

    private fun initView() {
        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener { activity?.finish() }
        requireView().findViewById<ImageView>(R.id.share_iv)?.let {
            it.visibility = View.VISIBLE
        }
        requireView().findViewById<ImageView>(R.id.share_iv).setOnClickListener {
            // The pager's current item indexes the fragments list, using 0 if the pager is not
            // found. The safe cast gives null for pages that are not BaseEpoxyFragment, so those
            // pages ignore the tap.
            val fragment = fragments[requireView().findViewById<ViewPager2>(R.id.viewPager2)?.currentItem
                ?: 0] as? BaseEpoxyFragment
            fragment?.showShareDialog()
        }
        fragments.add(TrackRecordDayFragment.newInstance())
        fragments.add(TrackRecordWeekFragment.newInstance())
        fragments.add(TrackRecordMonthFragment.newInstance())
        fragments.add(TrackRecordYearFragment.newInstance())
        fragments.add(TrackRecordAllFragment.newInstance())

        adapter = RecordFragmentAdapter(this, fragments)
        // A limit of 5 covers all five pages, so they all stay alive and switching tabs does not
        // recreate them.
        requireView().findViewById<ViewPager2>(R.id.viewPager2).offscreenPageLimit = 5
        requireView().findViewById<ViewPager2>(R.id.viewPager2).adapter = adapter
        // Swiping is off, so only tab taps or setCurrentItem change the page.
        requireView().findViewById<ViewPager2>(R.id.viewPager2).isUserInputEnabled = false
        // 默认显示总记录
        requireView().findViewById<ViewPager2>(R.id.viewPager2).setCurrentItem(4, false)
        // Registered after the initial setCurrentItem(4), so it only records changes made by tab
        // taps or the onResume restore.
        val pageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                (activity as? TrackRecordActivity)?.let {
                    it.currentIndex = position
                }
            }
        }
        requireView().findViewById<ViewPager2>(R.id.viewPager2).registerOnPageChangeCallback(pageCallback)

        val tabLayoutList = listOf<String>("日", "周", "月", "年", "总")
        requireView().findViewById<TabLayout>(R.id.tabLayout).run {
            // A transparent ripple removes the tab press highlight.
            tabRippleColor = ColorStateList.valueOf(Color.parseColor("#00000000"))

            // Titles each tab by position, so tabLayoutList needs at least as many entries as the
            // adapter has pages.
            TabLayoutMediator(
                requireView().findViewById<TabLayout>(R.id.tabLayout),
                requireView().findViewById<ViewPager2>(R.id.viewPager2)
            ) { tab, position ->
                tab.text = tabLayoutList[position]

            }.attach()
        }
        // The title bar is hidden when the host is a DeviceRecordActivity, and shown for any other
        // host.
        if (context is DeviceRecordActivity) {
            requireView().findViewById<RelativeLayout>(R.id.tarck_record_title_rl).visibility =
                View.GONE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.tarck_record_title_rl).visibility =
                View.VISIBLE
        }
    }


    override fun onDetach() {
        super.onDetach()
        pageChangeListener?.let { listener ->
            requireView().findViewById<ViewPager2?>(R.id.viewPager2)?.let {
                it.unregisterOnPageChangeCallback(listener);
            }
        }

    }


    companion object {

        /**
         * Creates the fragment with no arguments, because all setup happens in the lifecycle
         * methods.
         */
        @JvmStatic
        fun newInstance(): TrackRecordFragment {
            return TrackRecordFragment()
        }
    }

}
