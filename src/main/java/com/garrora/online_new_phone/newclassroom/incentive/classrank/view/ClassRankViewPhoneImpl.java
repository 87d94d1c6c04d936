/*
 * Phone version of a class rank view. The base ClassRankView calls these overrides to get its
 * adapter, its layout, and the images for its error and empty states. Each override returns either
 * a phone resource or the phone adapter.
 */
package com.garrora.online_new_phone.newclassroom.incentive.classrank.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrora.online_new_phone.R;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.classrank.view.AbstractClassRankAdapter;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.classrank.view.ClassRankView;

import java.util.ArrayList;

@Deprecated
public class ClassRankViewPhoneImpl extends ClassRankView {
    public ClassRankViewPhoneImpl(@NonNull Context context) {
        super(context);
    }

    public ClassRankViewPhoneImpl(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassRankViewPhoneImpl(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public AbstractClassRankAdapter getAdapter(Context context, ArrayList mRankList) {
        // The raw list is passed on unchecked. Its elements must be ClassRankModel.RankList,
        // because that is the type the adapter's constructor declares, and the raw type skips the
        // compile-time check.
        return new ClassRankPhoneAdapterImpl(context, mRankList);
    }

    @Override
    public int getLayout() {
        return R.layout.online_xolsc_business_view_class_rank_phone;
    }

    @Override
    public int getErrorImage() {
        // Shown by the base view when loading fails.
        return R.drawable.online_xolsc_phone_subject_error;
    }

    @Override
    public int getEmptyImage() {
        // Shown by the base view when the rank list has no entries.
        return R.drawable.online_xolsc_phone_subject_empty;
    }
}
