/*
 * Async Epoxy controller whose model build just passes itself to the callback; the default builds
 * nothing.
 */
package com.dy.brush.track.base

import com.airbnb.epoxy.AsyncEpoxyController
import com.airbnb.epoxy.EpoxyController

open class MvRxEpoxyController(val buildModelsCallback: ((EpoxyController) -> Unit) = {}) :
    AsyncEpoxyController() {

    override fun buildModels() {
        buildModelsCallback(this)
    }
}
