/*
 * Holds the navigation bar's shared state and one-shot events as a set of MutableLiveData
 * channels, so views and other view models can post to and observe the same instances. Each getter
 * returns the field itself, so whoever holds it can both set and observe values. The constructor
 * calls the abstract initClassType before any subclass code runs. isAttentionMode and
 * isMixLargeClass turn an unset value into false. Channels typed Void carry only the fact that
 * something happened, and their observers receive null.
 */
package com.garrora.xol.newclass.ldclassroom.layer.system.sub;

import android.app.Application;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.base.model.FragmentTag;
import com.garrora.xol.newclass.business.classroom.submodules.lecturelive.view.LectureLiveViewBundle;
import com.garrora.xol.newclass.interact.base.model.InteractStatus;
import com.garrora.xol.newclass.interact.subjective.model.SubjectItem;
import com.garrora.xol.newclass.ldclassroom.bean.InteractEventBean;
import com.garrora.xol.newclass.ldclassroom.bean.WhiteInteractEventBean;
import com.garrora.xol.newclass.newclassroom.bean.AttentationEnable;
import com.garrora.xol.newclass.newclassroom.bean.HandwritingEnable;
import com.garrora.xol.newclass.newclassroom.bean.SubjectBoxType;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.tormetra.lele.lib_base.model.TeachingType;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;

import java.util.List;

public abstract class BaseNavigationViewModel extends BaseViewModel {

    /**
     * Called once from this class's constructor, so an override runs before the subclass's own
     * field initializers and constructor body. It can already use the LiveData fields declared
     * here, but the subclass's own fields still hold null, 0 or false at that point.
     */
    public abstract void initClassType();

    /**
     * Log tag, used only by isAttentionMode.
     */
    private static final String TAG = "NavigationViewModel";
    public MutableLiveData<Boolean> superclassLD = new MutableLiveData<>();
    //注意力模式
    public MutableLiveData<Boolean> attentionModeLiveData = new MutableLiveData<>();
    //老师创建了大班 注意！！！！ 后续涉及大班的状态变更 注意
    protected MutableLiveData<Boolean> mixLargeClassLiveData = new MutableLiveData<>();
    //注意力开关可用情况
    public MutableLiveData<AttentationEnable> attentionModeEnableLiveData = new MutableLiveData<>();
    //自由手写是否可用
    public MutableLiveData<HandwritingEnable> handwritingSwitchEnableLiveData = new MutableLiveData<>();
    //学生端适用的 涵盖注意力和手写开关
    private MutableLiveData<AttentionType> commonAttentionEnableLiveData= new MutableLiveData<>();
    //老师发课了
    public MutableLiveData<SubjectBoxType> subjectBoxTypeLiveData = new MutableLiveData<>();
    //学生答题成功
    public MutableLiveData<Void> subjectAnswerSuccessLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> updateStudentNavigationTotalGold = new MutableLiveData<>();

    /**
     * Private like most channels below, so outside code reaches it only through getDealExit, which
     * returns this same instance.
     */
    private MutableLiveData<Boolean> dealExit = new MutableLiveData<>();

    /**
     * 公具盒点击
     */
    private MutableLiveData<Void> navSubjectBoxOnClickLiveData = new MutableLiveData<>();
    /**
     * 公具盒状态改变
     */
    private MutableLiveData<SubjectItem> subjectItemStatusChangeLiveData = new MutableLiveData<>();
    /**
     * 公具盒是否展开
     */
    private MutableLiveData<Boolean> isBoxOpenLiveData = new MutableLiveData<>();


    /**
     * more 互动Center弹框互斥
     */
    private MutableLiveData<Boolean> baseClassNavMoreSettinginteractLiveData = new MutableLiveData<>();
    /**
     * 课程模式修改
     */
    private MutableLiveData<Integer> baseClassCourseModeLiveData = new MutableLiveData<>();

    /**
     * 结算弹窗
     */
    private MutableLiveData<FragmentTag> baseClassSettlementLiveData = new MutableLiveData<>();

    /**
     * 上课方式切换用于刷新ui
     */

    private MutableLiveData<Boolean> baseCLassNavigationRefreshLiveData = new MutableLiveData<>();

    /**
     * 顶部状态 互动中间图标切换
     */
    private MutableLiveData<InteractStatus> baseClassInteractStatusLiveData = new MutableLiveData<>();
    /**
     * 连麦小窗数据更新
     */
    private MutableLiveData<List<LectureLiveViewBundle>> baseClassLinesLiveData = new MutableLiveData<>();

    /**
     * 三分屏课件位置数据更新
     */
    private MutableLiveData<RectF> baseClassCourseWarePosLiveData = new MutableLiveData<>();

    /**
     * 课程方式(单屏三分屏)切换
     */
    private MutableLiveData<Integer> baseClassChangeLineLiveData = new MutableLiveData<>();

    /**
     * 老师是否在频道发消息
     */
    private MutableLiveData<TeacherPomeloManager.ChatMessage> baseClassChannelMsgLiveData = new MutableLiveData<>();
    /**
     * mini 自由手写触发互动
     */
    private MutableLiveData<WhiteInteractEventBean> whiteInteractEventBeanMutableLiveData = new MutableLiveData<>();
    /**
     * mini 更改课程类型【加时】用于挤占
     */
    private MutableLiveData<TeachingType> teachingTypeMutableLiveData = new MutableLiveData<>();
    /**
     * 触发关闭互动提示弹窗
     */
    private MutableLiveData<InteractEventType> handCloseInteractListenerOpenDialog = new MutableLiveData<>();
    /**
     * 页面收到hide事件后要移除页面
     */
    private MutableLiveData<Void> handCloseInteractListenerNoInteractEvent = new MutableLiveData<>();

    /**
     * mini 互动消除 用于Hand
     */
    private MutableLiveData<InteractEventBean> interactMessageActMutableLiveData = new MutableLiveData<>();


    /**
     * This class's field initializers run between super(application) and initClassType(), so every
     * channel declared here is already non-null when the hook executes.
     */
    public BaseNavigationViewModel(@NonNull Application application) {
        super(application);
        initClassType();
    }

    /**
     * The common attention channel has no public field, so this getter is the only way outside
     * code reaches it; setters and observers share the one returned instance.
     */
    public MutableLiveData<AttentionType> getCommonAttentionEnableLiveData() {
        return commonAttentionEnableLiveData;
    }

    public MutableLiveData<Boolean> getDealExit() {
        return dealExit;
    }

    /**
     * A null value, meaning nothing has been posted yet or null was posted, makes this return
     * false; a posted true or false is returned as it is. Each call also logs the value through
     * LogUtil.e with a lambda that builds the message.
     */
    public boolean isAttentionMode(){
        LogUtil.e(TAG, () -> "isAttentionMode: "+(attentionModeLiveData.getValue()==null ? false : attentionModeLiveData.getValue()));
        return attentionModeLiveData.getValue()==null ? false : attentionModeLiveData.getValue();
    }

    /**
     * The large-class flag is protected and has no getter, so only this class and its subclasses
     * set it. Outside callers see it only through this boolean, where null counts as false, as in
     * isAttentionMode.
     */
    public boolean isMixLargeClass(){
        return mixLargeClassLiveData.getValue()==null ? false : mixLargeClassLiveData.getValue();
    }

    /**
     * Void event channel: a click is signalled with a null value, so observers should react to the
     * call itself and not read its argument.
     */
    public MutableLiveData<Void> getNavSubjectBoxOnClickLiveData() {
        return navSubjectBoxOnClickLiveData;
    }

    public MutableLiveData<SubjectItem> getSubjectItemStatusChangeLiveData() {
        return subjectItemStatusChangeLiveData;
    }

    public MutableLiveData<Boolean> getIsBoxOpenLiveData() {
        return isBoxOpenLiveData;
    }

    public MutableLiveData<Boolean> getBaseClassNavMoreSettinginteractLiveData() {
        return baseClassNavMoreSettinginteractLiveData;
    }

    public MutableLiveData<Integer> getBaseClassCourseModeLiveData() {
        return baseClassCourseModeLiveData;
    }

    public MutableLiveData<FragmentTag> getBaseClassSettlementLiveData() {
        return baseClassSettlementLiveData;
    }

    public MutableLiveData<Boolean> getBaseClassNavigationRefreshLiveData() {
        return baseCLassNavigationRefreshLiveData;
    }

    public MutableLiveData<InteractStatus> getBaseClassInteractStatusLiveData() {
        return baseClassInteractStatusLiveData;
    }

    public MutableLiveData<List<LectureLiveViewBundle>> getBaseClassLinesLiveData() {
        return baseClassLinesLiveData;
    }

    public MutableLiveData<RectF> getBaseClassCourseWarePosLiveData() {
        return baseClassCourseWarePosLiveData;
    }

    public MutableLiveData<Integer> getBaseClassChangeLineLiveData() {
        return baseClassChangeLineLiveData;
    }

    public MutableLiveData<TeacherPomeloManager.ChatMessage> getBaseClassChannelMsgLiveData() {
        return baseClassChannelMsgLiveData;
    }

    public MutableLiveData<WhiteInteractEventBean> getWhiteInteractEventBeanMutableLiveData() {
        return whiteInteractEventBeanMutableLiveData;
    }

    public MutableLiveData<TeachingType> getTeachingTypeMutableLiveData() {
        return teachingTypeMutableLiveData;
    }

    public MutableLiveData<InteractEventType> getHandCloseInteractListenerOpenDialog() {
        return handCloseInteractListenerOpenDialog;
    }

    /**
     * Also a Void channel: the hide event is the notification itself and carries no data.
     */
    public MutableLiveData<Void> getHandCloseInteractListenerNoInteractEvent() {
        return handCloseInteractListenerNoInteractEvent;
    }

    public MutableLiveData<InteractEventBean> getInteractMessageActMutableLiveData() {
        return interactMessageActMutableLiveData;
    }
}
