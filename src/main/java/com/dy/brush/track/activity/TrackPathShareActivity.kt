/*
 * Hosts the track path sharing flow in a NavHostFragment. The host is built from the share
 * navigation graph with an empty argument bundle and placed in the nav_host_fragment container.
 * BitmapUtil is initialised on create and cleared on destroy, the same pairing the other track
 * activities use.
 */
package com.dy.brush.track.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.dy.brush.R
import com.dy.brush.track.base.BaseActivity
import com.dy.brush.track.util.BitmapUtil

class TrackPathShareActivity : BaseActivity() {
    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, TrackPathShareActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_track_path_share)
        setFullScreenDarkStatusBar()
        val args = Bundle()
        val navHostFragment: NavHostFragment =
            NavHostFragment.create(R.navigation.nav_track_path_share_graph, args)
        // As the primary navigation fragment, the host's own back stack gets back presses before
        // the activity finishes.
        supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, navHostFragment)
            .setPrimaryNavigationFragment(navHostFragment).commit()
        BitmapUtil.init()
    }

    override fun onDestroy() {
        super.onDestroy()
        BitmapUtil.clear()
    }
}
