/*
 * Supplies AccompanyTeacherView as the teacher badge through the createAccompanyTeacherView
 * factory; the constructor only passes the activity and root view upward.
 */
package com.garrora.online_new_phone.newclassroom.seat.view.accompany;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.garrora.xol.newclass.newclassroom.seat.view.accompany.AbsAccompanyTeacherView;
import com.garrora.xol.newclass.newclassroom.seat.view.accompany.AbsAccompanyViewHolder;

public class AccompanyViewHolder extends AbsAccompanyViewHolder {

    public AccompanyViewHolder(FragmentActivity activity, ViewGroup rootView) {
        super(activity, rootView);
    }

    @Override
    protected AbsAccompanyTeacherView createAccompanyTeacherView(Context context) {
        // A new badge per call, each one placing itself in its own constructor.
        return new AccompanyTeacherView(context);
    }

}
