/*
 * Enum that pairs each string tag, equal to the constant's name, with the fragment class it stands
 * for; FragmentTagManager.registerFragment takes the same tag-and-class pair.
 */
package com.garrora.xol.newclass.business.base.model;

import com.garrora.xol.newclass.business.classroom.submodules.classassembly.view.ClassAssemblyFragment;
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.FinishSettlementFragment;
import com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view.AllPersonSettlementFragment;
import com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view.PersonSettlementFragment;
import com.garrora.xol.newclass.business.classroom.submodules.teamsettlement.view.TeamSettlementFragment;
import com.garrora.xol.newclass.newclassroom.feedback.view.FeedbackFragment;

public enum FragmentTag {

    Assembly("Assembly", ClassAssemblyFragment.class),
    Feedback("Feedback", FeedbackFragment.class),
    TeamSettlement("TeamSettlement", TeamSettlementFragment.class),
    PersonSettlement("PersonSettlement", PersonSettlementFragment.class),
    AllPersonSettlement("AllPersonSettlement", AllPersonSettlementFragment.class),
    FinishSettlement("FinishSettlement", FinishSettlementFragment.class);

    private String tag;
    /**
     * Raw fragment class. When it is registered with FragmentTagManager it is created through
     * newInstance, so it needs an accessible no-argument constructor.
     */
    private Class clazz;

    FragmentTag(String tag, Class clazz) {
        this.tag = tag;
        this.clazz = clazz;
    }

    public String getTag() {
        return tag;
    }

    public Class getClazz() {
        return clazz;
    }
}
