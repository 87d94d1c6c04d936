/*
 * Bottom-anchored menu dialog whose content comes from a Builder. The Builder collects the item
 * list, the listener and the cancelable flag, and build() constructs the dialog, shows it and
 * returns it. initView wires a RecyclerView of item titles through a private adapter. Item taps
 * and the cancel text both go to the one OnMenuItemListener, which receives the dialog, and
 * nothing in this class dismisses it.
 */
package com.garrora.saas.corebusiness.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.saas.corebusiness.R;
import com.garrora.xes.app.resource.dialog.BaseDialog;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.Collections;
import java.util.List;

public class CommonMenuDialog extends BaseDialog {

    /**
     * The dialog keeps the Builder itself, so it reads the builder's current list, listener and
     * flag when it sets up its views.
     */
    private Builder builder;

    public CommonMenuDialog(Activity activity, Builder builder) {
        super(activity, R.style.dialogStyle);
        this.builder = builder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cb_dialog_common_menu;
    }

    @Override
    public int getAnimations() {
        return R.style.bottomAnimation;
    }

    @Override
    public void initView() {
        // cancelable defaults to false in Builder, so without setCancelable(true) the back key
        // does not close the dialog.
        setCancelable(builder.cancelable);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        TextView tvMenuCancel = findViewById(R.id.tv_menu_cancel);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter keeps the builder's list as given; a null list gives zero rows through
        // getItemCount instead of failing.
        CommonMenuAdapter adapter = new CommonMenuAdapter(context, builder.menuList);
        recyclerView.setAdapter(adapter);
        // Item clicks are forwarded with this dialog attached; with no listener set, a tap does
        // nothing.
        adapter.setListener((bean, position) -> {
            if (null != builder.onMenuItemListener) {
                builder.onMenuItemListener.onMenuItemClick(CommonMenuDialog.this, bean, position);
            }
        });
        tvMenuCancel.setOnClickListener(v -> {
            // The click is reported to MethodAgent before it is handled; the item rows do not make
            // this call.
            MethodAgent.onViewClicked(v);
            // Cancel only notifies the listener. Without a listener, tapping the cancel text does
            // nothing and the dialog stays shown.
            if (null != builder.onMenuItemListener) {
                builder.onMenuItemListener.onMenuItemCancel(CommonMenuDialog.this);
            }
        });
    }

    @Override
    public int getLayoutPosition() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutHeight() {
        return 0;
    }

    @Override
    public int getLayoutWidth() {
        return 1;
    }

    @Override
    public List<View> getEyeProtectionView() {
        return Collections.emptyList();
    }



    /**
     * Private adapter that binds one title row per CommonMenuBean. It reports clicks through its
     * own OnListener, which initView bridges to the dialog's listener.
     */
    private static class CommonMenuAdapter extends RecyclerView.Adapter<CommonMenuAdapter.ViewHolder> {
        private Context mContext;
        private List<CommonMenuBean> menuList;
        private OnListener listener;

        public CommonMenuAdapter(Context mContext, List<CommonMenuBean> menuList) {
            this.mContext = mContext;
            this.menuList = menuList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.cb_adapter_common_menu, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The bean and the position are captured at bind time, so a click reports the position
            // the row had when it was bound.
            CommonMenuBean bean = menuList.get(position);
            holder.tvMenuTitle.setText(bean.title);
            holder.itemView.setOnClickListener(v -> {
                // The listener is checked at click time, so a listener set after binding still
                // receives clicks.
                if (null != listener) {
                    listener.onItemClick(bean, position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null menu list counts as empty, giving zero rows.
            return null == menuList ? 0 : menuList.size();
        }

        public void setListener(OnListener listener) {
            this.listener = listener;
        }

        private interface OnListener {
            void onItemClick(CommonMenuBean bean, int position);
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView tvMenuTitle;

            public ViewHolder(View itemView) {
                super(itemView);
                tvMenuTitle = itemView.findViewById(R.id.tv_menu_title);
            }
        }
    }

    /**
     * Collects the menu settings. build() both creates and shows the dialog, so callers need no
     * separate show() call.
     */
    public static class Builder {
        private Activity mContext;
        private List<CommonMenuBean> menuList;
        private OnMenuItemListener onMenuItemListener;
        /**
         * Defaults to false, so the dialog is non-cancelable unless setCancelable(true) is called.
         */
        private boolean cancelable = false;

        public Builder(Activity context) {
            mContext = context;
        }

        public Builder setMenuList(List<CommonMenuBean> menuList) {
            this.menuList = menuList;
            return this;
        }

        public Builder setListener(OnMenuItemListener onMenuItemListener) {
            this.onMenuItemListener = onMenuItemListener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CommonMenuDialog build() {
            // Passes this builder itself, so the dialog reads its settings by reference.
            CommonMenuDialog dialog = new CommonMenuDialog(mContext, this);
            dialog.show();
            return dialog;
        }

    }

    /**
     * Both callbacks receive the dialog so the handler can close it. position is the row position
     * captured when that row was bound.
     */
    public interface OnMenuItemListener {
        void onMenuItemClick(BaseDialog dialog, CommonMenuBean bean, int position);

        void onMenuItemCancel(BaseDialog dialog);
    }

    /**
     * One menu entry. The adapter here displays only title; iconRes, textColor (black by default)
     * and type are carried along for callers.
     */
    public static class CommonMenuBean {
        public int iconRes;
        public String title;
        public int textColor = Color.BLACK;
        public int type = 0;

        public CommonMenuBean(String title, int type) {
            this.title = title;
            this.type = type;
        }
    }
}
