/*
 * Links upgrade information to the Rx2Bus event bus through one shared instance. onUpdate posts an
 * event with code 1004 built from UpgradeInfo. initNotifyListener subscribes a NotifyListener to
 * those events. The listener stores its subscription in the static CompositeDisposable, so
 * initNotifyListener must create that container first. release clears and nulls it, and a later
 * init creates a new one.
 */
package com.tormetra.lele.classbefore.dispatch;

import com.tormetra.lele.lib_base.business.global.UpgradeInfo;
import com.elbevio.cloudlearning.bcmpt.bean.UpdateEventBusBean;
import com.elbevio.cloudlearning.bcmpt.utils.Rx2Bus;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class UpdateProtocolService {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile UpdateProtocolService instance = null;

    /**
     * Static so the nested listener can reach it without an outer instance.
     */
    private static CompositeDisposable compositeDisposable;

    public static UpdateProtocolService getInstance() {
        if (instance == null) {
            synchronized (UpdateProtocolService.class) {
                if (instance == null) {
                    instance = new UpdateProtocolService();
                }
            }
        }
        return instance;
    }


    public void initNotifyListener(NotifyListener notifyListener) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        Rx2Bus.getInstance().tObservable(UpdateEventBusBean.class)
                .subscribe(notifyListener);
    }

    public void release() {
        // Nulling after clear lets the next initNotifyListener create a new container.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
            compositeDisposable = null;
        }
    }

    /**
     * info must be non-null, since its fields are read directly.
     */
    public void onUpdate(UpgradeInfo info) {
        UpdateEventBusBean updateEventBusBean = new UpdateEventBusBean();
        updateEventBusBean.title = info.titleText;
        updateEventBusBean.content = info.bodyText;
        updateEventBusBean.version = info.targetVersion;
        updateEventBusBean.upgradeType = info.getUpgradeType();
        updateEventBusBean.setCode(1004);
        Rx2Bus.getInstance().post(updateEventBusBean);
    }




    public abstract static class NotifyListener implements Observer<UpdateEventBusBean> {

        @Override
        public void onSubscribe(Disposable d) {
            // Relies on initNotifyListener having created the container; after release it is null.
            compositeDisposable.add(d);
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    }
}
