/*
 * Shows CheckStatus names in a RecyclerView with single selection: a click clears every flag,
 * checks the tapped entry, rebinds all rows and reports its name and position. Each entry's
 * checked flag drives its TextView's selected state. A constructor flag swaps the selector
 * background for a flat grey colour.
 */
package com.elbevio.jazhanghui.activity.widget.newcourselistpop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.newcourselistpop.CheckStatus;

import java.util.ArrayList;

public class ThreeLevelLinkagePopAdapter extends RecyclerView.Adapter<ThreeLevelLinkagePopAdapter.SelectCourseThreeLineViewHolder> {
	private final Context context;
	//绘制背景为灰色
	private boolean backgroundGray = false;
	/**
	 * 创建适配器
	 */
	public ThreeLevelLinkagePopAdapter(Context context) {
		this.context = context;
		mArrayList = new ArrayList<>();
	}

	/**
	 * Passing true makes every row use the flat grey background instead of the selector drawable.
	 */
	public ThreeLevelLinkagePopAdapter(Context context,boolean backgroundGray) {
		this.context = context;
		mArrayList = new ArrayList<>();
		this.backgroundGray = backgroundGray;
	}

	private SelectCourseClickListener selectCourseClickListener;
	/**
	 * addAll puts the caller's CheckStatus objects in here, so selection changes are written to
	 * those same objects.
	 */
	private ArrayList<CheckStatus> mArrayList;

	/**
	 * 创建ViewHolder
	 */
	@Override
	public SelectCourseThreeLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View mView = LayoutInflater.from(context).inflate(R.layout.item_new_courselist_line, parent, false);
		return new SelectCourseThreeLineViewHolder(mView);
	}

	public class SelectCourseThreeLineViewHolder extends RecyclerView.ViewHolder {
		private final TextView textView;

		public SelectCourseThreeLineViewHolder(View itemView) {
			super(itemView);
			this.textView = (TextView) itemView.findViewById(R.id.tv_oneline);
		}
	}

	/**
	 * 绑定数据
	 */
	@Override
	public void onBindViewHolder(SelectCourseThreeLineViewHolder holder, final int i) {
		final CheckStatus bean = mArrayList.get(i);
		// The selected state lets the selector drawable and text colours reflect the checked flag.
		if (bean.checkStatus){
			holder.textView.setSelected(true);
		}else {
			holder.textView.setSelected(false);
		}
		// A plain colour drawable does not change with state, so grey rows show no background
		// change when selected.
		if(backgroundGray){
			holder.textView.setBackgroundColor(context.getResources().getColor(R.color.COLOR_F8F8F8));
		}else{
			holder.textView.setBackground(context.getResources().getDrawable(R.drawable.selector_selectcourse_bg));
		}
		holder.textView.setText(bean.name);
		holder.textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MethodAgent.onViewClicked(v);
				MethodAgent.visualizedOnViewClicked(v);
				// While tracking is switched on, the click returns before any selection change.
				if (MethodAgent.trackSwitch) {
					return;
				}
				// Clearing before setting leaves exactly one checked entry; i is the position
				// captured when the row was bound.
				setAllNotCheck();
				bean.checkStatus = true;
				notifyDataSetChanged();
				if (selectCourseClickListener != null) {
					selectCourseClickListener.onClick(bean.name, i);
				}

			}
		});
	}

	@Override
	public int getItemCount() {
		return mArrayList.size();
	}

	/**
	 * 外部调用添加数据的方法
	 */
	public void addList(ArrayList<CheckStatus> arrayList) {
		// Clears and replaces the whole list, then rebinds every row.
		mArrayList.clear();
		mArrayList.addAll(arrayList);
		notifyDataSetChanged();
	}

	/**
	 * 选择任意item，全部item不选
	 */
	private void setAllNotCheck() {
		for (CheckStatus bean : mArrayList) {
			bean.checkStatus = false;
		}
	}

	/**
	 * 设置监听器
	 */

	public void setOnSelectCourseClickListener(SelectCourseClickListener listener) {
		this.selectCourseClickListener = listener;
	}

	/**
	 * 定义点击的接口
	 */
	public interface SelectCourseClickListener {
		void onClick(String name, int position);
	}
}
