/*
 * Phone version of the lecture live fragment that, once the base onCreate has run, points vm at
 * the LiveClassVM scoped to the host activity.
 */
package com.garrora.online_new_phone.newclassroom.teachingframe.rtmp;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.ldclassroom.LiveClassVM;
import com.garrora.xol.newclass.business.smallclassroom.submodules.lecturelive.view.LectureLiveFragment;

/********
 *
 * Describe:小班直播
 *
 */
public class LectureLivePhoneFragment extends LectureLiveFragment {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so whatever vm held when the base call returned is
        // replaced by the activity-wide instance.
        vm = ViewModelProviders.of(getActivity()).get(LiveClassVM.class);
    }

}
