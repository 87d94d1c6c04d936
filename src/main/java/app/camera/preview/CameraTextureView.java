/*
 * Restarts the camera preview when the texture surface appears or changes size, but only while the
 * attached CameraViewEngine reports resumed. The view is its own SurfaceTextureListener, and
 * setListener must supply the engine before the surface exists. The engine's CameraHandle is cast
 * to CameraEngineImpl to start and stop preview on the engine's preview.
 */
package app.camera.preview;

import app.camera.engine.CameraEngineImpl;
import app.camera.view.CameraViewEngine;
import app.camera.engine.CameraHandle;
import app.log.tt.TtLog;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Starts the engine's camera preview once the texture exists. listener must be the CameraViewEngine
 * set before the surface appears; a null or different listener fails on the first callback.
 */
public class CameraTextureView extends TextureView implements CameraPreview2, TextureView.SurfaceTextureListener {
    public PreviewListener listener;
    public CameraTextureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registering here sends every surface callback to this object, so listener must already
        // hold the engine when the surface is created.
        setSurfaceTextureListener(this);
    }
    
    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        // Any other PreviewListener makes this cast throw ClassCastException, and a null listener
        // throws NullPointerException on the next line.
        CameraViewEngine engine = (CameraViewEngine) listener;
        TtLog.logDebug("CameraEngineImpl", "onSurfaceCreate isVisible:" + engine.resumed);
        if (engine.resumed) {
            CameraHandle handle = engine.engine;
            CameraPreview2 preview = engine.preview;
            ((CameraEngineImpl) handle).startPreview(preview);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
        CameraViewEngine engine = (CameraViewEngine) listener;
        TtLog.logDebug("CameraEngineImpl", "onSurfaceChange isVisible:" + engine.resumed);
        // Stopping first lets the preview restart at the new surface size; a paused engine skips
        // both steps.
        if (engine.resumed) {
            ((CameraEngineImpl) engine.engine).stopPreview();
            CameraHandle handle = engine.engine;
            CameraPreview2 preview = engine.preview;
            ((CameraEngineImpl) handle).startPreview(preview);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        TtLog.logDebug("CameraEngineImpl", "onSurfaceDestroy:");
        // Returning false leaves releasing the SurfaceTexture to this listener instead of the
        // view.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

    }


    
    @Override
    public void setListener(PreviewListener listener) {
        this.listener = listener;
    }
}
