/*
 * Callback pair for the record page's upload step, which either cancels the upload or uploads the
 * recorded file.
 */
package com.garrora.saas.smallteacher.callback;

/**
 * @describe 录制页面上传回调
 */
public interface SmallTeacherRecordCallBack {
    void cancelUpload();

    void upLoadRecordFile();
}
