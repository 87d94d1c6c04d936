/*
 * Declares the test panel's service types and a helper that, once the download resource list
 * arrives, points the courseware view model at the local player URL. The service implementation
 * type is what the panel's runnable holds to look up other registered services.
 */
package com.tormetra.lele.courseware.service;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadItemPoint;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.fetcher.DownloadResourcesFetcher;
import com.tormetra.lele.courseware.components.viewmodel.CourseWareLoadUtils;
import com.tormetra.lele.courseware.components.viewmodel.SmallClassCourseWareViewModel;
import com.garrora.service_provider.AbsService;
import com.garrora.service_provider.IService;

import java.util.List;

/**
 * description: 课件区-测试面板（功能测试用）
 */
public class CoursewareTestPanel {

    interface TestService extends IService {
    }

    class TestServiceImpl extends AbsService implements TestService {
    }
    public CoursewareTestPanel(ViewGroup viewGroup) {
    }

    /**
     * The context must be a FragmentActivity, since the callback casts it to reach the
     * activity-scoped view model; the fetched items are not read, only the arrival of the response
     * triggers the URL update.
     */
    private void mokRequestDowload(Context context) {
        DownloadResourcesFetcher.fetch(new DownloadResourcesFetcher.Callback() {
            @Override
            public void onResponse(List<DownloadItemPoint> items) {
                SmallClassCourseWareViewModel toInnerCommunicateVM = ViewModelProviders.of((FragmentActivity) context).get(SmallClassCourseWareViewModel.class);
                CourseWareLoadUtils mLoader = new CourseWareLoadUtils();
                toInnerCommunicateVM.mccUrlEvent.setValue(mLoader.getLocalMccPlayerUrl());
            }
        });
    }

}
