/*
 * Obtains the SeatViewModel scoped to the activity through ViewModelProviders, so this loader
 * shares one instance with any other code that asks the same activity for that class.
 */
package com.garrora.xol.newclass.newclassroom.seat.view.split;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM;
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatViewModel;

import java.util.LinkedHashMap;

public class LiveLayerContentSeatLoader {


    private SeatViewModel seatViewModel;
    private MutableLiveData<LinkedHashMap<String, SeatItemVM>> studentList = new MutableLiveData<>();

    public LiveLayerContentSeatLoader(FragmentActivity activity) {
        // Repeated construction with the same activity returns the same SeatViewModel and does not
        // create a new one.
        seatViewModel = ViewModelProviders.of(activity).get(SeatViewModel.class);

    }


    public SeatViewModel getSeatViewModel() {
        return seatViewModel;
    }
}
