/*
 * Callbacks for one package download, each carrying that download's FilePoint; onProgress gives
 * bytes done out of the total bytes.
 */
package com.garrora.xol.newclass.newclassroom.courseware.load;

import com.garrora.xes.app.download.model.FilePoint;

/**
 * Progress of one courseware package download.
 */
public interface DownLoadListener {
    void onStart(FilePoint point);

    void onProgress(long soFarBytes, long totalBytes, FilePoint point);

    void onPause(FilePoint point);

    void finish(FilePoint point);

    void onFail(FilePoint point);
}
