/*
 * Shows a list of CardNotices in a RecyclerView. Choosing the view type, creating holders, binding
 * them and holding the click and update listeners are all handed to one ServiceDynamicHelper,
 * which the constructor builds from the context. setDatas replaces the list and addDatas appends
 * to it. Neither method refreshes the view, so the caller must notify the adapter. A separate
 * error code, set by showError and cleared by addDatas, selects which message, image and button
 * bindStatusViewHolder puts into a MultipleStatusLayout.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.saas.corebusiness.utils.CheckLoginUtils;
import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.xeslogin.baseadapter.base.ViewHolder;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;

import java.util.ArrayList;
import java.util.List;

public class DynamicInfoAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * A value of -1 means no error. isShowError treats any value of 0 or more as an error, and
     * addDatas puts the value back to -1.
     */
    private int mErrorType = -1;
    private Context mContext;
    /**
     * This stays null until setDatas or addDatas is called. getItemCount then reports 0, so the
     * methods that index by position are only reached once a list exists.
     */
    private List<CardNotices> datas;
    /**
     * Built once in the constructor. The view type, holder creation, binding and both listener
     * setters all go through this one instance.
     */
    private ServiceDynamicHelper serviceDynamicHelper;

    public DynamicInfoAdapter(Context context) {
        mContext = context;
        serviceDynamicHelper = new ServiceDynamicHelper(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The helper derives the view type from the notice itself, not from its position, so
        // notices of the same kind share recycled holders.
        return serviceDynamicHelper.getItemViewType(datas.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return serviceDynamicHelper.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        serviceDynamicHelper.onBindViewHolder(holder, datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void setDatas(List<CardNotices> datas) {
        // Keeps the caller's list by reference, so a later addDatas appends into that same list
        // object.
        this.datas = datas;
    }

    public void addDatas(List<CardNotices> datas) {
        // The list is created lazily so that appending works even if setDatas was never called.
        if (this.datas == null)
            this.datas = new ArrayList<>();
        // Receiving new data clears any pending error state.
        mErrorType = -1;
        this.datas.addAll(datas);
    }

    public List<CardNotices> getDatas() {
        return datas;
    }

    /**
     * 显示错误页面
     */
    public void showError(int errorType) {
        // Only stores the code. Nothing is redrawn until a status holder is bound again.
        mErrorType = errorType;
    }

    private boolean isShowError() {
        // For example, showError(0) makes this true, while the initial value or the reset value of
        // -1 makes it false.
        if (mErrorType >= 0)
            return true;

        return false;
    }

    private void bindStatusViewHolder(ViewHolder holder) {
        MultipleStatusLayout multipleStatusLayout = (MultipleStatusLayout) holder.getView(R.id.multiple_layout);
        // The codes map as follows: 2 is the server error, 0 is no network, 1 is the empty prompt
        // with a retry button, and 3 is the empty prompt with a login button. Any other code,
        // including -1, falls through to the no-class-today text with a see-next-class button.
        if (mErrorType == 2) {
            multipleStatusLayout.showError(mContext.getString(R.string.network_service_error), R.drawable.xeslogin_ic_common_server_error, mContext.getString(R.string.retry_again), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This click is only reported to MethodAgent. No retry action runs here.
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                }
            });
        } else if (mErrorType == 0) {
            multipleStatusLayout.showError(mContext.getString(R.string.network_connect_error), R.mipmap.xesapp_common_error_no_network, mContext.getString(R.string.retry_again), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                }
            });
        } else if (mErrorType == 1) {
            multipleStatusLayout.showError(mContext.getString(R.string.no_dynamic_refresh), R.mipmap.xesapp_guest_servicefragment_noservice, mContext.getString(R.string.retry_again), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                }
            });
        } else if (mErrorType == 3) {
            multipleStatusLayout.showError(mContext.getString(R.string.no_dynamic_login), R.mipmap.xesapp_guest_servicefragment_noservice, mContext.getString(R.string.to_login), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    // While MethodAgent.trackSwitch is set, the click stops after it has been
                    // reported, and login is not opened.
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    toLoginFromService();
                }
            });
        } else {
            multipleStatusLayout.showError(mContext.getString(R.string.hk_noclass_today), R.mipmap.xesapp_guest_servicefragment_noservice, mContext.getString(R.string.hk_see_nextclass), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                }
            });
        }
    }

    private void toLoginFromService() {
        // Passes an empty first argument and a fixed label naming the service module's login
        // button as the source.
        CheckLoginUtils.checkAndNavigateToLogin("", "服务模块（登录按钮）");
    }


    /**
     * The listener is forwarded to the helper, which owns all item click handling.
     */
    public void setOn14ItemClickListener(ServiceDynamicHelper.On14ItemClickListener itemClickListener) {
        serviceDynamicHelper.setOn14ItemClickListener(itemClickListener);
    }

    public void setOnUpdateListener(ServiceDynamicHelper.OnUpdateListener onUpdateListener) {
        serviceDynamicHelper.setOnUpdateListener(onUpdateListener);
    }

}
