package app.qa.sdk.jump

/**
 * Receives the QA SDK's tracking events (name and JSON data), to hand them to the app's tracking.
 */
interface TrackEventCallback {
    fun track(name: String, data: String?)
}
