/*
 * Bundles the input bar's views, its panels, the host activity and the emoticon listener in
 * package-private fields, so the input state classes can share one instance and set each widget
 * directly.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.input;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.garrora.xes.app.message.session.emoji.EmoticonPickerView;
import com.garrora.xes.app.message.session.emoji.IEmoticonSelectedListener;

public class InputContainWidgts {

    View leftInputButton;
    View midRecodAudioButton;
    EditText midEdittext;
    View rightEmotionsButton;
    View rightPlusButton;
    View rightSendButton;
    View wholeMoresView;
    View moreActionsPanel;
    EmoticonPickerView moreEmotionsPanel;
    View leftRecodAudioButton;
    Activity mActivity;
    IEmoticonSelectedListener iEmoticonSelectedListener;
}
