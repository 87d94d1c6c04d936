/*
 * Binds a list of HistogramBean answer options to histogram rows. Each row shows the option text,
 * head count, percentage, a background bar and a progress bar scaled by the percentage, plus the
 * current user's avatar and check marks depending on the bean's flags. Subclasses supply the row
 * layout and a holder that fills the shared view fields. refresh swaps the list and rebinds every
 * row.
 */
package com.garrora.xol.newclass.interact.ui.samescreen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.samescreen.bean.HistogramBean;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.utility.TiredOutResUtils;

import java.util.List;

public abstract class AbstractHistogramAdapter extends RecyclerView.Adapter<AbstractViewHolder> {

    private List<HistogramBean> list;
    private Context context;
    private int histogram_width;

    /**
     * histogram_width is in dp and is converted to pixels for both bars on each bind.
     */
    public AbstractHistogramAdapter(List<HistogramBean> list, Context context, int histogram_width) {
        this.list = list;
        this.context = context;
        this.histogram_width = histogram_width;
    }

    @Override
    public AbstractViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(setLayout(), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(AbstractViewHolder holder, int position) {
        HistogramBean abstractBean = list.get(position);
        if (abstractBean == null) {
            return;
        }
        //处理是否显示头像和是否显示选项后对号,叉号
        if (abstractBean.isShowHead) {
            //显示用户头像
            holder.img_head_border.setImageResource(TiredOutResUtils.getMsgWinTitleRes(AppGlobal.getInstance().getUserInfo().tireOutTitlePinYin));
            ImageManager.getInstance(context).showCicleImage(holder.img_head, AppGlobal.getInstance().getUserInfo().avatar, R.drawable.online_image_head_icon_default_circle);
        }
        holder.img_head.setVisibility(abstractBean.isShowHead ? View.VISIBLE : View.GONE);//头像.
        holder.img_head_border.setVisibility(abstractBean.isShowHead ? View.VISIBLE : View.GONE);//头像框.
        holder.txt_option.setText(abstractBean.option);//选项
        holder.txt_num.setText(abstractBean.num + "人");
        holder.txt_percent.setText(abstractBean.percent + "%");

        ViewGroup.LayoutParams lp1 = holder.histogram_bg.getLayoutParams();
        lp1.width = DensityUtil.dip2px(context, histogram_width);//底图
        holder.histogram_bg.setLayoutParams(lp1);

        ViewGroup.LayoutParams lp = holder.histogram_progress.getLayoutParams();
        // Bar width is the percentage share of histogram_width: for 200 dp and 35 percent the bar
        // is 70 dp before pixel conversion.
        lp.width = DensityUtil.dip2px(context, histogram_width*abstractBean.percent/100);//进度条.
        holder.histogram_progress.setLayoutParams(lp);

        //对错题 面板显示不一样
        if (abstractBean.isRight) {
            //当有进度条,显示绿色条,当没进度条的时候,不显示背景.
            if(lp.width == 0){
                lp.width = 1;
                holder.histogram_progress.setBackground(null);
            }else{
                holder.histogram_progress.setBackgroundResource(R.drawable.online_shape_same_screen_histogram_green);
            }

            //显示头像的时候,不显示对号;不显示头像的时候显示对号
            holder.img_right1.setVisibility(abstractBean.isShowHead ? View.GONE : View.VISIBLE);
            holder.img_right2.setVisibility(abstractBean.isShowHead ? View.VISIBLE : View.GONE);
        } else {
            holder.img_right1.setVisibility(View.GONE);//对号
            holder.img_right2.setVisibility(View.GONE);//对号

            // Same zero-width handling as above, with the white shape for options that are not
            // right.
            if(lp.width == 0){
                lp.width = 1;
                holder.histogram_progress.setBackground(null);
            }else{
                holder.histogram_progress.setBackgroundResource(R.drawable.online_shape_same_screen_histogram_white);
            }
        }


    }

    /**
     * 刷新数据，重新绑定
     *
     * @param list
     */
    public void refresh(List<HistogramBean> list) {
        // No diffing is done; every visible row is rebound.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a row.
        return list == null ? 0 : list.size();
    }

    /**
     * 创建ViewHolder
     *
     * @param view
     * @return
     */
    protected abstract AbstractViewHolder createViewHolder(View view);

    /**
     * 加载布局
     *
     * @return id
     */
    protected abstract int setLayout();
}
