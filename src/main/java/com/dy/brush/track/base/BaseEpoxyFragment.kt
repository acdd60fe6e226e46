/*
 * Base for fragments whose screens are built by an Epoxy controller. Subclasses supply the
 * controller and the share arguments. The controller is created lazily on first use, saves its
 * state with the fragment, and has pending builds cancelled when the view is destroyed. Back
 * presses finish the host activity instead of popping the navigation stack.
 */
package com.dy.brush.track.base

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import com.dy.brush.R

abstract class BaseEpoxyFragment : BaseFragment() {
    val shareBundle: Bundle by lazy {
        Bundle()
    }

    abstract fun getShareData(): Bundle

    fun showShareDialog() {
        NavHostFragment.findNavController(this)?.navigate(
            R.id.trackHistoryShareFragment, getShareData()
        )
    }
    fun showRankShareDialog() {
        NavHostFragment.findNavController(this)?.navigate(
            R.id.RankShareFragment, getShareData()
        )
    }

    abstract fun epoxyController(): MvRxEpoxyController

    protected val epoxyController: MvRxEpoxyController by lazy {
        epoxyController()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val onBackPressedCallback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            }
        // The callback is registered with this fragment as lifecycle owner, so it is active only
        // while the fragment is started.
        requireActivity()?.onBackPressedDispatcher?.addCallback(this, onBackPressedCallback)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        epoxyController.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // Queued async builds are cancelled before super tears the view down.
        epoxyController.cancelPendingModelBuild()
        super.onDestroyView()
    }
}
