/*
 * DialogFragment base usable as an MvRx view. It keeps the view id stable by restoring it in
 * onCreate and writing it in onSaveInstanceState. Subscriptions follow the view lifecycle when a
 * view exists, and invalidate does nothing unless a subclass overrides it.
 */
package com.dy.brush.track.base

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewId

open class BaseDialogFragment : DialogFragment(), MvRxView {

    private val mvrxViewIdProperty = MvRxViewId()

    /**
     * Id of this view, kept across recreation in the saved state bundle via [MvRxViewId].
     */
    override val mvrxViewId: String by mvrxViewIdProperty

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvrxViewIdProperty.restoreFrom(savedInstanceState)
    }

    /**
     * Before the view is created or after it is destroyed the live data holds null, so the
     * fragment's own lifecycle is used.
     */
    override val subscriptionLifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwnerLiveData.value ?: this

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mvrxViewIdProperty.saveTo(outState)
    }

    override fun invalidate() = Unit
}
