// Stand-in for the Baidu map SDK's MapStatusUpdate: the status a map goes to.
package com.baidu.mapapi.map;

public class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
