/* Stand-in for the Baidu map SDK (com.baidu.mapapi; not served by any registry): a change of MapStatus. */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    MapStatusUpdate(MapStatus status) {
    }
}
