package com.garrora.xol.newclass.newclassroom.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tormetra.lele.seats.model.GroupInfo;

/**
 * The seats layer's state, shared in the activity (the operate view and the seat loaders take it from the
 * activity's view models): the seat group I am in (the message layer reloads the chat when it changes).
 */
public class BaseLayerUserSeatVM extends ViewModel {

    private final MutableLiveData<GroupInfo> groupLiveData = new MutableLiveData<>();

    public MutableLiveData<GroupInfo> groupLiveData() {
        return groupLiveData;
    }
}
