/*
 * Wires a playback system layer out of four sub-controllers (navigation, right pop-up, full screen
 * and message) by relaying LiveData values between the shared class view model and each sub view
 * model. A subclass supplies the sub-controllers through abstract factories. initContentView
 * registers their view models on the layer view model, then attaches observers bound to
 * mLifecycleOwner. Class state such as lines, catalog and play time flows down to the pop-ups, and
 * user actions such as line switches, speed changes and deletions flow back up.
 */
package com.garrora.xol.online.playback.common.layer.system;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.garrora.xol.newclass.ldclassroom.layer.system.sub.BaseMessageViewController;
import com.garrora.xol.newclass.ldclassroom.layer.system.sub.BaseMessageViewModel;
import com.garrora.xol.online.playback.common.layer.base.PlaybackLayerController;
import com.garrora.xol.online.playback.common.layer.system.sub.BasePlaybackFullScreenViewController;
import com.garrora.xol.online.playback.common.layer.system.sub.BasePlaybackFullScreenViewModel;
import com.garrora.xol.online.playback.common.layer.system.sub.BasePlaybackNavigationController;
import com.garrora.xol.online.playback.common.layer.system.sub.BasePlaybackNavigationViewModel;
import com.garrora.xol.online.playback.common.layer.system.sub.BasePlaybackRightPopController;
import com.garrora.xol.online.playback.common.layer.system.sub.BasePlaybackRightPopViewModel;

public abstract class BasePlaybackSystemLayerController<O extends BasePlaybackSystemLayerVM, V extends ViewBinding> extends PlaybackLayerController<O, V> {

    /**
     * Assigned once in initContentView from the subclass factories; the observers in initListener
     * dereference these fields, so they are null before that.
     */
    BasePlaybackRightPopController<BasePlaybackRightPopViewModel, ?> rightPopController;
    BaseMessageViewController<BaseMessageViewModel, ?> messageViewController;
    BasePlaybackFullScreenViewController<BasePlaybackFullScreenViewModel, ?> fullScreenViewController;
    BasePlaybackNavigationController<BasePlaybackNavigationViewModel, ?> navigationController;

    public BasePlaybackSystemLayerController(Context context) {
        super(context);
    }

    @Override
    protected void onCreatedView(View view) {

    }

    @Override
    protected void initContentView() {
        // Every controller is fetched and its view model registered before initListener runs,
        // because the listeners use these fields; the right pop-up view model must also be set
        // before BasePlaybackSystemLayerVM observes its attention mode.
        navigationController = getNavigationViewController();
        getLayerViewModel().setNavigationViewModel(navigationController.getSubViewModel());

        rightPopController = getRightPopController();
        getLayerViewModel().setRightPopViewModel(rightPopController.getSubViewModel());

        fullScreenViewController = getFullScreenViewController();
        getLayerViewModel().setFullScreenViewModel(fullScreenViewController.getSubViewModel());

        messageViewController = getMessageController();
        getLayerViewModel().setMessageViewModel(messageViewController.getSubViewModel());

        initListener();
    }

    /**
     * Each factory is called once per initContentView and must return a non-null controller, since
     * its sub view model is read at once.
     */
    protected abstract BaseMessageViewController<BaseMessageViewModel, ?> getMessageController();

    protected abstract BasePlaybackNavigationController<BasePlaybackNavigationViewModel, ?> getNavigationViewController();

    protected abstract BasePlaybackRightPopController<BasePlaybackRightPopViewModel, ?> getRightPopController();

    protected abstract BasePlaybackFullScreenViewController<BasePlaybackFullScreenViewModel, ?> getFullScreenViewController();


    /**
     * Registers the two-way relays between the class view model and the sub view models, and
     * finally seeds the right pop-up's speed options with the class view model's speed list.
     */
    private void initListener() {
        getLayerViewModel().getClassViewModel().getSuccessCatalogInfoLD().getValue();

        getLayerViewModel().getClassViewModel().getClassBellType().observe(mLifecycleOwner, type -> {
            if(type != null){
                messageViewController.getSubViewModel().getClassBellType().postValue(type);
            }
        });

        getLayerViewModel().getClassViewModel().getChannelMsgLiveData().observe(mLifecycleOwner, message -> {
            if (!TextUtils.isEmpty(message.type) && TextUtils.equals(message.type, "pat")) {
                LiveDataBus.get().with("pomelo_message_pat").postValue(message.body);
            }
        });

        getLayerViewModel().getClassViewModel().getPlaybackAIViewModelLD().observe(mLifecycleOwner, model -> {
            // The title comes from the global live info rather than from the emitted model, so
            // each AI model emission refreshes it.
            navigationController.setTitleName(AppGlobal.getInstance().getmLiveInfo().liveName);
        });


        // A null value is ignored; true shows the skip control on the navigation bar and also
        // closes any open right pop-up, while false only hides the control.
        getLayerViewModel().getClassViewModel().getShowSkipLD().observe(mLifecycleOwner, b -> {
            if (b != null) {
                navigationController.getSubViewModel().getShowSkip().postValue(b);
                if (b) {
                    rightPopController.closeRightPop();
                }
            }
        });

        getLayerViewModel().getClassViewModel().getIsCourseMax().observe(mLifecycleOwner, b -> {
            // Maps the course-max flag to an attention type, true to ATTENTION and false to
            // NORMAL; the layer view model observes this value and copies it into the class view
            // model's attention mode.
            rightPopController.getSubViewModel().getPlaybackAttentionModel().setValue(b ? AttentionType.ATTENTION : AttentionType.NORMAL);
        });

        getLayerViewModel().getClassViewModel().getPlaybackLines().observe(mLifecycleOwner, list -> rightPopController.getSubViewModel().getLineLiveData().setValue(list));


        // This and the next two relays carry right pop-up choices (point display, line switch,
        // playback speed) back up to the class view model.
        rightPopController.getSubViewModel().getShowPoint().observe(mLifecycleOwner, b -> getLayerViewModel().getClassViewModel().getShowPointLD().setValue(b));

        rightPopController.getSubViewModel().getSwitchLineVD().observe(mLifecycleOwner, info -> {
            if (info != null) {
                getLayerViewModel().getClassViewModel().getSwitchLineLD().postValue(info);
            }
        });

        rightPopController.getSubViewModel().getCurrentSpeed().observe(mLifecycleOwner, f -> {
            if (f != null) {
                getLayerViewModel().getClassViewModel().getCurrentSpeed().postValue(f);
            }
        });


        getLayerViewModel().getClassViewModel().getButtonClickLiveData().observe(mLifecycleOwner, button -> {
            if (button != null) {
                rightPopController.getSubViewModel().getRightPopListenerLiveData().postValue(button);
            }
        });

        getLayerViewModel().getClassViewModel().getPlaybackAIViewModelLD().observe(mLifecycleOwner, model -> {
            if (model != null) {
                // A non-null AI model replaces the line list with its mRealLines, on top of the
                // lines relayed from getPlaybackLines above; postValue keeps only the last value
                // posted before the main thread delivers it.
                rightPopController.getSubViewModel().getLineLiveData().postValue(model.mRealLines);
                rightPopController.getSubViewModel().getPlaybackAIViewModel().postValue(model);
            }

        });

        navigationController.getSubViewModel().getNavigationLayerClickLiveData().observe(mLifecycleOwner, button -> {
            if (button != null) {
                rightPopController.getSubViewModel().getRightPopListenerLiveData().postValue(button);

                // button types 4 and 10 are also forwarded to the class view model
                if (button.buttonType == 4 || button.buttonType == 10) {
                    getLayerViewModel().getClassViewModel().getButtonClickLiveData().postValue(button);
                }
            }
        });

        getLayerViewModel().getClassViewModel().getRightCatalogLiveData().observe(mLifecycleOwner, bean -> {
            if (bean != null) {
                rightPopController.getSubViewModel().getPlaybackCatalogLD().setValue(bean);
            }
        });

        rightPopController.getSubViewModel().getDeleteCatalogItemLD().observe(mLifecycleOwner, item -> {
            if (item != null) {
                getLayerViewModel().getClassViewModel().deleteMarkItem(item, false);
            }
        });


        getLayerViewModel().getClassViewModel().getReviewGuideLD().observe(mLifecycleOwner, b -> {
            if (fullScreenViewController != null) {
                fullScreenViewController.getSubViewModel().getReviewGuideLiveData().setValue(b);
            }
        });


        // Play requests from the full-screen view carry no payload, so the relay sets null purely
        // as an event signal.
        fullScreenViewController.getSubViewModel().getPlayEventLD().observe(mLifecycleOwner, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                getLayerViewModel().getClassViewModel().getPlayEventLD().setValue(null);
            }
        });

        // Play-time round trip: the right pop-up raises this event, the class view model receives
        // a null signal, and its answer arrives on getGetPlayTimeLD below to be set as the
        // pop-up's play time.
        rightPopController.getSubViewModel().getPlayTimeEventLD().observe(mLifecycleOwner,v -> {
            getLayerViewModel().getClassViewModel().getGetPlayTimeEventLD().setValue(null);
        });


        getLayerViewModel().getClassViewModel().getGetPlayTimeLD().observe(mLifecycleOwner, integer -> {
            rightPopController.getSubViewModel().getPlayTimeLD().setValue(integer);
        });

        // Opens or closes the catalog pop-up as the class view model requests.
        getLayerViewModel().getClassViewModel().getShowCatalogRightPopLD().observe(mLifecycleOwner, b -> {
            rightPopController.getSubViewModel().getShowCatalogPopLD().setValue(b);
        });

        // 录播设置里的倍速调整
        rightPopController.getSubViewModel().getSpeedModeMutableLiveData().postValue(getLayerViewModel().getClassViewModel().getSpeeds());
    }

}
