/*
 * Binds teacher cards, each a fixed 88dp wide, showing a circular avatar, a shortened name and a
 * role label. Data arrives through setTeachers, which does not notify, so the caller must refresh
 * the adapter after setting teachers.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYListDataResponse;

import java.util.List;

public class WeClassTeacherAdapter extends RecyclerView.Adapter<WeClassTeacherAdapter.ViewHolder> {
    private Context context;
    private String teaMain;
    private String teaAss;

    private List<PYListDataResponse.PYLessonInfo.ShowTeacherListBean> teachers;

    public WeClassTeacherAdapter(Context context) {
        this.context = context;
        // Both role labels are read from resources once, when the adapter is created.
        teaMain = context.getString(R.string.hk_main);
        teaAss = context.getString(R.string.hk_assist);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with no parent, so its layout params are set here: a fixed 88dp
        // width and content height.
        View view = View.inflate(context, R.layout.item_we_class_teacher, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.dip2px(context, 88), LinearLayout.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PYListDataResponse.PYLessonInfo.ShowTeacherListBean bean = teachers.get(position);
        // A default avatar resource is passed along with the teacher's image URL.
        ImageLoaderManager.getInstance().loadCircleImage(bean.getUrl(), R.mipmap.common_ktx_teacher_defalut_avatar, holder.ivTeacher);

        String name = bean.getName();
        // Names longer than three UTF-16 chars are cut. For example, "Alexander" becomes "Ale...",
        // while "Ann" and null names are shown unchanged.
        if (name != null && name.length() > 3) {
            name = name.substring(0, 3) + "...";
        }
        holder.tvName.setText(name);
        // Every card gets the main-teacher label, whatever the bean holds.
        holder.tvType.setText(teaMain);
    }

    @Override
    public int getItemCount() {
        // A null list yields no cards.
        return teachers == null ? 0 : teachers.size();
    }

    public void setTeachers(List<PYListDataResponse.PYLessonInfo.ShowTeacherListBean> bean) {
        this.teachers = bean;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivTeacher;
        TextView tvName;
        TextView tvType;

        public ViewHolder(View itemView) {
            super(itemView);
            ivTeacher = itemView.findViewById(R.id.iv_item_we_class_teacher);
            tvName = itemView.findViewById(R.id.tv_item_we_class_teacher_name);
            tvType = itemView.findViewById(R.id.tv_item_we_class_teacher_type);
        }
    }
}
