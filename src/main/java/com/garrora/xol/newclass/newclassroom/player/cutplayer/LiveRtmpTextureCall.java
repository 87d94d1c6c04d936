/*
 * Connects a TextureView's surface lifecycle to RtcCutVideo and starts a cropped stream only once
 * both a non-zero handle and a Surface exist. setPtr and onSurfaceTextureAvailable each check for
 * the other, so whichever runs second starts the stream with the stored rect. Size changes are
 * forwarded only when they differ from the last forwarded size. stop halts the stream, and surface
 * destruction halts it and also releases the Surface.
 */
package com.garrora.xol.newclass.newclassroom.player.cutplayer;

import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.utility.LogUtil;
import com.evrirex.parentsmeeting.module.videoplayer.media.RtcCutVideo;

public class LiveRtmpTextureCall implements TextureView.SurfaceTextureListener {
    private String TAG = "LiveRtmpTextureCall";

    private RectF rectF;
    /**
     * Zero means no handle; every start, stop and resize call is skipped while it is zero.
     */
    private long ptr = 0;
    private Surface mSurface;
    /**
     * Last size passed to javaChangeRtmp; both start at 0, so the first non-zero size reported
     * while streaming is forwarded.
     */
    int cwidth;
    int cheight;
    private boolean destroyed;

    public LiveRtmpTextureCall(RectF rectF) {
        this.rectF = rectF;
    }

    public void setRectF(String type, RectF rectF) {
        LogUtil.e(TAG, () -> "setRectF:" + rectF);
        aliyunLog("setRectF", "【LiveRtmpTextureCall】裁切类型type：" + type + "--RectF：" + rectF);
        this.rectF = rectF;
    }

    public void stop() {
        if (ptr != 0 && mSurface != null) {
            RtcCutVideo.getInstance().javaStopRtmp(mSurface, ptr);
        }
        // Cleared even when no stop call was made, so a later surface callback cannot restart with
        // the old handle.
        ptr = 0;
    }

    public void setPtr(long ptr) {
        this.ptr = ptr;
        aliyunLog("setPtr", "ptr:" + ptr);
        if (ptr != 0 && mSurface != null) {
            // The rect is truncated to int; for example (1940,0,2456,344) becomes x 1940, y 0,
            // width 516, height 344.
            RtcCutVideo.getInstance().javaStartRtmp2(mSurface, (int) rectF.left, (int) rectF.top, (int) rectF.width(), (int) rectF.height(), ptr, 0);
        }
    }

    public RectF getRectF() {
        return rectF;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        destroyed = false;
        // A new Surface wraps each available SurfaceTexture and is released again in
        // onSurfaceTextureDestroyed.
        mSurface = new Surface(surface);
        if (ptr != 0) {
            RtcCutVideo.getInstance().javaStartRtmp2(mSurface, (int) rectF.left, (int) rectF.top, (int) rectF.width(), (int) rectF.height(), ptr, 0);
        }

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (ptr != 0 && !destroyed) {
            if (cwidth != width || cheight != height) {
                cwidth = width;
                cheight = height;
                RtcCutVideo.getInstance().javaChangeRtmp(mSurface, ptr, width, height);
            }
        }

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        destroyed = true;
        if (ptr != 0) {
            RtcCutVideo.getInstance().javaStopRtmp(mSurface, ptr);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture; mSurface was released
        // and nulled above so stop and setPtr skip it.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    private static void aliyunLog(String subModule, String content) {
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = "LiveRtmpTextureCall";
        model.subModule = subModule;
        model.content = content;
        AliyunLogManager.log(model);
    }
}
