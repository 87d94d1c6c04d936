/*
 * Follows the same flow as AdapterDialog, using its own layouts: the setters store the title,
 * content and bean list, and initView applies them once through updateView. Each button row can
 * also show a subtitle line below its main text. Clicks go to the row's RelativeLayout container.
 * On each bind, the main text's layout params switch between centred and top-aligned, depending on
 * whether the bean has a subtitle.
 */
package com.elbevio.jazhanghui.activity.common.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.xeslogin.baseadapter.CommonAdapter;
import com.garrora.xes.xeslogin.baseadapter.base.ViewHolder;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 普适Dialog
 */
public class ExtendClassAdapterDialog extends BaseDialog {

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
        return R.layout.dialog_extend_class_adapter;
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

    public ExtendClassAdapterDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    public void initView() {
        setCanceledOnTouchOutside(false);
        titleTv = (TextView) findViewById(R.id.title);
        content = (TextView) findViewById(R.id.content);
        rvButton = (RecyclerView) findViewById(R.id.rv_button);
        // updateView runs only from here, so the setters must be called before initView.
        updateView();
    }

    private void updateView() {
        if (titleTv != null) {
            if (TextUtils.isEmpty(titleStr))
                titleTv.setVisibility(View.GONE);
            else
                titleTv.setText(titleStr);
        }
        // A null or empty content string sets the view to GONE.
        if (content != null) {
            if (TextUtils.isEmpty(contentStr))
                content.setVisibility(View.GONE);
            else
                content.setText(contentStr);
        }
        // A null list leaves the RecyclerView without an adapter.
        if (list != null) {
            CommonAdapter<AdapterBean> adapter = new CommonAdapter<AdapterBean>(context, R.layout.item_dialog_extend_class, list) {

                @Override
                protected void convert(ViewHolder holder, AdapterBean o, int position) {
                    //设置文字和颜色
                    TextView tv = holder.getView(R.id.tv_adapter_button);
                    tv.setText(o.buttonText);
                    // buttonColor is passed as an ARGB colour value, not a colour resource id.
                    tv.setTextColor(o.buttonColor);
                    //设置点击事件
                    RelativeLayout rl = holder.getView(R.id.tv_adapter_button_layout);
                    // The listener goes on the whole row container, so a tap anywhere in the row
                    // fires it, not only a tap on the text.
                    rl.setOnClickListener(o.listener);
                    //如果有副标题
                    TextView subtitleView = holder.getView(R.id.tv_adapter_subtitle_button);
                    // The RecyclerView reuses row views, so both branches reset visibility,
                    // centring and margin. Without the else branch, a reused row that once had a
                    // subtitle would stay top-aligned with a margin.
                    if (!TextUtils.isEmpty(o.buttonSubTitleText)) {
                        subtitleView.setText(o.buttonSubTitleText);
                        subtitleView.setVisibility(View.VISIBLE);
                        // This cast needs the text view's parent in item_dialog_extend_class to be
                        // a RelativeLayout.
                        RelativeLayout.LayoutParams params =(RelativeLayout.LayoutParams) tv.getLayoutParams();
                        //去掉center，设置top
                        params.removeRule(RelativeLayout.CENTER_IN_PARENT);
                        // The top margin is 8 dp, converted to pixels by ScreenUtil.dip2px with
                        // the dialog's context.
                        params.topMargin = ScreenUtil.dip2px(ExtendClassAdapterDialog.this.context, 8);
                        tv.setLayoutParams(params);
                    } else {
                        subtitleView.setVisibility(View.GONE);
                        //还原center
                        RelativeLayout.LayoutParams params =(RelativeLayout.LayoutParams) tv.getLayoutParams();
                        // Restores centring and clears the margin for a row without a subtitle.
                        params.addRule(RelativeLayout.CENTER_IN_PARENT);
                        params.topMargin = 0;
                        tv.setLayoutParams(params);
                    }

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

    public static class AdapterBean {
        public String buttonText;
        /**
         * When this is null or empty, the subtitle view is hidden and the main text is centred.
         */
        public String buttonSubTitleText;
        public int buttonColor;
        public View.OnClickListener listener;
    }

}
