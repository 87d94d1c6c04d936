/*
 * Reads the device location through the platform LocationManager as a process-wide singleton.
 * checkConfig only reports permission and provider state, as a status plus readable text.
 * getLocation returns a last known fix right away and saves its coordinates to preferences. Only
 * when no such fix exists does it register a listener, and the first update that listener gets
 * goes to the stored callback. The LocationManager is cached lazily from the application context,
 * and the listener and callback fields are shared across calls, with listener replacement guarded
 * by listenerLock.
 */
package com.garrora.xes.app.common.ktx.mvvm.location

import android.Manifest
import android.annotation.SuppressLint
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

class CommonLocationManagerUtil {
    companion object {
        /**
         * SYNCHRONIZED lazy creation yields a single instance even when several threads touch it
         * first.
         */
        val instance: CommonLocationManagerUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            CommonLocationManagerUtil()
        }
    }

    /**
     * Stays null until getLocationManager gets a non-null context.
     */
    private var lm: LocationManager? = null
    /**
     * Kept across getLocation calls so the previous listener can be removed before a new one is
     * registered.
     */
    private var listener: XesLocationListener? = null

    enum class Status(val type: Int) {
        SUCCESS(0), ERROR_PERMISSION(1), ERROR_NO_PROVIDER(2), ERROR_NULL(3)
    }

    interface XesLocateCallback {
        fun onLocationSuccess(location: Location)
    }

    /**
     * Synchronized so that concurrent first calls do one lookup. A null context leaves lm null,
     * and a later call with a context can still fill it.
     */
    @Synchronized
    private fun getLocationManager(context: Context?): LocationManager? {
        if (lm == null) {
            lm = context?.applicationContext?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        }

        return lm
    }

    /**
     * For example, with coarse permission granted and network and gps enabled, the text is "best
     * provider is network .\nenable providers: network gps\n" with SUCCESS.
     */
    fun checkConfig(context: Context): Pair<Status, String> {
        val buffer = StringBuilder()

        // Either fine or coarse permission is enough; this fails only when both are denied.
        if (ActivityCompat.checkSelfPermission(
                context.applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
            &&
            ActivityCompat.checkSelfPermission(
                context.applicationContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            buffer.append("permission denied.")
            return Pair(Status.ERROR_PERMISSION, buffer.toString())
        }

        val locationManager = getLocationManager(context)
        if (null == locationManager) {
            // ERROR_NULL comes with empty text, since nothing has been appended yet.
            return Pair(Status.ERROR_NULL, buffer.toString())
        }

        val criteria = createCriteria()
        var available = true
        // The best provider only adds to the text; the status depends solely on whether the
        // enabled list is non-empty.
        val provider = locationManager.getBestProvider(criteria, true)
        if (provider != null) {
            buffer.append("best provider is $provider .")
        }

        val enableProviders = locationManager.getProviders(true)
        if (enableProviders.isEmpty()) {
            available = false
            buffer.append("\n")
            buffer.append("enable provider list is null.")
        } else {
            buffer.append("\n")
            buffer.append("enable providers:")
            enableProviders.forEach {
                buffer.append(" $it")
            }
        }

        buffer.append("\n")

        return if (available) {
            Pair(Status.SUCCESS, buffer.toString())
        } else {
            Pair(Status.ERROR_NO_PROVIDER, buffer.toString())
        }
    }

    /**
     * Overwritten by each getLocation call that passes the permission check. A listener reads it
     * when it fires, so it reports to whichever callback was stored last.
     */
    private var locateCallback: XesLocateCallback? = null
    private var listenerLock: Any = Any()
    @SuppressLint("MissingPermission")
    fun getLocation(context: Context?, callback: XesLocateCallback?): Location? {
        context ?: return null
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
            &&
            ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            LogUtil.e("ACCESS_FINE_LOCATION permission denied. ")
            return null
        }
        locateCallback = callback

        val locationManager = getLocationManager(context) ?: return null
        val criteria = createCriteria()
        var provider = locationManager.getBestProvider(criteria, true)
        // With enabledOnly set to true, getBestProvider returns null when no enabled provider
        // fits; the method then returns without touching any listener.
        if (provider == null) {
            LogUtil.e("getLocation, but provider is null.")
            return null
        }

        // Prefer the network provider, then GPS, over the best provider
        val enableProviderList = locationManager.getProviders(true)
        // For example, if only gps and passive are enabled, gps is used even when the best
        // provider was passive.
        provider = if (enableProviderList.contains(LocationManager.NETWORK_PROVIDER)) {
            LocationManager.NETWORK_PROVIDER
        } else if (enableProviderList.contains(LocationManager.GPS_PROVIDER)) {
            LocationManager.GPS_PROVIDER
        } else {
            provider
        }

        // Falls back to the other enabled providers when the chosen one has no cached fix.
        val location = getLastKnownLocation(locationManager, provider, enableProviderList)
        saveLocationInfo(location)
        // The old listener is always unregistered first, so this class keeps at most one
        // registration with the manager.
        synchronized(listenerLock) {
            listener?.let {
                locationManager.removeUpdates(it)
            }
            // The listener is rebuilt whenever updates are requested, so needCallback matches the
            // current call.
            if (null == listener || location == null) {
                // Only report updates when no last known location was available
                listener = XesLocationListener(location == null) {
                    // locateCallback is read when the fix arrives, not when the listener is built.
                    locateCallback?.onLocationSuccess(it)
                    saveLocationInfo(it)

                    // The listener unregisters itself after the first reported fix.
                    listener?.let { current ->
                        locationManager.removeUpdates(current)
                    }
                }
            }

            // minTime is 10 * 1000L milliseconds with a 0 minimum distance. Updates are requested
            // only when no cached fix was found, and in that case the listener was just rebuilt
            // with needCallback true.
            if (location == null) listener?.let {
                locationManager.requestLocationUpdates(
                    provider,
                    10 * 1000L,
                    0f,
                    it
                )
            }
        }
        return location
    }

    /**
     * Coordinates are saved as strings through concatenation; for example, latitude 31.5 is stored
     * as "31.5" under "lat". A null location saves nothing.
     */
    private fun saveLocationInfo(location: Location?) {
        location ?: return
        val map = HashMap<String, String>()
        map["lat"] = "" + location.latitude
        map["lng"] = "" + location.longitude
        PreferenceUtil.put(map, false)
    }

    /**
     * Coarse accuracy and low power, with cost allowed; both checkConfig and getLocation use it to
     * pick the best provider.
     */
    private fun createCriteria(): Criteria {
        return Criteria().apply {
            accuracy = android.location.Criteria.ACCURACY_COARSE
            isAltitudeRequired = false
            isBearingRequired = false
            isCostAllowed = true
            powerRequirement = android.location.Criteria.POWER_LOW
        }
    }

    private fun getLastKnownLocation(
        locationManager: LocationManager,
        provider: String,
        enableProviderList: List<String>
    ): Location? {
        // Tries the given provider first, then every other enabled provider in list order, and
        // returns the first non-null fix, or null if none has one.
        var location: Location?
        location = locationManager.getLastKnownLocation(provider)
        if (null != location) {
            return location
        }

        for (enableProvider in enableProviderList) {
            if (enableProvider == provider) {
                continue
            }
            location = locationManager.getLastKnownLocation(enableProvider)
            if (null != location) {
                return location
            }
        }
        return null
    }

    /**
     * When needCallback is false, location updates are ignored. Any listener that getLocation
     * actually registers has it set to true.
     */
    private class XesLocationListener(
        private val needCallback: Boolean,
        private val locationSuccess: (Location) -> Unit
    ) : LocationListener {
        /**
         * Status and provider enable or disable events are ignored; only location changes matter.
         */
        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) = Unit

        override fun onProviderEnabled(provider: String) = Unit

        override fun onProviderDisabled(provider: String) = Unit

        override fun onLocationChanged(location: Location) {
            if (needCallback) {
                locationSuccess(location)
            }
        }
    }
}
