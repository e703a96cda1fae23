// Stand-in for the Baidu map SDK's BaiduMap: nothing is drawn here; it keeps the status, my location and the markers it is given.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private final List<MarkerOptions> markers = new ArrayList<>();
    private MapStatus status;
    private MyLocationData locationData;
    private MyLocationConfiguration locationConfiguration;
    private boolean myLocationEnabled;
    private boolean poi;
    private int mapType = 1;

    public void showMapPoi(boolean show) {
        poi = show;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.status;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        status = update.status;
    }

    public void addOverlay(MarkerOptions options) {
        markers.add(options);
    }

    /** Where the map is centred (null before any status). */
    public MapStatus getMapStatus() {
        return status;
    }

    /** My location as last set (null before any). */
    public MyLocationData getMyLocationData() {
        return locationData;
    }

    public List<MarkerOptions> getMarkers() {
        return markers;
    }
}
