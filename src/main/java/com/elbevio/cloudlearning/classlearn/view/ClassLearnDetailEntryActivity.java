package com.elbevio.cloudlearning.classlearn.view;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;
import com.elbevio.cloudlearning.classlearn.constant.ClassLearnRoutePathConstant;

/**
 * 课程学习的入口（/ClassLearn/ClassLearnDetail）：the phone app (ClConfig.isXesPhone) opens the phone page, any other
 * the pad page, each with the extras it was opened with (classId, registId, curriculumId, registType, ...); then it
 * closes.
 */
public class ClassLearnDetailEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = ClConfig.isXesPhone ? ClassLearnRoutePathConstant.ACTIVITY_CLASSLEARN_DETAIL_PHONE
                : ClassLearnRoutePathConstant.ACTIVITY_CLASSLEARN_DETAIL_PAD;
        Bundle extras = getIntent().getExtras();
        ARouter.getInstance().build(path).with(extras == null ? new Bundle() : extras).navigation(this);
        finish();
    }
}
