/*
 * Starts file downloads in two ways. In the first, a list of DownLoadBean descriptions becomes
 * FilePoint tasks, deduplicated by md5 and passed to DownloadEngine, whose finish events are
 * turned back into beans for a SimpleDownLoadCallBack. In the second, a single URL is fetched with
 * the shared OkHttp client and streamed into a directory, with progress reported through Callback.
 * In the bean path only finished tasks reach the caller, and every other engine event is just
 * logged. formatPath builds a path under the application's files directory.
 */
package com.garrora.xol.base.business.http;

import android.text.TextUtils;

import com.garrora.xes.app.download.listener.SimpleDownloadListener;
import com.garrora.xes.app.download.model.FilePoint;
import com.garrora.xes.app.download.operation.DownloadEngine;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.utility.LogUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Des:下载工具类
 */

public class DownLoadManager {
    /**
     * Receives one rebuilt DownLoadBean for each finished engine task. There is no failure method,
     * so failed, cancelled or paused tasks produce no call.
     */
    public interface SimpleDownLoadCallBack {
        void onSuccess(DownLoadBean downLoadBean);
    }

    /**
     * Keeps only the first bean for any md5, converts each kept bean to a FilePoint and submits
     * all of them in one engine call. A null or empty list returns before anything is submitted.
     * For example, beans with md5 values A, B, A give a two-item pointList.
     */
    public static void downloadFile(final List<DownLoadBean> beanList, final SimpleDownLoadCallBack callBack) {
        if (beanList == null || beanList.size() == 0) {
            return;
        }

        List<FilePoint> pointList = new ArrayList<>();
        //去除重复
        for (int i = 0; i < beanList.size(); i++) {
            DownLoadBean bean = beanList.get(i);
            // TextUtils.equals treats two nulls as equal, so after the first bean with a null md5
            // every later null-md5 bean is dropped as a duplicate.
            if (!isDown(pointList, bean.md5)) {
                pointList.add(processDownLoadBean(bean));
                // The logged text comes from a second FilePoint built only for the message,
                // separate from the one added to pointList.
                LogUtil.d("HB",() ->"filePoint:"+processDownLoadBean(bean).toString());
            }
        }

        LogUtil.d("HB",() ->"list size:"+pointList.size());
        //开始下载
        DownloadEngine.getInstance().download(pointList, new SimpleDownloadListener() {
            @Override
            public void onStart(FilePoint filePoint) {

                LogUtil.d("HB",() ->"onStart:"+filePoint.toString());
            }

            @Override
            public void onFinished(FilePoint filePoint) {

                LogUtil.d("HB",() ->"onFinished:"+filePoint.toString());

                if (callBack != null){
                    // The bean handed back is rebuilt from the FilePoint, not the one passed in.
                    // It carries md5, the paths, file name and url, but not id or ignoreSRAVerify.
                    callBack.onSuccess(DownLoadManager.processFilePoint(filePoint));
                }
            }

            @Override
            public void onVerifyResult(FilePoint filePoint, int i) {

                LogUtil.d("HB",() ->"onVerifyResult:"+filePoint.toString());

            }
            @Override
            public void onProgress(long curr, long total, FilePoint filePoint) {


                LogUtil.d("HB",() ->"onProgress:"+filePoint.toString());

            }

            @Override
            public void onPause(FilePoint filePoint) {
                LogUtil.d("HB",() ->"onPause:"+filePoint.toString());
            }
            @Override
            public void onCancel(FilePoint filePoint) {
                LogUtil.d("HB",() ->"onCancel:"+filePoint.toString());
            }

            @Override
            public void onFailed(FilePoint filePoint, int i, String s, String s1, String s2) {
                // The code and the three strings are only logged; a failure never reaches
                // callBack.
                LogUtil.d("HB",() ->"onFailed:i:"+i+"----s:"+s+"----s1:"+s1+"----s2:"+s2 );
            }

            @Override
            public void onDownloadOver(FilePoint filePoint) {
                LogUtil.d("HB",() ->"onDownloadOver:"+filePoint.toString());
            }

            @Override
            public void onMergeResult(FilePoint filePoint, int i) {
                LogUtil.d("HB",() ->"onMergeResult:"+filePoint.toString());
            }

            @Override
            public void onUnZipResult(FilePoint filePoint, int i) {
                LogUtil.d("HB",() ->"onUnZipResult:"+filePoint.toString());
            }

            @Override
            public void onStorageSpaceNotEnough(FilePoint filePoint) {
                LogUtil.d("HB",() ->"onStorageSpaceNotEnough:"+filePoint.toString());
            }
        });

    }

    /**
     * Reverse of processDownLoadBean for the five fields listed below. id and ignoreSRAVerify stay
     * at their defaults, null and false.
     */
    private static DownLoadBean processFilePoint(FilePoint filePoint) {
        DownLoadBean bean = new DownLoadBean();
        //md5,unzip,savepath,filename,url
        bean.md5 = filePoint.getMd5();
        bean.unZipPath = filePoint.getUnZipPath();
        bean.savePath = filePoint.getFilePath();
        bean.fileName = filePoint.getFileName();
        bean.url = filePoint.getUrl();
        return bean;
    }


    /**
     * When id is null or empty the file name is used as the task id. For example, a bean with no
     * id and fileName "a.zip" gets id "a.zip".
     */
    private static FilePoint processDownLoadBean(DownLoadBean downLoadBean) {
        FilePoint filePoint = new FilePoint();
        filePoint.setUrl(downLoadBean.url);
        if (!TextUtils.isEmpty(downLoadBean.id)) {
            filePoint.setId(downLoadBean.id);
        } else {
            filePoint.setId(downLoadBean.fileName);
        }
        filePoint.setFileName(downLoadBean.fileName);
        filePoint.setFilePath(downLoadBean.savePath);
        filePoint.setUnZipPath(downLoadBean.unZipPath);
        filePoint.setMd5(downLoadBean.md5);
        filePoint.setIgnoreSRAVerify(downLoadBean.ignoreSRAVerify);
        return filePoint;
    }

    /**
     * Linear scan that returns true when any point already in the list has the same md5. A null or
     * empty list gives false.
     */
    private static boolean isDown(List<FilePoint> pointList, String md5) {
        if (pointList == null || pointList.size() == 0) {
            return false;
        } else {
            for (FilePoint point : pointList) {
                if (TextUtils.equals(point.getMd5(), md5)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Wraps the arguments into one bean and delegates to the list overload. id is left unset, so
     * the file name becomes the task id, and ignoreSRAVerify stays false. The urls list itself is
     * stored in the bean.
     */
    public static void downloadFile(List<String> urls, String md5, String savePath, String fileName, final SimpleDownLoadCallBack callBack) {
        DownLoadBean downLoadBean = new DownLoadBean();
        downLoadBean.url = urls;
        downLoadBean.fileName = fileName;
        downLoadBean.savePath = savePath;
        downLoadBean.md5 = md5;
        List<DownLoadBean> list = new ArrayList<>();
        LogUtil.d("HB",() ->"downLoadBean:"+downLoadBean.toString());
        list.add(downLoadBean);
        downloadFile(list, callBack);

    }

    /**
     * Listener that only logs each engine event, with onMergeResult and onStorageSpaceNotEnough
     * left empty. It keeps no state and calls no callback.
     */
    static class DownloadImpl extends SimpleDownloadListener {

        @Override
        public void onStart(FilePoint point) {
            LogUtil.d("HB",() ->"onStart:"+point.toString());
        }

        @Override
        public void onVerifyResult(FilePoint point, int result) {
            LogUtil.d("HB",() ->"onVerifyResult:"+point.toString());
        }

        @Override
        public void onProgress(long total, long current, FilePoint point) {
            LogUtil.d("HB",() ->"onProgress:"+point.toString());
        }

        @Override
        public void onFinished(FilePoint point) {
            LogUtil.d("HB",() ->"onFinished:"+point.toString());
        }

        @Override
        public void onFailed(FilePoint point, int code, String taskId, String msg, String extraMsg) {
            LogUtil.d("HB",() ->"onFailed:"+point.toString());
        }

        @Override
        public void onCancel(FilePoint point) {
            LogUtil.d("HB",() ->"onCancel:"+point.toString());
        }

        @Override
        public void onPause(FilePoint point) {
            LogUtil.d("HB",() ->"onPause:"+point.toString());
        }

        @Override
        public void onDownloadOver(FilePoint point) {
            LogUtil.d("HB",() ->"onDownloadOver:"+point.toString());
        }

        @Override
        public void onMergeResult(FilePoint point, int result) {
        }

        @Override
        public void onUnZipResult(FilePoint point, int result) {
            LogUtil.d("HB",() ->"onUnZipResult:"+point.toString());
        }

        @Override
        public void onStorageSpaceNotEnough(FilePoint point) {
        }
    }


    public static class DownLoadBean implements Serializable {
        public String id;                //id，如果为固定路径存储则为空
        public List<String> url; //url列表
        public String md5;               //md5
        public String savePath;         //保存路径
        public String fileName; //文件名
        public String unZipPath;            //解压路径，非解压则为空
        public boolean ignoreSRAVerify; // 单个下载文件忽略服务器的限制校验

        @Override
        public String toString() {
            return "DownLoadBean{" +
                    "url=" + url +
                    ", md5='" + md5 + '\'' +
                    ", savePath='" + savePath + '\'' +
                    ", fileName='" + fileName + '\'' +
                    ", unZipPath='" + unZipPath + '\'' +
                    '}';
        }
    }


    //-----------------------------------------Okhttp下载--------------------------------------------------------------

    /**
     * @param url      下载连接
     * @param destDir  存储目录
     * @param callback 下载回调
     */
    public static void downloadFile(final String url, final String destDir, final Callback callback) {
        // The body is saved in destDir under the text after the last slash of url, query string
        // included, so "a/b/c.zip" gives "c.zip". Callback methods run on the thread OkHttp uses
        // for enqueued calls, not on the caller's thread.
        Request request = new Request.Builder().url(url).addHeader("Connection", "close").build();
        AnyNetWorkManager.getInstance().getOkhttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                if (callback != null) callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[4096];
                int len = 0;
                FileOutputStream fos = null;
                BufferedInputStream bis = null;
                // 储存下载文件的目录
                File dir = new File(destDir);
                // The directory is made before the status check, and the result of mkdirs is
                // ignored. If the directory still doesn't exist, opening the output stream throws
                // and the error ends in onError.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                try {
                    // A non-2xx status becomes an IOException, so the shared catch block reports
                    // it through onError like any other failure.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("HTTP " + response.code());
                    }
                    is = response.body().byteStream();
                    bis = new BufferedInputStream(is);
                    long sum = 0;
                    long total = response.body().contentLength();
                    String fileName = url.substring(url.lastIndexOf("/") + 1);
                    File file = new File(destDir, fileName);
                    fos = new FileOutputStream(file);
                    while ((len = bis.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Truncated percentage of bytes written so far: 2048 of 8192 bytes gives
                        // 25. When the server sends no length, contentLength is -1 and every
                        // update reports 0. onProgress is called after every read, so the same
                        // value can repeat.
                        int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                        if (callback != null) callback.onProgress(progress);
                    }
                    // onSuccess gets the absolute path before the flush here and the close in
                    // finally have run.
                    if (callback != null) callback.onSuccess(file.getAbsolutePath());
                    fos.flush();
                } catch (Exception e) {
                    // Catches any read, write or status error and passes it to onError. Bytes
                    // already written stay in the file.
                    if (callback != null) callback.onError(e);
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (bis != null) bis.close();
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }

    /**
     * onProgress receives percentages computed in downloadFile, and onSuccess receives an absolute
     * file path.
     */
    public interface Callback {
        void onSuccess(String downloadPath);

        void onProgress(int progress);

        void onError(Exception e);
    }

    /**
     * No separator is inserted, so url needs a leading slash: "/x.zip" gives the files directory
     * path followed by "/x.zip".
     */
    public static String formatPath(String url) {
        return OnlineApplication.APPLICATION.getFilesDir().getPath() + url;
    }
}
