/*
 * Converts a recorded audio file to MP3 with FFmpeg off the main thread and reports the result to
 * a listener on the main thread. A single shared instance holds the listener field and the Rx
 * subscription. convertAudio sets both, and cancelConvertAudio clears the field and disposes the
 * subscription; convertAudio also calls it itself after completion or failure. Because the
 * instance is shared, a new conversion replaces the stored listener and subscription of any
 * earlier one.
 */
package com.elbevio.cloudlearning.subjectivequestion.util;

import com.arthenica.mobileffmpeg.FFmpeg;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

public class AudioConvertUtils {

    private AudioConverterListener listener;
    private Disposable disposable;

    /**
     * volatile, so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile AudioConvertUtils single;

    private AudioConvertUtils() {
    }

    public static AudioConvertUtils getInstance() {
        if (single == null) {
            synchronized (AudioConvertUtils.class) {
                if (single == null) {
                    single = new AudioConvertUtils();
                }
            }
        }
        return single;
    }


    /**
     * 录音文件转mp3
     *
     * @param src      录音文件
     * @param listener 转换监听器
     */
    public void convertAudio(File src, AudioConverterListener listener) {

        this.listener = listener;
        try {
            File dst = getConvertedFile(src);

            // "-y" lets FFmpeg overwrite an existing output file, and libmp3lame encodes the audio
            // stream as MP3 into the path from getConvertedFile.
            String[] commands = new String[]{"-y", "-i", src.getPath(), "-c:a", "libmp3lame", dst.getPath()};
            Observable.just(1).map(integer -> {
                        // FFmpeg.execute blocks on the io thread until the run ends and returns 0
                        // on success; any other code is turned into an exception so the stream
                        // ends in onError.
                        int ret = FFmpeg.execute(commands);
                        if (ret != 0) {
                            throw new Exception("转换失败");
                        }
                        return dst.getAbsolutePath();
                    }
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(String s) {
                            // These handlers use the listener parameter, which shadows the field,
                            // so clearing the field in cancelConvertAudio does not reach them;
                            // disposing the subscription is what stops further delivery.
                            listener.onSuccess(dst);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only the message is carried over into the new IOException, so the
                            // original exception type and stack trace are not passed to the
                            // listener.
                            listener.onFailure(new IOException(e.getMessage()));
                            cancelConvertAudio();
                        }

                        @Override
                        public void onComplete() {
                            cancelConvertAudio();
                        }
                    });
        } catch (Exception e) {
            // Reached for failures before the stream runs, such as building the destination path,
            // and reported synchronously on the calling thread.
            listener.onFailure(e);
            cancelConvertAudio();
        }
    }


    /**
     * 取消转码
     */
    public void cancelConvertAudio() {
        listener = null;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * 获取转码后的文件
     *
     * @param src 需要转化的文件
     * @return 转化后的文件
     */
    private static File getConvertedFile(File src){
        // Replaces the text after the last dot with mp3: for "/rec/a.wav" the last split part is
        // "wav", lastIndexOf finds it at the end, and the result is "/rec/a.mp3".
        String[] parts = src.getPath().split("\\.");
        String result = src.getPath().substring(0, src.getPath().lastIndexOf(parts[parts.length - 1])) + "mp3";
        return new File(result);
    }
    /**
     * 转换监听
     */
    public interface AudioConverterListener {

        /**
         * 转换成功
         *
         * @param covertedFile 转换后的文件
         */
        void onSuccess(File covertedFile);

        /**
         * 转换失败
         *
         * @param e 异常
         */
        void onFailure(Exception e);
    }
}
