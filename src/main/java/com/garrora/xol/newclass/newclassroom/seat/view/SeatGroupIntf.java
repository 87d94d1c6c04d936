/*
 * Contract for group views that attach to the shared seat view model and observe its data under a
 * lifecycle owner.
 */
package com.garrora.xol.newclass.newclassroom.seat.view;

import androidx.lifecycle.LifecycleOwner;

import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatViewModel;

public interface SeatGroupIntf {
    public void initData(SeatViewModel seatViewModel, LifecycleOwner lifecycleOwner);
}
