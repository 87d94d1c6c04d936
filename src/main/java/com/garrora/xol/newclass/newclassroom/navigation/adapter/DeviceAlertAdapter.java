/*
 * Renders a list of AlertModel entries as alert rows, each with an icon, a title, an optional
 * description, a divider and up to two action buttons. Whether a button shows depends on the
 * model's type and on device and class flags read from AppGlobal. The speed-mode button posts an
 * event on LiveDataBus and logs it through FullLinkLogManager. The engine-reload button is
 * throttled to one accepted tap per 5 seconds through a timestamp shared by all rows. Tapping a
 * row of type 4 or 5 opens the settings screen through PermissionUtil.
 */
package com.garrora.xol.newclass.newclassroom.navigation.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.fulllink.base.FullLinkLogManager;
import com.garrora.xol.base.business.aliyun.fulllink.common.model.SpeedModeUpdateInfo;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.R;
import com.tormetra.lele.classbefore.prepare.PermissionUtil;
import com.garrora.xol.newclass.newclassroom.navigation.model.AlertModel;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

public class DeviceAlertAdapter extends RecyclerView.Adapter<DeviceAlertAdapter.AlertHolder>{

    /**
     * Time in milliseconds of the last accepted engine reload; it starts at 0, so the first tap
     * always passes. It is shared by every row.
     */
    private long clickTimeStack;
    private final List<AlertModel> dataList;

    public DeviceAlertAdapter(List<AlertModel> dataList) {
        this.dataList = dataList;
    }

    @Override
    public AlertHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlertHolder(getView(parent, R.layout.online_xolsc_popup_device_alert_item));
    }

    @Override
    public void onBindViewHolder(AlertHolder holder, int position) {
        // Passes the holder's adapter position, which convert uses only to decide whether to show
        // the divider.
        convert(holder,dataList.get(position), holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    private View getView(ViewGroup parent,int layout)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(layout,parent,false);
    }

    private void convert(AlertHolder holder,AlertModel model, int position) {
        holder.iv_icon.setImageResource(model.getIcon());

        holder.tv_title.setText(model.getTitle());

        if(TextUtils.isEmpty(model.getDesc())){
            holder.tv_desc.setVisibility(View.GONE);
        }else{
            holder.tv_desc.setVisibility(View.VISIBLE);
            holder.tv_desc.setText(model.getDesc());
        }

        // For type 1 the speed-mode button shows only when checkDLowDevice is false, the device is
        // not both a super class and a simple device, isDemotionDevice is false and the
        // per-student preference is false. Every other type hides it.
        if(1 == model.getType() && !AppGlobal.getInstance().checkDLowDevice()){
            if(AppGlobal.getInstance().isSuperClass() && AppGlobal.getInstance().isSimpleDevice()){
                holder.submit_open_button.setVisibility(View.GONE);
            }else{
                // The preference key is "surper_simple_mode_" followed by the student id, and it
                // defaults to false when the key is unset.
                boolean surperSimpleMode = (boolean) PreferenceUtil.get("surper_simple_mode_" + AppGlobal.getInstance().getUserInfo().stuId, false);

                if(!AppGlobal.getInstance().isDemotionDevice() && !surperSimpleMode){
                    holder.submit_open_button.setVisibility(View.VISIBLE);
                }else{
                    holder.submit_open_button.setVisibility(View.GONE);
                }
            }
        }else{
            holder.submit_open_button.setVisibility(View.GONE);
        }

        // The listener is set on every bind whatever the visibility; a GONE button receives no
        // taps.
        holder.submit_open_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When MethodAgent.trackSwitch is set, the handler stops after the two MethodAgent
                // calls and does nothing else.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // A super class posts on its own key; otherwise isDownMode is set before posting,
                // so observers of the event already see it true. The report is sent in both cases.
                if (AppGlobal.getInstance().isSuperClass()) {
                    LiveDataBus.get().with("super_speed_mode_open_button", Boolean.class).postValue(true);
                } else {
                    AppGlobal.getInstance().isDownMode = true;
                    LiveDataBus.get().with("speed_mode_open_button").postValue(true);
                }
                reportSpeedModeUpdate();
            }
        });

        // The divider shows on every row but the last: with 3 items, positions 0 and 1 show it and
        // position 2 hides it.
        holder.view_lines.setVisibility(position != (dataList.size() - 1) ? View.VISIBLE : View.GONE);

        // The reload button shows only on type 6 rows whose model asks for it.
        if(6 == model.getType() && model.isShowEngineReload()){
            holder.engine_reload_button.setVisibility(View.VISIBLE);
        }else{
            holder.engine_reload_button.setVisibility(View.GONE);
        }
        holder.engine_reload_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // With the last accepted tap at t=10000, a tap at 13000 (gap 3000) shows a toast
                // and leaves the timestamp alone. A tap at 15000 (gap 5000) reloads the engine and
                // stores 15000, so rejected taps never extend the wait.
                if((System.currentTimeMillis() - clickTimeStack) < 5000){
                    Toasty.showToastCenter(OnlineApplication.APPLICATION, "操作过于频繁，请稍后再试");
                }else{
                    clickTimeStack = System.currentTimeMillis();
                    GroupLiveManager.getInstance().liveManager().reloadEngine();
                }
            }
        });

        if(holder != null && holder.itemView != null){
            // The row listener is set for every type but acts only for types 4 and 5, and it does
            // not go through MethodAgent.
            holder.itemView.setOnClickListener(v -> {
                if(model.getType() == 4 || model.getType() == 5){
                    PermissionUtil.gotoSetActivity();
                }
            });
        }
    }

    /**
     * Looks up its child views once when the holder is created, so binding only sets their values.
     */
    static class AlertHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_title;
        TextView tv_desc;
        View view_lines;
        Button submit_open_button;
        Button engine_reload_button;

        public AlertHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            view_lines = itemView.findViewById(R.id.view_lines);
            submit_open_button = itemView.findViewById(R.id.submit_open_button);
            engine_reload_button = itemView.findViewById(R.id.engine_reload_button);
        }
    }

    /**
     * mode is read when the button is tapped, giving 1 on a demotion device and 0 otherwise; scene
     * and reason are fixed. The event is serialized with null fields kept and is logged only if
     * the JSON is not empty.
     */
    private void reportSpeedModeUpdate() {
        SpeedModeUpdateInfo.EventContent eventContent = new SpeedModeUpdateInfo.EventContent();
        eventContent.stime = System.currentTimeMillis();
        eventContent.mode = AppGlobal.getInstance().isDemotionDevice() ? 1 : 0;
        eventContent.scene = 1;
        eventContent.reason = 2;

        SpeedModeUpdateInfo eventInfo = new SpeedModeUpdateInfo("down_grade_flag", eventContent);
        String content = GsonUtils.toJsonWithSerializeNulls(eventInfo);

        if (!TextUtils.isEmpty(content)) {
            FullLinkLogManager.logger()
                    .setBusinessType(0)
                    .setFirstLogType("1")
                    .setSecondLogType("2")
                    .setContent(content)
                    .log();
        }
    }
}
