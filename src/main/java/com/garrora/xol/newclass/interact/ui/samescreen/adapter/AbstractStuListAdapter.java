/*
 * Binds a fixed list of students from HistogramBean into rows. Each row shows a title border image
 * picked by the student's totalWinPinYin, a circular avatar loaded from puPicUrl with a default
 * placeholder, and the name. Subclasses provide the row layout and a holder whose initView fills
 * the shared views. The list is set once in the constructor and there is no refresh method.
 */
package com.garrora.xol.newclass.interact.ui.samescreen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.samescreen.bean.HistogramBean;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.utility.TiredOutResUtils;

import java.util.List;

public abstract class AbstractStuListAdapter extends RecyclerView.Adapter<AbstractStuListViewHolder> {

    private List<HistogramBean.StuInfo> list;
    private Context context;


    public AbstractStuListAdapter(List<HistogramBean.StuInfo> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public AbstractStuListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates setLayout() without attaching, since RecyclerView adds the row itself.
        return createViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(setLayout(), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(AbstractStuListViewHolder holder, int position) {
        final HistogramBean.StuInfo stuInfo = list.get(position);
        if (stuInfo == null) {
            return;
        }
        holder.img_head_border.setImageResource(TiredOutResUtils.getMsgWinTitleRes(stuInfo.totalWinPinYin));
        ImageManager.getInstance(context).showCicleImage(holder.img_head, stuInfo.puPicUrl, R.drawable.online_image_head_icon_default_circle);
            holder.txt_name.setText(stuInfo.stuName);
    }
    @Override
    public int getItemCount() {
        // A null list is treated as empty, which also keeps onBindViewHolder from reading it.
        return list == null ? 0 : list.size();
    }

    /**
     * 创建ViewHolder
     * @param view
     * @return
     */
    protected abstract AbstractStuListViewHolder createViewHolder(View view);

    /**
     * 加载布局
     * @return id
     */
    protected abstract int setLayout();
}
