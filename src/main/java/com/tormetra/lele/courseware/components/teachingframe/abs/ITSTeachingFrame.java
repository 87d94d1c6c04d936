/*
 * Teaching frame of type H5 that shows its content as a fragment inside the container supplied at
 * construction. Loading swaps in whatever createOrGetFragment returns. Unloading, releasing and
 * data injection all work through mSmallClassCourseWareFragment, and when it is null they only log
 * or do nothing. loadInner does not assign that field itself, so those paths rely on it being set
 * elsewhere before they run.
 */
package com.tormetra.lele.courseware.components.teachingframe.abs;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.courseware.components.view.SmallClassCourseWareFragment;
import com.tormetra.lele.courseware.log.CourseWareLog;
import com.tormetra.lele.lib_base.model.TeachingType;

import org.json.JSONObject;

public abstract class ITSTeachingFrame extends TeachingFrameWithGraffiti {

    private static final String TAG = "ITSTeachingFrame";

    public ITSTeachingFrame(FragmentActivity activity, FrameLayout container) {
        super(activity, container);
    }

    protected SmallClassCourseWareFragment mSmallClassCourseWareFragment;

    protected abstract Fragment createOrGetFragment();

    @Override
    public TeachingType.Type getCurTeachingType() {
        return TeachingType.Type.H5;
    }

    @Override
    public void loadInner() {
        // replace uses the container id, so the container must have one; the commit runs
        // immediately and ignores saved state, so the fragment is attached before load returns.
        mActivity.getSupportFragmentManager().beginTransaction()
                .replace(container.getId(), createOrGetFragment()).commitNowAllowingStateLoss();
        CourseWareLog.serverLog("LayerCoursewareController", "initCourseWareFragment: 创建 SmallClassCourseWareFragment 并添加");
    }

    @Override
    public void unloadInner() {
        if (mSmallClassCourseWareFragment != null) {
            mActivity.getSupportFragmentManager().beginTransaction().remove(mSmallClassCourseWareFragment).commitNowAllowingStateLoss();
            // Clearing the field after removal makes a later release or injection a no-op.
            mSmallClassCourseWareFragment = null;
            CourseWareLog.serverLog("LayerCoursewareController", "initCourseWareFragment: 移除 SmallClassCourseWareFragment");
        } else {
            CourseWareLog.serverLogE("LayerCoursewareController", "initCourseWareFragment: 未添加 SmallClassCourseWareFragment 无需移除");
        }
    }

    @Override
    protected void releaseInner() {
        if (mSmallClassCourseWareFragment != null) {
            // Only the web view is released; the fragment stays attached and the field keeps its
            // reference.
            mSmallClassCourseWareFragment.releaseWebView();
            CourseWareLog.serverLog("LayerCoursewareController", "释放 SmallClassCourseWareFragment");
        } else {
            CourseWareLog.serverLogE("LayerCoursewareController", "initCourseWareFragment: 未添加 SmallClassCourseWareFragment 无需释放");
        }
    }

    @Override
    public void injectDataToMcc(JSONObject data) {
        if (mSmallClassCourseWareFragment != null) {
            mSmallClassCourseWareFragment.injectDataToMcc(data);
        }
    }
}
