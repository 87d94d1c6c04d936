/*
 * Keeps the photo wall's big-screen view sized to match the class attention mode, resizing it
 * whenever that mode changes.
 */
package com.garrora.online_new_phone.newclassroom.interact.photowall.view;

import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.newclassroom.vm.ClassVM;
import com.garrora.xol.base.business.utility.ComponentsSizeAdapterUtil;
import com.garrora.xol.newclass.interact.photowall.view.AbstractPhotoWallFragment;
import com.garrora.xol.newclass.newclassroom.vm.BaseClassVM;

public class PhonePhotoWallFragment extends AbstractPhotoWallFragment {
    protected BaseClassVM baseClassVM;

    @Override
    protected void initView() {
        super.initView();
        // Scoping the view model to the host activity lets this fragment share the same
        // attention-mode state as other components of that activity.
        baseClassVM = ViewModelProviders.of(getActivity()).get(ClassVM.class);
        // The observer is bound to this fragment's lifecycle, so layout updates stop once the
        // fragment is no longer active.
        baseClassVM.getAttentionModeLiveData().observe(this, show -> {
            if (show) {
                updateBScreenViewLayoutParams(ComponentsSizeAdapterUtil.getInstance().getAttendModeCourseWareRectF());
            } else {
                updateBScreenViewLayoutParams(ComponentsSizeAdapterUtil.getInstance().getCouesewareRectF());
            }
        });
    }
}
