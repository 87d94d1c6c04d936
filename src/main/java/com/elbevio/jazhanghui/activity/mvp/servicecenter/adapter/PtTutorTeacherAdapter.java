/*
 * Shows tutor teachers as selectable cards with an avatar, a name, and either a places-left count
 * or a full label. initTutorTeacherList prepares a list in place, deriving enableClick from
 * remainNumber and preselecting the first open teacher, and convert then draws from those two
 * flags. Selection lives in each item's isSelect; clearAllSelectStatus clears it and
 * getSelectTutorTeacher reads it back.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TutorTeacher;

import java.util.List;

public class PtTutorTeacherAdapter extends BaseQuickAdapter<TutorTeacher, BaseViewHolder> {
    public PtTutorTeacherAdapter(List<TutorTeacher> data) {
        super(R.layout.item_tutor_teacher_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TutorTeacher item) {
        ImageView avatarView = (ImageView) helper.getView(R.id.iv_tutor_teacher_avatar);
        ImageLoaderManager.getInstance().loadCircleImage(item.tutorTeacherAvatar, R.mipmap.common_ktx_teacher_defalut_avatar, avatarView);
        helper.setText(R.id.iv_tutor_teacher_name, item.tutorTeacherName);
        TextView statusView = (TextView) helper.getView(R.id.iv_tutor_teacher_count_status);
        // enableClick is set by initTutorTeacherList. The count text uses the raw remainNumber
        // string rather than the parsed value.
        if (item.enableClick) {
            statusView.setText("剩" + item.remainNumber + "名");
            statusView.setTextColor(this.mContext.getResources().getColor(R.color.COLOR_FF482C));
        } else {
            statusView.setText("已满");
            statusView.setTextColor(this.mContext.getResources().getColor(R.color.COLOER_6F748C));
        }
        View selectView = helper.getView(R.id.ll_tutor_teacher_root);
        // Selection is shown only through the background of the root view.
        if (item.isSelect) {
            selectView.setBackgroundResource(R.drawable.xesapp_bj_check);
        } else {
            selectView.setBackgroundResource(R.drawable.xesapp_bj_check_gray);
        }
    }

    /**
     * Mutates the given list in place and returns it. A remainNumber that fails to parse, null
     * included, counts as 0, and only counts above 0 enable a teacher. Example: remainNumber
     * values "0", "3", "x", "5" give enableClick false, true, false, true, and only the second
     * teacher gets isSelect. Flags are only ever set to true here, so isSelect already true on
     * another item is left as it was.
     */
    public static List<TutorTeacher> initTutorTeacherList(List<TutorTeacher> datas) {
        boolean hasHadSelect = false;
        for (TutorTeacher teacher : datas) {
            int remain = 0;
            try {
                remain = Integer.parseInt(teacher.remainNumber);
            } catch (Exception e) {
            }
            teacher.enableClick = remain > 0;
            // The first teacher with free places is preselected
            if (teacher.enableClick && !hasHadSelect) {
                hasHadSelect = true;
                teacher.isSelect = true;
            }
        }
        return datas;
    }

    /**
     * Clears isSelect on every item without notifying the adapter, so the caller must set the new
     * selection and refresh the views.
     */
    public void clearAllSelectStatus() {
        for (TutorTeacher data : getData()) {
            if (data.isSelect) {
                data.isSelect = false;
            }
        }
    }

    /**
     * Returns the first item with isSelect, or null when none is selected, for example when
     * initTutorTeacherList found no teacher with places left.
     */
    public TutorTeacher getSelectTutorTeacher() {
        for (TutorTeacher data : getData()) {
            if (data.isSelect) {
                return data;
            }
        }
        return null;
    }
}
