/*
 * Shows the fragment_equip layout with no state or data loading; refresh, which
 * CommunityFragment.refresh calls for tab 3, has an empty body.
 */
package com.dy.brush.ui.phase3.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dy.brush.R

public class EquipFragment : Fragment() {
    companion object {
        fun newInstance(): EquipFragment {
            return EquipFragment()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // With a null root, the layout_ attributes on the layout's root element are not applied.
        val view = inflater.inflate(R.layout.fragment_equip, null)
        return view
    }

    fun refresh() {}
}
