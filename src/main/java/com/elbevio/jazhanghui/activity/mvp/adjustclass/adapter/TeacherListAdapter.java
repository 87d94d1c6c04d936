package com.elbevio.jazhanghui.activity.mvp.adjustclass.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.adjustclass.model.AdjustTeacher;
import com.elbevio.jazhanghui.activity.utils.SchoolLevelUtils;

import java.util.List;

/**
 * The teachers of a transfer's class in a row: avatar, name and role (main teacher or tutor). In an
 * L-school dual class the tutor goes by the school's teacher appellation, as the class's own teacher
 * lines do (ClassInfoLayout). The row layout is the adjust card's teacher item.
 */
public class TeacherListAdapter extends BaseQuickAdapter<AdjustTeacher, BaseViewHolder> {

    private String classType;

    public TeacherListAdapter(List<AdjustTeacher> data) {
        super(R.layout.ajcourse_card_teacher_list_item_layout, data);
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdjustTeacher item) {
        ImageLoaderManager.getInstance().loadCircleImage(item.getTeacherImg(), R.mipmap.common_ktx_teacher_defalut_avatar,
                (ImageView) helper.getView(R.id.ivTeacherImg));
        helper.setText(R.id.tvTeacherName, item.getTeacherName() == null ? "" : item.getTeacherName());
        String role;
        if (!item.isTutor()) {
            role = mContext.getString(R.string.hk_main_teacher);
        } else if (SchoolLevelUtils.isLSchool() && SchoolLevelUtils.isDualClass(classType)) {
            role = SchoolLevelUtils.getTeacherAppellation();
        } else {
            role = mContext.getString(R.string.hk_assistant_teacher);
        }
        // The role strings end with a colon for the text lines; the row shows the role alone.
        helper.setText(R.id.tvTeacherType, role.replace("：", ""));
    }
}
