/*
 * Shows a centred dialog that ignores outside touches, with an optional title, optional content
 * text and a vertical list of buttons. Each button is built from one AdapterBean. Callers pass the
 * title, content and bean list through the setters. initView then looks up the views and applies
 * those values once through updateView.
 */
package com.elbevio.jazhanghui.activity.common.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.xeslogin.baseadapter.CommonAdapter;
import com.garrora.xes.xeslogin.baseadapter.base.ViewHolder;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 普适Dialog
 */
public class AdapterDialog extends BaseDialog {

    TextView titleTv;
    TextView content;
    RecyclerView rvButton;
    private String titleStr;
    private String contentStr;
    private ArrayList<AdapterBean> list;

    @Override
    public int getAnimations() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common_adapter;
    }

    @Override
    public int getLayoutPosition() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutWidth() {
        return 1;
    }

    @Override
    public int getLayoutHeight() {
        return 0;
    }

    public AdapterDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    public void initView() {
        setCanceledOnTouchOutside(false);
        titleTv = (TextView) findViewById(R.id.title);
        content = (TextView) findViewById(R.id.content);
        rvButton = (RecyclerView) findViewById(R.id.rv_button);
        // The setters only store values, and updateView runs only from here. So values set after
        // initView are not shown.
        updateView();
    }

    private void updateView() {
        if (titleTv != null) {
            // TextUtils.isEmpty covers both null and an empty string, and either one sets the view
            // to GONE so it takes no space.
            if (TextUtils.isEmpty(titleStr))
                titleTv.setVisibility(View.GONE);
            else
                titleTv.setText(titleStr);
        }
        if (content != null) {
            if (TextUtils.isEmpty(contentStr))
                content.setVisibility(View.GONE);
            else
                content.setText(contentStr);
        }
        // A null list leaves the RecyclerView without an adapter. An empty list gives an adapter
        // with no rows.
        if (list != null) {
            CommonAdapter<AdapterBean> adapter = new CommonAdapter<AdapterBean>(context, R.layout.item_dialog_common, list) {

                @Override
                protected void convert(ViewHolder holder, AdapterBean o, int position) {
                    TextView tv = holder.getView(R.id.tv_adapter_button);
                    tv.setText(o.buttonText);
                    // setTextColor(int) takes an ARGB colour value, so buttonColor must be a
                    // resolved colour, not a resource id.
                    tv.setTextColor(o.buttonColor);
                    tv.setOnClickListener(o.listener);
                }
            };
            rvButton.setLayoutManager(new LinearLayoutManager(context));
            rvButton.setAdapter(adapter);
        }

    }

    @Override
    public List<View> getEyeProtectionView() {
        // Gives BaseDialog a one-element list holding the view whose id is contentView.
        List<View> list = new ArrayList<>();
        list.add(findViewById(R.id.contentView));
        return list;
    }

    public String getDialogTitleStr() {
        return titleStr;
    }

    public void setDialogTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public String getDialogContentStr() {
        return contentStr;
    }

    public void setDialogContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    public void setDialogAdapterButtonList(ArrayList<AdapterBean> list) {
        this.list = list;
    }

    /**
     * Describes one button row. The fields are read each time the row is bound.
     */
    public static class AdapterBean {
        public String buttonText;
        public int buttonColor;
        public View.OnClickListener listener;
    }

}
