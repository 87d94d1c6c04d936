/*
 * Confirmation bar view that inflates a layout with a title, a cancel text and a confirm text into
 * itself, fills the three texts from XML attributes, and routes cancel and confirm taps to one
 * listener. The texts are read once in init, and later changes go through the TextView getters.
 * Taps made before setClickListener is called do nothing.
 */
package com.garrora.user.fusion.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrora.user.fusion.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class TalAccSecondaryConfirmationLayout extends RelativeLayout {

    private String title;
    private String cancel;
    private String confirm;

    private View rootView;
    private TextView tvTitle;
    private TextView tvCancel;
    private TextView tvConfirm;
    private OnClickListener clickListener;

    public TalAccSecondaryConfirmationLayout(Context context) {
        this(context, null);
    }

    public TalAccSecondaryConfirmationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TalAccSecondaryConfirmationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor chains here, so init runs once for each instance.
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // getString returns null for an attribute left unset, so that TextView shows no text.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SecondaryConfirmation);
        title = a.getString(R.styleable.SecondaryConfirmation_talacc_sc_title);
        cancel = a.getString(R.styleable.SecondaryConfirmation_talacc_sc_cancel);
        confirm = a.getString(R.styleable.SecondaryConfirmation_talacc_sc_confirm);
        // Recycled only after all three reads, since a recycled TypedArray must not be read.
        a.recycle();
        // With this as root the layout is attached as children of this view, so rootView is this
        // view itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.tal_acc_secondary_confirmation, this);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvCancel = rootView.findViewById(R.id.tv_cancel);
        tvConfirm = rootView.findViewById(R.id.tv_confirm);
        tvTitle.setText(title);
        tvCancel.setText(cancel);
        tvConfirm.setText(confirm);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When trackSwitch is set, the listener's cancel is not called.
                if(MethodAgent.trackSwitch){
                    return;
                }
                if(clickListener != null) {
                    clickListener.cancel();
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if(MethodAgent.trackSwitch){
                    return;
                }
                if(clickListener != null) {
                    clickListener.confirm();
                }
            }
        });

    }

    /**
     * Each tap reads the current value, so the listener can be replaced or cleared at any time.
     */
    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvCancel() {
        return tvCancel;
    }

    public TextView getTvConfirm() {
        return tvConfirm;
    }

    /**
     * Shares its simple name with View.OnClickListener, so inside this class the bare name means
     * this interface and the View one needs its qualifier.
     */
    public interface OnClickListener {
        void cancel();

        void confirm();
    }
}
