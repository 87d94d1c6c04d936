/*
 * Wraps an OkHttp response body so that reading its source reports download progress to a listener
 * looked up by URL in ImgLoadProgressInterceptor.PRO_LISTENER. The constructor resolves the
 * listener once through its weak reference. source() lazily builds a buffered ProgressSource over
 * the wrapped body's source. Each read adds to a running byte count, turns it into a clamped 0–100
 * percentage, logs it, and notifies the listener only when the percentage changes, dropping the
 * listener once all bytes are counted.
 */
package com.garrora.xes.app.resource.glide.progressmodel;

import com.garrora.xes.app.common.utils.LogUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    final String TAG = "ProgressResponseBody";
    private ResponseBody responseBody;
    private ProgressListener listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(String url,ResponseBody responseBody) {
        this.responseBody = responseBody;
        WeakReference<ProgressListener> weakReference = ImgLoadProgressInterceptor.PRO_LISTENER.get(url);
        // The map entry may be absent or its referent already collected; either way the listener
        // stays null and progress is only logged.
        listener = weakReference == null ? null : weakReference.get();

    }
    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Cached so every caller shares one buffer and one byte counter; building a second source
        // would restart counting and lose bytes already buffered.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ProgressSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private class ProgressSource extends ForwardingSource {

        //当前读取字节数
        long bytesRead = 0L;
        /**
         * Starts at 0, so a computed 0% never triggers a callback.
         */
        int currentProgress;

        ProgressSource(Source source) {
            super(source);
        }

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            long bytesReads = super.read(sink, byteCount);
            //总字节长度
            final long totalBytes = responseBody.contentLength();
            // An unknown length (-1) or zero length gives no percentage, so the read passes
            // through untouched.
            if (totalBytes <= 0) return bytesReads;
            //读取结束时返回-1，视为已读完全部字节
            if (bytesReads == -1) {
                // End of stream counts as complete, so the last report is 100 even if fewer bytes
                // arrived than declared.
                bytesRead = totalBytes;
            } else {
                bytesRead += bytesReads;
            }
            // Float math avoids long division truncating to 0, e.g. 30000 of 120000 bytes gives
            // 25.
            int progress = (int) (100f * bytesRead / totalBytes);
            if (progress < 0) progress = 0;
            if (progress > 100) progress = 100;
            LogUtil.i(TAG, "image download progress " + progress);
            //进度变化时回调
            if (listener != null && progress != currentProgress)
                listener.onProgress(progress);
            // After completion the listener is released, so later reads make no further callbacks.
            if (listener != null && bytesRead == totalBytes)
                listener = null;
            currentProgress = progress;

            return bytesReads;
        }
    }
}
