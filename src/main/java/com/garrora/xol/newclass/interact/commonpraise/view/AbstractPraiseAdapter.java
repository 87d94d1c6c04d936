/*
 * Binds a fixed grid of 30 student cells for a RecyclerView, with subclasses supplying the cell
 * layout through getLayout. init fills a 5-by-6 table with positions 0 to 29 in row order, and
 * getColumns looks up a position in it to find its group of six. Even groups get a tinted
 * background and odd groups get white, so the bands alternate every six cells. Cells past the end
 * of the student list, or every cell when the list is null, keep their band colour but have no
 * avatar or name. refresh swaps the list and redraws, while setStudentList only swaps it.
 */
package com.garrora.xol.newclass.interact.commonpraise.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.commonpraise.model.AttendancePraiseModel;
import com.garrora.xol.newclass.online.img.ImageManager;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractPraiseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 学生数据集
    protected List<AttendancePraiseModel.StuList> mList = new ArrayList<>();

    /**
     * getItemCount returns this, so the grid always shows 30 cells whatever the list size, and
     * students past index 29 are never shown.
     */
    private int MAX_COUNT = 30;
    protected Context mContext;

    // 位置编号表，5组，每组6个位置
    private int[][] array = new int[5][6];
    private int SPACE = 6;

    // 测试用，生成30个学生进行显示
    private void test() {
        for (int i = 0; i < MAX_COUNT; i ++) {
            AttendancePraiseModel.StuList e = new AttendancePraiseModel.StuList();
            e.setName("张三历史" + i);
            mList.add(e);
        }
    }

    /**
     * init must run here, before any binding, so that getColumns finds each position in the table.
     */
    public AbstractPraiseAdapter(Context context) {
        this.mContext = context;
        init();
    }

    // 找到列
    private int getColumns(int position) {
        // Scans the table row by row and returns the row holding position, which after init equals
        // position / 6. For example, 13 is in row 2 (12 to 17) and is tinted, while 7 is in row 1
        // and is white. Positions not in the table fall back to 0.
        for (int i = 0; i < array.length; i ++) {
            for (int j = 0; j < array[i].length; j ++) {
                if (array[i][j] == position) {
                    return i;
                }
            }
        }
        return 0;
    }

    private void init() {
        int index = 0;
        // 按顺序填充位置编号
        for (int i=0;i < array.length;i ++) {
            for (int j= 0; j < array[i].length; j ++) {
                // Row i ends up holding i*6 through i*6+5.
                array[i][j] = index;
                index ++;
            }
        }
    }

    public void setStudentList(List<AttendancePraiseModel.StuList> list) {
        // Nothing is notified here, so cells already on screen keep their old content until the
        // next bind.
        mList  = list;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(getLayout(), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Because the item count is fixed at 30, positions beyond the list arrive here. Views are
        // recycled, so any earlier avatar and name must be cleared.
        if (mList  == null || position > mList.size()-1) {
            if (getColumns(position) % 2 == 0) {
                holder.itemView.setBackgroundColor(Color.parseColor("#145C8AFF"));
            } else {
                holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            // The cast holds because onCreateViewHolder only creates this ViewHolder type.
            ViewHolder emptyHolder = (ViewHolder) holder;
            emptyHolder.imageView.setImageDrawable(null);
            emptyHolder.name.setText("");
            return;
        }
        AttendancePraiseModel.StuList stuList = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        processViewHolder(viewHolder, stuList, position);

    }

    public abstract int getLayout();


    private void processViewHolder(ViewHolder holder, AttendancePraiseModel.StuList stuList, int position) {
        LogUtil.d("AbstractPraiseView", () -> "processViewHolder " + position);
        // Uses the same banding rule as empty cells, so the stripes stay continuous across filled
        // and empty positions.
        if (getColumns(position) % 2 == 0) {
            holder.itemView.setBackgroundColor(Color.parseColor("#145C8AFF"));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // 设置学生头像与名字
        ImageManager.getInstance(mContext).showImage(holder.imageView, stuList.getAvatar(),  R.drawable.online_image_head_icon_default_circle);
        CharSequence name = stuList.getName();
        holder.name.setText(name);
    }


    // 返回条目总数
    @Override
    public int getItemCount() {
        return MAX_COUNT;
    }

    public void refresh(List<AttendancePraiseModel.StuList> stuList) {
        this.mList = stuList;
        notifyDataSetChanged();
    }

    /**
     * A cell: the student's avatar (iv_stu) and name (tv_name), as the praise's cell layouts hold them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each layout returned by getLayout needs both of these ids. Otherwise findViewById
            // gives null and binding a cell fails.
            imageView = itemView.findViewById(R.id.iv_stu);
            name = itemView.findViewById(R.id.tv_name);
        }
    }
}
