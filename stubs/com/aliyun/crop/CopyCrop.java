// Stand-in for the Aliyun short-video crop SDK (AliyunVideoCrop; not on Maven Central): only the members this tree calls.
// Its transcoding engine (native) is not here: a crop writes the input video unchanged to the output path.
package com.aliyun.crop;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.crop.struct.CropParam;
import com.aliyun.crop.supply.AliyunICrop;
import com.aliyun.crop.supply.CropCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** The crop: copies the input to the output on its own thread, telling the callback on the main thread. */
class CopyCrop implements AliyunICrop {
    /** The SDK's error code of a crop whose input can't be read or output can't be written. */
    static final int ERROR_IO = -20003001;

    private final Handler main = new Handler(Looper.getMainLooper());
    private CropParam param;
    private CropCallback callback;
    private volatile boolean cancelled;
    private Thread worker;

    @Override
    public void setCropParam(CropParam param) {
        this.param = param;
    }

    @Override
    public void setCropCallback(CropCallback callback) {
        this.callback = callback;
    }

    @Override
    public int startCrop() {
        final CropParam p = param;
        final CropCallback cb = callback;
        if (p == null || p.getInputPath() == null || p.getOutputPath() == null) {
            return -1;
        }
        cancelled = false;
        worker = new Thread(() -> run(p, cb), "aliyun-crop");
        worker.start();
        return 0;
    }

    private void run(CropParam p, CropCallback cb) {
        File in = new File(p.getInputPath());
        File out = new File(p.getOutputPath());
        long total = Math.max(1, in.length());
        long done = 0;
        int lastPercent = -1;
        File parent = out.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = is.read(buf)) != -1) {
                if (cancelled) {
                    post(() -> { if (cb != null) cb.onCancelComplete(); });
                    return;
                }
                os.write(buf, 0, n);
                done += n;
                int percent = (int) (done * 100 / total);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    final int pc = percent;
                    post(() -> { if (cb != null) cb.onProgress(pc); });
                }
            }
        } catch (IOException e) {
            post(() -> { if (cb != null) cb.onError(ERROR_IO); });
            return;
        }
        final long duration = durationOf(out.getPath());
        post(() -> { if (cb != null) cb.onComplete(duration); });
    }

    private static long durationOf(String path) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Long.parseLong(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try { r.release(); } catch (Exception ignored) { }
        }
    }

    private void post(Runnable r) {
        main.post(r);
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public void dispose() {
        cancelled = true;
        callback = null;
    }
}
