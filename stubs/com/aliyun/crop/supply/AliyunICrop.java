// Stand-in for the Aliyun short-video crop SDK (AliyunVideoCrop; not on Maven Central): only the members this tree calls.
// Its transcoding engine (native) is not here: a crop writes the input video unchanged to the output path.
package com.aliyun.crop.supply;

import com.aliyun.crop.struct.CropParam;

public interface AliyunICrop {
    void setCropParam(CropParam param);
    void setCropCallback(CropCallback callback);
    /** Starts the crop; 0 when started. */
    int startCrop();
    void cancel();
    void dispose();
}
