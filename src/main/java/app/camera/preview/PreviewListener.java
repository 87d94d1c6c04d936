package app.camera.preview;

/**
 * Has no members; CameraTextureView casts its listener to CameraEngineImpl before reading engine
 * state.
 */
public interface PreviewListener {
}
