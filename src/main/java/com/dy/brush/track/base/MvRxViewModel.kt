/*
 * Base view model with debug mode off that logs its state changes.
 */
package com.dy.brush.track.base

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState

abstract class MvRxViewModel<S : MvRxState>(state: S) : BaseMvRxViewModel<S>(state, debugMode = false) {

    init {
        logStateChanges()
    }
}
