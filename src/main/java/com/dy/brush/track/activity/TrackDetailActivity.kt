/*
 * Shows one track's detail, either from a record id or from a group id plus a mac value. All three
 * intent extras are copied into one argument bundle, with absent ones stored as null, and that
 * bundle goes to whichever fragment is chosen. With no record id, a TrackPathFragment goes
 * straight into the nav_host_fragment container. Otherwise a NavHostFragment built from the detail
 * navigation graph takes that slot. BitmapUtil is initialised on create and cleared on destroy.
 */
package com.dy.brush.track.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.dy.brush.R
import com.dy.brush.track.base.BaseActivity
import com.dy.brush.track.fragment.TrackPathFragment
import com.dy.brush.track.util.BitmapUtil

class TrackDetailActivity : BaseActivity() {
    companion object {
        fun launch(context: Context, recordId: String) {
            val intent = Intent(context, TrackDetailActivity::class.java)
            intent.putExtra("recordId", recordId)
            context.startActivity(intent)
        }

        fun launchLocal(context: Context, groupId: String, mac: String) {
            val intent = Intent(context, TrackDetailActivity::class.java)
            intent.putExtra("groupId", groupId)
            intent.putExtra("mac", mac)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_track_detail)
        setFullScreenDarkStatusBar()
        val args = bundleOf()
        val recordId = intent.getStringExtra("recordId")
        val groupId = intent.getStringExtra("groupId")
        val mac = intent.getStringExtra("mac")

        args.putString("recordId", recordId)
        args.putString("groupId", groupId)
        args.putString("mac", mac)

        // Null and an empty string both count as no record id. launchLocal sets none, for example,
        // so the local path fragment is used without any navigation graph.
        if (recordId.isNullOrEmpty()) {
            val trackPathFragment = TrackPathFragment()
            trackPathFragment.arguments = args

            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.nav_host_fragment,
                    trackPathFragment
                )
                .commit()
        } else {
            // Making the host the primary navigation fragment lets its graph receive back presses
            // before the activity does.
            val navHostFragment: NavHostFragment =
                NavHostFragment.create(R.navigation.nav_track_detail_graph, args)
            supportFragmentManager.beginTransaction()
                .replace(R.id.nav_host_fragment, navHostFragment)
                .setPrimaryNavigationFragment(navHostFragment)
                .commit()
        }

        BitmapUtil.init()
    }

    override fun onDestroy() {
        super.onDestroy()
        BitmapUtil.clear()
    }
}
