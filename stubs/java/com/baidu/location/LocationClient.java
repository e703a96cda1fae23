// Stand-in for the Baidu location SDK's LocationClient: a device that is not here. Once started it reports the
// location set on it (system property baidu.location = "latitude,longitude,address", or setLocation), none by default.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private BDLocation location;
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
        String setting = System.getProperty("baidu.location");
        if (setting != null && !setting.trim().isEmpty()) {
            String[] parts = setting.split(",", 3);
            BDLocation at = new BDLocation();
            at.setLatitude(Double.parseDouble(parts[0].trim()));
            at.setLongitude(Double.parseDouble(parts[1].trim()));
            at.setAddrStr(parts.length > 2 ? parts[2].trim() : null);
            at.setLocType(BDLocation.TypeNetWorkLocation);
            location = at;
        }
    }

    /** The device's location from now on (null: none); a started client reports it at once. */
    public void setLocation(BDLocation location) {
        this.location = location;
        requestLocation();
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        requestLocation();
    }

    /** Reports the location to the listeners on the main thread; 0 when asked, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        if (location != null) {
            final BDLocation at = new BDLocation();
            at.setLatitude(location.getLatitude());
            at.setLongitude(location.getLongitude());
            at.setRadius(location.getRadius());
            at.setLocType(location.getLocType());
            at.setAddrStr(option.isNeedAddress() ? location.getAddrStr() : null);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (BDLocationListener listener : new ArrayList<>(listeners)) {
                        listener.onReceiveLocation(at);
                    }
                }
            });
        }
        return 0;
    }
}
