package app.camera.engine;

/**
 * Declares no methods; callers cast it to CameraEngineImpl to start or stop the preview.
 */
public interface CameraHandle {
    interface Holder{

    }
}
