/*
 * Factory helpers that give a BaseEpoxyFragment an MvRxEpoxyController from a lambda, using zero
 * to three view models. Each build first checks that the fragment still has a view and is not
 * being removed. It then reads the view models' current states through withState and runs the
 * lambda with the controller as receiver. JvmName fixes the Java class name as
 * MvRxEpoxyControllerKt.
 */
@file:JvmName("MvRxEpoxyControllerKt")

package com.dy.brush.track.base

import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.withState

inline fun BaseEpoxyFragment.simpleController(
        crossinline buildModels: EpoxyController.() -> Unit) =
        MvRxEpoxyController {
            // Here `it` is the controller passed to the callback, so invoking with it makes that
            // controller the lambda's receiver.
            if (view != null && !isRemoving) {
                buildModels(it)
            }
        }

/**
 * The single-model form requires this package's MvRxViewModel, while the multi-model forms accept
 * any BaseMvRxViewModel.
 */
inline fun <S : MvRxState, A : MvRxViewModel<S>> BaseEpoxyFragment.simpleController(
        viewModel: A,
        crossinline buildModels: EpoxyController.(state: S) -> Unit) =
        MvRxEpoxyController {
            if (view != null && !isRemoving) {
                withState(viewModel) { state -> buildModels.invoke(it, state) }
            }
        }

inline fun <A : BaseMvRxViewModel<B>, B : MvRxState, C : BaseMvRxViewModel<D>, D : MvRxState> BaseEpoxyFragment.simpleController(
        viewModel1: A,
        viewModel2: C,
        crossinline buildModels: EpoxyController.(state1: B, state2: D) -> Unit) =
        MvRxEpoxyController {
            if (view != null && !isRemoving) {
                withState(viewModel1, viewModel2) { state1, state2 ->
                    buildModels.invoke(it, state1, state2)
                }
            }
        }
inline fun <A : BaseMvRxViewModel<B>, B : MvRxState, C : BaseMvRxViewModel<D>, D : MvRxState, E : BaseMvRxViewModel<F>, F : MvRxState> BaseEpoxyFragment.simpleController(
        viewModel1: A,
        viewModel2: C,
        viewModel3: E,
        crossinline buildModels: EpoxyController.(state1: B, state2: D, state3: F) -> Unit) =
        MvRxEpoxyController {
            if (view != null && !isRemoving) {
                withState(viewModel1, viewModel2, viewModel3) { state1, state2, state3 ->
                    buildModels.invoke(it, state1, state2, state3)
                }
            }
        }
