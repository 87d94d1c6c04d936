package com.garrora.xol.newclass.interact.restclass.vm;

import android.app.Application;

import com.garrora.xol.newclass.interact.base.vm.BaseInteractFragmentVM;

/**
 * @description 课间休息 vm: the break's page fetches its settlement itself (AbstractRestClassFragment), so the
 * view model only carries the interaction state of its base
 */
public class RestClassVM extends BaseInteractFragmentVM {

    public RestClassVM(Application application) {
        super(application);
    }
}
