/*
 * Uploads queued file paths one after another, each through a new FileUploadHelp, and collects the
 * URLs in queue order. Each completion removes the queue head, stores its URL and starts the next
 * step, until an empty queue reports the full list. A failure reports once and stops at the failed
 * path. stopUpload sets a flag that makes later steps return early.
 */
package com.evrirex.jiuzhang.modules.http.upload;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class MultiFileUploader {

    public static final String TAG = MultiFileUploader.class.getSimpleName();
    private OnFilesUploadedListener listener;

    private Queue<String>uploadQueue = new LinkedList<>();
    private List<String> resultUrls = new ArrayList<>();
    private boolean isTerminated;

    /**
     * 上传队列中的下一个文件，队列为空时回调成功
     */
    private void uploadNextFile() {
        if(isTerminated){
            Log.d(TAG,"isTerminated");
            return;
        }
        if(!uploadQueue.isEmpty()){
            // peek, not poll: the path stays queued until its upload completes, so a later
            // startUpload retries it while keeping the earlier URLs.
            String filePath = uploadQueue.peek();
            String fileName = System.currentTimeMillis() + "";
            File file = new File(filePath);
            if (!file.exists()) {
                if(listener!=null)listener.onFilesUploadFail("file is null or not exists`");
                return;
            }
            executeFileUpload(file,"composition",fileName);
        }else{
            // The listener receives the internal list, so a later clear() empties the list it
            // holds.
            if(listener!=null)listener.onFilesUploadSuccess(resultUrls);
        }
    }

    public MultiFileUploader() {
        this.uploadQueue = new LinkedList<>();
    }

    /**
     * 上传文件
     * @param file
     * @param paramType
     * @param scene
     */
    private void executeFileUpload(File file, String paramType, String scene) {
        // A new helper for each file, since FileUploadHelp keeps its callback in a field.
        FileUploadHelp fileUploadHelp = new FileUploadHelp();
        fileUploadHelp.uploadFileAsync(file, paramType,scene, new FileUploadHelp.UploadCallback() {
            @Override
            public void onUploadStarted() {
                Log.d(TAG,"onUploadStarted()");
            }
            @Override
            public void onUploadCompleted(String url) {
                Log.d(TAG,"onUploadCompleted:"+url);
                // Add and poll come before the recursion so the next step peeks the following
                // path. After stopUpload the queue is empty, poll returns null and uploadNextFile
                // returns on the flag.
                resultUrls.add(url);
                uploadQueue.poll();
                uploadNextFile();
            }
            @Override
            public void onUploadFailed(String msg) {
                Log.d(TAG,"onUploadFailed:"+msg);
                if(listener!=null)listener.onFilesUploadFail(msg);
            }
        });

    }

    public void addAllFileToUpload(List<String> listPath){
        for (String path:
                listPath) {
            uploadQueue.add(path);
        }
    }
    /**
     * 添加上传队列
     */
    public void addFileToUpload(String path){
        uploadQueue.add(path);
    }

    public void clear() {
        if(uploadQueue != null && uploadQueue.size() > 0){
            uploadQueue.clear();
        }
        if(resultUrls != null && resultUrls.size() > 0){
            resultUrls.clear();
        }
        // With the listener dropped, an upload still in flight completes silently: its step finds
        // an empty queue and a null listener.
        isTerminated = false;
        listener = null;
    }

    public boolean isTerminated() {
        return isTerminated;
    }

    public void setFilesUploadedListener(OnFilesUploadedListener listener) {
        this.listener = listener;
    }
    /**
     * 开始执行上传
     */
    public void startUpload(){
        // Fires before the first step even for an empty queue, which then reports success at once
        // with the current resultUrls.
        if(listener != null)listener.onFilesUploadStart();
        isTerminated = false;
        uploadNextFile();
    }
    /**
     * 终止全部上传，监听置为null并标记为终止
     */
    public void stopUpload() {
        isTerminated = true;
        listener = null;
        uploadQueue.clear();
    }

    public interface  OnFilesUploadedListener{
        void onFilesUploadStart();
        void onFilesUploadSuccess(List<String> urls);
        void onFilesUploadFail(String msg);
    }

}
