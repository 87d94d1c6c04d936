/*
 * Relays the classroom view model's state to the operate sub view model. Each listener observes
 * one source LiveData and sets the received value on the matching channel of operateViewModel.
 * Every observer is tied to the given owner, so forwarding stops when that owner is destroyed.
 * LiveData replays the latest source value to a newly active observer, so the sub view model also
 * receives values that were set before the listeners were attached.
 */
package com.garrora.xol.newclass.ldclassroom.layer.tools;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.garrora.xol.newclass.business.base.model.FragmentTag;
import com.garrora.xol.newclass.ldclassroom.layer.base.LiveLayerViewModel;
import com.garrora.xol.newclass.ldclassroom.layer.tools.sub.BaseOperateViewModel;

public class  BaseLiveToolsLayerVM extends LiveLayerViewModel {

    /**
     * Null until setBaseOperateViewModel is called. Every listener below dereferences it, so it
     * must be set before any source value is delivered.
     */
    private BaseOperateViewModel operateViewModel;

    public BaseLiveToolsLayerVM(@NonNull Application application) {
        super(application);
    }

    public void setBaseOperateViewModel(BaseOperateViewModel baseOperateViewModel){
        this.operateViewModel = baseOperateViewModel;
    }


    @Override
    protected void initClassViewListener(LifecycleOwner owner) {
        // Calling setValue inside the observer is allowed because LiveData delivers observer
        // callbacks on the main thread.
        getClassViewModel().getCellGridIsOpen().observe(owner,openCellGrid->operateViewModel.getCellGridIsOpen().setValue(openCellGrid));

        // Written as an anonymous Observer, but it forwards the settlement tag exactly as the
        // lambdas around it forward their values.
        getClassViewModel().getClassSettlementLiveData().observe(owner, new Observer<FragmentTag>() {
            @Override
            public void onChanged(FragmentTag fragmentTag) {
                operateViewModel.getClassSettlementLiveData().setValue(fragmentTag);
            }
        });

        getClassViewModel().courseModeLiveData.observe(owner,integer->operateViewModel.getBaseClassCourseModeLiveData().setValue(integer));
        getClassViewModel().myMicStatusLiveData.observe(owner,micStateMode->operateViewModel.getMyMicStatusLiveData().setValue(micStateMode));
        getClassViewModel().getChannelMsgLiveData().observe(owner,chatMessage->operateViewModel.getChannelMsgLiveData().setValue(chatMessage));
        getClassViewModel().getOpenMicNumber.observe(owner,areasMicState->operateViewModel.getGetOpenMicNumber().setValue(areasMicState));
        getClassViewModel().interactStatusLiveData.observe(owner,interactStatus->operateViewModel.getInteractStatusLiveData().setValue(interactStatus));
        getClassViewModel().pomeloConnectState.observe(owner,isConnect->operateViewModel.getPomeloConnectState().setValue(isConnect));
        getClassViewModel().getPrivateChatLiveData().observe(owner,privateChat->operateViewModel.getPrivateChatLiveData().setValue(privateChat));

        getClassViewModel().isShareRtc.observe(owner,isShareRtc -> operateViewModel.getIsShareRtc().setValue(isShareRtc));

    }
}
