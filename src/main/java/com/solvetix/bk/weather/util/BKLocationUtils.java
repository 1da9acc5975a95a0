package com.solvetix.bk.weather.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.solvetix.bk.weather.app.BKMyApplication;
import com.solvetix.bk.weather.bean.BKCityBean;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Locates the device once per startLocation() with the platform's LocationManager and Geocoder,
 * and tells its observer: city.state is 1 with the place filled in, or 0 when it failed.
 */
public final class BKLocationUtils extends Observable {
    /**
     * Created lazily in the synchronized getInstance(), so concurrent first callers share one
     * instance.
     */
    private static BKLocationUtils instance;
    private Observer observer;
    /**
     * The last published result. Each publish replaces it and never changes it in place.
     */
    private BKCityBean city = new BKCityBean();

    public static synchronized BKLocationUtils getInstance() {
        if (instance == null) {
            instance = new BKLocationUtils();
        }
        return instance;
    }

    public Observer getObserver() {
        return observer;
    }

    /** The one observer told of the next result. */
    public void setObserver(Observer observer) {
        // Earlier observers are removed first, so at most one hears the next result. Passing null
        // throws from addObserver after the old ones are already gone.
        deleteObservers();
        this.observer = observer;
        addObserver(observer);
    }

    public BKCityBean getCity() {
        return city;
    }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        // The application context, so neither the request nor the Geocoder holds an activity.
        Context context = BKMyApplication.getContext();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // The network provider is used when it is on. Otherwise GPS is asked for, whatever its
            // state.
            String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
            // One fix only. Callbacks come on the main looper, so onLocated and the observers run
            // on the main thread.
            manager.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    onLocated(context, location);
                }

                // Provider changes are ignored. Only a fix, or an exception from the request,
                // leads to publish().
                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            }, Looper.getMainLooper());
        } catch (RuntimeException e) {
            // No permission or no provider.
            publish(new BKCityBean());
        }
    }

    private void onLocated(Context context, Location location) {
        // A fresh bean per fix, so observers holding the previous result see it unchanged. It
        // stays at state 0 unless an address is found.
        BKCityBean result = new BKCityBean();
        try {
            // At most one address is asked for. The list may be null or empty where nothing is
            // known.
            List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                // Any of these fields may be null when the Address lacks it.
                result.province = address.getAdminArea();
                result.city = address.getLocality();
                result.district = address.getSubLocality();
                result.code = address.getPostalCode();
                result.state = 1;
            }
        } catch (Exception e) {
            // Geocoder unavailable: the state stays 0.
        }
        // Published whether or not an address was found.
        publish(result);
    }

    private void publish(BKCityBean result) {
        // Set before notifying, so an observer reading getCity() gets this result.
        city = result;
        // notifyObservers() does nothing unless setChanged() came first, and it clears the flag
        // again.
        setChanged();
        notifyObservers();
    }
}
