/*
 * Connects the ABC choice interaction to its container. installView maps the MULTIPLE_CHOICE_ABC
 * event to AbcChoiceFragment and links the outer listener to that type's incentive requests in the
 * shared InteractFragmentManager, initConsumer creates and registers the signal consumer, and
 * release runs the base cleanup before unregistering it. The consumer is the only state this class
 * holds.
 */
package com.tormetra.lele.interact.interact.abcchoice.service;

import android.view.ViewGroup;

import com.tormetra.lele.interact.base.manager.InteractFragmentManager;
import com.tormetra.lele.interact.base.service.AbsInteractService;
import com.tormetra.lele.interact.interact.abcchoice.view.AbcChoiceFragment;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.services.api.interact.InteractAbcChoiceService;

public class InteractAbcChoiceServiceImpl extends AbsInteractService implements InteractAbcChoiceService {


    private InteractAbcChoiceConsumer interactAbcChoiceConsumer;

    public InteractAbcChoiceServiceImpl(ViewGroup container) {
        super(container);
    }

    /**
     * 安装view
     */
    @Override
    public void installView() {
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.MULTIPLE_CHOICE_ABC, AbcChoiceFragment.class);
        InteractFragmentManager.getInstance().registerInteractRequestIncentiveEvent(getOuterListener(), InteractEventType.MULTIPLE_CHOICE_ABC.getType());
    }

    /**
     * 初始化consumer
     */
    @Override
    public void initConsumer() {
        interactAbcChoiceConsumer = new InteractAbcChoiceConsumer(getActivity());
        interactAbcChoiceConsumer.register();
    }

    /**
     * 真正释放资源的接口
     */
    @Override
    public void release() {
        super.release();
        // The null check skips unregistering when initConsumer never ran or release already ran,
        // since the field is cleared afterwards.
        if (interactAbcChoiceConsumer != null) {
            interactAbcChoiceConsumer.unregister();
            interactAbcChoiceConsumer = null;
        }
    }

    @Override
    public String configInteractType() {
        return InteractEventType.MULTIPLE_CHOICE_ABC.getType();
    }
}
