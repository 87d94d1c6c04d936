/*
 * Shows a dismissible text hint at the bottom of the screen that hides itself after a given delay.
 * show sets the text and posts one auto-hide task on the view's handler, replacing any earlier
 * one. hide, the close icon and release cancel that task; the close icon also notifies
 * CallBack.close first.
 */
package com.garrora.online_new_phone.newclassroom.navigation.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrora.online_new_phone.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class BottomHintView extends FrameLayout {

    private Handler handler = new Handler();
    private CallBack callBack;
    private TextView txt;
    private ImageView img_close;

    public BottomHintView(@NonNull Context context) {
        this(context, null);
    }

    public BottomHintView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomHintView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_view_small_bottom_hint, this, true);
        txt = view.findViewById(R.id.txt);
        img_close = view.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);

                MethodAgent.visualizedOnViewClicked(v);

                // When MethodAgent.trackSwitch is set, the click stops here, so neither the
                // callback nor hide runs.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (callBack != null) {
                    callBack.close();
                }
                hide();
            }
        });

    }

    public void hide() {
        handler.removeCallbacksAndMessages(null);
        setVisibility(GONE);
    }

    public void show(String txt, long delay) {
        setVisibility(VISIBLE);
        this.txt.setText(txt);
        // Cancels the previous show's timer so only the latest call's delay applies. For example,
        // show(a, 3000) followed by show(b, 1000) one second later hides the view at about 2 s.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BottomHintView.this.txt.setText("");
                setVisibility(GONE);
            }
        }, delay);
    }

    public void release() {
        // Cancels the pending auto-hide without changing the visibility or the text.
        handler.removeCallbacksAndMessages(null);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void close();
    }

    public void setTxt(String text) {
        // Changes only the text; no auto-hide is scheduled or cancelled.
        txt.setText(text);
    }
}
