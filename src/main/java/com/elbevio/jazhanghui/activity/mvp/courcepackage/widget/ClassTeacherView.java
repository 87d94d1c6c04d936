/*
 * Shows a filter panel of chosen teachers and tutor teachers as one flat list in a
 * SelectGroupView, with a header and a "more" item for each section. It keeps three sets of lists
 * in step, all sharing the same bean objects: the full candidate lists, the chosen lists and the
 * displayed list. setCourseMultiItemBeanList must run first; it builds the display list from the
 * caller's lists and any default ids in the request. Tapping a "more" item opens
 * SelectTeacherActivity, whose result arrives over EventBus in getReturnData, which rewrites a
 * chosen list, prunes and inserts display items and notifies the owner. Tapping a chosen item
 * removes it, and the two buttons clear or confirm everything through OnTeacherSelectCallback.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.elbevio.cloudlearning.bcmpt.utils.Logger;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.SelectTeacherActivity;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassConditionRequestBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassTeacherCallbackBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.SelectMultiItemBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TeacherBean;
import com.elbevio.jazhanghui.activity.utils.SchoolLevelUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * X and E are the bean types of the teacher and tutor sections, but the fixed header and add items
 * are plain SelectMultiItemBean cast to them, so code must not assume every X or E entry is a
 * subclass instance.
 */
public class ClassTeacherView<X extends SelectMultiItemBean, E extends SelectMultiItemBean> extends ConstraintLayout implements BaseQuickAdapter.OnItemClickListener {
    private SelectGroupView<SelectMultiItemBean> teacherGroup;
    /**
     * Flat list shown by teacherGroup, ordered as teacher header, chosen teachers, teacher add
     * item, then the same for tutors; it is null until setCourseMultiItemBeanList runs, and it
     * holds the same bean objects as the other lists, so type and select changes made anywhere
     * show up here.
     */
    private List<SelectMultiItemBean> viewDataList;
    public static final int changeTypeTeacher = 1;//改变type，主要用于添加老师
    public static final int changeTypeTutorTeacher = 2;//改变type，主要用于添加辅导老师
    public static final int changeTypeAll = 3;//表示加老师和辅导老师的变化监听
    private X teacherTitleItem;//老师标题
    private E tutorTeacherTitleItem;//辅导老师标题
    private X teacherAddItem;//添加老师
    private E tutorTeacherAddItem;//添加辅导老师

    /**
     * Chosen teachers; reassigned by setCourseMultiItemBeanList and otherwise mutated in place,
     * and handed out live by getAddTeacherList and the callback.
     */
    private List<X> addTeacherList = new ArrayList<>();//添加的老师
    private List<E> addTutorTeacherList = new ArrayList<>();//添加的辅导老师
    private TextView btnLeft;
    private TextView btnRight;
    private int intentSelectTeacherCode = 10000;//选择老师
    private int intentSelectTutorTeacherCode = 10001;//选择辅导老师
    /**
     * Which section the selection screen was last opened for; getReturnData routes a confirmed
     * result by comparing it with the two codes above and resets it to 0 afterwards, so a result
     * with no pending request changes neither chosen list.
     */
    private int curIntentCode;//进入选择老师界面code
    private OnTeacherSelectCallback<X, E> onTeacherSelectCallback;//老师选中回调

    private boolean isHaveLoadDataTeacher;//是否处于老师显示的加载数据中/有老师数据
    private boolean isHaveLoadDataTutorTeacher;//是否处于辅导老师显示的加载数据中/有辅导老师数据

    /**
     * Time of the last accepted tap, shared by both buttons and the list items, so any tap within
     * maxClick (500 ms) of the previous accepted one is dropped, on top of the one-second RxView
     * throttle.
     */
    private long lastClickTime = 0L;
    private int maxClick = 500;

    /**
     * Full candidate lists passed in by the caller; their select flags are kept in step with the
     * chosen lists, and they are passed whole to SelectTeacherActivity.
     */
    private ArrayList<X> teacherList = new ArrayList<>();
    private ArrayList<E> tutorTeacherList = new ArrayList<>();

    public ClassTeacherView(Context context) {
        this(context, null);
    }

    public ClassTeacherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassTeacherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The fixed items are created before the layout is inflated, but the list itself stays
        // empty until setCourseMultiItemBeanList.
        initData();
        initView();
    }

    /**
     * Creates the four fixed display items once; the null check makes a repeat call keep the same
     * instances that the equals checks in the add*ToList0 methods compare against. The casts to X
     * and E are unchecked, so at runtime these are plain SelectMultiItemBean, each with its own
     * fixed id.
     */
    void initData() {
        if (getContext() == null) {
            return;
        }

        //item类型：1标题，3添加老师，5添加辅导老师
        if (teacherTitleItem == null) {
            teacherTitleItem = (X) new SelectMultiItemBean("-1", getContext().getString(R.string.select_teacher),
                    1);

            // The tutor header text goes through getTeacherName, which prefixes the teacher string
            // when SchoolLevelUtils.isLSchool() is true.
            tutorTeacherTitleItem = (E) new SelectMultiItemBean("-2", getTeacherName(getContext().getString(R.string.select_tutor)),
                    1);

            teacherAddItem = (X) new SelectMultiItemBean("-3", getContext().getString(R.string.more),
                    3);

            tutorTeacherAddItem = (E) new SelectMultiItemBean("-4", getContext().getString(R.string.more),
                    5);

        }
    }

    //初始化
    private void initView() {
        if (getContext() == null) {
            return;
        }

        // Inflates into this view itself, so the findViewById calls below search the inflated
        // children.
        View.inflate(getContext(), R.layout.course_teacher_layout, this);

        try {
            // Registers for the ClassTeacherCallbackBean events handled by getReturnData; the
            // owner must call onDestroy to unregister, since nothing else here does.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        teacherGroup = findViewById(R.id.more_group);
        btnLeft = findViewById(R.id.btn_left);
        btnRight = findViewById(R.id.btn_right);

        // viewDataList is still null at this point, so the group starts with no data.
        teacherGroup.setItemBeanList(viewDataList);//设置默认的

        initClick();
    }

    /**
     * Must be called by the owner when the panel goes away; it undoes the EventBus registration
     * made in initView.
     */
    public void onDestroy() {
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始化点击
    private void initClick() {
        // throttleFirst lets the first click through and ignores further clicks for one second;
        // the handlers then add their own 500 ms check against lastClickTime.
        RxView.clicks(btnLeft)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> onLeftClick());

        RxView.clicks(btnRight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> onRightClick());
    }


    //清空选择
    private void onLeftClick() {
        if (System.currentTimeMillis() - lastClickTime > maxClick) {
            lastClickTime = System.currentTimeMillis();
            // Clearing first empties the chosen lists, so the two resync calls that follow leave
            // every candidate unselected.
            clearAllSelect();
            setTeacherListSelect();
            setTutorTeacherListSelect();
            // Receivers must accept null lists with changeTypeAll from this path, while the
            // confirm button sends the live lists with the same change type.
            if (onTeacherSelectCallback != null) {
                //加老师或者辅导老师改变都回调,这里传null是因为这个时候加老师和辅导老师的值是为空的
                onTeacherSelectCallback.onTeacherSelect(null, null, changeTypeAll);
            }
        }
    }

    //点击确定
    private void onRightClick() {
        if (System.currentTimeMillis() - lastClickTime > maxClick) {
            lastClickTime = System.currentTimeMillis();
            // Reports the live chosen lists, then calls callOnClick, which runs whatever
            // OnClickListener the owner set on this view and does nothing if none is set.
            if (onTeacherSelectCallback != null) {
                //加老师或者辅导老师改变都回调
                onTeacherSelectCallback.onTeacherSelect(addTeacherList, addTutorTeacherList, changeTypeAll);
            }
            //关闭筛选界面
            this.callOnClick();
        }
    }

    //清空全部选择
    public void clearAllSelect() {
        // Drops chosen-teacher and chosen-tutor items from the display list while keeping headers
        // and add items; a null entry ends the scan early, leaving any later entries as they are.
        if (viewDataList != null && !viewDataList.isEmpty()) {
            Iterator<SelectMultiItemBean> iterator = viewDataList.iterator();
            while (iterator.hasNext()) {
                SelectMultiItemBean bean = iterator.next();
                if (bean == null) {
                    return;
                }

                //4老师，6辅导老师
                if (4 == bean.getItemType()
                        || 6 == bean.getItemType()) {
                    // Iterator.remove is used because removing through the list during the loop
                    // would throw ConcurrentModificationException.
                    iterator.remove();
                } else if (7 == bean.getItemType()) {
                    //取消选择
                    bean.setSelect(false);
                }
            }
        }

        //老师数据
        if (teacherList != null) {
            // Deselects every candidate directly, because the chosen lists are only emptied at the
            // end of this method.
            for (X bean : teacherList) {
                bean.setSelect(false);
            }
        }
        if (tutorTeacherList != null) {
            for (E bean : tutorTeacherList) {
                bean.setSelect(false);
            }
        }

        //数据置空
        if (teacherGroup != null) {
            teacherGroup.setItemBeanList(viewDataList);
        }
        //清空数据
        addTeacherList.clear();
        addTutorTeacherList.clear();
    }

    //获取id的pos
    private int getIdPos(List<? extends SelectMultiItemBean> beanList, String id) {
        // Returns the index of the first bean whose id equals the given id, or -1 for a null id, a
        // null or empty list, or no match; for ids [a,b,b] and id b it returns 1.
        if (id == null || beanList == null || beanList.isEmpty()) {
            return -1;
        }

        for (int i = 0; i < beanList.size(); i++) {
            if (id.equals(beanList.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    //获取相同的id的pos
    private List<Integer> getIdsPos(List<? extends SelectMultiItemBean> beanList, String id) {
        // Like getIdPos but collects every matching index, so duplicates are all found: ids
        // [a,b,b] and id b give [1,2]. It returns null for a null id or a null or empty list, and
        // an empty list when nothing matches.
        if (id == null || beanList == null || beanList.isEmpty()) {
            return null;
        }
        List<Integer> poss = new ArrayList<>();
        for (int i = 0; i < beanList.size(); i++) {
            if (id.equals(beanList.get(i).getId())) {
                poss.add(i);
            }
        }
        return poss;
    }

    //设置列表
    void setCourseMultiItemBeanList(ArrayList<X> teacherList,
                                    ArrayList<E> tutorTeacherList,
                                    ClassConditionRequestBean requestBean) {

        //赋值给老师和辅导老师列表
        this.teacherList = teacherList;
        // Keeps the caller's list objects rather than copies, so the select and item-type changes
        // made below also change the caller's beans.
        this.tutorTeacherList = tutorTeacherList;

        // Rebuilding starts from an empty display list, so clearAllSelect only has the candidate
        // and chosen lists left to reset; it runs after the new lists are stored, so the new beans
        // are the ones it deselects.
        if (viewDataList == null) {
            viewDataList = new ArrayList<>();
        } else {
            viewDataList.clear();
        }

        clearAllSelect();


        // Without default teacher ids in the request, addTeacherList stays the empty list left by
        // clearAllSelect; with them, it is replaced by a new list.
        if (requestBean != null && requestBean.getTeachers() != null) {
            //获取默认的老师列表
            addTeacherList = getDefaultTeacherList(teacherList, requestBean.getTeachers());
        }

        if (requestBean != null && requestBean.getTutor_teachers() != null) {
            //获取默认的辅导老师列表
            addTutorTeacherList = getDefaultTutorTeacherList(this.tutorTeacherList, requestBean.getTutor_teachers());
        }
        // A section is shown only when its candidate list is non-empty. For example, chosen
        // teachers [A,B] are retyped to 4, then become [A,B,more] and then [header,A,B,more]; with
        // none chosen the result is [header,more].
        if (teacherList != null && teacherList.size() > 0) {//老师数据，需要显示的
            isHaveLoadDataTeacher = true;
            //处理老师
            List<X> teachers = setTeacherTypeToList(addTeacherList);
            teachers = addTeacherAddToList0(teachers);
            teachers = addTeacherTitleToList0(teachers);
            viewDataList.addAll(teachers);
        }

        if (tutorTeacherList != null && tutorTeacherList.size() > 0) {//辅导老师
            isHaveLoadDataTutorTeacher = true;
            //处理辅导老师
            List<E> tutorTeachers = setTutorTypeToList(addTutorTeacherList);
            tutorTeachers = addTutorAddToList0(tutorTeachers);
            tutorTeachers = addTutorTitleToList0(tutorTeachers);
            viewDataList.addAll(tutorTeachers);
        }

        // The item click listener is set here rather than in initView, so taps on items do nothing
        // before the first call of this method.
        if (teacherGroup != null) {
            teacherGroup.setItemBeanList(viewDataList);
            teacherGroup.setOnItemClickListener(this);
        }

    }

    //获取列表
    private List<X> getDefaultTeacherList(List<X> addedTeacherList, List<String> defaultDatas) {
        // Resolves the default ids against the candidate list and marks every candidate with a
        // matching id as selected, duplicates included. Only TeacherBean instances without
        // isRecommend go into the returned chosen list, so a recommended teacher ends up selected
        // in the candidate list but is not shown as a chosen item.
        if (defaultDatas == null || defaultDatas.isEmpty()) {
            return new ArrayList<>();
        }

        if (addedTeacherList == null || addedTeacherList.isEmpty()) {
            return new ArrayList<>();
        }

        List<X> teachers = new ArrayList<>();
        for (String teacherId : defaultDatas) {
            List<Integer> poss = getIdsPos(addedTeacherList, teacherId);
            if (poss == null || poss.isEmpty()) {
                continue;
            }
            for (Integer pos : poss) {
                if (pos >= 0 && pos < addedTeacherList.size()) {
                    X teacher = addedTeacherList.get(pos);
                    teacher.setSelect(true);
                    //老师数据剔除系统推荐的老师
                    if (teacher instanceof TeacherBean && !((TeacherBean) teacher).isRecommend) {
                        teachers.add(teacher);
                    }
                }
            }
        }
        return teachers;
    }

    //获取默认的辅导老师列表
    private List<E> getDefaultTutorTeacherList(List<E> addedTutorTeacherList, List<String> defaultDatas) {
        // Tutor defaults use getIdPos, so only the first candidate with a given id is selected,
        // and no recommend filter applies; ids with no match are skipped.
        if (defaultDatas == null || defaultDatas.isEmpty()) {
            return new ArrayList<>();
        }

        if (addedTutorTeacherList == null || addedTutorTeacherList.isEmpty()) {
            return new ArrayList<>();
        }

        List<E> tutorTeachers = new ArrayList<>();
        for (String teacherId : defaultDatas) {
            int pos = getIdPos(addedTutorTeacherList, teacherId);
            if (pos >= 0 && pos < addedTutorTeacherList.size()) {
                addedTutorTeacherList.get(pos).setSelect(true);
                tutorTeachers.add(addedTutorTeacherList.get(pos));
            }
        }

        return tutorTeachers;
    }

    //==========老师处理===========================================
    //老师列表数据0位添加标题
    private List<X> addTeacherTitleToList0(List<X> teacherList) {
        // A null list becomes just the header, while an empty list comes back empty with no
        // header; a list that already starts with the header is left as it is, so repeated calls
        // add it only once.
        if (teacherList == null) {
            teacherList = new ArrayList<>();
            teacherList.add(teacherTitleItem);
            return teacherList;
        }

        if (!teacherList.isEmpty()) {
            if (!teacherList.get(0).equals(teacherTitleItem)) {
                teacherList.add(0, teacherTitleItem);
            }
        }

        return teacherList;
    }


    //老师列表加添加item
    private List<X> addTeacherAddToList0(List<X> teacherList) {
        // Appends the add item unless the last entry already is it. Both guards test the fields,
        // not the parameter, and this.teacherList is non-null whenever this is reached from
        // setCourseMultiItemBeanList, since that method builds the section only for a non-empty
        // candidate list.
        if (teacherList == null || teacherList.isEmpty()) {
            teacherList = new ArrayList<>();
            if (addTeacherList != null && this.teacherList != null) {
                teacherList.add(teacherAddItem);
            }
            return teacherList;
        }

        if (addTeacherList != null && this.teacherList != null) {
            if (!teacherList.get(teacherList.size() - 1).equals(teacherAddItem)) {
                teacherList.add(teacherAddItem);
            }
        }

        return teacherList;
    }

    //老师设置进入选择的时候不切换的type,所有老师类型
    private List<X> setTeacherTypeToList(List<X> teacherList) {
        // Works on a new list, but the beans are shared, so retyping them to 4 also retypes them
        // inside addTeacherList and the candidate list; headers (type 1) keep their type.
        List<X> teachers = new ArrayList<>();
        if (teacherList == null || teacherList.isEmpty()) {
            return teachers;
        }
        teachers.addAll(teacherList);

        for (SelectMultiItemBean bean : teachers) {
            if (bean == null) {
                continue;
            }
            if (1 != bean.getItemType()) {
                bean.setItemType(4);
            }
        }
        return teachers;
    }


    //=======辅导老师处理=========================================
    //辅导老师列表数据0位添加标题
    private List<E> addTutorTitleToList0(List<E> teacherList) {
        // Same header rule as addTeacherTitleToList0, using the tutor header.
        if (teacherList == null) {
            teacherList = new ArrayList<>();
            teacherList.add(tutorTeacherTitleItem);
            return teacherList;
        }

        if (!teacherList.isEmpty()) {
            if (!teacherList.get(0).equals(tutorTeacherTitleItem)) {
                teacherList.add(0, tutorTeacherTitleItem);
            }
        }

        return teacherList;
    }

    //辅导老师列表加添加item
    private List<E> addTutorAddToList0(List<E> tutorTeacherList) {
        // Same rule as addTeacherAddToList0, using the tutor add item (type 5) and the tutor
        // fields.
        if (tutorTeacherList == null || tutorTeacherList.isEmpty()) {
            tutorTeacherList = new ArrayList<>();
            if (addTutorTeacherList != null && this.tutorTeacherList != null) {
                tutorTeacherList.add(tutorTeacherAddItem);
            }
            return tutorTeacherList;
        }

        if (addTutorTeacherList != null && this.tutorTeacherList != null) {
            if (!tutorTeacherList.get(tutorTeacherList.size() - 1).equals(tutorTeacherAddItem)) {
                tutorTeacherList.add(tutorTeacherAddItem);
            }
        }

        return tutorTeacherList;
    }

    //老师设置进入选择的时候不切换的type,所有老师类型
    private List<E> setTutorTypeToList(List<E> tutorTeacherList) {
        // Retypes the shared tutor beans to 6, so that onItemClick, deleteItemById and
        // containsById treat them as chosen tutors.
        List<E> tutTeachers = new ArrayList<>();
        if (tutorTeacherList == null || tutorTeacherList.isEmpty()) {
            return tutTeachers;
        }
        tutTeachers.addAll(tutorTeacherList);

        for (SelectMultiItemBean bean : tutTeachers) {
            if (bean == null) {
                continue;
            }
            if (1 != bean.getItemType()) {
                bean.setItemType(6);
            }
        }

        return tutTeachers;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps before setCourseMultiItemBeanList runs, or on an empty list, are ignored; the 500
        // ms check below shares lastClickTime with the two buttons.
        if (teacherGroup == null || viewDataList == null || viewDataList.isEmpty()) {
            return;
        }
        if (System.currentTimeMillis() - lastClickTime > maxClick) {
            lastClickTime = System.currentTimeMillis();
        } else {
            return;
        }
        if (position < 0 || position >= viewDataList.size()) {
            return;
        }

        // Dispatches on the tapped item's type. Add items (3, 5) open the selection screen; chosen
        // items (4, 6) are removed from both the display list and the matching chosen list, after
        // which the candidate flags are resynced and the owner is told. Headers and other types
        // only trigger the refresh at the end.
        SelectMultiItemBean bean = viewDataList.get(position);
        if (bean == null) {
            return;
        }
        //中间区域跳转
        if (3 == bean.getItemType()) {
            //老师添加跳转
            intentToSelectActivity(bean.getItemType());
        } else if (4 == bean.getItemType()) {
            //老师
            viewDataList.remove(bean);
            //从已选择老师列表删除这个值
            deleteItemById(addTeacherList, bean.getId(), bean.getItemType());

            // The resync reads addTeacherList, so it must come after deleteItemById, or the
            // removed teacher would stay selected in the candidate list.
            setTeacherListSelect();
            if (onTeacherSelectCallback != null) {
                //加老师改变
                onTeacherSelectCallback.onTeacherSelect(addTeacherList, addTutorTeacherList, changeTypeTeacher);
            }

        } else if (5 == bean.getItemType()) {
            //辅导老师添加跳转
            intentToSelectActivity(bean.getItemType());
        } else if (6 == bean.getItemType()) {
            //辅导老师
            viewDataList.remove(bean);
            //从已选择辅导老师列表删除这个值
            deleteItemById(addTutorTeacherList, bean.getId(), bean.getItemType());

            setTutorTeacherListSelect();
            if (onTeacherSelectCallback != null) {
                //加辅导老师改变
                onTeacherSelectCallback.onTeacherSelect(addTeacherList, addTutorTeacherList, changeTypeTutorTeacher);
            }
        }
        // Runs for every handled type, including add-item taps that changed nothing.
        teacherGroup.notifyDataSetChanged();
    }

    //删除指定bean
    private <V extends SelectMultiItemBean> void deleteItemById(List<V> selectList, String id, int itemType) {
        // Removes every entry that has both the given id and the given item type, so a bean of
        // another type is kept; a null bean id never matches because the comparison calls equals
        // on the given id.
        if (id == null || selectList == null || selectList.isEmpty()) {
            return;
        }
        Iterator<V> iterator = selectList.iterator();
        while (iterator.hasNext()) {
            SelectMultiItemBean bean = iterator.next();
            if (id.equals(bean.getId()) && itemType == bean.getItemType()) {
                iterator.remove();
            }
        }
    }

    /**
     * 进入老师和辅导老师选择界面
     */
    private void intentToSelectActivity(int addBeanType) {
        // Records the opened section in curIntentCode before starting the screen, because
        // getReturnData needs it to tell which chosen list the returned beans belong to. The whole
        // candidate list is passed, with Integer.MAX_VALUE as the last argument; types other than
        // 3 and 5 do nothing.
        if (getContext() == null) {
            return;
        }
        if (3 == addBeanType) {
            curIntentCode = intentSelectTeacherCode;
            SelectTeacherActivity.startActivity(getContext(), getResources().getString(R.string.nim_string_select)
                    + getResources().getString(R.string.select_teacher), teacherList, Integer.MAX_VALUE);

        } else if (5 == addBeanType) {
            curIntentCode = intentSelectTutorTeacherCode;
            SelectTeacherActivity.startActivity(getContext(), getResources().getString(R.string.nim_string_select)
                    + getTeacherName(getResources().getString(R.string.select_tutor)), tutorTeacherList, Integer.MAX_VALUE);
        }
    }


    @Subscribe
    public void getReturnData(ClassTeacherCallbackBean callbackBean) {
        // Type 0 only clears curIntentCode. Type 1 replaces the chosen list of the recorded
        // section with the returned beans retyped to 4 or 6, drops display items of that type that
        // are no longer chosen, resyncs the candidate flags, notifies the owner and inserts new
        // display items. Other types change nothing, and any exception is caught and printed,
        // leaving the state as far as it got.
        Logger.e("收到选择老师返回数据");
        try {
            List selectList = callbackBean.selectTeacherList;
            if (callbackBean.type == 0) {
                curIntentCode = 0;
            }

            if (callbackBean.type == 1) {//确定
                //确保已经选择了数据
                if (selectList != null) {
                    Logger.json(selectList);
                    if (curIntentCode == intentSelectTeacherCode && addTeacherList != null) {
                        Logger.e("添加授课老师列表");
                        // Retyping must come before the pruning and insertion below, because
                        // containsById matches on id and item type together.
                        changeSelectTeacherType(selectList, 4);
                        // The chosen list is refilled in place rather than replaced, so references
                        // the owner already holds see the new selection.
                        addTeacherList.clear();
                        for (SelectMultiItemBean bean : (List<SelectMultiItemBean>) selectList) {
                            addTeacherList.add((X) bean);
                        }
                        removeUnselectedFromViewList(addTeacherList, 4);

                        setTeacherListSelect();
                        if (onTeacherSelectCallback != null) {
                            //加老师改变
                            onTeacherSelectCallback.onTeacherSelect(addTeacherList, addTutorTeacherList, changeTypeTeacher);
                        }

                    } else if (curIntentCode == intentSelectTutorTeacherCode && addTutorTeacherList != null) {
                        Logger.e("添加辅导老师列表");
                        changeSelectTeacherType(selectList, 6);
                        addTutorTeacherList.clear();
                        for (SelectMultiItemBean bean : (List<SelectMultiItemBean>) selectList) {
                            addTutorTeacherList.add((E) bean);
                        }
                        removeUnselectedFromViewList(addTutorTeacherList, 6);

                        setTutorTeacherListSelect();
                        if (onTeacherSelectCallback != null) {
                            //加辅导老师改变
                            onTeacherSelectCallback.onTeacherSelect(addTeacherList, addTutorTeacherList, changeTypeTutorTeacher);
                        }
                    }
                }
                // This only inserts; items deselected in the selection screen were removed from
                // viewDataList above.
                addSelectToViewList();
                // With the code reset, a second confirm that arrives without a new request skips
                // both branches, though addSelectToViewList still runs.
                curIntentCode = 0;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //从viewDataList移除不在选择列表中的该类型item
    private <V extends SelectMultiItemBean> void removeUnselectedFromViewList(List<V> selectList, int itemType) {
        // Deletes from the display list every item of itemType whose id and type are not in
        // selectList; for example, shown [A,B] with B deselected leaves only A, while headers and
        // add items are untouched because their types differ.
        if (viewDataList == null) {
            return;
        }
        Iterator<SelectMultiItemBean> iterator = viewDataList.iterator();
        while (iterator.hasNext()) {
            SelectMultiItemBean bean = iterator.next();
            if (bean != null && itemType == bean.getItemType() && !containsById(selectList, bean)) {
                iterator.remove();
            }
        }
    }

    //包含相同的
    private <V extends SelectMultiItemBean> boolean containsById(List<V> baseList, SelectMultiItemBean addBean) {
        // True when some non-null entry with a non-null id has the same id and the same item type
        // as addBean; a null or empty list always gives false.
        if (baseList == null || addBean == null || baseList.isEmpty()) {
            return false;
        }

        for (V bean : baseList) {
            if (bean == null || bean.getId() == null) {
                continue;
            }
            if (bean.getId().equals(addBean.getId()) && bean.getItemType() == addBean.getItemType()) {
                return true;
            }
        }

        return false;
    }

    //设置老师相同的item的状态为选择
    private void setTeacherListSelect() {
        // Clears every candidate's flag, then sets it again for each candidate whose id appears in
        // addTeacherList, so all duplicates of a chosen id end up selected.
        if (addTeacherList == null || teacherList == null) {
            return;
        }

        for (X bean : teacherList) {
            if (bean == null) {
                continue;
            }

            bean.setSelect(false);
        }

        for (X bean : addTeacherList) {
            if (bean == null) {
                continue;
            }

            for (X searchBean : teacherList) {
                if (searchBean == null || bean.getId() == null) {
                    continue;
                }
                if (bean.getId().equals(searchBean.getId())) {
                    searchBean.setSelect(true);
                }
            }
        }
    }

    //设置辅导老师相同的item的状态为选择
    private void setTutorTeacherListSelect() {
        // Same as setTeacherListSelect, except that the inner search stops after the first match,
        // so only the first candidate with a chosen id is selected, as in
        // getDefaultTutorTeacherList.
        if (addTutorTeacherList == null || tutorTeacherList == null) {
            return;
        }

        for (E bean : tutorTeacherList) {
            if (bean == null) {
                continue;
            }

            bean.setSelect(false);
        }

        for (E bean : addTutorTeacherList) {
            if (bean == null) {
                continue;
            }

            for (E searchBean : tutorTeacherList) {
                if (searchBean == null || bean.getId() == null) {
                    continue;
                }
                if (bean.getId().equals(searchBean.getId())) {
                    searchBean.setSelect(true);
                    break;
                }
            }
        }
    }

    //将选择的数据加入到viewDataList,注意这里是加入，之前的viewDataList数据没有删除
    private void addSelectToViewList() {
        // Inserts chosen beans not yet shown just before each section's add item, incrementing the
        // position so they keep their chosen order. For example, with display [header,A,more] and
        // chosen [A,B,C], A is skipped, B goes to index 2 and C to index 3, giving
        // [header,A,B,C,more].
        if (viewDataList == null || addTeacherList == null || addTutorTeacherList == null) {
            return;
        }
        // If a section was never built, its add item is absent, getAddPos returns -1 and nothing
        // is inserted for that section.
        int addPos = getAddPos(3);

        if (addPos != -1) {
            for (X bean : addTeacherList) {//老师
                if (!(bean instanceof TeacherBean) || ((TeacherBean) bean).isRecommend) {
                    //只加入非推荐的老师
                    continue;
                }
                if (containsById(viewDataList, bean)) {
                    continue;
                }

                //加入列表
                viewDataList.add(addPos, bean);
                //这里记得自增
                addPos++;
            }

        }

        // Looked up only after the teacher inserts, because those shift every later index; tutors
        // get no recommend filter.
        addPos = getAddPos(5);

        if (addPos != -1) {
            for (E bean : addTutorTeacherList) {//辅导老师
                if (containsById(viewDataList, bean)) {
                    continue;
                }
                viewDataList.add(addPos, bean);

                //这里记得自增
                addPos++;
            }
        }

        if (teacherGroup != null) {
            teacherGroup.notifyDataSetChanged();
        }
    }

    //获取添加列表数据的位置/插入到添加前一个item位置,没找到返回-1
    private int getAddPos(int addType) {
        // Returns the index of the first item of addType, here a section's add item, or -1 for a
        // null or empty list or when no such item exists.
        if (viewDataList == null || viewDataList.isEmpty()) {
            return -1;
        }

        for (int i = 0; i < viewDataList.size(); i++) {
            SelectMultiItemBean bean = viewDataList.get(i);
            if (bean == null) {
                continue;
            }

            if (addType == bean.getItemType()) {
                return i;
            }
        }

        return -1;
    }

    //改变选择的老师类型
    private <V extends SelectMultiItemBean> void changeSelectTeacherType(List<V> selectList, int changeType) {
        // Retypes every bean in place, so the same objects stay retyped wherever else they are
        // referenced.
        if (selectList == null || selectList.isEmpty()) {
            return;
        }
        for (V bean : selectList) {
            bean.setItemType(changeType);
        }
    }

    //老师选择回调
    public interface OnTeacherSelectCallback<X, E> {
        /**
         * @param teacherList      授课老师列表
         * @param tutorTeacherList 辅导老师列表
         * @param changeType       改变类型，1老师添加移除，2辅导老师添加移除，3表示加老师和辅导老师的变化监听
         */
        void onTeacherSelect(List<X> teacherList, List<E> tutorTeacherList, int changeType);
    }

    /**
     * Only one callback is held; setting another replaces it, and setting null stops
     * notifications.
     */
    public void setOnTeacherSelectCallback(OnTeacherSelectCallback<X, E> onTeacherSelectCallback) {
        this.onTeacherSelectCallback = onTeacherSelectCallback;
    }

    /**
     * Returns the live list rather than a copy, so changes to it change the panel's state.
     */
    public List<X> getAddTeacherList() {
        return addTeacherList;
    }

    public List<E> getAddTutorTeacherList() {
        return addTutorTeacherList;
    }

    /**
     * When SchoolLevelUtils.isLSchool() is true, prefixes the teacher string and a slash, giving
     * teacher/x for x; otherwise returns the string unchanged.
     */
    private String getTeacherName(String string) {
        if (SchoolLevelUtils.isLSchool()) return getContext().getString(R.string.teacher) + "/" + string;
        return string;
    }
}
