/*
 * ARouter provider contract for downloading courseware from a URL and deleting unused courseware.
 */
package com.tormetra.service.online.lele;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface LLCourseWareDownloadService extends IProvider {

    void downloadCourseWare(String downloadUrl);

    void deleteUnUsedCourseWare();

}
