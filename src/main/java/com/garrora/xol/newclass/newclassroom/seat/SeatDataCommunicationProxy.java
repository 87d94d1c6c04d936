/*
 * Gives code outside the seat module read access to seat data and a way to bind the local user's
 * seat view. init(FragmentActivity) must run first: it fetches the activity-scoped SeatViewModel.
 * Until then, and after release drops it, the methods do nothing, return null, or return an empty
 * list.
 */
package com.garrora.xol.newclass.newclassroom.seat;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.xol.newclass.newclassroom.seat.ipc.IDataCommunicationProxy;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseMyItemView;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.SeatItemInfo;
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatViewModel;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;

import java.util.ArrayList;
import java.util.List;

public class SeatDataCommunicationProxy implements IDataCommunicationProxy {

    private SeatViewModel seatViewModel;

    public SeatDataCommunicationProxy() {
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void init(FragmentActivity context) {
        // Scoped to the activity, so this proxy shares the SeatViewModel instance that other code
        // in the same activity gets the same way.
        seatViewModel = ViewModelProviders.of(context).get(SeatViewModel.class);
    }

    @Override
    public void release() {
        seatViewModel = null;
    }

    @Override
    public void bindMyItemViewModel(LifecycleOwner lifecycleOwner, View frameMyItemView, IStreamLiveManager.PlayViewKey playViewKey) {
        if(seatViewModel != null){
            // Other view types are ignored. The item VM and play key are bound before live data is
            // observed, and the video view is refreshed last.
            if(frameMyItemView instanceof SeatBaseMyItemView){
                SeatBaseMyItemView itemView = (SeatBaseMyItemView) frameMyItemView;
                itemView.bindItemVM(seatViewModel.getVmHelper().getMyItemVM(), playViewKey);
                itemView.bindLiveData(lifecycleOwner);
                itemView.updateVideoView();
            }
        }

    }

    @Override
    public SeatItemInfo getMySeatItemInfo() {
        if (seatViewModel == null) {
            return null;
        }
        return seatViewModel.getVmHelper().getMyItemVM().getSeatItemInfo();
    }

    @Override
    public List<SeatItemInfo> getStuLiveDataList() {
        List<SeatItemInfo> seatItemInfoList = new ArrayList<>();
        if (seatViewModel != null) {
            // Entries whose SeatItemInfo is null are skipped, so the list can be shorter than the
            // map; a new list is built on each call.
            for (SeatItemVM vm : seatViewModel.getVmHelper().getStuLiveDataList().values()) {
                SeatItemInfo seatItemInfo = vm.getSeatItemInfo();
                if (seatItemInfo != null) {
                    seatItemInfoList.add(seatItemInfo);
                }
            }
        }
        return seatItemInfoList;
    }
}
