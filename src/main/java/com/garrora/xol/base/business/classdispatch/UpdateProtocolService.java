/*
 * Bridges upgrade notices onto an Rx event bus: onUpdate turns upgrade info into an event bean and
 * posts it, and listeners subscribed through initNotifyListener receive those beans. Each
 * subscription's disposable is collected in one static container that release clears, so
 * initNotifyListener must run before any NotifyListener is subscribed.
 */
package com.garrora.xol.base.business.classdispatch;

import com.tormetra.lele.lib_base.business.global.UpgradeInfo;
import com.elbevio.cloudlearning.bcmpt.bean.UpdateEventBusBean;
import com.elbevio.cloudlearning.bcmpt.utils.Rx2Bus;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class UpdateProtocolService {
    private static volatile UpdateProtocolService instance;
    /**
     * Shared by all listeners; it is created lazily in initNotifyListener and set back to null by
     * release.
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
        // The container is created first because subscribing calls onSubscribe, which adds the
        // disposable to it.
        Rx2Bus.getInstance().tObservable(UpdateEventBusBean.class).subscribe(notifyListener);
    }
    public void release(){
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
            compositeDisposable = null;
        }
    }

    public abstract static class NotifyListener implements Observer<UpdateEventBusBean> {

        @Override
        public void onSubscribe(Disposable disposable) {
            // Registers the subscription so that release can cancel it.
            compositeDisposable.add(disposable);
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable error) {
        }

    }

    /**
     * Copies the title, body, target version and upgrade type from the info; a null argument
     * throws before anything is posted.
     */
    public void onUpdate(UpgradeInfo mUpgradeInfo) {
        UpdateEventBusBean eventBusBean = new UpdateEventBusBean();
        eventBusBean.title = mUpgradeInfo.titleText;
        eventBusBean.content = mUpgradeInfo.bodyText;
        eventBusBean.version = mUpgradeInfo.targetVersion;
        eventBusBean.upgradeType = mUpgradeInfo.getUpgradeType();
        eventBusBean.setCode(1004);
        Rx2Bus.getInstance().post(eventBusBean);
    }
}
