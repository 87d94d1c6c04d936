/*
 * Phone version of a class rank list adapter. It gives the base adapter a phone row layout. After
 * the base binding of each row, it replaces the row's point icon with a phone drawable.
 */
package com.garrora.online_new_phone.newclassroom.incentive.classrank.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.classrank.model.ClassRankModel;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.classrank.view.AbstractClassRankAdapter;

import java.util.List;

@Deprecated
public class ClassRankPhoneAdapterImpl extends AbstractClassRankAdapter {

    public ClassRankPhoneAdapterImpl(Context context, List<ClassRankModel.RankList> mRankList) {
        super(context, mRankList);
    }

    @Override
    public int getLayout() {
        // The base adapter uses this resource for each rank row, so every id it looks up must
        // exist in this layout.
        return R.layout.online_xolsc_phone_layout_class_rank_student_item;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // The base binding runs first, so the icon set below replaces any image the base binding
        // put on ivStuPoint.
        super.onBindViewHolder(holder, position, payloads);
        // The cast only works if the holder was created as this ViewHolder type; any other holder
        // throws ClassCastException here.
        ViewHolder vh = (ViewHolder) holder;
        vh.ivStuPoint.setImageResource(R.drawable.online_xolsc_phone_class_rank_point_icon);
    }
}
