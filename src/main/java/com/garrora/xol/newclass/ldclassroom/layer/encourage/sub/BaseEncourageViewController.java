package com.garrora.xol.newclass.ldclassroom.layer.encourage.sub;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.business.classroom.submodules.enterclassmessagebox.model.LiveReadyNowLogic;
import com.garrora.xol.newclass.business.classroom.submodules.enterclassmessagebox.model.LiveReadyNowModel;
import com.garrora.xol.newclass.ldclassroom.base.ViewController;

public abstract class BaseEncourageViewController<O extends BaseEncourageViewModel, V extends ViewBinding> extends ViewController<O, V> {
    private static final String TAG = "BaseEncourageViewController";
    protected Context context;

    public BaseEncourageViewController(Context context, ViewGroup parent) {
        super(context, parent);
        this.context = context;
    }

    @Override
    protected void onCreatedView(View contentView) {
    }

    /**
     * Requests the ready-now state from LiveReadyNowLogic. Both callbacks are left empty, so the
     * result does not change this controller.
     */
    public void liveReadyNow(){
        LiveReadyNowLogic.liveReadyNow(new LiveReadyNowLogic.LiveReadyNowLogicCallBack() {
            @Override
            public void onError(String msg) {
            }

            @Override
            public void onSuccess(LiveReadyNowModel model) {
            }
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
