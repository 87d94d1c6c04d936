/*
 * Hosts an emoji panel that talks to the rest of the chat screen only through LiveDataBus keys.
 * Incoming show, hide and update messages toggle the panel's visibility and the send button's
 * selected state. Taps on an emoji, send, delete or the collapse control are posted out as insert,
 * send, delete and hide messages. The lifecycle callbacks also report each stage to MethodAgent
 * with a stage number.
 */
package com.garrora.xol.base.nim.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.nim.R;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.view.EmotionView;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class EmotionFragment extends Fragment implements EmotionView.OnEmotionClickListener{

    private ViewGroup rootView;
    private EmotionView emotionView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        MethodAgent.FragmentXManager(this, 2, getActivity());
        rootView = (ViewGroup)inflater.inflate(R.layout.fragment_emotion, container, false);
        // initView must run after rootView is inflated, because it looks the panel up inside it.
        initView();
        return rootView;
    }

    private void initView() {
        emotionView = rootView.findViewById(R.id.emotion_view);
        emotionView.getmTxtSend().setBackground(getResources().getDrawable(R.drawable.online_min_message_send));
        // Routes the panel's emoji, send, delete and collapse taps to the handlers below.
        emotionView.setmListener(this);
        // Observers are bound to the fragment's view, so they stay active for the view's
        // lifetime. The show and hide payloads are ignored; only the key matters.
        LiveDataBus.get().with("emotion_p_show_layout_msg", Boolean.class)
                .observe(getViewLifecycleOwner(), (Observer<Boolean>) flag -> {
                    emotionView.setVisibility(View.VISIBLE);
                });
        LiveDataBus.get().with("emotion_p_hide_layout_msg", Boolean.class)
                .observe(getViewLifecycleOwner(), (Observer<Boolean>) flag -> {
                    emotionView.setVisibility(View.GONE);
                });
        LiveDataBus.get().with("emotion_update_ui_msg", Boolean.class)
                .observe(getViewLifecycleOwner(), (Observer<Boolean>) flag -> {
                    // The send button's selected state mirrors the payload, true or false.
                    emotionView.getmTxtSend().setSelected(flag);
                });
    }

    @Override
    public void onEmotionClick(String emotion) {
        // Picking an emoji selects the send button and posts the emoji text for insertion.
        emotionView.getmTxtSend().setSelected(true);
        LiveDataBus.get()
                .with("emotion_insert_msg")
                .setValue(emotion);
    }

    @Override
    public void onSendClick() {
        // Sending clears the selection that an emoji pick set.
        emotionView.getmTxtSend().setSelected(false);
        LiveDataBus.get()
                .with("emotion_send_msg")
                .setValue(true);
    }

    @Override
    public void onDeleteClick() {
        // Listeners act on the key; the payload is always true.
        LiveDataBus.get()
                .with("emotion_del_msg")
                .setValue(true);
    }

    @Override
    public void onDownInput() {
        // The outgoing key differs from the incoming hide key, so this fragment's own observer is
        // not triggered and the panel is hidden directly below.
        LiveDataBus.get()
                .with("emotion_c_hide_layout_msg")
                .setValue(true);
        emotionView.setVisibility(View.GONE);
    }

    /**
     * Stages are reported before the superclass call here and in onCreate and onStart; onResume
     * reports after it.
     */
    @Override
    public void onAttach(Context context) {
        MethodAgent.FragmentXManager(this, 0, getActivity());
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodAgent.FragmentXManager(this, 1, getActivity());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        MethodAgent.FragmentXManager(this, 4, getActivity());
    }

    @Override
    public void onStart() {
        MethodAgent.FragmentXManager(this, 3, getActivity());
        super.onStart();
    }
}
