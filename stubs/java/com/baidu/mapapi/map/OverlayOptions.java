/* Stand-in for the Baidu map SDK (com.baidu.mapapi; not served by any registry): what is added to a
   BaiduMap as an overlay. */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
