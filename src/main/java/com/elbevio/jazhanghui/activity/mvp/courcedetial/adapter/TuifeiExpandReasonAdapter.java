/*
 * Drives a two-level expandable list of refund reasons: mGroup holds the top-level reasons and
 * mItemList holds each group's detail reasons at the same index. Group rows flip their arrow and
 * hide their divider while expanded, and child rows hide the divider on the last child. Tapping a
 * child's text sends that child and its group's id to the listener. When the list asks whether a
 * child is selectable, that group is marked as the single selected group and the list is
 * refreshed.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.BaseBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.RefundExpandReasonBean;

import java.util.ArrayList;

public class TuifeiExpandReasonAdapter extends BaseExpandableListAdapter {

    private final Context mContext;
    /**
     * Must be indexed in step with mGroup, because getChildrenCount, getChild and getChildView
     * read mItemList.get(groupPosition) with no bounds or null check.
     */
    private final ArrayList<RefundExpandReasonBean> mGroup;
    private final ArrayList<ArrayList<RefundExpandReasonBean>> mItemList;
    private final LayoutInflater mInflater;

    /**
     * Last group passed to chooseItem, or -1 before any; it stops repeated queries for the same
     * group from reselecting and refreshing again.
     */
    int tempGroup = -1;
    onChooseListener mOnChooseListener;

    public interface onChooseListener{
        void onItemSelected(RefundExpandReasonBean bean,String id);
    }

    public TuifeiExpandReasonAdapter(Context context, ArrayList<RefundExpandReasonBean> group, ArrayList<ArrayList<RefundExpandReasonBean>> list) {
        mContext = context;
        mGroup = group;
        mItemList = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return mGroup != null ? mGroup.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mItemList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroup.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mItemList.get(groupPosition).get(childPosition);
    }

    /**
     * Ids are plain positions and hasStableIds reports false, so the list cannot use ids to track
     * rows after the data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.item_tuifei_reason, parent, false);
        }

        final RefundExpandReasonBean reasonBean = mGroup.get(groupPosition);
        TextView textView = convertView.findViewById(R.id.text);
        textView.setText(reasonBean.getReason());

        View line = convertView.findViewById(R.id.line);
        ImageView ivArrow = convertView.findViewById(R.id.iv_arrow);

        // Arrow and divider both follow isExpanded on every call, so a reused convertView never
        // shows the previous group's state.
        ivArrow.setBackground(isExpanded? mContext.getResources().getDrawable(R.mipmap.xesapp_refund_reason_up): mContext.getResources().getDrawable(R.mipmap.xesapp_refund_reason_down));

        line.setVisibility(isExpanded?View.GONE:View.VISIBLE);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final RefundExpandReasonBean childBean = mItemList.get(groupPosition).get(childPosition);

        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.item_tuifei_reason_des, parent, false);
        }

        TextView textView = convertView.findViewById(R.id.text);
        View line = convertView.findViewById(R.id.line);

        // With three children, position 2 hides the divider and positions 0 and 1 show it.
        if (mItemList.get(groupPosition).size() - 1 == childPosition){
            line.setVisibility(View.GONE);
        }else {
            line.setVisibility(View.VISIBLE);
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // While MethodAgent.trackSwitch is true, the tap is reported only to MethodAgent
                // and the listener is never called.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (mOnChooseListener!=null){
                    mOnChooseListener.onItemSelected(childBean,mGroup.get(groupPosition).getId());
                }
            }
        });

        textView.setText(childBean.getReason());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        RefundExpandReasonBean reasonBean = mGroup.get(groupPosition);

        // After group 2 is chosen, a later query for group 2 just returns true, while a query for
        // group 0 selects group 0, clears the others and calls notifyDataSetChanged.
        if (groupPosition != tempGroup) {
            chooseItem(reasonBean);
            tempGroup = groupPosition;
            //以组的形式选中
            notifyDataSetChanged();
        }

        return true;
    }

    public void setOnChooseListener(onChooseListener chooseListener){
        mOnChooseListener = chooseListener;
    }

    /**
     * 公共的选中方法，未选中时选中该对象并取消其他对象的选中
     *
     * @param object 选中的对象
     */
    private void chooseItem(BaseBean object) {
        // Only the group beans in mGroup are cleared; child beans' selection flags are never
        // touched here.
        if (!object.isSelectedApp()) {//如果不是选中状态，置为选中
            for (BaseBean bean : mGroup) {
                bean.setSelectedApp(false);
            }
            object.setSelectedApp(true);
        }
    }
}
