package com.solvetix.bk.weather.util

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/**
 * The Geocoder of tests and the run (Robolectric's own keeps its answer per instance, and
 * BKLocationUtils makes its own): every position is in [place]'s district.
 */
@Implements(Geocoder::class)
class ShadowLocatedGeocoder {

    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = listOfNotNull(place)

    companion object {
        // Shared by every Geocoder instance, which is what lets BKLocationUtils's own Geocoder see
        // it.
        var place: Address? = null

        /** Answers the pending location request of BKLocationUtils with a position in that district. */
        fun locate(context: Context, province: String, city: String, district: String) {
            place = Address(Locale.CHINA).apply {
                adminArea = province
                locality = city
                subLocality = district
            }
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // The position goes to whichever provider is enabled, network first.
            val provider = if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) LocationManager.NETWORK_PROVIDER else LocationManager.GPS_PROVIDER
            shadowOf(manager).simulateLocation(Location(provider).apply {
                // Any coordinates do; getFromLocation ignores them.
                latitude = 39.96
                longitude = 116.30
            })
        }
    }
}
