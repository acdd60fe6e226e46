/*
 * Fixed limits for video editing: a count range of 6 and a maximum cut duration of five minutes,
 * which is 300,000 milliseconds.
 */
package com.dy.brush.ui.video;

public class VideoContants {
    public static final int MAX_COUNT_RANGE = 6;
    public static final long MAX_CUT_DURATION = 5 * 60 * 1000L;
}
