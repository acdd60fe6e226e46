/*
 * Hosts two FollowListFragment pages, created with arguments 1 and 2, behind a tab control and two
 * text toggles. onViewCreated calls init, which rebuilds the page list and hands it, with titles
 * from the follow string array, to followNavTab to show in follow_content, then selects page 0.
 * The left and right text views switch the tab and swap the highlight styling between them.
 * refresh forwards to whichever page is current.
 */
package com.dy.brush.ui.index.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dy.brush.R
import com.dy.brush.databinding.FragmentFollowBinding
import com.dy.brush.ui.help.TabDataProvided

import java.util.Objects

class FollowFragment : Fragment() {

    companion object {
        fun newInstance() = FollowFragment().apply {
            arguments = Bundle()
        }
    }


    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: FragmentFollowBinding

    private val fragments = ArrayList<Fragment>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFollowBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Indexes fragments with the current tab, so call it only after init has filled the list.
     */
    fun refresh() {
        (fragments[binding.followNavTab.currentTab] as FollowListFragment)
            .onRefresh()
    }

    fun init() {
        // Clearing first keeps the list at exactly two pages when the view is recreated and init
        // runs again.
        fragments.clear()
        fragments.add(FollowListFragment.newInstance(1))
        fragments.add(FollowListFragment.newInstance(2))
        // requireNonNull throws if the fragment is not attached to an activity.
        binding.followNavTab.setTabData(
            TabDataProvided.getTextTabData(R.array.follow),
            Objects.requireNonNull(activity),
            R.id.follow_content,
            fragments
        )
        binding.followNavTab.currentTab = 0
        binding.followLeftTv.setOnClickListener {
            // Tapping the side that is already selected returns early, so nothing is restyled.
            if (binding.followNavTab.currentTab == 0) return@setOnClickListener
            binding.followNavTab.currentTab = 0
            binding.followLeftTv.setBackgroundResource(R.drawable.bg_ff9401_r50)
            binding.followLeftTv.setTextColor(Color.parseColor("#FFFFFF"))
            binding.followRightTv.background = null
            binding.followRightTv.setTextColor(Color.parseColor("#B2B2B2"))

        }
        binding.followRightTv.setOnClickListener {
            if (binding.followNavTab.currentTab == 1) return@setOnClickListener
            binding.followNavTab.currentTab = 1
            binding.followRightTv.setBackgroundResource(R.drawable.bg_ff9401_r50)
            binding.followRightTv.setTextColor(Color.parseColor("#FFFFFF"))
            binding.followLeftTv.background = null
            binding.followLeftTv.setTextColor(Color.parseColor("#B2B2B2"))
        }
    }



}
