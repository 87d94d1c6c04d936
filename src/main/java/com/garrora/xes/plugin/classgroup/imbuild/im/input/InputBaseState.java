/*
 * Holds the widget bundle that the input state subclasses share and change.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.input;

public class InputBaseState {
    InputContainWidgts mInputContainWidgts;

    public InputBaseState(InputContainWidgts inputContainWidgts) {
        mInputContainWidgts = inputContainWidgts;
    }

}
