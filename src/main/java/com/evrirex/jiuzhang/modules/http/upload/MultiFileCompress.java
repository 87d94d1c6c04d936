/*
 * Holds a listener slot, a FIFO string queue and a string result list, and declares the callback
 * interface that delivers a whole list of paths in one call.
 */
package com.evrirex.jiuzhang.modules.http.upload;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class MultiFileCompress  {

    public static final String TAG = MultiFileCompress.class.getSimpleName();
    private OnFilesCompressListener listener;
    private Queue<String> compressQueue = new LinkedList<>();
    private List<String> resultUrls = new ArrayList<>();

    public MultiFileCompress() {
        this.compressQueue = new LinkedList<>();
    }

    public interface  OnFilesCompressListener{
        void onFilesCompressSuccess(List<String> paths);
    }
}
