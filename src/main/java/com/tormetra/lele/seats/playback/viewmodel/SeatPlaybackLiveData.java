/*
 * Holds two LiveData channels for seat playback: the queried seat entity, and the container that
 * the player view binds into.
 */
package com.tormetra.lele.seats.playback.viewmodel;

import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.seats.playback.model.SeatPlaybackEntity;

public class SeatPlaybackLiveData {
	public MutableLiveData<SeatPlaybackEntity> querySeatLiveData       = new MutableLiveData<>();
	public MutableLiveData<ViewGroup>          bindPlayerViewLiveData = new MutableLiveData<>();
}
