/*
 * Request bean holding the upload token and local file path for a Qiniu upload, layered on
 * BaseRequest with plain accessors.
 */
package com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.request;

public class UploadFileToQiNiuRequest extends BaseRequest {
    private String qiniuToken;
    private String filePath;

    public String getQiniuToken() {
        return qiniuToken;
    }

    public void setQiniuToken(String qiniuToken) {
        this.qiniuToken = qiniuToken;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
