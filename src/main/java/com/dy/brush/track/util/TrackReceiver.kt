package com.dy.brush.track.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager

/**
 * Keeps the CPU awake while the screen is off, so gathering goes on; the lock is let go once the
 * screen is on again. The trace GPS status broadcast needs no action here.
 */
class TrackReceiver(private val wakeLock: PowerManager.WakeLock) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_SCREEN_OFF -> if (!wakeLock.isHeld) wakeLock.acquire()
            Intent.ACTION_SCREEN_ON, Intent.ACTION_USER_PRESENT -> if (wakeLock.isHeld) wakeLock.release()
        }
    }
}
