/*
 * Callback for resource download events. Every method has an empty default, so implementers
 * override only the events they need.
 */
package com.tormetra.lele.basic_business.newclassroom.courseware.load2;

import androidx.annotation.IntDef;

public interface DownloadListener {

    default void onFinished(){
        // Do nothing
    }

    default void onFailed(){
        // Do nothing
    }

    default void onStorageSpaceNotEnough(){
        // Do nothing
    }

    default void onFileFinished(String type) {
        // Do nothing
    }

    default void onProgress(@Stage int stage, int currentProgress){
        // Do nothing
    }

    /**
     * Limits the stage argument of onProgress to unzip (1) or download (2).
     */
    @IntDef({Stage.download, Stage.unzip})
    public @interface Stage{
        int unzip = 1;
        int download = 2;
    }


}
