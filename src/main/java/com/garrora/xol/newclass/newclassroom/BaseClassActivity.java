/*
 * Builds the classroom from nine layer controllers supplied by the subclass, attaches each to the
 * root FrameLayout with the VM, and detaches them in reverse order on destroy. An
 * InteractTransactionWrapper holds the fragment container ids of the interaction and full-screen
 * layers. It receives the fragments' ready, remove and destroy callbacks. Lifecycle steps are
 * forwarded to the VM and the message layer. The graffiti holder is created on first request and
 * receives the VM's channel messages.
 */
package com.garrora.xol.newclass.newclassroom;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.garrora.online.graffiti.holder.IGraffitiManager;
import com.garrora.xol.newclass.business.base.view.FragmentTagManager;
import com.garrora.xol.newclass.business.base.view.TransactionFragment;
import com.garrora.xol.newclass.interact.base.view.BaseTransactionFragment;
import com.garrora.xol.newclass.interact.base.view.InteractTransactionWrapper;
import com.garrora.xol.newclass.newclassroom.graffiti.IGraffitiProvider;
import com.garrora.xol.newclass.newclassroom.graffiti.factory.GraffitiFactory;
import com.garrora.xol.newclass.newclassroom.graffiti.holder.GraffitiManagerHolder;
import com.garrora.xol.newclass.newclassroom.layer.BaseLayerAllSealOffController;
import com.garrora.xol.newclass.newclassroom.layer.BaseLayerCoursewareController;
import com.garrora.xol.newclass.newclassroom.layer.BaseLayerEncourageController;
import com.garrora.xol.newclass.newclassroom.layer.BaseLayerGraffitiController;
import com.garrora.xol.newclass.newclassroom.layer.BaseLayerInteractionController;
import com.garrora.xol.newclass.newclassroom.layer.BaseLayerMessageController;
import com.garrora.xol.newclass.newclassroom.layer.BaseLayerPluginController;
import com.garrora.xol.newclass.newclassroom.layer.BaseLayerSystemController;
import com.garrora.xol.newclass.newclassroom.layer.ViewController;
import com.garrora.xol.newclass.newclassroom.layer.seatcontroller.BaseLayerUserSeatController;
import com.garrora.xol.newclass.newclassroom.vm.BaseClassVM;
import com.garrora.xol.newclass.online.ui.activity.BaseActivity;

/**
 * The classroom screen as a stack of layers: the subclass gives one controller per layer, and
 * this screen attaches them to its root (courseware at the bottom, the full-screen layer on top),
 * hands the interaction layer its fragment container, starts the class VM and recovers a running
 * interaction.
 */
public abstract class BaseClassActivity<V extends ViewBinding, M extends BaseClassVM> extends BaseActivity<V, M>
        implements TransactionFragment.IHandleFragmentLife, BaseTransactionFragment.IHandleFragmentLife, IGraffitiProvider {

    /**
     * Each layer field stays null until initView sets it, which is why onDestroy checks each one.
     */
    protected BaseLayerCoursewareController<?, ?, ?> mLayerCoursewareController;
    protected BaseLayerUserSeatController<?, ?> mLayerUserSeatController;
    protected BaseLayerGraffitiController<?, ?> mLayerGraffitiController;
    protected BaseLayerPluginController<?, ?> mLayerPluginController;
    protected BaseLayerInteractionController<?, ?> mLayerInteractionController;
    protected BaseLayerMessageController<?, ?> mLayerMessageController;
    protected BaseLayerEncourageController<?, ?> mLayerEncourageController;
    protected BaseLayerSystemController<?, ?> mLayerSystemController;
    protected BaseLayerAllSealOffController<?, ?> mLayerAllSealOffController;
    /**
     * Stays null until getGraffitiFacade first runs; channel messages arriving before then are
     * dropped.
     */
    private GraffitiManagerHolder graffitiManagerHolder;
    private InteractTransactionWrapper interactTransactionWrapper;

    /**
     * Each getter is called once per initView with this activity as context, and its result is
     * attached immediately.
     */
    protected abstract BaseLayerCoursewareController<?, ?, ?> getLayerCourseWareController(Context context);

    protected abstract BaseLayerUserSeatController<?, ?> getLayerUserSeatController(Context context);

    protected abstract BaseLayerInteractionController<?, ?> getLayerInteractionController(Context context);

    protected abstract BaseLayerPluginController<?, ?> getLayerPluginController(Context context);

    protected abstract BaseLayerGraffitiController<?, ?> getLayerGraffitiController(Context context);

    protected abstract BaseLayerMessageController<?, ?> getLayerMessageController(Context context);

    protected abstract BaseLayerAllSealOffController<?, ?> getLayerAllSealControl(Context context);

    protected abstract BaseLayerEncourageController<?, ?> getLayerEncourageHolder(Context context);

    protected abstract BaseLayerSystemController<?, ?> getLayerSystemController(Context context);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initInteractWrapper reads the interaction and all-seal-off controllers, so initView must
        // already have set them by the time super.onCreate returns; otherwise this throws
        // NullPointerException.
        initInteractWrapper();
    }

    @Override
    protected void initView() {
        // The binding's root must be a FrameLayout, or this cast throws ClassCastException.
        FrameLayout root = (FrameLayout) binding.getRoot();
        // Attached bottom layer first, in the stacking order described above; moving a call
        // changes which layer covers which.
        mLayerCoursewareController = attach(getLayerCourseWareController(this), root);
        mLayerUserSeatController = attach(getLayerUserSeatController(this), root);
        mLayerGraffitiController = attach(getLayerGraffitiController(this), root);
        mLayerPluginController = attach(getLayerPluginController(this), root);
        mLayerInteractionController = attach(getLayerInteractionController(this), root);
        mLayerMessageController = attach(getLayerMessageController(this), root);
        mLayerEncourageController = attach(getLayerEncourageHolder(this), root);
        mLayerSystemController = attach(getLayerSystemController(this), root);
        mLayerAllSealOffController = attach(getLayerAllSealControl(this), root);
        // Teacher messages reach the graffiti holder once it exists.
        mViewModel.getChannelMsgLiveData().observe(this, message -> {
            if (graffitiManagerHolder != null) {
                graffitiManagerHolder.dealMessage(message);
            }
        });
    }

    /**
     * Returns the controller it was given, so each field keeps its specific controller type.
     */
    private <C extends ViewController<?, ?>> C attach(C controller, FrameLayout root) {
        controller.attachRoot(root, mViewModel);
        return controller;
    }

    /**
     * 初始化互动区域管理容器: interactions open in the interaction layer, full-screen pages in the
     * all-seal-off layer; then the class VM starts and a running interaction is recovered.
     */
    private void initInteractWrapper() {
        interactTransactionWrapper = new InteractTransactionWrapper();
        interactTransactionWrapper.setFragmentManager(getSupportFragmentManager());
        // Full-screen pages go to the all-seal-off layer's container. Both interaction ids come
        // from the interaction layer, so full and normal interactions share one container.
        interactTransactionWrapper.setAllSeatLayoutId(mLayerAllSealOffController.getFullScreenViewLayoutId());
        interactTransactionWrapper.setFullInteractLayoutId(mLayerInteractionController.getInteractLayoutId());
        interactTransactionWrapper.setInteractLayoutId(mLayerInteractionController.getInteractLayoutId());
        mLayerInteractionController.dealInteractFragmentManager(interactTransactionWrapper);
        // The tag manager gets the same wrapper, so fragments it tracks open in these containers.
        FragmentTagManager.getInstance().init(interactTransactionWrapper);
        // Interaction handlers are registered before the VM starts, so messages triggered by init
        // are not missed.
        mLayerInteractionController.registerInteract();

        mViewModel.init(this);
        // Recovery runs only after the VM is initialised, since a running interaction is restored
        // from the class state the VM holds.
        mLayerInteractionController.recoverInteract();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mViewModel.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mLayerMessageController.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with mViewModel.onStart in onStart, so the VM sees each visible period.
        mViewModel.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Top layer first: the reverse of the attach order in initView.
        for (ViewController<?, ?> layer : new ViewController<?, ?>[]{mLayerAllSealOffController, mLayerSystemController,
                mLayerEncourageController, mLayerMessageController, mLayerInteractionController, mLayerPluginController,
                mLayerGraffitiController, mLayerUserSeatController, mLayerCoursewareController}) {
            if (layer != null) {
                layer.detachedRoot();
            }
        }
        // Destroyed after the layers are detached, and only if getGraffitiFacade ever created it.
        if (graffitiManagerHolder != null) {
            graffitiManagerHolder.destroy();
        }
    }

    @Override
    public IGraffitiManager getGraffitiFacade() {
        if (graffitiManagerHolder == null) {
            // Created lazily on the first call; later calls reuse the same holder and its manager.
            graffitiManagerHolder = GraffitiFactory.createGraffitiManager(this);
        }
        return graffitiManagerHolder.getGraffitiManager();
    }

    @Override
    public void setFragmentReady(Fragment backHandledFragment) {
        // Fragment lifecycle callbacks all go to the wrapper built in onCreate, which must exist
        // before any interaction fragment reports.
        interactTransactionWrapper.setFragmentReady(backHandledFragment);
    }

    @Override
    public void setFragmentRemove(Fragment backHandledFragment) {
        interactTransactionWrapper.setFragmentRemove(backHandledFragment);
    }

    @Override
    public void setFragmentDestroy(Fragment backHandledFragment) {
        interactTransactionWrapper.setFragmentDestroy(backHandledFragment);
    }
}
