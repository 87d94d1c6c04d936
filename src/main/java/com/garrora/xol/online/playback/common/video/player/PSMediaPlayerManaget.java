/*
 * Keeps one preview-capable PSMediaPlayer per stream url, reusing the cached one when
 * configPreview is called with a url it has seen, and sends seek previews to whichever player is
 * current. Each player's preview frames arrive as raw RGB24 bytes. They are turned into an
 * ARGB_8888 Bitmap and handed to the registered PreviewCallBack. clear() empties the pool and
 * forgets the current player at once, but stopping the cached players is deferred to the main
 * thread.
 */
package com.garrora.xol.online.playback.common.video.player;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.garrora.xol.base.business.utility.LogUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import tv.danmaku.ijk.media.psplayer.PSMediaPlayer;

/**
 * PSMediaPlayer 预览播放器的创建/复用/释放及进度预览的管理
 */
public class PSMediaPlayerManaget {
    private static final String TAG = "PSMediaPlayerManaget";
    /**
     * 按 url 缓存的播放器池
     */
    private final Map<String,PSMediaPlayer> pool= new ConcurrentHashMap<>();
    /**
     * 当前播放器对应的 url
     */
    private String currentUrl;

    private PSMediaPlayer mPlayer;


    private final Handler mainHandler =
            new Handler(Looper.getMainLooper());
    /**
     * Read each time a frame arrives rather than captured when the listener is made, so it may be
     * set or replaced after configPreview. While it is null, frames are decoded and then dropped.
     */
    private PreviewCallBack mPreviewCallBack;

    public PreviewCallBack getmPreviewCallBack() {
        return mPreviewCallBack;
    }

    public void setmPreviewCallBack(PreviewCallBack mPreviewCallBack) {
        this.mPreviewCallBack = mPreviewCallBack;
    }

    public void configPreview(String url, String kv, String iv,int width,int height){

        if (TextUtils.isEmpty(url)) return;

        // With the same url as the active player there is nothing to switch, so this call's kv,
        // iv, width and height are not applied.
        if (TextUtils.equals(currentUrl,url)){
            return;
        }

        PSMediaPlayer player = pool.get(url);

        // A pool hit only makes the cached player current; it is not configured again, so its
        // earlier preview settings and listener stay in force.
        if (player != null) {
            Log.d(TAG, "pool hit, url=" + url);
            currentUrl = url;
            mPlayer = player;
            return;
        }

        // miss：新建 PSMediaPlayer 并抓流预览
        Log.d(TAG, "pool miss, create player, url=" + url);
        currentUrl = url;
        mPlayer = new PSMediaPlayer();
        mPlayer.configPreview(url, kv, iv,width,height);
        mPlayer.setOnPreviewCallbackListener(new PSMediaPlayer.PreviewInfoListener() {
            @Override
            public void dataSuccess(byte[] data, int data_size, int width1,int height1,int pts, int num, int den) {
                LogUtil.e("chy798",()->data.toString()+"--"+data_size+"-----"+pts);
                // Null when the frame size is not positive or the buffer is shorter than
                // width1*height1*3; such a frame is skipped without notice.
                Bitmap bitmap = createBitmapFromRGBData(data, width1, height1);
                if (bitmap != null && mPreviewCallBack!=null){
                    mPreviewCallBack.onPreview(bitmap);
                }
            }
        });

        pool.put(url,mPlayer);
    }

    public void preview(float pos){

        // Does nothing before the first configPreview with a non-empty url, or after clear().
        if (mPlayer!=null){
            mPlayer.preview(pos);
        }

    }


    /**
     * 清空播放器池，并在主线程停止已缓存的播放器。
     */
    public void clear(){
        Log.d(TAG, "clear pool, size=" + pool.size());

        // The snapshot is taken before the pool is cleared, so the posted task stops exactly the
        // players cached now, even if configPreview adds new ones before it runs.
        final Map<String, PSMediaPlayer> toStop =
                new ConcurrentHashMap<>(pool);
        pool.clear();
        currentUrl = null;
        mPlayer = null;

        mainHandler.post(() -> {
            for (PSMediaPlayer it : toStop.values()) {
                if (it != null) {
                    // Each player is stopped inside its own try, so one failing stop does not skip
                    // the rest.
                    try {
                        it.setOnPreviewCallbackListener(null);
                        it.setPlayerStateListener(null);
                        it.stop();
                    } catch (Exception e) {
                        Log.w(TAG, "release player error: " + e.getMessage());
                    }
                }
            }
        });
    }

    public int getPoolSize() {
        return pool.size();
    }

    public boolean containsUrl(String url) {
        return pool.containsKey(url);
    }

    public interface PreviewCallBack{
        void onPreview(Bitmap bitmap);
    }

    /**
     * RGB24 byte[] -> Bitmap (ARGB_8888)
     *
     * @param rgbData RGB 数据，长度至少为 width * height * 3
     * @param width   图像宽度
     * @param height  图像高度
     * @return 创建成功的 Bitmap；参数不合法时返回 null
     */
    private static Bitmap createBitmapFromRGBData(byte[] rgbData, int width, int height) {
        if (rgbData == null || width <= 0 || height <= 0) {
            return null;
        }

        int pixelCount = width * height;
        int expected = pixelCount * 3;

        // 长度不够直接返回
        if (rgbData.length < expected) {
            return null;
        }

        int[] argb = new int[pixelCount];
        int r, g, b;

        for (int i = 0; i < pixelCount; i++) {
            // Pixels are packed R,G,B with no row padding, so pixel i starts at byte 3*i. For
            // example, width 2 and height 1 need 6 bytes, and pixel 1 reads bytes 3 to 5.
            int idx = i * 3;

            // Java bytes are signed, and the 0xFF mask undoes sign extension: a raw 0x80 would
            // otherwise become -128 and set every high bit, overwriting alpha and the other
            // channels. Bytes 0x10, 0x20, 0x30 give 0xFF102030.
            r = rgbData[idx]     & 0xFF;
            g = rgbData[idx + 1] & 0xFF;
            b = rgbData[idx + 2] & 0xFF;

            // ARGB，Alpha 恒为 0xFF
            argb[i] = 0xFF000000 | (r << 16) | (g << 8) | b;
        }

        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Stride equals width because argb holds the rows back to back.
        bmp.setPixels(argb, 0, width, 0, 0, width, height);
        return bmp;
    }
}
