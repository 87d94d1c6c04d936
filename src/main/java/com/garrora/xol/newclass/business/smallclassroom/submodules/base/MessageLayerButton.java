/*
 * Base for a constraint-layout button whose visibility follows classroom events published on a
 * LiveDataBus. A caller passes a LifecycleOwner to setLifecycleOwner, which subscribes to
 * interaction-status and stage-game events. Each event rewrites visibility, so whichever event
 * arrives last decides it. The interactStart flag, written by the interaction observer, makes
 * setShowWithInteract do nothing while an interaction runs. Subclasses adjust the event filter
 * through isHandUp and add their own subscriptions in registerListener.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.newclass.interact.base.model.InteractStatus;
import com.garrora.xol.newclass.interact.subjective.subjectbox.ISubjectboxService;
import com.garrora.xol.newclass.interact.utility.InteractUtility;

public abstract class MessageLayerButton extends ConstraintLayout {

    /**
     * Set from each accepted interaction event's isStart value; only the interaction observer
     * writes it.
     */
    protected boolean interactStart;


    public MessageLayerButton(Context context) {
        super(context);
    }

    public MessageLayerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageLayerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Ignored while an interaction is running, so outside show requests cannot override the
     * visibility the interaction observer set.
     */
    public void setShowWithInteract(boolean show) {
        if (!interactStart) {
            setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isInteractStart() {
        return interactStart;
    }

    public void setLifecycleOwner(LifecycleOwner mLifecycleOwner) {
        if (mLifecycleOwner != null) {
            // The condition groups as filter || (exam && isHandUp()): filtered interactions are
            // always skipped, and online exams are skipped only while the subclass reports a
            // raised hand.
            LiveDataBus.get().with("interact_state_boolean", InteractStatus.class).observe(mLifecycleOwner, interactStatus -> {
                if (InteractUtility.isFilterInteract(interactStatus) ||
                        InteractUtility.isOnlineExamInteract(interactStatus) && isHandUp()) {
                    return;
                }
                interactStart = interactStatus.isStart;
                // The flag is recorded even when the subject box view is showing; only the
                // visibility change is suppressed in that case.
                ISubjectboxService subjectboxService = (ISubjectboxService) ARouter.getInstance()
                        .build("/online_new/interaction/answer")
                        .navigation();
                if (!subjectboxService.isShowTakeView()) {
                    setVisibility(interactStatus.isStart ? View.INVISIBLE : View.VISIBLE);
                }
            });
            LiveDataBus.get().with("stage_game_type", Boolean.class)
                    .observe(mLifecycleOwner, new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean blockStageGameType) {
                            // Runs independently of the interaction observer, so a stage-game
                            // event can make the button visible again during an interaction.
                            setVisibility(blockStageGameType ? INVISIBLE : VISIBLE);
                        }
                    });
        }
        // Runs whether or not the owner is null, so overrides must accept a null owner.
        registerListener(mLifecycleOwner);
    }

    protected boolean isHandUp() {
        return false;
    }

    protected void registerListener(LifecycleOwner mLifecycleOwner) {

    }
}
