/*
 * Reads the device location through the system LocationManager and reports whether location can
 * work at all. getLocation returns the cached last-known fix at once. When there is none, it
 * registers a listener that passes the first live fix to the stored callback and then unregisters
 * itself. Every fix it obtains is saved through PreferenceUtil. One shared instance holds the
 * lazily cached manager, the latest caller's callback and the current listener, which listenerLock
 * guards.
 */
package com.elbevio.jazhanghui.activity.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import java.util.HashMap

class LocationManagerUtil {
    companion object {
        /**
         * Created once under a lock, so every caller shares this instance and with it the manager,
         * the callback and the listener.
         */
        val instance:LocationManagerUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            LocationManagerUtil()
        }
    }

   /**
    * Filled from the application context on the first successful lookup; it stays null if the
    * lookup yields no LocationManager, so later calls retry.
    */
   private var locationManager:LocationManager? =null

   /**
    * Overwritten by each getLocation call, so a pending live fix goes to the most recent caller's
    * callback, or to no one if that caller passed null.
    */
   private var locateCallback:XesLocateCallback? = null

    /**
     * Held while listener is removed, replaced and registered, so those steps happen as one unit.
     */
    private val listenerLock:Any = Any()

    private var listener: XesLocationListener? = null

    @Synchronized
    private fun getLocationManager(context: Context?):LocationManager?{
        if(locationManager == null){
            locationManager = context?.applicationContext?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        }
        return locationManager
    }

    /**
     * Either fine or coarse permission is enough. With network and gps enabled and network chosen
     * as best, the text is "best provider is network .\nenable providers: network gps\n" with
     * SUCCESS; with nothing enabled the status is ERROR_NO_PROVIDER.
     */
    fun checkConfig(context: Context): Pair<Status, String> {
          val builder = StringBuilder()

        if(ActivityCompat.checkSelfPermission(context.applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(context.applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            builder.append("permission denied.")
            return Status.ERROR_PERMISSION to builder.toString()
        }
        // The text built so far is empty at this point.
        val locationManager = getLocationManager(context) ?: return Status.ERROR_NULL to builder.toString()
        val criteria : Criteria= createCriteria()
         locationManager.getBestProvider(criteria, true)?.let {
            builder.append("best provider is $it .")
        }
        var checkOk = true
        val providers: List<String> = locationManager.getProviders(true)
        if (providers.isEmpty()) {
            checkOk = false
            builder.append("\n")
            builder.append("enable provider list is null.")
        } else {
            builder.append("\n")
            builder.append("enable providers:")
            for (provider in providers) {
                builder.append(" $provider")
            }
        }
        builder.append("\n")
        return if (checkOk) Status.SUCCESS to builder.toString() else Status.ERROR_NO_PROVIDER to builder.toString()
    }

    /**
     * Returns null without registering anything when the context is null, both permissions are
     * missing, no manager is available or no enabled provider fits the criteria. The callback is
     * stored before the manager lookup.
     */
    fun getLocation(context: Context?, callback: XesLocateCallback?): Location? {
        if (context == null) {
            return null
        }
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            LogUtil.e("ACCESS_FINE_LOCATION permission denied. ")
            return null
        }
        locateCallback = callback
        val locationManager = getLocationManager(context) ?: return null
        val criteria: Criteria = createCriteria()
        val bestProvider = locationManager.getBestProvider(criteria, true)
        if (bestProvider == null) {
            LogUtil.e("getLocation, but provider is null.")
            return null
        }
        val providers = locationManager.getProviders(true)
        // prefer network, then gps, otherwise the best provider
        val provider = when {
            providers.contains(LocationManager.NETWORK_PROVIDER) -> {
                LocationManager.NETWORK_PROVIDER
            }
            providers.contains(LocationManager.GPS_PROVIDER) -> {
                LocationManager.GPS_PROVIDER
            }
            else -> {
                bestProvider
            }
        }
        // Falls back to any other enabled provider's cached fix; a fix found here is saved right
        // away.
        val location = getLastKnownLocation(locationManager, provider, providers)
        saveLocationInfo(location)
        val hasLastLocation = location != null
        synchronized(listenerLock){
            // Unregistering the previous listener first keeps at most one listener from this class
            // registered at a time.
            listener?.let { locationManager.removeUpdates(it) }
            // With a cached fix and an existing listener, the old listener is kept but stays
            // unregistered; with a cached fix and no listener, one with needCallback false is
            // created but not registered.
            if (listener == null || !hasLastLocation) {
                // The listener is rebuilt whenever updates are requested, so needCallback matches
                // the current call.
                listener = XesLocationListener(!hasLastLocation) {
                    locateCallback?.onLocationSuccess(it)
                    saveLocationInfo(it)
                    // Removing itself after the first fix makes each request one-shot.
                    listener?.let { currentListener -> locationManager.removeUpdates(currentListener) }
                }
            }
            // Asks for updates at least 10 seconds apart with no minimum distance.
            if (!hasLastLocation) listener?.let { locationManager.requestLocationUpdates(provider, 10_000L, 0f, it) }
        }
        return location
    }

    /**
     * Coordinates are stored as strings under lat and lng, and the fix's UTC time in milliseconds
     * under request_location_time.
     */
    private fun saveLocationInfo(location: Location?) {
        if (location == null) {
            return
        }
        val data = HashMap<String, String>().apply {
            put("lat", location.latitude.toString() + "")
            put("lng", location.longitude.toString() + "")
        }
        PreferenceUtil.put(data, false)
        PreferenceUtil.put("request_location_time", location.time)
    }

    /**
     * Low-power coarse criteria, used both for the report in checkConfig and for the null-provider
     * check in getLocation.
     */
    private fun createCriteria(): Criteria =
        Criteria().apply {
            accuracy = Criteria.ACCURACY_COARSE
            isAltitudeRequired = false
            isBearingRequired = false
            isCostAllowed = true
            powerRequirement = Criteria.POWER_LOW
        }

    /**
     * Tries the chosen provider first, then the others in list order, and returns the first
     * non-null cached fix or null.
     */
    private fun getLastKnownLocation(
        locationManager: LocationManager,
        provider: String,
        providerList: List<String>
    ): Location? {
       // The returns inside let exit getLastKnownLocation itself, not just the lambda.
       return locationManager.getLastKnownLocation(provider)?:let {
           for (p in providerList) {
               if (p != provider) {
                   val location = locationManager.getLastKnownLocation(p)
                   if (location != null) {
                       return location
                   }
               }
           }
           return null
       }
    }

    interface XesLocateCallback {
         fun onLocationSuccess(location: Location)
    }

    /**
     * type follows declaration order: 0 success, 1 no permission, 2 no enabled provider, 3 no
     * LocationManager.
     */
    enum class Status(val type: Int) {
        SUCCESS(0), ERROR_PERMISSION(1), ERROR_NO_PROVIDER(2), ERROR_NULL(3)
    }

    /**
     * With needCallback false every fix is ignored; the status and provider callbacks do nothing.
     */
    private class XesLocationListener(private val needCallback: Boolean, private val locationSuccess : (location: Location) -> Unit) : LocationListener {

        override fun onLocationChanged(location: Location) {
            if (needCallback) {
                locationSuccess(location)
            }
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onProviderDisabled(provider: String) {
        }
    }
}
