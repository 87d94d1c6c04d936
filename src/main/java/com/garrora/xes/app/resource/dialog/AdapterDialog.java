/*
 * Shows a centred, full-width dialog that a touch outside does not close: an optional title, an
 * optional content line and a vertical RecyclerView of buttons. Callers store the title, content
 * and button list through the setters; initView finds the views and updateView copies those values
 * in, hiding the title or content when its text is empty and making no buttons when the list is
 * null.
 */
package com.garrora.xes.app.resource.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.resource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 普适Dialog: a title, a content line and a column of buttons, each with its text, colour and click action.
 * (The app shell keeps the same dialog as com.elbevio.jazhanghui.activity.common.widget.dialog.AdapterDialog; the course
 * pages name this one.)
 */
public class AdapterDialog extends BaseDialog {

    /**
     * Package-private and null until initView runs; updateView checks the two text views for that.
     */
    TextView titleTv;
    TextView content;
    RecyclerView rvButton;
    private String titleStr;
    private String contentStr;
    private ArrayList<AdapterBean> list;

    public AdapterDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    protected int getAnimations() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common_adapter;
    }

    @Override
    protected int getLayoutPosition() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutWidth() {
        return MATCH;
    }

    @Override
    protected int getLayoutHeight() {
        return WRAP;
    }

    @Override
    protected void initView() {
        setCanceledOnTouchOutside(false);
        titleTv = findViewById(R.id.title);
        content = findViewById(R.id.content);
        rvButton = findViewById(R.id.rv_button);
        // The values must be stored before this runs, because the setters only keep them and never
        // call updateView.
        updateView();
    }

    private void updateView() {
        if (titleTv != null) {
            // TextUtils.isEmpty is true for null too, so a missing title hides the view instead of
            // leaving a blank line.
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
        if (list != null) {
            // The adapter reads this same list, so items added to it later appear only after the
            // adapter is told to refresh.
            final List<AdapterBean> buttons = list;
            rvButton.setLayoutManager(new LinearLayoutManager(context));
            rvButton.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_common, parent, false);
                    // An empty anonymous ViewHolder is enough, because each bind looks the text
                    // view up by id.
                    return new RecyclerView.ViewHolder(item) {
                    };
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    AdapterBean o = buttons.get(position);
                    TextView tv = holder.itemView.findViewById(R.id.tv_adapter_button);
                    tv.setText(o.buttonText);
                    // buttonColor is a colour value handed to setTextColor, not a resource id.
                    tv.setTextColor(o.buttonColor);
                    // The adapter does not dismiss the dialog on click; only the bean's listener
                    // decides what happens.
                    tv.setOnClickListener(o.listener);
                }

                @Override
                public int getItemCount() {
                    return buttons.size();
                }
            });
        }
    }

    @Override
    protected List<View> getEyeProtectionView() {
        // The root contentView is the only view handed to BaseDialog's eye-protection handling.
        List<View> views = new ArrayList<>();
        views.add(findViewById(R.id.contentView));
        return views;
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
     * One button's data; all three fields are read when its row is bound.
     */
    public static class AdapterBean {
        public String buttonText;
        public int buttonColor;
        public View.OnClickListener listener;
    }
}
