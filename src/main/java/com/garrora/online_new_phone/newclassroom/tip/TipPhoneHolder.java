/*
 * Phone tip holder whose initData builds the SystemHintManager on the activity's content view
 * (android.R.id.content under the window decor view), not on the rootView passed in.
 */
package com.garrora.online_new_phone.newclassroom.tip;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garrora.xol.newclass.newclassroom.tip.TipHolder;
import com.garrora.xol.newclass.online.utility.SystemHintManager;

public class TipPhoneHolder extends TipHolder {
    public TipPhoneHolder(FragmentActivity activity, View rootView) {
        super(activity, rootView);
    }
    @Override
    protected void initData() {
        mSystemHintManager = new SystemHintManager(mActivity.getWindow().getDecorView().findViewById(android.R.id.content));
    }
}
