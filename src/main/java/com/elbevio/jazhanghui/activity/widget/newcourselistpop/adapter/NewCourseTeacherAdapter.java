/*
 * Adapts a list of CheckStatus entries for a ListView, showing each entry's name coloured by its
 * checked flag under an optional letter header. A header is shown only on the first row bound for
 * each first letter, and that row's position is remembered in firstLetterMap. Row clicks and
 * dealItemSelect both keep at most one entry checked. getFirstLetterPosition gives the index a
 * caller can scroll to for a letter.
 */
package com.elbevio.jazhanghui.activity.widget.newcourselistpop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.newcourselistpop.CheckStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewCourseTeacherAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<CheckStatus> lists;
	/**
	 * Row clicks change the selection and report it only while this is non-null.
	 */
	private NewCourseTeacherAdapter.OnItemClickListener listener;

	/**
	 * Reassigned on every getView call, so it always holds the holder of the row currently being
	 * bound.
	 */
	private ViewHolder viewHolder = null;

	/**
	 * Maps a first letter to the position of the row that shows its header; entries are added only
	 * as rows get bound.
	 */
	private HashMap<Character, Integer> firstLetterMap = new HashMap<>();

	public NewCourseTeacherAdapter(Context context) {
		this.mContext = context;
		lists = new ArrayList<>();
	}

	public interface OnItemClickListener {
		public void itemClick(CheckStatus select, int position);
	}

	/**
	 * Replaces the items without calling notifyDataSetChanged, so the caller must refresh the list
	 * afterwards.
	 */
	public void setData(List<CheckStatus> data) {
		lists.clear();
		lists.addAll(data);
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_simple_list_second_filter, null, false);
			viewHolder.tv_teacherName = (TextView) convertView.findViewById(R.id.item_teachername);
			viewHolder.linear_item = (LinearLayout) convertView.findViewById(R.id.filter_teacher_linear_item);
			viewHolder.tv_pinyin = convertView.findViewById(R.id.tv_pinyin);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final CheckStatus entity = lists.get(position);
		final String teacherName = entity.name;
		final String letter = entity.letter;
		// A null or empty letter falls back to "#"; for example, a letter of "Zhang" gives 'Z'.
		char firstLetter = (TextUtils.isEmpty(letter) ? "#" : letter).charAt(0);
		// For letters A, A, B: position 0 stores A→0 and shows "A"; position 1 finds 0, not 1, and
		// hides its header; position 2 stores B→2 and shows "B".
		Integer firstPos = firstLetterMap.get(firstLetter);
		if (firstPos != null) {
			int firstPosition = firstPos.intValue();
			if (firstPosition == position) {
				viewHolder.tv_pinyin.setText(firstLetter + "");
				viewHolder.tv_pinyin.setVisibility(View.VISIBLE);
			} else {
				viewHolder.tv_pinyin.setVisibility(View.GONE);
			}
		} else {
			viewHolder.tv_pinyin.setVisibility(View.VISIBLE);
			viewHolder.tv_pinyin.setText(firstLetter + "");
			firstLetterMap.put(firstLetter, position);
		}

		if (entity.checkStatus) {
			viewHolder.tv_teacherName.setTextColor(mContext.getResources().getColor(R.color.COLOR_4CAFFD));
		} else {
			viewHolder.tv_teacherName.setTextColor(mContext.getResources().getColor(R.color.COLOR_333333));
		}
		viewHolder.tv_teacherName.setText(teacherName);
		viewHolder.linear_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				MethodAgent.onViewClicked(arg0);
				MethodAgent.visualizedOnViewClicked(arg0);
				if (MethodAgent.trackSwitch) {
					return;
				}
				// Flags are changed here without notifyDataSetChanged, so the colours change only
				// when rows are next bound.
				if (listener != null) {
					for (int i = 0; i < lists.size(); i++) {
						if (i != position) {
							lists.get(i).checkStatus = false;
						} else {
							lists.get(position).checkStatus = true;
						}
					}
					listener.itemClick(lists.get(position), position);
				}
			}
		});
		return convertView;
	}

	/**
	 * 处理item选择，更新数据源和UI
	 */
	public void dealItemSelect(int position) {
		// If the entry is already checked, the other flags stay as they are; the list is refreshed
		// in either case.
		if (!lists.get(position).checkStatus) {
			lists.get(position).checkStatus = true;
			for (int i = 0; i < lists.size(); i++) {
				if (i != position) {
					lists.get(i).checkStatus = false;
				}
			}
		}
		notifyDataSetChanged();
	}

	class ViewHolder {
		LinearLayout linear_item;
		TextView tv_teacherName;
		TextView tv_pinyin;
	}

	/**
	 * Linear scan returning the first index whose letter starts with the same character, or -1; a
	 * non-null argument must be non-empty, or charAt throws.
	 */
	public int getFirstLetterPosition(String firstLetter) {
		int totalSize = lists.size();
		for (int i = 0; i < totalSize; i++) {
			if (firstLetter != null && lists.get(i).letter != null && firstLetter.charAt(0) == lists.get(i).letter.charAt(0)) {
				return i;
			}
		}
		return -1;
	}

	public void setOnItemClickListener(NewCourseTeacherAdapter.OnItemClickListener listener) {
		this.listener = listener;

	}
}
