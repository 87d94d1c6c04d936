package com.elbevio.jazhanghui.activity.mvp.purchasegroup.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.SubjectBean;

import java.util.List;

/**
 * The subject tabs over the group-purchase list (PurchaseListActivity): one tab a subject, the chosen
 * one bold, coloured and underlined; a tap is told by position. The cross-report tabs' row layout.
 */
public class SubejctTabAdapter extends RecyclerView.Adapter<SubejctTabAdapter.TabHolder> {
    private Context mContext;
    private List<SubjectBean> mTabs;
    private IItermClick iItermClick;

    /**
     * These hold color resource ids, not color values; ContextCompat.getColor resolves them at
     * bind time.
     */
    private int selectedColor = R.color.COLOR_333333;
    private int unselectedColor = R.color.COLOR_A1A6B3;
    private int lineBg = R.drawable.toolbar_view;
    private boolean isBlod = false;

    public SubejctTabAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public TabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(mContext).inflate(R.layout.item_cross_tab, parent, false);
        return new TabHolder(item);
    }


    @Override
    public void onBindViewHolder(TabHolder holder, int position) {
        holder.mTvTxt.setText(mTabs.get(position).subject_name);
        holder.mLine.setBackgroundResource(lineBg);
        if (mTabs.get(position).selected) {
            holder.mTvTxt.setTextColor(ContextCompat.getColor(mContext, selectedColor));
            holder.mTvTxt.setTypeface(Typeface.DEFAULT_BOLD);
            holder.mLine.setVisibility(View.VISIBLE);
            // isBlod adds paint fake bold on top of the bold typeface for the selected tab.
            if (isBlod) {
                holder.mTvTxt.getPaint().setFakeBoldText(true);
            }

        } else {
            holder.mTvTxt.setTextColor(ContextCompat.getColor(mContext, unselectedColor));
            holder.mTvTxt.setTypeface(Typeface.DEFAULT);
            // recycled holders may still carry fake bold from a selected state
            holder.mTvTxt.getPaint().setFakeBoldText(false);
            holder.mLine.setVisibility(View.INVISIBLE);
        }
        // Only reports the position passed to this bind. Selection flags in mTabs are not changed
        // here, so the caller updates them and refreshes.
        holder.mRoot.setOnClickListener(v -> {
            if (iItermClick != null) {
                iItermClick.click(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty tab list shows no tabs.
        return ListUtils.isEmpty(mTabs) ? 0 : mTabs.size();
    }

    public class TabHolder extends RecyclerView.ViewHolder {

        public TextView mTvTxt;
        public View mLine;
        public RelativeLayout mRoot;

        public TabHolder(View itemView) {
            super(itemView);
            mTvTxt = (TextView) itemView.findViewById(R.id.text_tab);
            mLine = itemView.findViewById(R.id.text_view);
            mRoot = (RelativeLayout) itemView.findViewById(R.id.root_view);
        }

    }

    public void setmTabs(List<SubjectBean> mTabs) {
        this.mTabs = mTabs;
    }

    public void setiItermClick(IItermClick iItermClick) {
        this.iItermClick = iItermClick;
    }

    /**
     * Setters only store values; rows pick them up on their next bind.
     */
    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setUnselectedColor(int unselectedColor) {
        this.unselectedColor = unselectedColor;
    }

    public void setLineBg(int lineBg) {
        this.lineBg = lineBg;
    }

    public void setBlod(boolean blod) {
        isBlod = blod;
    }

    public interface IItermClick {
        void click(int position);
    }
}
