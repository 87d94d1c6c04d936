/*
 * Extends the shared classroom view model with LiveData channels that the live classroom screen
 * observes, and with one action, setCommonAttentionMode, that switches the attention mode. That
 * action first sets the attention flag in the LayerSizeAdapterUtil singleton and then reads back
 * the courseware rectangle. It publishes both the mode and the rectangle through LiveData, passes
 * the rectangle to sendCourseWarePosition, and finally calls setAttendMode. Each channel is
 * created once with the object and returned by its getter, so everyone who posts or observes works
 * with the same instance.
 */
package com.garrora.xol.newclass.ldclassroom;

import android.app.Application;
import android.graphics.RectF;

import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.split.LayerSizeAdapterUtil;
import com.garrora.xol.newclass.ldclassroom.bean.InteractEventBean;
import com.garrora.xol.newclass.ldclassroom.bean.WhiteInteractEventBean;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.newclassroom.vm.BaseClassVM;
import com.garrora.xol.online.incentive.newclass.messagebean.ClassBellType;

public abstract class BaseLiveClassVM extends BaseClassVM {
    private final static String TAG = "BaseLDClassVM";

    private MutableLiveData<WhiteInteractEventBean> whiteInteractEventBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<InteractEventType> handCloseInteractListenerOpenDialog = new MutableLiveData<>();
    /**
     * The type is Void, so the only value this channel can hold is null; setValue(null) still
     * notifies observers, which makes it a bare signal.
     */
    private MutableLiveData<Void> handCloseInteractListenerNoInteractEvent = new MutableLiveData<>();
    private MutableLiveData<InteractEventBean> interactMessageActIDMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<AttentionType> commonAttentionModelLiveData = new MutableLiveData<>();
    private final MutableLiveData<ClassBellType> classBellType = new MutableLiveData<>();

    private final MutableLiveData<Boolean> takeMySeatSteam = new MutableLiveData<>();


    public BaseLiveClassVM(Application mApplication) {
        super(mApplication);
    }

    /**
     * This override only logs the flag and changes no position.
     */
    @Override
    public void setFramePosition(boolean isUnction) {
        LogUtil.e(TAG, () -> "setFramePosition:" + isUnction);
    }


    /**
     * 设置通用关注模型
     */
    public void setCommonAttentionMode(AttentionType attentionType) {
        LogUtil.e(TAG, () -> "setLookStudentMode:" + attentionType.name());
        // attentionType must not be null: name() is called right away to build the remote log
        // content, and a null value throws NullPointerException here.
        this.aliYunLog("setCommonAttentionMode", "AttentionType " + attentionType.name());

        // Only ATTENTION counts as attending; every other AttentionType value gives false, both
        // here and in setAttendMode.
        boolean attend = attentionType == AttentionType.ATTENTION;
        LayerSizeAdapterUtil.getInstance().setAttention(attend);

        //获取课件位置信息
        RectF courseWareRect = LayerSizeAdapterUtil.getInstance().getCourseWareRectF();
        //设置关注模型的数据位置
        getCommonAttentionModelLiveData().setValue(attentionType);
        // LiveData.setValue must run on the main thread, like the call above. The mode is
        // published before the rectangle, and the rectangle is the one read after setAttention;
        // the same object is then passed on to sendCourseWarePosition.
        getCourseWarePosLiveData().setValue(courseWareRect);

        sendCourseWarePosition(courseWareRect);

        setAttendMode(attend);
    }

    public MutableLiveData<WhiteInteractEventBean> getWhiteInteractEventBeanMutableLiveData() {
        return whiteInteractEventBeanMutableLiveData;
    }

    public MutableLiveData<InteractEventType> getHandCloseInteractListenerOpenDialog() {
        return handCloseInteractListenerOpenDialog;
    }

    public MutableLiveData<Void> getHandCloseInteractListenerNoInteractEvent() {
        return handCloseInteractListenerNoInteractEvent;
    }

    public MutableLiveData<InteractEventBean> getInteractMessageActIDMutableLiveData() {
        return interactMessageActIDMutableLiveData;
    }


    /**
     * 获取通用关注livedata
     */
    public MutableLiveData<AttentionType> getCommonAttentionModelLiveData() {
        return commonAttentionModelLiveData;
    }


    public MutableLiveData<ClassBellType> getClassBellType() {
        return classBellType;
    }

    /**
     * take my seat
     */

    public MutableLiveData<Boolean> getTakeMySeatSteam() {
        return takeMySeatSteam;
    }


    /**
     * The subModule argument is logged as the sub module and content as the content.
     */
    private void aliYunLog(String subModule, String content) {
        // Builds one remote log record with this class's TAG as the main module and hands it to
        // AliyunLogManager.
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = TAG;
        model.subModule = subModule;
        model.content = content;

        AliyunLogManager.log(model);
    }
}
