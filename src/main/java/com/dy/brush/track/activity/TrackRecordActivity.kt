/*
 * Hosts the track record screen with the default status bar and hands picked phone entries to a
 * share fragment. Activity results go to a lazily created ChoosePhoneUtil, whose callback receives
 * a list of strings. That list goes to the first TrackRecordShareFragment among the navigation
 * host's child fragments. The host is looked for only as the first fragment in the activity's
 * fragment manager.
 */
package com.dy.brush.track.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.dy.brush.R
import com.dy.brush.track.base.BaseActivity
import com.dy.brush.track.fragment.TrackRecordShareFragment
import com.dy.brush.util.ChoosePhoneUtil

class TrackRecordActivity : BaseActivity() {
    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, TrackRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * The helper is created on first access, so it does not exist until a result arrives or
     * another caller reads it.
     */
    val choosePhoneUtil by lazy {
        ChoosePhoneUtil()
    }
    var currentIndex: Int = 4
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_track_record)
        setDefaultStatusBar()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        choosePhoneUtil?.onActivityResult(requestCode, resultCode, data,object : ChoosePhoneUtil.CallBackPhones{
            override fun onCall(list: MutableList<String>?) {
                supportFragmentManager.fragments.let {
                    if (it.size > 0) {
                        // Only the fragment at position 0 is checked. If that fragment is not a
                        // NavHostFragment, the list is dropped.
                        val navFragment:Fragment? = it.getOrNull(0)
                        if(navFragment != null && navFragment is NavHostFragment){
                            navFragment.childFragmentManager.fragments?.let {fragments->
                                if(fragments.size > 0){
                                    for (index in 0 until fragments.size) {
                                        val fragment: Fragment = fragments[index]
                                        // The loop stops at the first match, so at most one
                                        // fragment receives the list, which may be null.
                                        if (fragment.javaClass.isAssignableFrom(TrackRecordShareFragment::class.java)) {
                                            (fragment as? TrackRecordShareFragment)?.showImage(list)
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }
        })
    }
}
