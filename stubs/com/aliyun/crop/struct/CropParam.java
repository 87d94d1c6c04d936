// Stand-in for the Aliyun short-video crop SDK (AliyunVideoCrop; not on Maven Central): only the members this tree calls.
// Its transcoding engine (native) is not here: a crop writes the input video unchanged to the output path.
package com.aliyun.crop.struct;

import android.graphics.Rect;

import com.aliyun.svideo.sdk.external.struct.MediaType;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;

/** What to crop: the input and output files and the output's form (kept as set). */
public class CropParam {
    private String inputPath;
    private String outputPath;
    private int outputWidth;
    private int outputHeight;
    private long startTime;
    private long endTime;
    private Rect cropRect;
    private int frameRate;
    private int gop;
    private int videoBitrate;
    private VideoQuality quality;
    private VideoDisplayMode scaleMode;
    private MediaType mediaType;
    private int fillColor;
    private boolean useGPU;

    public String getInputPath() { return inputPath; }
    public void setInputPath(String inputPath) { this.inputPath = inputPath; }
    public String getOutputPath() { return outputPath; }
    public void setOutputPath(String outputPath) { this.outputPath = outputPath; }
    public void setOutputWidth(int outputWidth) { this.outputWidth = outputWidth; }
    public void setOutputHeight(int outputHeight) { this.outputHeight = outputHeight; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public void setCropRect(Rect cropRect) { this.cropRect = cropRect; }
    public void setFrameRate(int frameRate) { this.frameRate = frameRate; }
    public void setGop(int gop) { this.gop = gop; }
    public void setVideoBitrate(int videoBitrate) { this.videoBitrate = videoBitrate; }
    public void setQuality(VideoQuality quality) { this.quality = quality; }
    public void setScaleMode(VideoDisplayMode scaleMode) { this.scaleMode = scaleMode; }
    public void setMediaType(MediaType mediaType) { this.mediaType = mediaType; }
    public void setFillColor(int fillColor) { this.fillColor = fillColor; }
    public void setUseGPU(boolean useGPU) { this.useGPU = useGPU; }
}
