/*
 * Loading-indicator contract that BaseFragment implements with a wait popup.
 */
package com.dy.brush.track.base

interface IBaseLoadView {
    fun hideLoading()

    fun showLoading()
}
