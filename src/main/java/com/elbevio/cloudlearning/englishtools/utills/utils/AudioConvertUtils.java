/*
 * Converts an audio file to an MP3 beside the source by running FFmpeg on an RxJava io thread,
 * then reports success or failure to the caller's listener on the Android main thread. One shared
 * instance holds the Disposable of the running conversion, so starting a second conversion before
 * the first completes replaces that reference.
 */
package com.elbevio.cloudlearning.englishtools.utills.utils;

import android.content.Context;

import com.arthenica.mobileffmpeg.FFmpeg;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

public class AudioConvertUtils {
    private static AudioConvertUtils single;
    private AudioConverterListener listener;
    private Disposable disposable;

    private AudioConvertUtils() {
    }

    /**
     * Creates the shared instance on the first call; later calls return the same object.
     */
    public static AudioConvertUtils getInstance() {
        if (single == null) {
            single = new AudioConvertUtils();
        }
        return single;
    }

    public void initConvert(Context context) {
    }

    public void convertAudio(Context context, final File file, final AudioConverterListener listener) {
        this.listener = listener;
        try {
            final File convertedFile = getConvertedFile(file);

            // Observable.just(1) only triggers one emission; the mapper does the blocking FFmpeg
            // work, and subscribeOn moves it off the main thread.
            Observable.just(1).map(integer -> {
                // -y overwrites an existing output file and libmp3lame encodes the audio as MP3; a
                // nonzero return code becomes an exception so the failure reaches onError.
                int rc = FFmpeg.execute(new String[]{"-y", "-i", file.getPath(), "-c:a", "libmp3lame", convertedFile.getPath()});
                if (rc != 0) {
                    throw new Exception("转换失败");
                }
                return convertedFile.getAbsolutePath();
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable = d;
                }

                @Override
                public void onNext(String s) {
                    // The listener gets the converted File itself; the emitted path string is not
                    // used.
                    listener.onSuccess(convertedFile);
                }

                @Override
                public void onError(Throwable e) {
                    listener.onFailure(new IOException(e.getMessage()));
                }

                @Override
                public void onComplete() {
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                        disposable = null;
                    }
                }
            });

        } catch (Exception e) {
            // Reached only for exceptions thrown while the pipeline is being set up, such as in
            // getConvertedFile; FFmpeg failures arrive through onError instead.
            listener.onFailure(e);
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
                disposable = null;
            }
        }
    }

    // 只替换路径末尾的扩展名
    private static File getConvertedFile(File file) {
        String path = file.getPath();
        String[] str = path.split("\\.");
        // For "/a/rec.amr" the last dot-separated piece is "amr", so its 3 characters are cut,
        // leaving "/a/rec.", and "mp3" is appended to give "/a/rec.mp3".
        String convertedFileName = path.substring(0, path.length() - str[str.length - 1].length()) + "mp3";
        return new File(convertedFileName);
    }

    /**
     * onSuccess receives the MP3 file; onFailure receives an IOException carrying the message of a
     * failed conversion, or the raw exception from setup.
     */
    public interface AudioConverterListener {
        void onSuccess(File message);

        void onFailure(Exception error);
    }
}
