package com.dy.dylib.mvp.http;

import com.dy.dylib.util.PrefUtils;

/**
 * The same store as PrefUtils, under the name the start and config code use.
 */
public class SPUtils extends PrefUtils {
}
