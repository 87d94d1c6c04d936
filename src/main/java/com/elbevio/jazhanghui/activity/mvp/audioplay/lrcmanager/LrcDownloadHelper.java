/*
 * Finds or fetches a lyric file for an audio URL and reports the local path through a callback.
 * downLoadFile derives a file name from the URL with getName and looks in a fixed folder under the
 * app data directory. If a file with that name is already there, success is reported at once.
 * Otherwise a DownloadHelper writes the file there and its listener forwards finish or error to
 * the caller. Because the cached file is keyed by name alone, two URLs that end in the same file
 * name share one local file.
 */
package com.elbevio.jazhanghui.activity.mvp.audioplay.lrcmanager;

import com.garrora.xes.app.net.download.DownloadHelper;
import com.garrora.xes.app.net.download.DownloadListener;
import com.elbevio.cloudlearning.bcmpt.utils.StringUtils;
import com.elbevio.jazhanghui.activity.app.Constants;

import java.io.File;

public class LrcDownloadHelper {
    /**
     * Directory for all lyric files, ending with a separator so a bare file name can be appended
     * directly.
     */
    private static final String LRC_PATH;

    static {
        LRC_PATH = Constants.PATH_DATA + File.separator + "audio_lrc" + File.separator;
    }

    public static void downLoadFile(final String url, final FileDownloadCallBack callBack) {
        final String path = LRC_PATH;
        // A null or empty URL fails before getName runs, since getName would throw on null.
        if (StringUtils.isNullOrEmpty(url)) {
            callBack.downloadFailed("下载文件为空");
            return;
        }
        final File file = new File(path + getName(url));
        // Cache hit: the callback fires at once and no network request is made.
        if (file.exists()) {
            callBack.downloadSuccess(path + getName(url));
        } else {
            DownloadHelper downloadHelper = new DownloadHelper(new DownloadListener() {
                @Override
                public void onStart(long downloadContentLength) {
                }

                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onFinish(long contentLength) {
                    callBack.downloadSuccess(LRC_PATH + getName(url));
                }

                @Override
                public void onError(String errorMessage) {
                    callBack.downloadFailed(errorMessage);
                }

                // A cancelled download invokes neither callback method.
                @Override
                public void onCancel() {
                }
            });
            downloadHelper.download(url, new File(path + getName(url)));
        }

    }

    public static String getName(String path) {
        String lastName = null;
        String[] split = path.split("/");
        for (String s : split) {
            if (s.contains("?")) {
                int indexOf = s.indexOf("?");
                if (indexOf != -1) {
                    return s.substring(0, indexOf);
                }
            }
        }
        if (split.length > 0) {
            lastName = split[split.length - 1];
        }
        return lastName;
    }

    public interface FileDownloadCallBack {

        void downloadSuccess(String path);

        void downloadFailed(String exception);
    }
}
