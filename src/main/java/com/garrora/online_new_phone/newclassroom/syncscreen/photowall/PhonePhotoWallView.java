/*
 * Gives the shared photo-wall base its phone resources: getLayoutRes returns the wall layout, and
 * getAdapter returns an adapter built on the phone's photo cell layout. All other behaviour comes
 * from AbsPhotoWallView.
 */
package com.garrora.online_new_phone.newclassroom.syncscreen.photowall;

import android.content.Context;
import android.util.AttributeSet;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.photowall.AbsPhotoWallAdapter;
import com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.photowall.AbsPhotoWallView;

/**
 * 同屏照片墙 (phone): the class's photos in the sync-screen area, on the phone's wall layout and photo cells.
 */
public class PhonePhotoWallView extends AbsPhotoWallView {

    public PhonePhotoWallView(Context context) {
        super(context);
    }

    public PhonePhotoWallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.online_xolsc_sync_screen_photowall;
    }

    @Override
    protected AbsPhotoWallAdapter getAdapter() {
        // Each call builds a new adapter instance.
        return new PhonePhotoWallAdapter(R.layout.online_xolsc_photo_wall_item_phone);
    }
}
