/*
 * Colours the status bar and sets full-screen layout flags on API 23 and later, and does nothing
 * on older versions or for a null activity. setStatusBar tints the bar, builds the system UI flags
 * and, if asked, pads the content view down by the height getStatusBarHeight reads from the system
 * dimension resource.
 */
package com.dy.brush.track.base

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.graphics.ColorUtils

fun setStatusBar(
    activity: Activity?, statusBarColor: Int, statusBarAlpha: Float,
    statusBarDarkFont: Boolean, fitsSystemWindows: Boolean = false
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        activity?.let {
            it.window.run {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // The alpha is the blend ratio toward black: 0 keeps the given colour, 1 gives
                // pure black, and 0.5 gives the halfway colour.
                this.statusBarColor = ColorUtils.blendARGB(statusBarColor, Color.BLACK, statusBarAlpha)
            }
            var option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE // 全屏布局
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && statusBarDarkFont) {
                option = option or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // 深色状态栏字体
            }
            option = option or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            if (fitsSystemWindows) {//适应系统栏
                val contentViewGroup = it.window.decorView.findViewById<ViewGroup>(android.R.id.content)
                val statusBarHeight = getStatusBarHeight(activity)
                // The full-screen layout flag lets content draw under the status bar, so this top
                // padding pushes it below. It also sets the left, right and bottom padding to 0.
                contentViewGroup?.setPadding(0, statusBarHeight, 0, 0)
            }
            it.window.decorView.systemUiVisibility = option
        }
    }
}
fun getStatusBarHeight(activity: Activity): Int {
    var result = 0
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val resourceId: Int = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the resource is not found, so the height then stays 0.
        if (resourceId > 0) {
            result = activity.resources.getDimensionPixelSize(resourceId)
        }
    }
    return result
}
