/*
 * Ties interaction fragments to their host activity and buffers messages for them. The host must
 * implement IHandleFragmentLife, which is checked in onCreate. It is told when the fragment is
 * ready on the first onStart, asked to remove it through removeFragment, and told when it is
 * destroyed. A replay subject collects interaction messages, and the first onStart subscribes to
 * it and passes every buffered and later item to emit, which subclasses override.
 */
package com.garrora.xol.newclass.interact.base.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.manager.InteractLisenter;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.vm.BaseInteractFragmentVM;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.online.ui.fragment.BaseFragment;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.ReplaySubject;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseTransactionFragment<T extends ViewBinding, M extends BaseViewModel> extends BaseFragment<T, M> {

    /**
     * ReplaySubject.create() keeps every item without limit, so a subscriber added later first
     * receives everything that has been pushed so far.
     */
    protected ReplaySubject<InteractModel> promeloReplaySubject = ReplaySubject.create();
    /**
     * 互动时间事件队列
     */
    public CopyOnWriteArrayList<InteractModel> mInteractEventBundles;
    public InteractModel interactModel;
    public boolean isFromRevert = false;
    public Status status;
    public InteractEventType type;
    /**
     * Read from AppGlobal when the fragment object is constructed.
     */
    protected boolean isPlayBack = AppGlobal.getInstance().isPlayBack();
    protected InteractLisenter interactlisenter;
    private IHandleFragmentLife mHandleFragmentLife;
    private boolean isSubject = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Left null when the attaching context does not implement InteractLisenter.
        if (context instanceof InteractLisenter) {
            //交互
            interactlisenter = (InteractLisenter) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws here because onStart and onDestroy call the host without a null check.
        if (!(getActivity() instanceof IHandleFragmentLife)) {
            throw new ClassCastException(
                    "Hosting activity must implement IHandleFragmentLife");
        }
        mHandleFragmentLife = (IHandleFragmentLife) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.d("BaseInteractFragment", () -> "onStart:" + isSubject);
        // onStart runs on every restart, so the flag limits the readiness notice and the
        // subscription to the first start.
        if (isSubject) return;
        isSubject = true;
        // The host is notified before the buffered messages are replayed into emit.
        mHandleFragmentLife.setFragmentReady(this);
        // Items pushed later reach emit on the thread that pushes them; error and completion
        // signals are ignored.
        promeloReplaySubject.subscribe(new Observer<InteractModel>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(InteractModel interactModel) {
                emit(interactModel);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandleFragmentLife.setFragmentDestroy(this);
    }

    protected void removeFragment() {
        // The host is null before onCreate, so a removal requested earlier is dropped.
        if (mHandleFragmentLife != null) {
            mHandleFragmentLife.setFragmentRemove(this);
        }
    }

    @Override
    public String toString() {
        return "BaseTransactionFragment{" +
                "mInteractEventBundles=" + mInteractEventBundles +
                ", mRevertInteractMessage=" + interactModel +
                ", isFromRevert=" + isFromRevert +
                ", status=" + status +
                ", type=" + type +
                '}';
    }

    /**
     * By default, replayed messages are ignored.
     */
    protected void emit(InteractModel interactModel) {
    }

    public void closeFragmentEvent() {

    }

    public abstract BaseInteractFragmentVM getBaseVM();

    public enum Status {
        /*add状态：此时fragment被add*/
        Add,

        /*显示状态*/
        Show,

        /*移除状态*/
        Removing,
    }

    /**
     * 由宿主activity实现，处理fragment的就绪、移除与销毁
     */
    public interface IHandleFragmentLife {

        void setFragmentReady(Fragment fragment);

        void setFragmentRemove(Fragment fragment);

        void setFragmentDestroy(Fragment fragment);

    }


}
