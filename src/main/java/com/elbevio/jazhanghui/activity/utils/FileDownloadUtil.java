/*
 * Downloads a URL into a folder under a name built from the URL's MD5 and its last path segment,
 * and reuses the file if that name is already present. downloadFile runs the transfer on an RxJava
 * io thread through downloadFromUrl and CopyStream, then reports to FileDownloadListener on the
 * Android main thread. It returns the target path at once, before the transfer ends, so the
 * returned path alone does not show that the file is complete.
 */
package com.elbevio.jazhanghui.activity.utils;

import com.bytedance.apm.agent.instrumentation.HttpInstrumentation;
import com.garrora.xes.app.common.utils.ecryption.MD5Utils;
import com.elbevio.jazhanghui.activity.common.http.exception.ExceptionEngine;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 指定地址文件下载功能
 *
 */
public class FileDownloadUtil {
    /** 下载监听接口 */
    public interface FileDownloadListener {
        /**
         * 下载成功
         * @param file
         */
        void onSuccess(File file);

        /**
         * 下载失败
         * @param e
         */
        void onError(Exception e);
    }

    /**
     * 文件下载
     * @param url 下载地址
     * @param saveDir 保存目录
     * @param lisener 回调监听
     */
    public static synchronized String downloadFile(final String url, final File saveDir, final FileDownloadListener lisener) {
        if(!saveDir.exists()){
            // 如果目标文件夹不存在就创建文件夹
            saveDir.mkdirs();
        }
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        fileName = fileName.replace("-", "_");
        final String saveName = MD5Utils.encodeMD5(url) + "_"+ fileName;
        final File saveFile = new File(saveDir, saveName);


        // When that name already exists, success is reported synchronously on the calling thread
        // and no request is made.
        if(hasSave(saveDir, saveName)){
            if(lisener!=null){
                lisener.onSuccess(saveFile);
            }
            return saveFile.getAbsolutePath();
        }

        if (!saveFile.exists()) {
            try {
                // An empty file is created before downloading; if creation fails, the error is
                // only printed and the download still runs.
                saveFile.createNewFile();//创建文件
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                // downloadFromUrl catches its own exceptions and always returns the same File,
                // deleted on failure, so the existence check in onNext is what separates success
                // from failure.
                emitter.onNext(downloadFromUrl(url, saveFile));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<File>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(File file) {
                // A missing file means the status was not 200 or the copy failed, since both of
                // those paths delete it.
                if(file!=null && file.exists()){
                    if(lisener!=null){
                        lisener.onSuccess(file);
                    }
                }else{
                    if(lisener!=null){
                        lisener.onError(new Exception("file download failed!"));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(lisener!=null){
                    // The Throwable is passed through ExceptionEngine.handleException to get the
                    // Exception handed to the listener.
                    lisener.onError(ExceptionEngine.handleException(e));
                }
            }

            @Override
            public void onComplete() {

            }

        });

        return saveFile.getAbsolutePath();
    }

    /**
     * 从网络Url中下载文件
     * @param urlStr
     * @param file
     */
    private static File downloadFromUrl(String urlStr,File file){
        HttpURLConnection urlConn = null;
        try {
            URL url = new URL(urlStr);
            urlConn = (HttpURLConnection) HttpInstrumentation.openConnection(url.openConnection());
            // Any status other than 200 deletes the placeholder and returns it without reading the
            // body.
            if(urlConn.getResponseCode()!= HttpURLConnection.HTTP_OK){
                file.delete();
                return file;
            }
            InputStream is = urlConn.getInputStream();
            FileOutputStream fos = new FileOutputStream(file);
            // CopyStream closes both streams itself, so they are not closed here.
            CopyStream(is, fos);
        }catch (Exception e){
            e.printStackTrace();
            // Any exception, including the RuntimeException that CopyStream rethrows, deletes the
            // partial file.
            file.delete();
        } finally {
            if(urlConn!=null){
                // disconnect runs on every path, success or failure.
                urlConn.disconnect();
            }
        }

        return file;
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. A read or write error is wrapped in a
     * RuntimeException, and the finally block closes output then input either way.
     */
    private static void CopyStream(InputStream is,OutputStream os)
    {
        final int buffer_size=1024;
        try
        {
            byte[] bytes=new byte[buffer_size];
            for(;;)
            {
                int count=is.read(bytes, 0, buffer_size);
                if(count==-1)
                    break;
                os.write(bytes, 0, count);
            }
        }
        catch(Exception e){
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            try {
                os.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks for an exact name match in the folder; list() returns null when saveDir is not a
     * readable directory, and that counts as not saved.
     */
    private static boolean hasSave(File saveDir, String saveName){
        String[] files = saveDir.list();
        if(files!=null){
            for(String fileName : files){
                if(fileName.equals(saveName)){
                    return true;
                }
            }
        }

        return false;
    }

}
