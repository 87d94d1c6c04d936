/*
 * Wires the class-photo interaction into the host. installView registers ClassPhotoFragment and
 * the outer listener for the class-photo event type. initOuterData passes the seat VM's
 * show-seat-name flag on to the seat service's preview visibility. initConsumer creates and
 * registers a signal consumer, and release later unregisters it.
 */
package com.tormetra.lele.interact.interact.classphoto.component.service;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.tormetra.lele.interact.base.manager.InteractFragmentManager;
import com.tormetra.lele.interact.base.service.AbsInteractService;
import com.tormetra.lele.interact.base.servicevm.SeatInteractServiceVM;
import com.tormetra.lele.interact.interact.classphoto.component.ClassPhotoFragment;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.services.api.interact.InteractClassPhotoService;
import com.synenix.services.api.seats.SeatService;

/**
 * 拍照合影互动服务
 */
public class InteractClassPhotoServiceImpl extends AbsInteractService implements InteractClassPhotoService {

    /**
     * Held so that release can unregister the same consumer instance that initConsumer registered;
     * it is null after release.
     */
    private InteractClassPhotoSignalConsumer classPhotoSignalConsumer;

    public InteractClassPhotoServiceImpl(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    protected void installView() {
        // 注册拍照片互动实现类
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.CLASS_PHOTO, ClassPhotoFragment.class);
        // 注册拍照片事件通知
        InteractFragmentManager.getInstance().registerInteractRequestIncentiveEvent(getOuterListener(), InteractEventType.CLASS_PHOTO.getType());

    }

    @Override
    protected void initOuterData() {
        SeatInteractServiceVM seatInteractServiceVM = getOuterVm(SeatInteractServiceVM.class);
        // Observation is tied to the activity's lifecycle, so updates stop once the activity is
        // destroyed.
        seatInteractServiceVM.getShowSeatName().observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A null value is ignored, and the seat service is looked up on each change, so a
                // missing service just skips that update.
                if (aBoolean != null) {
                    SeatService seatService = findService(SeatService.class);
                    if (seatService != null) {
                        seatService.handleVisibleMyPreview(aBoolean);
                    }
                }
            }
        });
    }

    @Override
    protected void initConsumer() {
        classPhotoSignalConsumer = new InteractClassPhotoSignalConsumer(getActivity());
        classPhotoSignalConsumer.register();
    }

    @Override
    public String configInteractType() {
        return InteractEventType.CLASS_PHOTO.getType();
    }

    @Override
    public void release() {
        // The base release runs first; the null check means the consumer is unregistered only
        // once, even if release runs again.
        super.release();
        if(classPhotoSignalConsumer != null){
            classPhotoSignalConsumer.unregister();
            classPhotoSignalConsumer = null;
        }
    }
}
