/*
 * Static wrapper around one shared crop SDK instance. init creates it once, startCrop configures
 * and starts a job, cancelCrop cancels it, and dispose releases it and clears the field so the
 * next init builds a fresh one. Before init, starts log and return, and cancel simply returns. The
 * path-based startCrop reads the video's size and rotation, sets the output to 80% of the
 * displayed frame rounded down to even, and fills the rest from the nested builder's fixed
 * defaults.
 */
package com.garrora.xes.plugin.classgroup.utils;

import android.content.Context;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import com.aliyun.crop.AliyunCropCreator;
import com.aliyun.crop.struct.CropParam;
import com.aliyun.crop.supply.AliyunICrop;
import com.aliyun.crop.supply.CropCallback;
import com.aliyun.svideo.sdk.external.struct.MediaType;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;

public class AliyunCropUtil {
    /**
     * Null before init and after dispose; every static method works on this one instance.
     */
    private static AliyunICrop mAliyunCrop;
    private static boolean isDispose;

    /**
     * 初始化
     */
    public static void init(Context context) {
        // Repeat calls keep the existing instance, so the context only matters on the first call.
        if (mAliyunCrop == null) {
            mAliyunCrop = AliyunCropCreator.createCropInstance(context);
        }
    }

    public static void startCrop(String inputPath, String outputPath, CropCallback callback) {
        if (mAliyunCrop == null) {
            Log.e("AliyunCrop", "AliyunCropUtil need invoke init()");
            return;
        }

        int width = 0;
        int height = 0;
        int rotation = 0;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        // setDataSource sits outside the try, so any exception it throws reaches the caller before
        // any crop state changes.
        mmr.setDataSource(inputPath);
        String sWidth = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String sHeight = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        String sRotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        try {
            // Release failures are only logged; the metadata strings were already read.
            mmr.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Missing metadata turns into 0 through string2int.
        width = string2int(sWidth);
        height = string2int(sHeight);
        rotation = string2int(sRotation);
        //交换宽高
        if (rotation == 90 || rotation == 270) {
            // A 1920x1080 video tagged with rotation 90 becomes width 1080 and height 1920,
            // matching how it is shown.
            int tmpV = width;
            width = height;
            height = tmpV;
        }
        // 输出尺寸取原尺寸的80%，并取偶数
        int rw = (int) (width * 0.8 / 2) * 2;
        // Example: width 1080 gives 864.0, which is halved and truncated to 432, then doubled to
        // 864. Width 722 gives 577.6, then 288, then 576. A zero size gives 0, which the builder
        // ignores, leaving the 540x960 default.
        int rh = (int) (height * 0.8 / 2) * 2;

        CropParam param = new CropParamBuilder()
                .setOutputWidth(rw)
                .setOutputHeight(rh)
                .setInputPath(inputPath)
                .setOutputPath(outputPath)
                .create();

        // Param and callback must be set before startCrop. isDispose is cleared only after the job
        // starts.
        mAliyunCrop.setCropParam(param);
        mAliyunCrop.setCropCallback(callback);
        mAliyunCrop.startCrop();
        isDispose = false;
    }

    public static void startCrop(CropParam param, CropCallback callback) {
        if (mAliyunCrop == null) {
            Log.e("AliyunCrop", "AliyunCropUtil need invoke init()");
            return;
        }
        // A null param or an empty input or output path returns silently, so the callback never
        // fires.
        if (param == null) {
            return;
        } else {
            if (TextUtils.isEmpty(param.getInputPath()) ||
                    TextUtils.isEmpty(param.getOutputPath())) {
                return;
            }
            mAliyunCrop.setCropParam(param);
            mAliyunCrop.setCropCallback(callback);
            mAliyunCrop.startCrop();
            isDispose = false;
        }
    }

    /**
     * 取消裁剪
     */
    public static void cancelCrop() {
        if (mAliyunCrop == null) {
            return;
        }
        mAliyunCrop.cancel();
    }

    /**
     * 释放
     */
    public static void dispose() {
        if (mAliyunCrop == null) {
            return;
        }
        // Stops a second release. mAliyunCrop is nulled after release, so a later init creates a
        // new instance.
        if (isDispose) {
            return;
        }
        mAliyunCrop.dispose();
        isDispose = true;
        mAliyunCrop = null;
    }

    /**
     * Returns null before init or after dispose.
     */
    public static AliyunICrop getCropInstance() {
        return mAliyunCrop;
    }

    /**
     * Each call returns a new builder carrying the defaults.
     */
    public static CropParamBuilder getCropParamBuilder() {
        return new CropParamBuilder();
    }


    /**
     * Setters mutate a single CropParam, and create returns that same object, so setter calls made
     * after create still change it.
     */
    private static class CropParamBuilder {
        private CropParam cropParam = new CropParam();

        /**
         * Defaults: 25 fps, gop 125, bitrate 1500, HD quality, fill 0xff000000 (opaque black as an
         * Android color int), scale mode, any video type, and 540x960 output.
         */
        public CropParamBuilder() {
            cropParam.setScaleMode(VideoDisplayMode.SCALE);
            cropParam.setFrameRate(25);
            cropParam.setGop(125);
            cropParam.setVideoBitrate(1500);
            cropParam.setQuality(VideoQuality.HD);
            cropParam.setFillColor(0xff000000);
            cropParam.setMediaType(MediaType.ANY_VIDEO_TYPE);
            cropParam.setOutputWidth(540);
            cropParam.setOutputHeight(960);
        }

        /**
         * With a null param, the field keeps its fresh CropParam, which this constructor leaves
         * without the defaults above.
         */
        public CropParamBuilder(CropParam param) {
            if (param != null)
                cropParam = param;
        }

        public CropParamBuilder setInputPath(String inputPath) {
            cropParam.setInputPath(inputPath);
            return this;
        }

        public CropParamBuilder setOutputPath(String outputPath) {
            cropParam.setOutputPath(outputPath);
            return this;
        }

        public CropParamBuilder setOutputWidth(int outputWidth) {
            // Zero or negative widths are ignored, keeping the previous value; heights follow the
            // same rule.
            if (outputWidth > 0)
                cropParam.setOutputWidth(outputWidth);
            return this;
        }

        public CropParamBuilder setOutputHeight(int outputHeight) {
            if (outputHeight > 0)
                cropParam.setOutputHeight(outputHeight);
            return this;
        }

        public CropParamBuilder setStartTime(long startTime) {
            cropParam.setStartTime(startTime);
            return this;
        }

        public CropParamBuilder setEndTime(long endTime) {
            cropParam.setEndTime(endTime);
            return this;
        }

        public CropParamBuilder setCropRect(Rect cropRect) {
            cropParam.setCropRect(cropRect);
            return this;
        }

        public CropParamBuilder setFrameRate(int frameRate) {
            cropParam.setFrameRate(frameRate);
            return this;
        }

        public CropParamBuilder setGop(int gop) {
            cropParam.setGop(gop);
            return this;
        }

        public CropParamBuilder setVideoBitrate(int videoBitrate) {
            cropParam.setVideoBitrate(videoBitrate);
            return this;
        }

        public CropParamBuilder setQulity(VideoQuality qulity) {
            cropParam.setQuality(qulity);
            return this;
        }

        public CropParamBuilder setScaleMode(VideoDisplayMode mode) {
            cropParam.setScaleMode(mode);
            return this;
        }

        public CropParamBuilder setMediaType(MediaType type) {
            cropParam.setMediaType(type);
            return this;
        }

        public CropParamBuilder setFillColor(int color) {
            cropParam.setFillColor(color);
            return this;
        }

        public CropParamBuilder setUserGpu(boolean useGpu) {
            cropParam.setUseGPU(useGpu);
            return this;
        }

        public CropParamBuilder setHWAutoSize(boolean useHWBitrateAutoSize) {
            return this;
        }

        public CropParam create() {
            return cropParam;
        }
    }

    /**
     * Parses the text as a float and truncates it, so "90.0" gives 90 and "12.7" gives 12. Input
     * that StringUtil.isNullOrEmpty flags returns 0 directly, and unparsable text returns 0 after
     * logging.
     */
    public static int string2int(String s) {
        if (StringUtil.isNullOrEmpty(s)) {
            return 0;
        }
        try {
            return (int) Float.parseFloat(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
