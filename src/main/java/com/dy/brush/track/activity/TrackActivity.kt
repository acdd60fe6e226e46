/*
 * Hosts the live tracking screen, whose layout holds a navigation host and a fragment with the id
 * trackingFragment. BitmapUtil is initialised in onCreate and cleared in onDestroy, so the two
 * calls bracket the activity's life. Activity results are relayed to the TrackingFragment, and the
 * back key is held back while the tracking destination is showing.
 */
package com.dy.brush.track.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.dy.brush.R
import com.dy.brush.track.base.BaseActivity
import com.dy.brush.track.fragment.TrackingFragment
import com.dy.brush.track.util.BitmapUtil

class TrackActivity : BaseActivity() {
    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, TrackActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_track)
        setFullScreenDarkStatusBar()
        BitmapUtil.init()
    }

    override fun onDestroy() {
        super.onDestroy()
        BitmapUtil.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results reach the activity first and are passed on by hand to the TrackingFragment; if
        // the id finds no fragment, or one of another type, the result goes no further.
        var fragment = supportFragmentManager.findFragmentById(R.id.trackingFragment)
        if (fragment != null && fragment is TrackingFragment) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val controller: NavController = Navigation.findNavController(this, R.id.nav_host_fragment)
            controller.currentDestination?.let {
                // Returning false without calling super keeps the default back handling from
                // running on the tracking destination. Any other destination, or a null current
                // destination, falls through to super.
                if (it.label == "fragment_tracking") {
                    return false
                } else {
                    return super.onKeyDown(keyCode, event)
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
