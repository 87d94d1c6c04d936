/*
 * Shows a popup that lists teachers grouped by first letter, with a side bar and a back button.
 * teacherType picks the title when the list is built. The constructor does not fill the list;
 * fillDataAndAdapter does. It sets a letter on each entry, marks the selected one, sorts with
 * CompareSort, and installs a new adapter. Clicking an item updates the adapter's selection,
 * dismisses the popup, and hands the item to the listener.
 */
package com.elbevio.jazhanghui.activity.widget.newcourselistpop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.PinyinUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.SideBarView;
import com.elbevio.jazhanghui.activity.widget.newcourselistpop.adapter.NewCourseTeacherAdapter;
import com.elbevio.jazhanghui.activity.widget.newcourselistpop.utils.CompareSort;
import com.elbevio.jazhanghui.activity.widget.popupwindow.EasyPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewCourseSelectTeacherPop extends EasyPopup implements SideBarView.LetterSelectListener {
    private Context context;
    private ListView listView;
    private SideBarView sideBarView;
    private List<CheckStatus> teacherlist;
    private SelectTeacherClickListener selectCourseClickListener;
    /**
     * Values for teacherType; each picks a different title string in initList, and any other value
     * leaves the title as the layout sets it.
     */
    public static final int TYPE_TEACHER_MAJOR = 0;
    public static final int TYPE_TEACHER_TOTUR = 1;
    private int teacherType;
    public NewCourseSelectTeacherPop(Context context, ViewGroup viewGroup, ArrayList<CheckStatus> teacherlist, int teacherType) {
        super(context);
        this.context = context;
        this.teacherlist = teacherlist;
        this.teacherType = teacherType;
        setContentView(R.layout.filter_simple_list, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDimEnable(true);
        setDimView(viewGroup);
        setFocusAndOutsideEnable(true);
        createPopup();
        initList();
    }

    private void initList(){
        TextView titleView = (TextView) getView(R.id.filter_list_title);
        ImageView imageView = (ImageView) getView(R.id.filter_list_back);

        sideBarView = (SideBarView) getView(R.id.sidebarview1);
        sideBarView.setOnLetterSelectListen(this);
        listView = (ListView) getView(R.id.listview);

        if (teacherType == TYPE_TEACHER_MAJOR) {
            titleView.setText(context.getString(R.string.hk_main_speaker_teacher));
        } else if (teacherType == TYPE_TEACHER_TOTUR) {
            titleView.setText(context.getString(R.string.hk_counselor));
        }

        //后退关闭页面
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                dismiss();
            }
        });
    }

    /**
     * The side-bar letter callbacks are empty, so touching the side bar does not move the list.
     */
    @Override
    public void onLetterSelected(String s) {

    }

    @Override
    public void onLetterChanged(String s) {

    }

    @Override
    public void onLetterReleased(String s) {

    }

    /**
     * content is the id of the entry to mark as selected; an empty value selects the first listed
     * entry instead.
     */
    public void fillDataAndAdapter(String content) {
        ArrayList<CheckStatus> checkstatuslist = new ArrayList<>();
        if (teacherlist != null && teacherlist.size() > 0) {
            for (CheckStatus checkStatus : teacherlist) {
                // The mark is set before the empty-name check, so an entry can be marked and still
                // be left out of the list.
                if (!TextUtils.isEmpty(content)&&content.equals(checkStatus.id)) {
                    checkStatus.checkStatus = true;
                }

                if (TextUtils.isEmpty(checkStatus.name)){continue;}

                // The unlimited entry always gets "#" so it is grouped apart from the named
                // teachers.
                if (XesApplicationUtil.application.getString(R.string.hk_unlimit).equals(checkStatus.name)) {
                    checkStatus.letter = "#";
                } else {
                    String pinyin = PinyinUtils.getPinYin(checkStatus.name);
                    // Example: a pinyin of "zhang" gives "Z", and one that starts with a digit
                    // gives "#". A pinyin of length 1 or less leaves the letter as it was.
                    if (pinyin.length() > 1) {
                        String firstString = pinyin.substring(0, 1).toUpperCase();
                        if (firstString.matches("[A-Z]")) {//正则
                            String upperCase = firstString.toUpperCase();//转大写
                            checkStatus.letter = upperCase;
                        } else {
                            //不是字母
                            checkStatus.letter = "#";
                        }
                    }
                }
                checkstatuslist.add(checkStatus);
            }
            // Index 0 is taken before sorting, so the first entry in input order is marked, not
            // the first entry shown.
            if (TextUtils.isEmpty(content) && checkstatuslist.size() > 0) {
                checkstatuslist.get(0).checkStatus = true;
            }
        }

        //排序
        try {
            // A sorting failure is printed, and the list is shown in whatever order it is left in.
            Collections.sort(checkstatuslist, new CompareSort());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each call makes a new adapter, so the click listener always works on the current list.
        final NewCourseTeacherAdapter mAdapter = new NewCourseTeacherAdapter(this.context);
        mAdapter.setData(checkstatuslist);
        listView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new NewCourseTeacherAdapter.OnItemClickListener() {
            @Override
            public void itemClick(CheckStatus item, int position) {

                // The popup is dismissed before the null check, so a null item still closes it
                // without calling the listener.
                mAdapter.dealItemSelect(position);
                dismiss();
                if (item == null) {
                    return;
                }
                if (selectCourseClickListener != null) {
                    selectCourseClickListener.onClick(item);
                }
            }
        });
    }

    public interface SelectTeacherClickListener {
        void onClick(CheckStatus check);
    }

    public void setOnSelectTeacherClickListener(SelectTeacherClickListener selectCourseClickListener) {
        this.selectCourseClickListener = selectCourseClickListener;
    }
}
