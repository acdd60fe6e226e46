/*
 * Hosts two NewestListFragment pages, created with 1 and 2, in a tab control and switches between
 * them with two text buttons. init builds the page list, hands it to the tab control with the
 * activity and the content container id, and starts on page 0. Each button sets the current tab,
 * puts the orange rounded background and white text on itself, and greys out the other button.
 * refresh reloads whichever page is current.
 */
package com.dy.brush.ui.index.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dy.brush.R
import com.dy.brush.databinding.FragmentNewestBinding
import com.dy.brush.ui.help.TabDataProvided

import java.util.Objects

class NewestFragment : Fragment() {

    lateinit var binding: FragmentNewestBinding
    /**
     * The index in this list matches the tab index, and refresh relies on that.
     */
    private val fragments = ArrayList<Fragment>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNewestBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    fun refresh() {
        (fragments[binding.newestNavTab.currentTab] as NewestListFragment).onRefresh()
    }

    fun init() {
        // The list is cleared first so that running init again does not add duplicate pages.
        fragments.clear()
        fragments.add(NewestListFragment.newInstance(1))
        fragments.add(NewestListFragment.newInstance(2))
        // Objects.requireNonNull throws if the fragment is not attached to an activity.
        binding.newestNavTab.setTabData(TabDataProvided.getTextTabData(R.array.newest), Objects.requireNonNull(activity), R.id.newest_content, fragments)
        binding.newestNavTab.currentTab = 0
        binding.newestLeftTv.setOnClickListener {
            // Tapping the button that is already selected returns early, so the styling is not
            // reapplied.
            if (binding.newestNavTab.currentTab == 0) return@setOnClickListener
            binding.newestNavTab.currentTab = 0
            binding.newestLeftTv.setBackgroundResource(R.drawable.bg_ff9401_r50)
            binding.newestLeftTv.setTextColor(Color.parseColor("#FFFFFF"))
            binding.newestRightTv.background = null
            binding.newestRightTv.setTextColor(Color.parseColor("#B2B2B2"))
        }
        binding.newestRightTv.setOnClickListener {
            if (binding.newestNavTab.currentTab == 1) return@setOnClickListener
            binding.newestNavTab.currentTab = 1
            binding.newestRightTv.setBackgroundResource(R.drawable.bg_ff9401_r50)
            binding.newestRightTv.setTextColor(Color.parseColor("#FFFFFF"))

            binding.newestLeftTv.background = null
            binding.newestLeftTv.setTextColor(Color.parseColor("#B2B2B2"))
        }

    }

    companion object {
        fun newInstance(): NewestFragment {
            val fragment = NewestFragment()
            val b = Bundle()
            fragment.arguments = b
            return fragment
        }
    }
}
