// Stand-in for the Aliyun short-video crop SDK (AliyunVideoCrop; not on Maven Central): only the members this tree calls.
// Its transcoding engine (native) is not here: a crop writes the input video unchanged to the output path.
package com.aliyun.crop;

import android.content.Context;

import com.aliyun.crop.supply.AliyunICrop;

public class AliyunCropCreator {
    public static AliyunICrop createCropInstance(Context context) {
        return new CopyCrop();
    }
}
