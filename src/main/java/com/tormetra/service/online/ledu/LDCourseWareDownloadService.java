/*
 * ARouter provider contract for downloading courseware from a URL and deleting unused courseware.
 */
package com.tormetra.service.online.ledu;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface LDCourseWareDownloadService extends IProvider {

    void downloadCourseWare(String downloadUrl);

    void deleteUnUsedCourseWare();

}
