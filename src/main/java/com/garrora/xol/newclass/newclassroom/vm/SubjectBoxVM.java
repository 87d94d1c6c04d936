package com.garrora.xol.newclass.newclassroom.vm;

import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.newclass.interact.subjective.model.SubjectItem;

/**
 * The subject box's (小黑板) shared state in the class's interaction layer (BaseLayerInteractionVM.getSubjectBoxVM):
 * whether the box is open, the navigation entry's click, and an answer whose state changed. Class name chosen: the
 * callers name only the getter.
 */
public class SubjectBoxVM {
    //小黑板是否打开
    private final MutableLiveData<Boolean> isBoxOpenLiveData = new MutableLiveData<>();
    //点击导航栏小黑板入口
    private final MutableLiveData<Void> navSubjectBoxOnClickLiveData = new MutableLiveData<>();
    //题目状态变化
    private final MutableLiveData<SubjectItem> subjectItemStatusChangeLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getIsBoxOpenLiveData() {
        return isBoxOpenLiveData;
    }

    public MutableLiveData<Void> getNavSubjectBoxOnClickLiveData() {
        return navSubjectBoxOnClickLiveData;
    }

    public MutableLiveData<SubjectItem> getSubjectItemStatusChangeLiveData() {
        return subjectItemStatusChangeLiveData;
    }
}
