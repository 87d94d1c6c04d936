// Stand-in for the Aliyun short-video crop SDK (AliyunVideoCrop; not on Maven Central): only the members this tree calls.
// Its transcoding engine (native) is not here: a crop writes the input video unchanged to the output path.
package com.aliyun.crop.supply;

public interface CropCallback {
    /** How far the crop is, 0 to 100. */
    void onProgress(int percent);
    void onError(int code);
    /** The output is written; duration is the output video's length in ms. */
    void onComplete(long duration);
    void onCancelComplete();
}
