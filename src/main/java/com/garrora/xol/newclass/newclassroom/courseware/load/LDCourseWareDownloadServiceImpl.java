package com.garrora.xol.newclass.newclassroom.courseware.load;

import android.content.Context;

import com.tormetra.service.online.ledu.LDCourseWareDownloadService;

/**
 * The courseware download the app asks for at its start and after a sign-in (InitOnline.loadCourseRes):
 * the unused courseware is deleted by DownLoadResource, the download runs through CourseWareLoadManager.
 */
public class LDCourseWareDownloadServiceImpl implements LDCourseWareDownloadService {
    @Override
    public void downloadCourseWare(String downloadUrl) {
        // No scene: the reports then name "courseList".
        CourseWareLoadManager.getInstance().loadResource(downloadUrl, "");
    }

    @Override
    public void deleteUnUsedCourseWare() {
        new DownLoadResource().processDelete();
    }

    @Override
    public void init(Context context) {

    }
}
