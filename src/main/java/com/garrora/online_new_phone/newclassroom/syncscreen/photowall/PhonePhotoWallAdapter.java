/*
 * Phone photo-wall adapter that adds nothing of its own and only forwards the item layout id to
 * its parent.
 */
package com.garrora.online_new_phone.newclassroom.syncscreen.photowall;

import com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.photowall.AbsPhotoWallAdapter;

/**
 * 同屏照片墙Adapter
 */
public class PhonePhotoWallAdapter extends AbsPhotoWallAdapter {

    public PhonePhotoWallAdapter(int layoutId) {
        super(layoutId);
    }
}
