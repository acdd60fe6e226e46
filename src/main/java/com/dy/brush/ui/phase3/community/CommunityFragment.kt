/*
 * Hosts a tabbed community screen: a tab bar switches between child fragments shown in one content
 * container, a search icon opens search, and an add icon opens a popup for starting a new dynamic
 * or post. init needs binding, so it runs from onViewCreated, and it rebuilds the fragments list
 * that refresh indexes by the selected tab. The wait-dialog helpers forward to the host activity,
 * which must be a BaseActivity.
 */
package com.dy.brush.ui.phase3.community

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.dy.brush.R
import com.dy.brush.databinding.FragmentCommunityBinding
import com.dy.brush.databinding.PopPublishDynamicBinding
import com.dy.brush.ui.help.TabDataProvided
import com.dy.brush.ui.index.EditDynamicActivity
import com.dy.brush.ui.mine.SearchInputActivity
import com.dy.brush.ui.phase3.activity.EditPostActivity
import com.dy.brush.window.CustomPopup
import com.dy.dylib.base.BaseActivity
import com.dy.dylib.util.statusBar.StatusBarCompat

import java.util.Objects

public class CommunityFragment : Fragment() {

    /**
     * Set in onCreateView; reading it earlier, such as calling refresh before the view exists,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCommunityBinding
    /**
     * Child fragments in tab order: position i belongs to tab i, which refresh relies on when it
     * casts by index.
     */
    var fragments: ArrayList<Fragment> = ArrayList()

    companion object {
        fun newInstance(): CommunityFragment {
            return CommunityFragment()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCommunityBinding.inflate(layoutInflater)
        // Top padding equal to the status bar height keeps the tab bar from being drawn under the
        // status bar.
        binding.root.setPadding(0, StatusBarCompat.getStatusBarHeight(context), 0, 0)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    fun init() {
        // Clearing first keeps the list at exactly two entries if init runs again.
        fragments.clear()
        fragments.add(RegionFragment.newInstance(0))
        fragments.add(TeachFragment.newInstance())
        binding.communityNavTab.setTabData(
                TabDataProvided.getTextTabData(R.array.communityTabs),
                Objects.requireNonNull<FragmentActivity>(activity),
                R.id.community_content_fl,
               fragments
        )

        binding.communityNavTab.currentTab = 0

        binding.communitySearchIv.setOnClickListener {
            startActivity(Intent(context, SearchInputActivity::class.java))
        }
        binding.communityAddIv.setOnClickListener {
            showPublishDynamicPopup()
        }
    }

    fun refresh() {
        // The size guard skips a selected tab that has no fragment; with the two entries added in
        // init, only tabs 0 and 1 reach the when.
        if (fragments.size > binding.communityNavTab.currentTab) {
            when (binding.communityNavTab.currentTab) {
                0 -> (fragments[0] as RegionFragment).onRefresh()
                1 -> (fragments[1] as TeachFragment).refresh()
                2 -> (fragments[2] as ZuZhiFragment).refresh()
                3 -> (fragments[3] as EquipFragment).refresh()
            }
        }
    }


    private fun showPublishDynamicPopup() {
        val view = PopPublishDynamicBinding.inflate(layoutInflater)
        val popup = CustomPopup(view.root)
        popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Anchors the popup just below the add icon, sized to its content.
        popup.showAsDropDown(binding.communityAddIv)
        view.publishDt.setOnClickListener {
            val intent = Intent(context, EditDynamicActivity::class.java)
            // the first two tabs share section type "1"; other tabs use their own index
            when (binding.communityNavTab.currentTab) {
                0, 1 -> intent.putExtra("section_type", "1")
                else -> intent.putExtra("section_type", binding.communityNavTab.currentTab.toString())
            }
            startActivity(intent)

            popup.dismiss()
        }

        view.publishTz.setOnClickListener {
            val intent = Intent(context, EditPostActivity::class.java)
            // A post started from this popup has no preset data_id or data_name, so both extras
            // are empty strings.
            intent.putExtra("data_id", "")
            intent.putExtra("data_name", "")
            // Same tab-to-section mapping as the dynamic button: for example, tab 3 sends "3",
            // while tabs 0 and 1 both send "1".
            when (binding.communityNavTab.currentTab) {
                0, 1 -> intent.putExtra("section_type", "1")
                else -> intent.putExtra("section_type", binding.communityNavTab.currentTab.toString())
            }
            startActivity(intent)

            popup.dismiss()
        }
    }


    fun showWaitPopup() {
        // Returns quietly when the fragment is detached; otherwise the cast requires the host to
        // be a BaseActivity.
        if (activity == null)
            return
        (activity as BaseActivity).showWaitPopup()
    }

    fun dismissWaitDialog() {
        if (activity == null)
            return
        (activity as BaseActivity).dismissWaitDialog()
    }

}
