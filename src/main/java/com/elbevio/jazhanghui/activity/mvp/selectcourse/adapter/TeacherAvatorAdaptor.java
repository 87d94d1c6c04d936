/*
 * Teacher avatar rows for a RecyclerView. Each TeacherBean shows a name, a main or assistant label
 * and a circular image, and a tap hands the bean to the ITeacher callback. setList only stores the
 * reference without notifying, so the caller refreshes the adapter after changing data.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.TeacherBean;

import java.util.List;

public class TeacherAvatorAdaptor extends RecyclerView.Adapter<TeacherAvatorAdaptor.TeacherHolder> {
    private List<TeacherBean> list;
    private Context mContext;
    private ITeacher iTeacher;

    public TeacherAvatorAdaptor(Context context) {
        mContext = context;
    }

    @Override
    public TeacherHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teacher_avator, parent, false);
        return new TeacherHolder(item);
    }

    @Override
    public void onBindViewHolder(TeacherHolder holder, int position) {
        TeacherBean bean = list.get(position);
        // A bean without a name still takes a position, but its root is hidden. The other branch
        // makes the root visible again, because holders are recycled.
        if (TextUtils.isEmpty(bean.name)) {
            holder.root.setVisibility(View.GONE);
        } else {
            holder.root.setVisibility(View.VISIBLE);
            holder.name.setText(bean.name);
            // isMain chooses between the hk_main and hk_assist string resources.
            if (bean.isMain) {
                holder.main.setText(mContext.getString(R.string.hk_main));
            } else {
                holder.main.setText(mContext.getString(R.string.hk_assist));
            }
            // When ListUtils reports no image URLs, a null URL is passed along with the
            // xesapp_mine resource. Otherwise the first URL of the list is loaded and the rest are
            // ignored.
            if (ListUtils.isEmpty(bean.url)) {
                ImageLoaderManager.getInstance().loadCircleBorderTopImage(null,
                        R.mipmap.xesapp_mine, holder.teacherUrl, 1.0f, 0);
            } else {
                ImageLoaderManager.getInstance().loadCircleBorderTopImage(bean.url.get(0),
                        R.mipmap.xesapp_mine, holder.teacherUrl, 1.0f, 0);
            }
            // The listener is set only on shown rows. A hidden row may keep a listener from an
            // earlier bind, but it receives no taps while GONE.
            holder.root.setOnClickListener(view -> {
                if (iTeacher != null) {
                    iTeacher.teacher(bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero whenever ListUtils.isEmpty holds for the list, so binding before setList
        // shows nothing.
        return ListUtils.isEmpty(list) ? 0 : list.size();
    }

    class TeacherHolder extends RecyclerView.ViewHolder {
        ImageView teacherUrl;
        TextView name;
        TextView main;
        LinearLayout root;

        public TeacherHolder(View itemView) {
            super(itemView);
            teacherUrl = itemView.findViewById(R.id.teacher_url);
            name = itemView.findViewById(R.id.teacher_name);
            main = itemView.findViewById(R.id.teacher_is_main);
            root = itemView.findViewById(R.id.teacher_avator_root);
        }
    }

    public void setList(List<TeacherBean> list) {
        this.list = list;
    }

    public void setiTeacher(ITeacher iTeacher) {
        this.iTeacher = iTeacher;
    }

    public interface ITeacher {
        void teacher(TeacherBean bean);
    }

}
