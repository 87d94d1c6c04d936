package app.camera.preview;

/**
 * Has no members; CameraTextureView casts its listener to CameraViewEngine before reading engine
 * state.
 */
public interface PreviewListener {
}
