package com.dy.brush.track.util

import java.util.Locale
import kotlin.math.abs

/**
 * Times are epoch seconds and distances kilometres. Called from Java too, hence @JvmStatic.
 */
object CommonUtil {

    /** Calories per kilometre, for a 60 kg skater. */
    private const val CALORIE_PER_KM = 60 * 1.036

    /** Now, in epoch seconds, the unit of the trace queries. */
    @JvmStatic
    fun getCurrentTime(): Long = System.currentTimeMillis() / 1000

    /** A point at 0,0 is a missing fix. */
    @JvmStatic
    fun isZeroPoint(latitude: Double, longitude: Double): Boolean =
        abs(latitude) < 0.000001 && abs(longitude) < 0.000001

    /** 3725 gives "01:02:05". */
    @JvmStatic
    fun formatSecond(second: Long): String =
        String.format(Locale.US, "%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60)

    /**
     * The pace, time per kilometre: 2 km in 660 s gives "5'30''/km". No distance gives "0'00''/km".
     */
    @JvmStatic
    fun formatSpeed(km: Double, second: Long): String {
        val pace = if (km > 0) (second / km).toLong() else 0L
        return String.format(Locale.US, "%d'%02d''/km", pace / 60, pace % 60)
    }

    @JvmStatic
    fun formatSpeed(km: Double, second: Int): String = formatSpeed(km, second.toLong())

    /** 2 km gives "124.32". */
    @JvmStatic
    fun formatCalorieByDistance(km: Double): String =
        String.format(Locale.US, "%.2f", km * CALORIE_PER_KM)
}
