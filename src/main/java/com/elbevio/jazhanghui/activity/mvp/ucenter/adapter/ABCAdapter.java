/*
 * Shows a list of SchoolBean rows, each with its name and, on the first row of each letter group,
 * a letter header. onBindViewHolder finds a row's group through getSectionForPosition and
 * getPositionForSection, and shows the header only on the first index that has that letter, so
 * rows need to be sorted by letter for each group to sit together. At most one row carries a check
 * mark: tapping a name calls the click listener, stores the position in mPosition and redraws
 * every row.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.SchoolBean;

import java.util.List;

public class ABCAdapter extends RecyclerView.Adapter<ABCAdapter.ViewHolder>{
    /**
     * Its views are looked up in onCreateViewHolder and stored here, not in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag;
        TextView tvName;
        ImageView mIvSeclct;
        LinearLayout mLlAbc;
        public ViewHolder(View view) {
            super(view);
        }
    }

    private OnItemClickListener mOnItemClickListener;
    private IABCItemListener iabcItemListener;
    private Context mContext;
    private List<SchoolBean> mData;
    private LayoutInflater mInflater;
    /**
     * Index of the checked row; the start value -1 matches no row, so no check mark shows until
     * the first tap.
     */
    private int mPosition = -1;

    public ABCAdapter(Context context, List<SchoolBean> data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_abc_school, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.tvTag = (TextView) view.findViewById(R.id.xes_abc_tag);
        holder.tvName = (TextView) view.findViewById(R.id.xes_abc_text);
        holder.mIvSeclct = (ImageView) view.findViewById(R.id.xes_uc_checked);
        holder.mLlAbc = (LinearLayout) view.findViewById(R.id.xes_abc_layout);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Example with letters A, A, B: row 2 gives section 66, the first index starting with B is
        // 2, so its header shows; row 1 gives 65, whose first index is 0, so its header is hidden.
        // A row with no letters gives -1, which no char equals, so it gets no header.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(mData.get(position).getLetters());
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }
        holder.tvName.setText(mData.get(position).getSname());
        if (mPosition != position) {
            holder.mIvSeclct.setVisibility(View.INVISIBLE);
        } else {
            holder.mIvSeclct.setVisibility(View.VISIBLE);
        }
        // setOnItemClickListener must be called before any tap, because the listener is called
        // directly here.
        holder.tvName.setOnClickListener(v -> {
            mOnItemClickListener.onItemClick(holder.itemView, position);
            // The captured position comes from this bind; redrawing all rows rebinds every click
            // handler with the current positions.
            mPosition = position;
            //方法2 ：条目被点击时更改位置后更新上次点击的条目背景，让上次的背景变成未选中状态
            notifyDataSetChanged();
        });
    }

    public interface IABCItemListener {
        void itemOnclick(int pos);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    /**
     * 创建回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 根据所输入的数据动态调整UI
     *
     * @param data 选择的数据
     */
    public void updateList(List<SchoolBean> data) {

        mData = data;
        notifyDataSetChanged();
    }

    /**
     * 获取Item的内容
     *
     * @param position 位置
     * @return 对应的数据
     */
    public Object getItem(int position) {
        return mData.get(position);
    }

    /**
     * 获取该位置数据首字母的char值，取不到时返回-1.
     */
    public int getSectionForPosition(int position) {
        try {
            // Any failure, such as null or empty letters or an index out of range, gives -1
            // instead of a char code.
            return mData.get(position).getLetters().charAt(0);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 根据所选字母的ASCII值，获取第一个Item的索引.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getLetters();
            if (sortStr == null || sortStr.isEmpty()) {
                continue;
            }
            // The first letter is upper-cased before comparing, so a section must be given as an
            // upper-case code, e.g. 66 for a row starting with b or B.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        // No row starts with that letter.
        return -1;
    }

    public IABCItemListener getIabcItemListener() {
        return iabcItemListener;
    }

    public void setIabcItemListener(IABCItemListener iabcItemListener) {
        this.iabcItemListener = iabcItemListener;
    }
}
