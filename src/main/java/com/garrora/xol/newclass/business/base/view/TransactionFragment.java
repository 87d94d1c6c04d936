/*
 * An abstract fragment that reports its lifecycle to the hosting activity through
 * IHandleFragmentLife: ready on each onStart, destroy in onDestroy, and remove when a subclass
 * calls removeFragment(). onCreate requires the host to implement that interface. It carries
 * public interaction state (cached events, revert message, status, type) for other code to read
 * and set. Maps pushed into promeloReplaySubject reach emit once the fragment first starts,
 * including maps pushed earlier, until onDestroy disposes the subscription.
 */
package com.garrora.xol.newclass.business.base.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.mvp.View.BaseMVPFragment;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.manager.InteractLisenter;
import com.garrora.xol.newclass.interact.base.model.InteractEventBundle;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.ReplaySubject;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 统一包装完整fragment 生命周期成 ready  finish等 状态
 * 封装一些 fragment生命周期时 业务中使用的方法和字段
 * 如 互动的缓存事件{@link com.garrora.xol.newclass.interact.base.model.InteractEventBundle}
 * 添加互动的{@link #status} 状态
 * 反问的类型{@link #type}
 * 指令的反问消息{@link #mRevertInteractMessage}
 * 这个指令是否被当前反问 {@link #isFromRevert}
 */

public abstract class TransactionFragment extends BaseMVPFragment {

    /**
     * 互动事件缓存
     */
    public CopyOnWriteArrayList<InteractEventBundle> mInteractEventBundles;
    /**
     * 当前反问实体
     * 指令反问消息体中 ，原指令的关键信息消息体model
     */
    public RevertInteractMessage mRevertInteractMessage;
    /**
     * 指定此fragment 触发是否是从反问指令 失败后触发
     */
    public boolean isFromRevert = false;
    /**
     * 此事件fragment 状态
     */
    public Status status;
    public InteractEventType type;

    /**
     * This is null until onCreate, so removeFragment guards against null, while onStart and
     * onDestroy assume it is set.
     */
    private IHandleFragmentLife mHandleFragmentLife;

    /**
     * Stays null unless the attaching context implements InteractLisenter.
     */
    protected InteractLisenter interactlisenter;
    /**
     * 应用是否处于回放状态
     */
    protected boolean isPlayBack = AppGlobal.getInstance().isPlayBack();

    /**
     * Keeps every map ever pushed, with no bound, and replays them all to each new subscriber.
     */
    protected ReplaySubject<Map> promeloReplaySubject = ReplaySubject.create();

    private Disposable promeloDisposable;

    /**
     * Receives each replayed or live map, synchronously on the thread that pushed it. The default
     * does nothing.
     */
    protected void emit(Map promeloMap) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof InteractLisenter) {
            interactlisenter = (InteractLisenter) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is checked before the cast so a wrong host fails with a clear message.
        if (!(getActivity() instanceof IHandleFragmentLife)) {
            throw new ClassCastException(
                "Hosting activity must implement IHandleFragmentLife");
        }
        mHandleFragmentLife = (IHandleFragmentLife) getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
        // This is reported on every onStart, so a stop and start cycle reports ready again.
        mHandleFragmentLife.setFragmentReady(this);

        // Subscribe only once. ReplaySubject replays every map it has ever received to each
        // new subscriber, so a later stop/start must not add another subscriber.
        if (promeloDisposable == null) {
            promeloReplaySubject.subscribe(new Observer<Map>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // onSubscribe runs during subscribe, so the field is set before onStart
                    // returns, and that is what blocks a second subscription.
                    promeloDisposable = d;
                }

                @Override
                public void onNext(Map map) {
                    emit(map);
                }

                // After an error or completion nothing more is delivered, and because
                // promeloDisposable stays set, no resubscription happens.
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("YH", () -> "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("YH", () -> "onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroy is reported after super.onDestroy and before the subscription is disposed.
        mHandleFragmentLife.setFragmentDestroy(this);
        if (promeloDisposable != null) {
            promeloDisposable.dispose();
            // If the same instance is started again, it subscribes anew and receives the full
            // replay.
            promeloDisposable = null;
        }
        LogUtil.d("YH", () -> "onDestroy");
    }

    protected void removeFragment() {

        if (mHandleFragmentLife != null) {
            mHandleFragmentLife.setFragmentRemove(this);
        }
    }

    /**
     * 互动fragment生命周期接口，通知外层activity
     */
    public interface IHandleFragmentLife {
        void setFragmentReady(Fragment fragment);

        void setFragmentDestroy(Fragment fragment);

        void setFragmentRemove(Fragment fragment);
    }

    @Override
    public String toString() {
        return "TransactionFragment{" + "mInteractEventBundles=" + mInteractEventBundles + ", mRevertInteractMessage=" + mRevertInteractMessage + ", isFromRevert=" + isFromRevert + ", status=" + status + ", type=" + type + '}';
    }

    public void closeFragmentEvent() {

    }

    /**
     * Nothing in this class assigns status.
     */
    public enum Status {Add, Show, Removing}

}
