package com.evrirex.jiuzhang.modules.ocr;

import java.util.List;

/** What {@link ImageOCRUtils} reports while it compresses, uploads and reads a question photo. */
public interface ImageOCRListener {
    void onOcrStart();

    void onOcrFail();

    void onOcrComplete(int srcWidth, int srcHeight, float scale, int rotate, List<? extends ImageOCRPositionData> singleData);

    void onUploadSuccess(String url);
}
