package com.garrora.xol.newclass.newclassroom.navigation.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.newclass.ldclassroom.layer.system.sub.BaseNavigationViewModel;
import com.garrora.xol.newclass.newclassroom.vm.BaseClassVM;
import com.tormetra.lele.lib_base.model.TeachingType;

/**
 * The navigation VM of the classroom screen (BaseClassActivity's system layer): the live class's
 * navigation VM bound straight to the class VM, so the line the more-set panel picks and the
 * teaching type it shows are the class VM's own.
 */
public abstract class NavigationViewModel extends BaseNavigationViewModel {

    private BaseClassVM baseClassVM;

    public NavigationViewModel(@NonNull Application application) {
        super(application);
    }

    public void bindBaseClassVM(BaseClassVM classVM) {
        baseClassVM = classVM;
    }

    @Override
    public MutableLiveData<Integer> getBaseClassChangeLineLiveData() {
        return baseClassVM != null ? baseClassVM.getChangeLineLiveData() : super.getBaseClassChangeLineLiveData();
    }

    @Override
    public MutableLiveData<TeachingType> getTeachingTypeMutableLiveData() {
        return baseClassVM != null ? baseClassVM.getTeachingTypeMutableLiveData() : super.getTeachingTypeMutableLiveData();
    }
}
