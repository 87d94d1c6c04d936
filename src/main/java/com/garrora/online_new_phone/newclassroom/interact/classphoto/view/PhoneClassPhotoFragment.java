/*
 * Phone class photo fragment whose view setup only runs the inherited initView and adds nothing.
 */
package com.garrora.online_new_phone.newclassroom.interact.classphoto.view;

import com.garrora.xol.newclass.interact.classphoto.view.AbstractClassPhotoFragment;

public class PhoneClassPhotoFragment extends AbstractClassPhotoFragment {
    @Override
    protected void initView() {
        super.initView();

    }
}
