package app.camera.preview;

import app.camera.engine.CameraEngineImpl;
import app.camera.engine.CameraHandle;
import app.camera.engine.CameraHandleImpl;
import app.log.tt.TtLog;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Starts the engine's camera preview once the texture exists. listener must be a CameraEngineImpl
 * set before the surface appears; a null or different listener fails on the first callback.
 */
public class CameraTextureView extends TextureView implements CameraPreview2, TextureView.SurfaceTextureListener {
    public PreviewListener listener;
    public CameraTextureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }
    
    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        CameraEngineImpl engine = (CameraEngineImpl) listener;
        TtLog.debug("CameraEngineImpl", "onSurfaceCreate isVisible:" + engine.isVisible);
        // When the engine is not visible, nothing starts the preview here.
        if (engine.isVisible) {
            CameraHandle handle = engine.cameraHandle;
            CameraPreview2 preview = engine.preview;
            ((CameraHandleImpl) handle).startPreview(preview);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
        CameraEngineImpl engine = (CameraEngineImpl) listener;
        TtLog.debug("CameraEngineImpl", "onSurfaceChange isVisible:" + engine.isVisible);
        // Stop before restarting so the preview is rebuilt for the new surface size.
        if (engine.isVisible) {
            ((CameraHandleImpl) engine.cameraHandle).stopPreview();
            CameraHandle handle = engine.cameraHandle;
            CameraPreview2 preview = engine.preview;
            ((CameraHandleImpl) handle).startPreview(preview);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        TtLog.debug("CameraEngineImpl", "onSurfaceDestroy:");
        // Returning false keeps the SurfaceTexture; TextureView will not release it, so its holder
        // must call release().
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
