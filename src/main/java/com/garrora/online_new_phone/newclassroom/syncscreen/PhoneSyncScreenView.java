/*
 * Phone version of the sync-screen interaction area. The three constructors pass straight to the
 * parent view, and the only change is that a phone photo wall view is supplied when the parent
 * asks for one.
 */
package com.garrora.online_new_phone.newclassroom.syncscreen;

import android.content.Context;
import android.util.AttributeSet;

import com.garrora.online_new_phone.newclassroom.syncscreen.photowall.PhonePhotoWallView;
import com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.AbsSyncScreenView;
import com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.photowall.AbsPhotoWallView;

/**
 * 同屏互动区
 */
public class PhoneSyncScreenView extends AbsSyncScreenView {

    public PhoneSyncScreenView(Context context) {
        super(context);
    }

    public PhoneSyncScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneSyncScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A new PhonePhotoWallView is built from this view's context on every call.
     */
    @Override
    protected AbsPhotoWallView getPhotoWallView() {
        return new PhonePhotoWallView(getContext());
    }
}
