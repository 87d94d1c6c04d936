/*
 * Downloads one file described by a FilePoint over resumable, optionally multi-range HTTP, then
 * checks its MD5, optionally applies a diff patch and unzips it, reporting each stage to a
 * DownloadListener. As an Android Handler, it turns work done on OkHttp and executor threads into
 * messages, and handleMessage dispatches the listener callbacks on the handler's looper. start
 * runs startImpl, which checks the base file for diffs, reuses a download that already passes the
 * checks, or obtains the size, checks storage and calls downloadImpl. Each slice writes into a
 * shared .tmp file and keeps its byte count in its own .cache file, and checkDownloadFinished
 * joins the slices. Failures come back through MSG_FAILED to downloadFailed, which retries the
 * URL, moves on to the next URL, or falls back from a diff to the full package.
 */
package com.garrora.xes.app.download.operation;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.app.common.utils.diff.DiffUtils;
import com.garrora.xes.app.common.utils.ecryption.MD5Utils;
import com.garrora.xes.app.common.utils.ecryption.RSA;
import com.garrora.xes.app.common.utils.storeage.FileUtil;
import com.garrora.xes.app.common.utils.storeage.StorageUtil;
import com.garrora.xes.app.download.config.RSAConfig;
import com.garrora.xes.app.download.exception.DownloadException;
import com.garrora.xes.app.download.exception.DownloadHttpException;
import com.garrora.xes.app.download.exception.IllegalURLException;
import com.garrora.xes.app.download.exception.ResumeTransferExceptionEngine;
import com.garrora.xes.app.download.listener.DownloadListener;
import com.garrora.xes.app.download.listener.OnResultListener;
import com.garrora.xes.app.download.model.FilePoint;
import com.garrora.xes.app.download.util.AppCacheUtil;
import com.garrora.xes.app.download.util.DownloadTrackUtil;
import com.garrora.xes.app.download.util.HttpHelper;
import com.garrora.xes.app.download.util.ZipUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http2.StreamResetException;

/**
 * 单个文件下载任务，支持断点续传
 */
public class DownloadTask extends Handler {

    private static final String TAG = "RES_DOWNLOAD";
    /**
     * The file being handled. downloadFailed can replace it with its full-package FilePoint, so
     * every path and URL derived afterwards follows the replacement.
     */
    private FilePoint mPoint;
    private DownloadListener mListener;
    private HttpHelper mHttpHelper;

    /**
     * Message codes posted from worker threads and dispatched in handleMessage. MSG_FILE_VERIFY,
     * MSG_MERGE_RESULT and MSG_UNZIP_RESULT carry an OperationState value in obj, and MSG_FAILED
     * carries the Throwable.
     */
    private static final int MSG_START = 4096;
    private static final int MSG_PROGRESS = 4097;
    private static final int MSG_FINISH = 4098;
    private static final int MSG_PAUSE = 4099;
    private static final int MSG_CANCEL = 4100;
    private static final int MSG_FAILED = 4101;
    private static final int MSG_FILE_VERIFY = 4102;
    private static final int MSG_MERGE_RESULT = 4103;
    private static final int MSG_UNZIP_RESULT = 4104;
    private static final int MSG_NOT_ENOUGH_STORAGE = 4105;

    /**
     * Number of ranges a large file is split into. deleteCacheFiles also uses it to find the slice
     * cache files numbered 1 through this count.
     */
    private int THREAD_COUNT = 3;
    /**
     * Files larger than this many bytes are split into THREAD_COUNT ranges. Smaller or equal ones
     * are fetched as the single slice 0.
     */
    private final int MIN_FILE_SIZE = 6164480;

    /**
     * 当前进度百分比
     */
    private int currentProgress;
    /**
     * Byte count captured by progressInThread when the whole percentage changes. handleMessage
     * reads it later for MSG_PROGRESS, so the listener may already see a newer value.
     */
    private long mProgress;
    /**
     * OkHttp calls in flight, guarded by this object's monitor through the synchronized add,
     * remove and cancel helpers, so pause and cancel can abort every slice at once.
     */
    private final List<Call> requestCalls;
    /**
     * Set by pause and cancel before calls are aborted. failedInThread uses them to turn the
     * resulting cancellation errors into pause or cancel callbacks instead of failures.
     */
    private volatile boolean pause;
    private volatile boolean cancel;

    /**
     * Retries allowed per URL. On a first start, startImpl sets it to 1 when the point has several
     * URLs and to 3 otherwise.
     */
    public int retryCountLimit = 1;
    /**
     * Attempts per real URL. An entry is created lazily in downloadFailed and removed once that
     * URL's retries are used up.
     */
    private Map<String, AtomicInteger> retryCount;

    /**
     * Guard checked by startImpl, so a second start during an active run returns at once.
     * resetStutus clears it on pause, cancel, failure and finish.
     */
    private volatile boolean isDownloading = false;
    /**
     * Last error recorded by any slice or failure. It is reported when the slices are joined.
     */
    private Throwable sliceThrowable;

    /**
     * leftTaskCount counts slices not yet reported, failedTaskCount counts those reported as
     * failed, and mDownloadBytes counts all bytes in the tmp file, including bytes resumed from
     * cache files.
     */
    private AtomicInteger leftTaskCount = new AtomicInteger(0);
    private AtomicInteger failedTaskCount = new AtomicInteger(0);
    private AtomicLong mDownloadBytes = new AtomicLong(0);

    /**
     * Start time of the first attempt in milliseconds, used by finishInThread for the duration.
     * pauseInThread sets it to 0, so no duration is recorded unless a new start sets it again.
     */
    private long startTime = -1L;

    /**
     * Shared by all tasks. tryMergeAndUnzipFile uses it to run merging and unzipping off the main
     * looper.
     */
    private static final Executor MERGE_EXECUTOR = Executors.newCachedThreadPool();

    /**
     * The Handler superclass is built with its no-argument constructor, so messages are delivered
     * on the looper of the thread that creates the task.
     */
    DownloadTask(FilePoint point, DownloadListener listener) {
        retryCount = new ConcurrentHashMap<>();
        requestCalls = new ArrayList<>();
        this.mPoint = point;
        this.mListener = listener;
        mHttpHelper = HttpHelper.getInstance();
    }

    /**
     * Runs on the handler's looper. With no listener every message is dropped, including
     * MSG_FAILED, so no retry logic runs either.
     */
    @Override
    public void handleMessage(Message msg) {
        if (mListener == null) {
            return;
        }
        switch (msg.what) {
            case MSG_START:
                mListener.onStart(mPoint);
                break;
            case MSG_PROGRESS:
                mListener.onProgress(mProgress, mPoint.getFileSize(), mPoint);
                break;
            case MSG_PAUSE:
                mListener.onPause(mPoint);
                break;
            case MSG_FINISH:
                mListener.onFinished(mPoint);
                break;
            case MSG_CANCEL:
                mListener.onCancel(mPoint);
                break;
            case MSG_FAILED:
                downloadFailed(msg);
                break;
            case MSG_FILE_VERIFY:
                // onDownloadOver follows only a successful verification. A failed one is followed
                // by a separate MSG_FAILED from checkDownloadFinished.
                int verifyState = (int) msg.obj;
                mListener.onVerifyResult(mPoint, verifyState);
                if (OperationState.SUCCESS.value == verifyState) {
                    mListener.onDownloadOver(mPoint);
                }
                break;
            case MSG_MERGE_RESULT:
                int mergeState = (int) msg.obj;
                mListener.onMergeResult(mPoint, mergeState);
                break;
            case MSG_UNZIP_RESULT:
                int unzipState = (int) msg.obj;
                mListener.onUnZipResult(mPoint, unzipState);
                break;
            case MSG_NOT_ENOUGH_STORAGE:
                mListener.onStorageSpaceNotEnough(mPoint);
                break;
        }
    }

    /**
     * Chooses the next attempt after a failure. Diff-specific errors go straight to the full
     * package. Otherwise the current URL is retried up to its limit, then the next URL is tried,
     * then the full package, and only after that is onFailed called.
     */
    private void downloadFailed(Message msg) {
        // Clears isDownloading first, so that the reStart calls below are not rejected by the
        // guard in startImpl.
        resetStutus();
        // A payload that is not a Throwable, such as a null error, becomes a generic exception, so
        // the exception engine always has something to classify.
        if (!(msg.obj instanceof Throwable)) {
            msg.obj = new Exception("unknown");
        }
        Throwable tr = (Throwable) msg.obj;
        String errorMessage = tr.getMessage();
        DownloadException failedEx = ResumeTransferExceptionEngine.handleException(tr);
        // Progress text for logs and reports. For example, 3000 of 12000 bytes gives 0.25. If the
        // size is still 0, the float division gives NaN or Infinity rather than throwing.
        String progressProMsg = "进度:" + (mDownloadBytes.get() * 1.0f / mPoint.getFileSize()) + "已下载:" + mDownloadBytes.get() + "总数:" + mPoint.getFileSize();

        // Codes 2001, 2002 and 2003 match the codes this class attaches to unzip, merge and
        // missing-base-file errors. For a diff point they bypass the per-URL retry budget
        // entirely.
        LogUtil.i(TAG, "RetryDownload: progressProMsg=" + progressProMsg + ", fileName=" + mPoint.getRealFileName() + ", failedEx.code=" +
                failedEx.code);
        //diff 失败尝试全量
        if (mPoint.isDiff() &&//是增量包
                (failedEx.code == 2002 ||//如果错误信息提示是合并文件失败、解压失败或基础文件缺失，直接走全量重新下载更新
                        failedEx.code == 2001 ||
                        failedEx.code == 2003)) {
            // Without a full-package fallback, the failure is final.
            if (mPoint.getFullFilePoint() == null) {
                LogUtil.i(TAG, "RetryDownload: failure, fileName=" + mPoint.getRealFileName() + ", failedCode=" + failedEx.code);
                mListener.onFailed(mPoint, failedEx.code, failedEx.errorMsg, progressProMsg, errorMessage);
            } else {
                DownloadTrackUtil.getInstance().resDownSensor(mPoint, "1", failedEx.code + "", progressProMsg, failedEx.errorMsg);
                // After this swap, reStart and every derived path and URL work on the full
                // package. The diff point is no longer referenced by this task.
                mPoint = mPoint.getFullFilePoint();
                LogUtil.i(TAG, "RetryDownload: diff -> full, fileName=" + mPoint.getRealFileName() + ", failedCode=" + failedEx.code);
                reStart();
            }
            return;
        }

        // Counts are keyed by the current real URL, so each URL gets its own budget.
        if (!retryCount.containsKey(mPoint.getRealUrl())) {
            retryCount.put(mPoint.getRealUrl(), new AtomicInteger(0));
        }
        AtomicInteger reqTryCount = retryCount.get(mPoint.getRealUrl());
        // confirmRetryCount increments after reading. With a limit of 3, the values 0, 1 and 2
        // allow a retry, and the fourth failure on the same URL moves on.
        boolean tryNext = confirmRetryCount(reqTryCount);

        if (tryNext) {
            if (failedEx.code == 1007 || failedEx.code == 1006) {
                LogUtil.i(TAG, "RetryDownload: change into http, fileName=" + mPoint.getRealFileName());
                // The result of getHttpRealUrl is not kept. For codes 1006 and 1007 the call comes
                // before the retry, which the log labels as switching to http.
                mPoint.getHttpRealUrl();
            }
            LogUtil.i(TAG, "失败后直接重试：" + mPoint.getRealUrl());
            LogUtil.i(TAG, "RetryDownload: retry directly, fileName=" + mPoint.getRealFileName());
            reStart();
        } else {
            //当前地址重试次数已用完
            retryCount.remove(mPoint.getRealUrl());

            // Removing the count gives the URL a fresh budget if it is reached again. reStart
            // reads getRealUrl afresh.
            if (mPoint.hasNextUr()) {
                LogUtil.i(TAG, "RetryDownload: try next url, fileName=" + mPoint.getRealFileName());
                reStart();
            } else if (mPoint.isDiff() && mPoint.getFullFilePoint() != null) {//增量包下载失败，尝试下载全量包
                // Reached only when retries and alternative URLs are exhausted. The fallback is
                // reported with status 1 before the switch.
                DownloadTrackUtil.getInstance().resDownSensor(mPoint, "1", failedEx.code + "", progressProMsg, failedEx.errorMsg);
                mPoint = mPoint.getFullFilePoint();
                LogUtil.i(TAG, "RetryDownload: diff -> full, fileName=" + mPoint.getRealFileName());
                reStart();
            } else {
                LogUtil.i(TAG, "RetryDownload: failure, fileName=" + mPoint.getRealFileName());
                mListener.onFailed(mPoint, failedEx.code, failedEx.errorMsg, progressProMsg, errorMessage);
            }
        }
    }

    /**
     * Public entry point. Passing isFirst resets the retry limit, timer, duration and last error
     * and posts MSG_START; internal restarts keep all of these.
     */
    public synchronized void start() {
        startImpl(true);
    }

    private synchronized void reStart() {
        startImpl(false);
    }

    /**
     * Synchronized with the other start paths, so concurrent calls see the isDownloading guard
     * consistently. The flag is set before any asynchronous work, so later calls return until
     * resetStutus clears it.
     */
    private synchronized void startImpl(boolean isFirst) {
        LogUtil.i(TAG, "startImpl: isFirst=" + isFirst + ", isDownloading=" + isDownloading + ", file=" + mPoint.getRealFileName());
        if (isDownloading) {
            return;
        }
        isDownloading = true;
        if (isFirst) {
            // For example, two URLs give one retry each, while a single URL gets three.
            retryCountLimit = mPoint.getUrl().size() > 1 ? 1 : 3;//如果有多个下载地址，重试次数为1
            startTime = System.currentTimeMillis();
            mPoint.setDownloadDuration(0L);
            sliceThrowable = null;
            sendEmptyMessage(MSG_START);
        }
        // A diff needs the base file at filePath plus localFileName, joined without adding a
        // separator. If it is missing, the start fails with code 2003, so downloadFailed can fall
        // back to the full package.
        if (mPoint.isDiff()) {
            File old = new File(mPoint.getFilePath() + mPoint.getLocalFileName());
            if (!old.isFile() || !old.exists()) {
                failedInThread(new DownloadException(null, 2003, "baseFile is not exist"));
                return;
            }
        }

        // A final or tmp file that already passes the size and MD5 checks skips the network
        // entirely and goes straight to post-processing.
        if (isDownloadedFileValid()) {
            tryMergeAndUnzipFile();
        } else if (mPoint != null && !TextUtils.isEmpty(mPoint.getRealUrl()) && (mPoint.getRealUrl().startsWith("https://") || mPoint.getRealUrl().startsWith("http://"))) {
            // An unknown size (0 or less) is fetched first, because slicing, the space check and
            // the validity check all depend on it.
            if (mPoint.getFileSize() <= 0) {
                LogUtil.i(TAG, "startImpl: fileSize is invalid, fileSize=" + mPoint.getFileSize() + ", file=" + mPoint.getRealFileName());
                requestFileSize(new OnResultListener() {
                    @Override
                    public void onResult(boolean isSuccess, Throwable e) {
                        if (isSuccess) {
                            checkSpaceAvailable(new OnResultListener() {
                                @Override
                                public void onResult(boolean isSuccess, Throwable e) {
                                    if (isSuccess) {
                                        downloadImpl();
                                    } else {
                                        LogUtil.i(TAG, "startImpl: checkSpaceAvailable: failure, file=" + mPoint.getRealFileName());
                                        sendNotEnoughStorageMsg();
                                    }
                                }
                            });
                        } else {
                            LogUtil.i(TAG, "startImpl: requestFileSize: failure, fileSize=" + mPoint.getFileSize() + ", exception=" + e + ", file=" + mPoint.getRealFileName());
                            failedInThread(e);
                        }
                    }
                });
            } else {
                checkSpaceAvailable(new OnResultListener() {
                    @Override
                    public void onResult(boolean isSuccess, Throwable e) {
                        if (isSuccess) {
                            downloadImpl();
                        } else {
                            LogUtil.i(TAG, "startImpl: checkSpaceAvailable: failure, file=" + mPoint.getRealFileName());
                            sendNotEnoughStorageMsg();
                        }
                    }
                });
            }

        } else {
            LogUtil.i(TAG, "startImpl: url is invalid, url=" + mPoint.getRealUrl() + ", file=" + mPoint.getRealFileName());
            sendFailedMsg(MSG_FAILED, new IllegalURLException());
        }
    }

    /**
     * Learns the size from the Content-Length of a request made through
     * HttpHelper.downloadFileByUrl and closes the body without reading it. A non-2xx status or a
     * non-positive length counts as failure.
     */
    private void requestFileSize(final OnResultListener listener) {
        try {
            addRequestCall(mHttpHelper.downloadFileByUrl(mPoint.getRealUrl(), new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    removeRequestCall(call);
                    if (listener != null) {
                        listener.onResult(false, e);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    removeRequestCall(call);
                    // Exceptions here, including those from reading the body, are reported to the
                    // listener as failure instead of propagating to OkHttp.
                    try {
                        if (response.isSuccessful() && response.body().contentLength() > 0) {
                            long fileSize = response.body().contentLength();
                            mPoint.setFileSize(fileSize);
                            close(response.body());
                            if (listener != null) {
                                listener.onResult(true, null);
                            }
                        } else {
                            close(response.body());
                            if (listener != null) {
                                listener.onResult(false, new DownloadHttpException(response));
                            }
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            listener.onResult(false, e);
                        }
                    }
                }
            }));
        } catch (IOException e) {
            if (listener != null) {
                listener.onResult(false, e);
            }
        }
    }

    /**
     * Compares free space with the file size. When free space is equal or lower, it clears the app
     * cache on an io thread and checks again on the main thread. The listener therefore runs
     * either on the main thread or synchronously on the caller's thread.
     */
    private void checkSpaceAvailable(final OnResultListener listener) {
        final long fileSize = mPoint.getFileSize();
        long availableSize = StorageUtil.getAvailableSize(DownloadEngine.getInstance().getApplication());
        if (availableSize <= fileSize) {
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> e) {
                    AppCacheUtil.clearCache(DownloadEngine.getInstance().getApplication());
                    e.onNext("cleared");
                    e.onComplete();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) {
                            long availableSize = StorageUtil.getAvailableSize(DownloadEngine.getInstance().getApplication());
                            if (availableSize <= fileSize) {
                                // For example, 50 MB free and a 60 MB file after clearing gives
                                // false, and the caller posts MSG_NOT_ENOUGH_STORAGE.
                                listener.onResult(false, null);
                            } else {
                                listener.onResult(true, null);
                            }
                        }
                    });
        } else {
            listener.onResult(true, null);
        }
    }

    private void downloadImpl() {
        // resetStutus clears any pause or cancel left from an earlier run. isDownloading is then
        // set again, because resetStutus cleared it too.
        resetStutus();
        isDownloading = true;
        long fileSize = mPoint.getFileSize();
        final File tmpFile = new File(getTmpFilePath());
        if (!tmpFile.getParentFile().exists()) {
            tmpFile.getParentFile().mkdirs();
        }
        // The byte count restarts at 0, and each slice adds back what its cache file says it
        // already has.
        mDownloadBytes.set(0);
        if (fileSize > MIN_FILE_SIZE) {
            leftTaskCount.set(THREAD_COUNT);
            failedTaskCount.set(0);
            // For example, 10,000,000 bytes over 3 slices gives a size of 3,333,333. The ranges
            // start at 0, 3,333,333 and 6,666,666, and the last slice takes the remaining
            // 3,333,334 bytes.
            long size = fileSize / THREAD_COUNT;//每个线程平均下载的长度
            for (int i = 0; i < THREAD_COUNT; i++) {
                long startIndex = i * size;
                long length;
                if (i < THREAD_COUNT - 1) {
                    length = size;
                } else {
                    length = fileSize - startIndex;
                }
                // Slice ids start at 1 here, while the single-slice path uses id 0, which keeps
                // the two layouts' cache file names apart.
                downloadSlice(startIndex, length, i + 1, tmpFile);
            }
        } else {
            leftTaskCount.set(1);
            failedTaskCount.set(0);
            downloadSlice(0, fileSize, 0, tmpFile);
        }
    }

    /**
     * Downloads one byte range into the shared tmp file at its own offset, resuming from the count
     * stored as text in the slice's cache file. Every path reports the slice's outcome through
     * checkDownloadFinished.
     */
    private void downloadSlice(final long startIndex, final long length, final int slice, final File tmpFile) {
        final File cacheFile = new File(getCacheFilePath(slice));
        long cacheByteLength = 0;

        if (!cacheFile.getParentFile().exists()) {
            cacheFile.getParentFile().mkdirs();
        }

        RandomAccessFile cacheAccessFile = null;
        try {
            // Mode rwd writes each content update synchronously to storage, so every progress
            // count is persisted as it is written. Opening the file creates it if it is absent.
            cacheAccessFile = new RandomAccessFile(cacheFile, "rwd");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            checkDownloadFinished(slice, false, e);
            return;
        }

        // The cache holds a decimal byte count on its first line. An unparsable count, or one
        // larger than the slice, is discarded and the slice restarts from its beginning.
        if (cacheFile.exists()) {
            try {
                String cacheByteText = cacheAccessFile.readLine();
                if (!TextUtils.isEmpty(cacheByteText)) {
                    cacheByteLength = Long.parseLong(cacheByteText);
                    if (cacheByteLength > length) {
                        FileUtil.deleteFile(cacheFile);
                        cacheByteLength = 0;
                        LogUtil.i(TAG, "downloadSlice: cache length is invalid, cacheByteLength=" + cacheByteLength + ", length=" + length + ", slice=" + slice + ", file=" + mPoint.getRealFileName());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                FileUtil.deleteFile(cacheFile);
                cacheByteLength = 0;
                LogUtil.i(TAG, "downloadSlice: cache length is invalid, e=" + e.getMessage() + "slice=" + slice + ", file=" + mPoint.getRealFileName());
            }
        }

        final long finalCacheByteLength = cacheByteLength;
        LogUtil.i(TAG, "downloadSlice: startIndex=" + startIndex + ", length=" + length + ", sliceId=" + slice + ", cacheByteLength=" + cacheByteLength + ", cacheFileName=" + cacheFile.getName() + ", file=" + mPoint.getRealFileName());

        // A slice whose cached count already equals its length adds its bytes and reports success
        // without making a request.
        if (cacheByteLength == length) {
            close(cacheAccessFile);
            mDownloadBytes.addAndGet(cacheByteLength);
            checkDownloadFinished(slice, true, null);
        } else {
            LogUtil.i(TAG, "downloadSlice: real start, file=" + mPoint.getRealFileName());
            mDownloadBytes.addAndGet(cacheByteLength);

            // For example, a slice starting at 3,333,333 with 1,000 bytes cached resumes at
            // 3,334,333. It asks for bytes=3334333-6666665, whose inclusive end is start plus
            // length minus 1.
            final long finalStartIndex = startIndex + cacheByteLength;
            final Request request;
            // A plain request is used only for a fresh download of the whole file. Any partial
            // slice or resume needs the Range header.
            if (length < mPoint.getFileSize() || cacheByteLength > 0) {
                request = new Request.Builder().header("RANGE", "bytes=" + finalStartIndex + "-" + (startIndex + length - 1)).url(mPoint.getRealUrl()).build();
            } else {
                request = new Request.Builder().url(mPoint.getRealUrl()).build();
            }

            try {
                final RandomAccessFile finalCacheAccessFile = cacheAccessFile;
                addRequestCall(mHttpHelper.asyncDownload(request, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        removeRequestCall(call);
                        checkDownloadFinished(slice, false, e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        RandomAccessFile raf = null;
                        InputStream is = null;
                        try {

                            LogUtil.i(TAG, "downloadSlice: onResponse code=" + response.code() + ", file=" + mPoint.getRealFileName());
                            if (response.isSuccessful()) {
                                is = response.body().byteStream();
                                long current = finalCacheByteLength;
                                // Each response opens its own handle on the tmp file and seeks to
                                // its offset, so the slices write disjoint regions in parallel.
                                raf = new RandomAccessFile(tmpFile, "rw");
                                raf.seek(finalStartIndex);
                                byte[] buf = new byte[1024 * 4];
                                int len;
                                while ((len = is.read(buf)) > 0) {
                                    raf.write(buf, 0, len);
                                    current += len;
                                    // The count is rewritten at offset 0 after every block of up
                                    // to 4 KB. It only grows, so a new number never has fewer
                                    // digits than the old one and no stale trailing digits remain.
                                    finalCacheAccessFile.seek(0);
                                    finalCacheAccessFile.write(("" + current).getBytes(StandardCharsets.UTF_8));
                                    // Only the bytes just written are added; the cached bytes were
                                    // added earlier in downloadSlice.
                                    mDownloadBytes.addAndGet(len);
                                    progressInThread();
                                }
                                close(finalCacheAccessFile, raf, is, response.body());
                                // Success here means the stream ended, not that the full range
                                // arrived. A short body is caught by the length and MD5 check
                                // after the join.
                                checkDownloadFinished(slice, true, null);
                                removeRequestCall(call);
                            } else {
                                // A non-2xx status closes everything without writing and fails the
                                // slice with the response wrapped in DownloadHttpException.
                                close(finalCacheAccessFile, response.body());
                                checkDownloadFinished(slice, false, new DownloadHttpException(response));
                            }
                        } catch (Exception e) {
                            // A read interrupted by pause or cancel arrives here as an exception,
                            // which failedInThread later recognizes by type and message.
                            close(finalCacheAccessFile, raf, is, response.body());
                            checkDownloadFinished(slice, false, e);
                        }
                    }
                }));
            } catch (IOException e) {
                checkDownloadFinished(slice, false, e);
            }
        }
    }

    /**
     * Synchronized join point, called from OkHttp threads as each slice reports. The slice that
     * brings leftTaskCount to 0 decides the outcome, using the last recorded error.
     */
    private synchronized void checkDownloadFinished(int slice, boolean isSuccess, Throwable e) {
        LogUtil.i(TAG, "downloadSlice: " + (isSuccess ? "success" : "failure") + ", slice=" + slice + ", e=" + (e != null ? e.getMessage() : "null") + ", downloadBytes=" + mDownloadBytes.get() + ", pointFileSize=" + mPoint.getFileSize() + ", file=" + mPoint.getRealFileName());
        if (e != null) {
            sliceThrowable = e;
        }
        leftTaskCount.decrementAndGet();
        if (!isSuccess) {
            failedTaskCount.incrementAndGet();
        }
        if (leftTaskCount.get() == 0) {
            if (failedTaskCount.get() > 0) {
                // More bytes than the file size means cached counts were added on top of data
                // already counted. Tmp and cache files are wiped before failing, so the next
                // attempt starts from zero.
                if (mDownloadBytes.get() > mPoint.getFileSize()) {//已下载字节数超过文件大小，说明缓存数据有问题，清除后重新下载
                    deleteTmpFile();
                    deleteCacheFiles();
                    failedInThread(sliceThrowable);
                } else {
                    failedInThread(sliceThrowable);
                }
            } else {
                // All slices succeeded. isDownloadedFileValid checks size and MD5 and, if both
                // pass, renames the tmp file to its final name, so the following tmp deletion
                // finds nothing.
                if (isDownloadedFileValid()) {
                    deleteTmpFile();
                    deleteCacheFiles();
                    sendFileVerifyMsg(true);
                    tryMergeAndUnzipFile();
                } else {
                    // A complete but invalid file is discarded with its caches. If sliceThrowable
                    // is null here, downloadFailed substitutes a generic exception.
                    deleteTmpFile();
                    deleteCacheFiles();
                    sendFileVerifyMsg(false);
                    failedInThread(sliceThrowable);
                }
            }
        }

    }

    private void deleteTmpFile() {
        final File tmpFile = new File(getTmpFilePath());
        if (tmpFile.exists()) {
            tmpFile.delete();
        }
    }

    /**
     * Removes the single-slice cache 0 and the caches for slices 1 to THREAD_COUNT, since either
     * layout may have been used.
     */
    private void deleteCacheFiles() {
        final File cacheFile = new File(getCacheFilePath(0));
        if (cacheFile.exists()) {
            cacheFile.delete();
        }
        for (int i = 1; i <= THREAD_COUNT; ++i) {
            final File tempFile = new File(getCacheFilePath(i));
            if (tempFile.exists()) {
                tempFile.delete();
            }
        }
    }

    /**
     * Accepts the final file, or failing that the tmp file, only when its length equals the
     * expected size and, if an MD5 is set, its hash matches. Renaming a valid tmp file to the
     * final name is a side effect.
     */
    private boolean isDownloadedFileValid() {
        File downloadFile = new File(getDownloadFilePath());
        File validFile = null;
        if (downloadFile.exists() && downloadFile.length() == mPoint.getFileSize()) {
            validFile = downloadFile;
        }
        boolean isTempFile = false;
        if (validFile == null) {
            File tempFile = new File(getTmpFilePath());
            if (tempFile.exists() && tempFile.length() == mPoint.getFileSize()) {
                validFile = tempFile;
                isTempFile = true;
            }
        }
        if (validFile == null) {
            LogUtil.i(TAG, "isDownloadedFileValid: false, [file is not exist or length is invalid]: file=" + mPoint.getRealFileName());
            return false;
        }
        boolean isValid = true;
        if (!TextUtils.isEmpty(mPoint.getMd5())) {
            boolean isMd5Valid = false;
            String rsaMd5;
            // The stored MD5 is used as is when RSA verification is ignored or no public key is
            // configured. Otherwise it is first decrypted with the public key.
            if (mPoint.isIgnoreSRAVerify() || StringUtil.isEmpty(RSAConfig.sRsaPublicKey)) {
                rsaMd5 = mPoint.getMd5();
            } else {
                rsaMd5 = RSA.decryptByPublic(mPoint.getMd5(), RSAConfig.sRsaPublicKey);
            }
            // Comparison is an exact string match, so the expected value must equal MD5Utils
            // output, including letter case.
            String encodedMd5 = MD5Utils.encodeFile(validFile);
            if (TextUtils.equals(encodedMd5, rsaMd5)) {
                isMd5Valid = true;
                LogUtil.i(TAG, "isDownloadedFileValid: true, [md5 is valid], file=" + mPoint.getRealFileName());
            }
            isValid = isMd5Valid;
        } else {
            LogUtil.i(TAG, "isDownloadedFileValid: true: [md5 is empty], file=" + mPoint.getRealFileName());
        }
        if (isValid && isTempFile) {
            LogUtil.i(TAG, "isDownloadedFileValid: rename TmpFile, file=" + mPoint.getRealFileName());
            validFile.renameTo(downloadFile);
        }
        return isValid;
    }

    private void sendFileVerifyMsg(boolean isValid) {
        Message msg = new Message();
        msg.what = MSG_FILE_VERIFY;
        msg.obj = isValid ? OperationState.SUCCESS.value : OperationState.FAILED.value;
        sendMessage(msg);
    }

    /**
     * Adds a separator only when filePath lacks one. For /d/ and a.zip, the three path helpers
     * give /d/a.zip, /d/a.zip.tmp and /d/thread1_a.zip.cache.
     */
    private String getDownloadFilePath() {
        if (mPoint.getFilePath().endsWith(File.separator)) {
            return mPoint.getFilePath() + mPoint.getRealFileName();
        }
        return mPoint.getFilePath() + File.separator + mPoint.getRealFileName();
    }

    private String getTmpFilePath() {
        if (mPoint.getFilePath().endsWith(File.separator)) {
            return mPoint.getFilePath() + mPoint.getRealFileName() + ".tmp";
        }
        return mPoint.getFilePath() + File.separator + mPoint.getRealFileName() + ".tmp";
    }

    private String getCacheFilePath(int slice) {
        if (mPoint.getFilePath().endsWith(File.separator)) {
            return mPoint.getFilePath() + "thread" + slice + "_" + mPoint.getRealFileName() + ".cache";
        }
        return mPoint.getFilePath() + File.separator + "thread" + slice + "_" + mPoint.getRealFileName() + ".cache";
    }


    private Message sendFailedMsg(int what, Throwable throwable) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = throwable;
        sendMessage(msg);
        return msg;
    }

    /**
     * 关闭流
     *
     * @param closeable 可关闭对象
     */
    private void close(Closeable... closeable) {
        // Closes each non-null argument and continues past an IOException, so the remaining ones
        // are still closed. The elapsed time is logged as a warning.
        int len = closeable.length;
        long start = System.currentTimeMillis();
        for (int i = 0; i < len; ++i) {
            try {
                if (closeable[i] != null) {
                    closeable[i].close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        long end = System.currentTimeMillis();
        LogUtil.w(TAG, "close in time: " + (end - start));

    }

    /**
     * 清除残留文件
     *
     * @param file 文件
     */
    private void cleanFile(File... file) {
        // Deletes each non-null file and ignores the result of each deletion.
        for (File f : file) {
            if (f != null)
                f.delete();
        }
    }


    /**
     * Only sets the flag and cancels calls, after logging the caller's stack trace. The pause
     * callback arrives once the cancelled slices fail and failedInThread matches their errors.
     */
    public void pause() {
        LogUtil.i(TAG, "调用pause()" + Log.getStackTraceString(new Exception("调用暂停")));
        pause = true;
        cancelRequest();
    }

    /**
     * Unlike pause, it also deletes the tmp and cache files, so the download cannot be resumed
     * afterwards.
     */
    public void cancel() {
        cancel = true;
        LogUtil.i(TAG, "调用cancel(): " + cancel);
        cancelRequest();
        deleteTmpFile();
        deleteCacheFiles();
    }

    public void resetStutus() {
        pause = false;
        cancel = false;
        isDownloading = false;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    public FilePoint getPoint() {
        return mPoint;
    }

    /**
     * 重设任务数据
     *
     * @param point 文件
     */
    public void setPoint(FilePoint point) {
        // Replaces the target used by all later path and URL lookups.
        this.mPoint = point;
    }

    /**
     * 重新设置监听
     *
     * @param listener 监听对象
     */
    public void setListner(DownloadListener listener) {
        this.mListener = listener;
    }

    private boolean confirmRetryCount(AtomicInteger retryCount) {
        // A null counter means no retry.
        if (retryCount == null) {
            return false;
        }
        //从0开始
        int value = retryCount.getAndIncrement();
        if (value < retryCountLimit)
            return true;
        else
            return false;
    }

    private boolean cancelRequest() {
        return cancelRequestCall();
    }

    /**
     * 进度回调
     */
    private void progressInThread() {
        // Called from slice threads after every block. It posts MSG_PROGRESS only when the whole
        // percentage changes: 5,000,000 of 10,000,000 bytes gives 50, and the next message waits
        // for 51. A size of 0 gives an infinite double, and the int cast does not throw.
        long downloadBytes = mDownloadBytes.get();
        double p = (downloadBytes * 100.0);
        try {
            int progress = (int) (p / mPoint.getFileSize());
            if (currentProgress != progress) {
                currentProgress = progress;
                mProgress = downloadBytes;
                sendEmptyMessage(MSG_PROGRESS);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "进度回调失败：" + e.getMessage());
        }
    }

    /**
     * 暂停回调
     */
    private void pauseInThread() {
        // Clears the flags so a later start is accepted, and zeroes startTime so no duration is
        // recorded for the paused run.
        resetStutus();
        startTime = 0;
        sendEmptyMessage(MSG_PAUSE);
    }

    /**
     * 取消回调
     */
    private void cancelInThread() {
        resetStutus();
        sendEmptyMessage(MSG_CANCEL);
    }

    /**
     * 下载完成回调
     */
    private void finishInThread() {
        resetStutus();
        // Duration is recorded only when startTime is positive. After a pause it therefore stays
        // at the 0 set by start.
        if (startTime > 0) {
            mPoint.setDownloadDuration(System.currentTimeMillis() - startTime);
        }
        sendEmptyMessage(MSG_FINISH);
    }

    /**
     * 下载失败回调
     *
     * @param throwable 错误
     */
    private void failedInThread(final Throwable throwable) {
        // Single path for all failures. The pause or cancel flag takes effect only when the error
        // matches isOkCancelException; otherwise the error is posted as MSG_FAILED.
        LogUtil.i(TAG, "failedInThread() : " + cancel + "," + getExceptionMessage(throwable));

        if (pause && isOkCancelException(throwable)) {
            LogUtil.i(TAG, "pause failedInThread: paused e=" + getExceptionMessage(throwable) + ", file=" + mPoint.getRealFileName());
            pauseInThread();
            return;
        }
        if (cancel && isOkCancelException(throwable)) {
            LogUtil.i(TAG, "cancel failedInThread: canceled e=" + getExceptionMessage(throwable) + ", file=" + mPoint.getRealFileName());
            cancelInThread();
            return;
        }
        if (throwable != null) {
            sliceThrowable = throwable;
        }

        LogUtil.i(TAG, "failed failedInThread: exception e=" + getExceptionMessage(throwable) + ", file=" + mPoint.getRealFileName());
        sendFailedMsg(MSG_FAILED, throwable);
    }

    private String getExceptionMessage(Throwable e) {
        return e != null ? e.getMessage() : "null";
    }

    private boolean isOkCancelException(Throwable throwable) {
        boolean result = false;
        // Matches by type and message text: an HTTP/2 stream reset with CANCEL, a closed socket,
        // or any IOException mentioning Canceled. A null or empty message never matches.
        if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
            if (throwable instanceof StreamResetException && throwable.getMessage().contains("stream was reset: CANCEL")) {
                result = true;
            } else if (throwable instanceof SocketException && throwable.getMessage().contains("Socket closed")) {
                result = true;
            } else if (throwable instanceof IOException && throwable.getMessage().contains("Canceled")) {
                result = true;
            }
        }
        return result;
    }


    private void sendMergeResultMsg(boolean isSuccess) {
        Message msg = new Message();
        msg.what = MSG_MERGE_RESULT;
        msg.obj = isSuccess ? OperationState.SUCCESS.value : OperationState.FAILED.value;
        sendMessage(msg);
    }

    private void sendUnzipResultMsg(boolean isSuccess) {
        Message msg = new Message();
        msg.what = MSG_UNZIP_RESULT;
        msg.obj = isSuccess ? OperationState.SUCCESS.value : OperationState.FAILED.value;
        sendMessage(msg);
    }

    private void sendNotEnoughStorageMsg() {
        Message msg = new Message();
        msg.what = MSG_NOT_ENOUGH_STORAGE;
        sendMessage(msg);
    }

    private synchronized void tryMergeAndUnzipFile() {
        // On the main looper the work moves to MERGE_EXECUTOR. On any other thread, such as the
        // OkHttp thread that joined the slices, it runs inline.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            MERGE_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    doMergeAndUnzipFile();
                }
            });
        } else {
            doMergeAndUnzipFile();
        }
    }

    /**
     * Reports the download, then for diffs patches the base file into the merged file, deletes the
     * old base file, unzips into getUnZipPath and clears the old unzip directory. Each failure
     * deletes the working file and fails with 2002 or 2001. With no MD5 set it finishes at once,
     * skipping all of this.
     */
    private synchronized void doMergeAndUnzipFile() {
        DownloadTrackUtil.getInstance().resDownSensor(mPoint, "0", "200", "100", null);
        LogUtil.i(TAG, "mergeAndUnzip: start, fileName=" + mPoint.getRealFileName());
        String oldOrDownloadFilePath;
        String newOrDiffFilePath;
        if (TextUtils.isEmpty(mPoint.getMd5())) {
            LogUtil.i(TAG, "mergeAndUnzip: md5 is empty, just return, fileName=" + mPoint.getRealFileName());
            finishInThread();
            return;
        }
        oldOrDownloadFilePath = getDownloadFilePath(mPoint);
        newOrDiffFilePath = oldOrDownloadFilePath;
        if (mPoint.isDiff()) {
            LogUtil.i(TAG, "mergeAndUnzip: start merge diff package, file=" + mPoint.getRealFileName());
            // The diff file is deleted whether the merge succeeds or fails. On success, the merged
            // file becomes the input for unzipping.
            String newMergeFilePath = mergeDiff(mPoint, newOrDiffFilePath);
            if (TextUtils.isEmpty(newMergeFilePath)) {
                LogUtil.i(TAG, "mergeAndUnzip: merge failure, file=" + mPoint.getRealFileName());
                sendMergeResultMsg(false);
                FileUtil.deleteFile(newOrDiffFilePath);
                failedInThread(new DownloadException(null, 2002, "merge diff error"));
                return;
            }
            LogUtil.i(TAG, "mergeAndUnzip: merge success, file=" + mPoint.getRealFileName());
            FileUtil.deleteFile(newOrDiffFilePath);
            sendMergeResultMsg(true);
            newOrDiffFilePath = newMergeFilePath;
        }
        // Whenever a local version and name are set, the old local file is deleted, for full
        // packages too; for diffs this happens only after a successful merge.
        if (!TextUtils.isEmpty(mPoint.getLocalVersion()) && !TextUtils.isEmpty(mPoint.getLocalFileName())) {
            File oldFile = new File(mPoint.getFilePath() + mPoint.getLocalFileName());
            if (oldFile.exists()) {
                LogUtil.i(TAG, "mergeAndUnzip: delete old file=" + oldFile.getName() + ", file=" + mPoint.getRealFileName());
                oldFile.delete();
            }
        }
        if (!TextUtils.isEmpty(mPoint.getUnZipPath())) {
            LogUtil.i(TAG, "mergeAndUnzip: unzip dstDir=" + mPoint.getUnZipPath() + ", file=" + mPoint.getRealFileName());

            boolean unZipResult = unzip(mPoint, newOrDiffFilePath);
            if (!unZipResult) {
                sendUnzipResultMsg(false);
                LogUtil.i(TAG, "mergeAndUnzip: unzip failure, file=" + mPoint.getRealFileName());
                FileUtil.delete(newOrDiffFilePath);
                failedInThread(new DownloadException(null, 2001, "unzip error"));
                return;
            }
            LogUtil.i(TAG, "mergeAndUnzip: unzip success, file=" + mPoint.getRealFileName());
            sendUnzipResultMsg(true);
            // The archive is kept unless the point asks for its removal after unzipping.
            if (mPoint.isDeleteResAfterDownloadOverAndUnzip()) {
                FileUtil.deleteFile(newOrDiffFilePath);
            }
            //清除旧版本资源
            if (!TextUtils.isEmpty(mPoint.getLocalVersion()) && !TextUtils.isEmpty(mPoint.getLocalFileName())) {

                // The old unzip directory is filePath plus localFileDir, joined without a
                // separator and cleared only after the new content unzipped successfully.
                File oldUnZipDir = new File(mPoint.getFilePath() + mPoint.getLocalFileDir());
                if (oldUnZipDir.exists()) {
                    LogUtil.i(TAG, "mergeAndUnzip: delete old dir=" + oldUnZipDir.getName() + ", file=" + mPoint.getRealFileName());
                    FileUtil.deleteDir(oldUnZipDir.getPath(), false);
                }
            }
        }

        LogUtil.i(TAG, "mergeAndUnzip: all success, file=" + mPoint.getRealFileName());
        finishInThread();
    }

    /**
     * Same separator rule as the no-argument version, applied to the given point.
     */
    private String getDownloadFilePath(FilePoint mPoint) {
        if (mPoint.getFilePath().endsWith(File.separator)) {
            return mPoint.getFilePath() + mPoint.getRealFileName();
        }
        return mPoint.getFilePath() + File.separator + mPoint.getRealFileName();
    }

    /**
     * Patches the base file with DiffUtils.bsPatch into filePath plus mergedFileName and returns
     * that absolute path. It returns an empty string when the base is missing, the output is
     * absent, or anything is thrown.
     */
    private String mergeDiff(FilePoint mPoint, String patchFile) {
        File oldFile = new File(mPoint.getFilePath() + mPoint.getLocalFileName());
        if (!oldFile.isFile() || !oldFile.exists()) {
            DownloadTrackUtil.getInstance().resDiffMergeSensor(mPoint, "1", "baseFile invalid");
            LogUtil.i(TAG, "mergeDiff: oldFile invalid,  isFile=" + oldFile.isFile() + ", exist=" + oldFile.exists());
            return "";
        }
        File newFile = new File(mPoint.getFilePath() + mPoint.getMergedFileName());
        try {
            LogUtil.i(TAG, "bsPath:baseFile=" + oldFile.getAbsolutePath() + ", newFile=" + newFile + ", patchFile=" + patchFile);
            DiffUtils.bsPatch(oldFile.getAbsolutePath(), patchFile, newFile.getAbsolutePath());
            if (!newFile.exists()) {
                throw new RuntimeException("outFile invalid");
            }
            DownloadTrackUtil.getInstance().resDiffMergeSensor(mPoint, "0", null);
            return newFile.getAbsolutePath();
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.i(TAG, "bsPath: exception=" + e.getMessage());
            DownloadTrackUtil.getInstance().resDiffMergeSensor(mPoint, "1", e.getMessage());
            return "";
        }
    }

    private boolean unzip(FilePoint mPoint, String srcZip) {
        // Refuses when free space is below the unzipped size, posting MSG_NOT_ENOUGH_STORAGE in
        // addition to the unzip failure the caller then reports.
        long availableSize = StorageUtil.getAvailableSize(DownloadEngine.getInstance().getApplication());
        long unZipFileSize = mPoint.getUnZipFileSize();
        if (availableSize < unZipFileSize) {
            sendNotEnoughStorageMsg();
            DownloadTrackUtil.getInstance().resUnZipSensor(mPoint, "1", "not enough storage");
            return false;
        }
        boolean isSuccess = false;
        String destDirPath;
        destDirPath = mPoint.getUnZipPath();
        // Only IOException from decompression is caught here and reported as failure.
        try {
            LogUtil.i(TAG, "文件解压地址" + destDirPath);
            ZipUtils.decompressFile(srcZip, destDirPath);
            LogUtil.i(TAG, "文件解压成功");
            DownloadTrackUtil.getInstance().resUnZipSensor(mPoint, "0", "");
            isSuccess = true;
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.i(TAG, "文件解压失败" + srcZip);
            DownloadTrackUtil.getInstance().resUnZipSensor(mPoint, "1", e.getMessage());
        }
        return isSuccess;
    }

    /**
     * Ignores null calls and calls already listed.
     */
    private synchronized void addRequestCall(Call call) {
        if (call == null) {
            return;
        }
        if (!requestCalls.contains(call)) {
            requestCalls.add(call);
        }
    }

    private synchronized void removeRequestCall(Call call) {
        if (call == null) {
            return;
        }
        requestCalls.remove(call);
    }

    /**
     * Cancels every listed call that is not already cancelled. Calls stay listed until their
     * callbacks remove them, and the result tells whether any call was cancelled now.
     */
    private synchronized boolean cancelRequestCall() {
        boolean isCanceld = false;
        for (Call call : requestCalls) {
            if (!call.isCanceled()) {
                call.cancel();
                isCanceld = true;
            }
        }
        LogUtil.i(TAG, "调用cancelRequestCall(): " + isCanceld);
        return isCanceld;
    }
}
