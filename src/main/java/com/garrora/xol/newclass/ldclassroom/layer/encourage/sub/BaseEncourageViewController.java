package com.garrora.xol.newclass.ldclassroom.layer.encourage.sub;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.core.util.Consumer;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.business.classroom.submodules.enterclassmessagebox.model.LiveReadyNowLogic;
import com.garrora.xol.newclass.business.classroom.submodules.enterclassmessagebox.model.LiveReadyNowModel;
import com.garrora.xol.newclass.business.classroom.submodules.enterclassmessagebox.presenter.EnterClassBubbleMessagePresenter;
import com.garrora.xol.newclass.business.classroom.submodules.enterclassmessagebox.view.EnterClassRoomMessageBoxFragment;
import com.garrora.xol.newclass.ldclassroom.base.ViewController;

public abstract class BaseEncourageViewController<O extends BaseEncourageViewModel, V extends ViewBinding> extends ViewController<O, V> {
    private static final String TAG = "BaseEncourageViewController";
    protected Context context;
    /** The enter-class message box, added to the enter-class stub when the ready-now answer comes. */
    protected EnterClassRoomMessageBoxFragment enterClassRoomMessageBox;

    public BaseEncourageViewController(Context context, ViewGroup parent) {
        super(context, parent);
        this.context = context;
    }

    @Override
    protected void onCreatedView(View contentView) {
    }

    /**
     * Requests the class's first enter-class bubbles from LiveReadyNowLogic and hands them (or the
     * failure, which opens the box's queue all the same) to the enter-class message box.
     */
    public void liveReadyNow(){
        LiveReadyNowLogic.liveReadyNow(new LiveReadyNowLogic.LiveReadyNowLogicCallBack() {
            @Override
            public void onError(String msg) {
                handToEnterClassRoomMessageBox(EnterClassBubbleMessagePresenter::setEnterClassRoomReadyError);
            }

            @Override
            public void onSuccess(LiveReadyNowModel model) {
                handToEnterClassRoomMessageBox(presenter -> presenter.setEnterClassRoomInfoList(model.warmUpBubbleList));
            }
        });

    }

    /**
     * On the main thread (the presenter's live data and the fragment transaction need it): inflates the
     * enter-class stub and adds the message box to it the first time, then hands the box's presenter on.
     */
    private void handToEnterClassRoomMessageBox(Consumer<EnterClassBubbleMessagePresenter> hand) {
        activity.runOnUiThread(() -> {
            if (activity.isDestroyed()) {
                return;
            }
            if (enterClassRoomMessageBox == null) {
                View box = getEnterClassViewStub(getView()).inflate();
                enterClassRoomMessageBox = new EnterClassRoomMessageBoxFragment();
                activity.getSupportFragmentManager().beginTransaction().add(box.getId(), enterClassRoomMessageBox).commitNowAllowingStateLoss();
            }
            hand.accept(enterClassRoomMessageBox.getPresenter());
        });
    }

    /**
     * A new request is sent on every resume, not only when the view is created.
     */
    public void onResume() {
        liveReadyNow();
    }

    @Override
    protected void onDestroyView(View contentView) {
        super.onDestroyView(contentView);
        // Release is a static call, so it is not tied to this controller instance. It runs after
        // the parent teardown.
        LiveReadyNowLogic.release();
    }

    /**
     * Subclasses return the enter-class ViewStub found inside the given view.
     */
    protected abstract ViewStub getEnterClassViewStub(View view);
}
