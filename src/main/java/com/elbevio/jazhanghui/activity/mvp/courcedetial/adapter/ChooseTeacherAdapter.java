/*
 * Binds teacher choices in a single-select list. Each row shows the avatar, name, school and a
 * remaining count, and its radio button mirrors the item's isSelectedApp flag. Tapping a
 * selectable row passes the whole list and the row position to SingleChooseUtil.chooseItem,
 * rebinds every row, and then notifies the onItemClicked listener. Items come from a raw list and
 * are cast to PYChooseTeacherBean, so any other element type fails at bind time.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.xeslogin.baseadapter.BaseRecycleAdapter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYChooseTeacherBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter.SingleChooseUtil;

import java.util.List;

public class ChooseTeacherAdapter extends BaseRecycleAdapter {
    public ChooseTeacherAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected BaseHolder getViewholder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_choose_teacher;
    }

    @Override
    protected void bindItemView(BaseHolder holder, Object item, int position) {
        ViewHolder h = (ViewHolder) holder;
        PYChooseTeacherBean bean = (PYChooseTeacherBean) item;
        ImageLoaderManager.getInstance().loadCircleImage(bean.getHead(), R.mipmap.common_ktx_teacher_defalut_avatar, h.chooseteaher_avaster);
        h.chooseteaher_name.setText(bean.getTeacher());
        h.chooseteaher_school.setText(bean.getSchool());
        // The count is appended to a localized prefix string, so a left value of 3 shows the
        // prefix followed by "3".
        h.chooseteaher_no.setText(mContext.getString(R.string.hk_tag_shengyu) + String.valueOf(bean.getLeft()));
        h.chooseteaher_checkbtn.setChecked(bean.isSelectedApp());
        // INVISIBLE rather than GONE keeps the button's space, so rows that cannot be chosen still
        // line up with the others.
        h.chooseteaher_checkbtn.setVisibility(bean.canCheck() ? View.VISIBLE : View.INVISIBLE);

        h.layoutall.setOnClickListener((view) -> {
            // Taps on rows that cannot be checked are ignored, so neither the selection nor the
            // listener is touched.
            if (bean.canCheck()) {
                SingleChooseUtil.chooseItem(mList, position, false, true);
                // Rebinding every row lets each radio button show whatever flags chooseItem
                // changed, not only the tapped row's.
                notifyDataSetChanged();
                if (onItemClicked != null) {
                    onItemClicked.onitemclicked();
                }
            }

        });
    }

    class ViewHolder extends BaseHolder {

        ImageView chooseteaher_avaster;
        TextView chooseteaher_name;
        TextView chooseteaher_school;
        TextView chooseteaher_no;
        RadioButton chooseteaher_checkbtn;
        LinearLayout layoutall;

        public ViewHolder(View itemView) {
            super(itemView);
            chooseteaher_avaster = itemView.findViewById(R.id.chooseteaher_avaster);
            chooseteaher_name = itemView.findViewById(R.id.chooseteaher_name);
            chooseteaher_school = itemView.findViewById(R.id.chooseteaher_school);
            chooseteaher_no = itemView.findViewById(R.id.chooseteaher_no);
            chooseteaher_checkbtn = itemView.findViewById(R.id.chooseteaher_checkbtn);
            layoutall = itemView.findViewById(R.id.layoutall);
        }
    }

    onItemClicked onItemClicked;

    public void setOnItemClicked(ChooseTeacherAdapter.onItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    public interface onItemClicked {
        void onitemclicked();
    }
}
