/*
 * Hosts the rank screen full screen with a dark status bar, using the activity_rank layout; launch
 * starts it from any Context with a plain Intent that carries no extras.
 */
package com.dy.brush.track.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dy.brush.R
import com.dy.brush.track.base.BaseActivity

class RankActivity : BaseActivity() {
    var currentIndex: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rank)
        setFullScreenDarkStatusBar()
    }
    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, RankActivity::class.java)
            context.startActivity(intent)
        }
    }
}
