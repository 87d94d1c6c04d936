package com.garrora.xol.newclass.newclassroom.subjectbox.view;

import com.garrora.xol.newclass.interact.subjective.model.SubjectItem;

import java.util.List;

/**
 * The subject box (小黑板): the list of the learner's subjective answers that slides in from the navigation bar,
 * as {@link SubjectBoxViewHelper} and the navigation drive it.
 */
public interface ISubjectBoxView {

    //打开或收起小黑板
    void toggleSubjectBoxLayout();

    void setSubjectBoxDatas(List<SubjectItem> list);

    List<SubjectItem> getSubjectItems();

    //刷新某一题
    void notifyItem(int index);

    void showLoading(boolean isShow);

    boolean isOpen();

    void showEmptyView();

    void showErrorView();

    void closeSubjectBoxView();

    //新题目插到最前面
    void insertNewItem(SubjectItem subjectItem);

    //互动中不能打开
    void setOpenEnable(boolean isEnable);

    void closeBigImageViewer();

    void removeTakePhotoView();

    void setOnResetRequestListener(OnResetRequestListener listener);

    void setOnBoxOpenListener(OnBoxChangeListener onBoxOpenListener);

    /** The error view's reload was tapped. */
    interface OnResetRequestListener {
        void onResetRequest();
    }

    /** The box opened (true) or closed (false). */
    interface OnBoxChangeListener {
        void onChange(boolean isOpen);
    }
}
