/*
 * Compresses one image or a list of images with the Luban library on an RxJava IO thread and
 * reports the result to a callback on the Android main thread. Both entry points follow the same
 * steps. They check their input, recreate the shared CompositeDisposable if it was released,
 * resolve and create the output directory through getPath, and add their stream to that container.
 * The single-image path skips compression for small enough files, and the list path wraps its work
 * in LoadingHelper's loading dialog. Calling release cancels every pending stream at once, so
 * unfinished jobs deliver no callback.
 */
package com.elbevio.cloudlearning.bcmpt.utils;

import android.content.Context;

import com.garrora.xes.app.common.utils.LogUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;

public class LuBanUtils {
    /**
     * Shared by every call on the singleton. It holds each running stream so release can cancel
     * all of them together.
     */
    private CompositeDisposable mDisposable;
    /**
     * Last resolved output directory. Each call copies it into a final local, so a later call
     * overwriting this field does not change the directory of a stream already started.
     */
    private String path = "";

    private LuBanUtils() {
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
    }

    //定义一个静态内部类
    private static class LuBanUtilsHolder {
        /**
         * Built when the holder class is first loaded by getInstance. JVM class initialization
         * makes this thread-safe without explicit locking.
         */
        private static LuBanUtils INSTANCE = new LuBanUtils();
    }

    public static LuBanUtils getInstance() {
        return LuBanUtilsHolder.INSTANCE;
    }

    /**
     * 功能描述：单个图片压缩
     *
     * @param paths             所要被压缩的图片地址 必传
     * @param context           上下文 必传
     * @param targetDir         压缩后保存的地址  选填
     * @param compressionCallBack 回调 必传
     */
    public void pictureCompression(String paths, Context context, String targetDir, PictureCompressionCallBack compressionCallBack) {
        // A null or empty path, a missing context or a missing callback ends the call. The error
        // is reported only when there is a callback to receive it.
        if (paths == null || "".equals(paths) || context == null || compressionCallBack == null) {
            if (compressionCallBack != null) {
                compressionCallBack.onErrorAccept(new Throwable("数据异常请重试~"));
            }
            return;
        }
        File file = new File(paths);
        // The limit is 1.7 × 1024 × 1024 = 1,782,579.2 bytes, so an existing file of 1,782,579
        // bytes or less is handed back unchanged, synchronously on the calling thread. A path that
        // does not exist goes on to Luban.
        if (file.exists() && file.length() <= 1.7 * 1024 * 1024) {
            // 如果符合条件 直接 不压缩
            LogUtil.d("鲁班压缩", "符合条件 不压缩");
            compressionCallBack.SuccessAccept(file);
            return;
        }

        // Adding to a disposed CompositeDisposable would dispose the new stream at once, so after
        // release a new container is created first.
        if (mDisposable == null || mDisposable.isDisposed()) {
            release();
            mDisposable = new CompositeDisposable();
        }
        path = getPath(targetDir);
        final String dir = path;
        // The first observeOn moves the Luban work in map onto the IO scheduler. The second brings
        // the result, or the error, back to the main thread for the callback.
        mDisposable.add(Flowable.just(paths).observeOn(Schedulers.io())
                .map(new Function<String, File>() {
                    @Override
                    public File apply(String imagepath) throws Exception {
                        // Reads the captured paths rather than the emitted imagepath, which holds
                        // the same string. ignoreBy(200) is Luban's size threshold in kilobytes,
                        // below which it keeps the file as is.
                        return Luban.with(context.getApplicationContext())
                                .setTargetDir(dir)// 压缩图片保存地址
                                .ignoreBy(200)
                                .load(new File(paths))
                                .get(paths);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Throwable throwable1 = throwable == null ? new Throwable("出错了throwable空了") : throwable;
                        compressionCallBack.onErrorAccept(throwable1);
                    }
                })
                .onErrorResumeNext(Flowable.<File>empty())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        compressionCallBack.SuccessAccept(file);
                    }
                }));
    }


    /**
     * 功能描述：多图片压缩
     *
     * @param paths        所要被压缩的图片地址集合 必传
     * @param context      上下文 必传
     * @param targetDir    压缩后保存的地址 选填
     * @param callBack     回调 必传
     */
    public void picturesCompression(List<File> paths, Context context, String targetDir, final PicturesCompressionCallBack callBack) {
        // An empty list is not rejected here. If compression yields no files, the subscriber
        // reports an error rather than success.
        if (paths == null || context == null || callBack == null) {
            if (callBack != null) {
                callBack.onErrorAccept(new Throwable("数据异常请重试~"));
            }
            return;
        }
        if (mDisposable == null || mDisposable.isDisposed()) {
            release();
            mDisposable = new CompositeDisposable();
        }
        path = getPath(targetDir);
        final String dir = path;
        // Shown before the stream starts and hidden on both the error path and the success path
        // below. It has an effect only when context is an Activity.
        LoadingHelper.getInstance().showLoading(context);
        mDisposable.add(Flowable.just(paths)
                .observeOn(Schedulers.io())
                .map(new Function<List<File>, List<File>>() {
                    @Override
                    public List<File> apply(List<File> list) throws Exception {
                        // With no argument, get() compresses every loaded file and returns them as
                        // a list, still on the IO thread.
                        return Luban.with(context.getApplicationContext())
                                .setTargetDir(dir)// 压缩图片保存地址
                                .load(list)
                                .get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Throwable throwable1 = throwable == null ? new Throwable("出错了throwable空了") : throwable;
                        callBack.onErrorAccept(throwable1);
                        LoadingHelper.getInstance().hideLoading(context);
                    }
                })
                .onErrorResumeNext(Flowable.<List<File>>empty())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) {
                        // A null or empty result counts as failure, so SuccessAccept only ever
                        // receives at least one file.
                        if (files != null && files.size() > 0) {
                            callBack.SuccessAccept(files);
                        } else {
                            Throwable throwable = new Throwable("数据异常请重试");
                            callBack.onErrorAccept(throwable);
                        }
                        LoadingHelper.getInstance().hideLoading(context);
                    }
                }));
    }


    /**
     * A null or empty target falls back to BitmapUtil.NEW_PATH. The directory is created when
     * missing, and the path string is returned in either case.
     */
    protected String getPath(String target) {
        File tmpFile = null;
        if (target != null && !"".equals(target)) {
            tmpFile = new File(target);
        } else {
            tmpFile = new File(BitmapUtil.NEW_PATH); // 默认保存路径
        }
        if (!tmpFile.exists()) {
            tmpFile.mkdirs();
        }
        return tmpFile.toString();
    }


    /**
     * Disposing stops delivery for every stream still running. Nulling the field makes the next
     * compression call build a new container.
     */
    public void release() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable.clear();
            mDisposable = null;
        }
    }


    /**
     * 定义返回的数据类型(单个压缩)
     */
    public interface PictureCompressionCallBack {
        /**
         * Called on the main thread after compression, or on the calling thread when the file is
         * under the size limit.
         */
        void SuccessAccept(File file);

        /**
         * Receives input errors on the calling thread and compression errors on the main thread.
         */
        void onErrorAccept(Throwable throwable);
    }

    /**
     * 定义返回的数据类型 (多图压缩)
     */
    public interface PicturesCompressionCallBack {
        /**
         * Only ever receives a non-empty list, on the main thread.
         */
        void SuccessAccept(List<File> files);

        /**
         * Also called on the main thread when compression returns no files.
         */
        void onErrorAccept(Throwable throwable);
    }
}
