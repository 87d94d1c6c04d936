/*
 * Declares no fields or methods and so carries no state.
 */
package app.camera.sensor;

public class SensorSink {
}
