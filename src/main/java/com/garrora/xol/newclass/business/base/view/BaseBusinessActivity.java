/*
 * Base activity for class screens that, on leaving, closes the pomelo connections and stops
 * template downloads. A subclass opts into a custom back control by returning a view from
 * getBackPressView. That view's click handler is wired once the window is attached, and it decides
 * from isTimed, isHaveEvaluateShow and the live type whether to finish. The class also offers a
 * non-cancelable dialog for unsupported sessions and destroys the Toasty view on destroy.
 */
package com.garrora.xol.newclass.business.base.view;

import android.os.Bundle;
import android.view.View;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.tormetra.lele.lib_base.business.mvp.Presenter.IBasePresenter;
import com.garrora.xol.base.business.pomelo.LecturerPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorSoloPomeloManager;
import com.garrora.xol.base.business.templatedata.TemplateDataManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.online.ui.prompt.dialog.DialogManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

public abstract class BaseBusinessActivity<P extends IBasePresenter> extends TransactionActivity {

    /**
     * Notified when the back control is tapped, except in self-study classes.
     */
    protected IPlayBackEndListener iPlayBackEndListener;

    /**
     * Together with isHaveEvaluateShow, this decides whether a tap on the back control finishes
     * the activity.
     */
    protected boolean isTimed = false;
    protected boolean isHaveEvaluateShow = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismissPomelo();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        dealBackPressView();
    }

    private void dealBackPressView() {
        View view = getBackPressView();
        if (view != null) {
            view.setOnClickListener(v -> {
                MethodAgent.onViewClicked(v);

                dismissPomelo();
                
                if (iPlayBackEndListener != null && AppGlobal.getInstance().getmLiveInfo().getLiveType() != LiveInfo.LiveType.SELF_STUDY_CLASS){
                    iPlayBackEndListener.onEnd();
                }

                // Any exception from logging is swallowed so that the finish decision below still
                // runs.
                try {
                    AliyunLogManager.logger()
                            .addMainModule("BaseBusinessActivity")
                            .addSubModule("dealBackPressView")
                            .addObjContent(" isTimed " + isTimed + " isHaveEvaluateShow " + isHaveEvaluateShow)
                            .log();
                }catch (Exception e){

                }

                // The activity stays open only when it is timed, no evaluation has been shown and
                // the class is not self-study. For example, isTimed true with isHaveEvaluateShow
                // false in a normal class leaves it open, while isHaveEvaluateShow true finishes
                // it.
                if (isTimed && !isHaveEvaluateShow && AppGlobal.getInstance().getmLiveInfo().getLiveType() != LiveInfo.LiveType.SELF_STUDY_CLASS) {
                } else {
                    finish();
                }
            });
        }
    }

    /**
     * Null by default, in which case no back-control listener is installed.
     */
    public View getBackPressView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void dismissPomelo() {
        LogUtil.d(() -> "BaseBusinessActivity:dismissPomelo");
        //关闭pomelo推送
        LecturerPomeloManager.getInstance().dismissPomelo();
        TutorPomeloManager.getInstance().dismissPomelo();
        TutorSoloPomeloManager.getInstance().dismissPomelo();
        //关闭模板下载
        TemplateDataManager.getInstance().stopLoadTemplateFile();
    }

    /**
     * 显示课堂不支持提示框
     */
    public void showUnKnowClassTip(View.OnClickListener clickListener) {
        DialogManager dialogManager = new DialogManager(this);
        dialogManager.setCancelable(false);
        dialogManager.show("暂不支持本次学习", "当前版本不支持本次学习，请尝试升级，或联系老师获取下载安装方式。", "我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // With trackSwitch set, the tap is only reported, so the dialog stays open and
                // clickListener is not called.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                dialogManager.dismiss();
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁toast View
        Toasty.destroyView();
    }
}
