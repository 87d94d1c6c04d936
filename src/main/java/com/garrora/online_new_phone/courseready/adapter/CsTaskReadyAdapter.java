/*
 * Binds a list of CheckResult items to row layouts chosen by item type and fills in each row's
 * title, description and button text. Each row registers child click listeners, which the host
 * receives through the library's item-child click callback. Every row's badge is drawn by
 * TaskIconView.setData before the type-specific branch runs. Hardware rows rebuild one child view
 * per supported device. Courseware and video rows switch between a progress area and a restart
 * button. getItemPosition and hasItemData let callers find the existing row for an updated result
 * so they can refresh it.
 */
package com.garrora.online_new_phone.courseready.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.courseready.view.TaskIconView;
import com.garrora.xol.base.business.global.ServerConfig;
import com.garrora.xol.newclass.business.courseready.CourseReadyDataUtil;
import com.garrora.xol.newclass.business.courseready.bean.BaseResult;
import com.garrora.xol.newclass.business.courseready.bean.CheckResult;
import com.garrora.xol.newclass.business.courseready.bean.HardwareSupportDevice;

import java.util.List;

public class CsTaskReadyAdapter extends BaseMultiItemQuickAdapter<CheckResult, BaseViewHolder> {
    /**
     * Maps each ItemType value to the layout inflated for it; AVAATOR and NETWORK share one
     * layout, so both must carry the same view ids.
     */
    public CsTaskReadyAdapter(List<CheckResult> data) {
        super(data);
        addItemType(BaseResult.ItemType.PERMISSION.value, R.layout.online_xolsc_phone_layout_csready_task_permission_item);
        addItemType(BaseResult.ItemType.AVAATOR.value, R.layout.online_xolsc_phone_layout_csready_task_item);
        addItemType(BaseResult.ItemType.HARDWARE.value, R.layout.online_xolsc_phone_layout_csready_task_item_hardware);
        addItemType(BaseResult.ItemType.NETWORK.value, R.layout.online_xolsc_phone_layout_csready_task_item);
        addItemType(BaseResult.ItemType.COURSEWARE.value, R.layout.online_xolsc_phone_layout_csready_task_item_courseware);
        addItemType(BaseResult.ItemType.VIDEOWARE.value, R.layout.online_xolsc_phone_layout_csready_task_item_video);
        addItemType(BaseResult.ItemType.USERINFO.value, R.layout.online_xolsc_phone_layout_csready_task_item_userinfo);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckResult item) {
        // Runs before the type check, so every registered layout must contain
        // tiv_csready_task_icon.
        TaskIconView taskIconView = helper.getView(R.id.tiv_csready_task_icon);
        taskIconView.setData(item);
        // PERMISSION and AVAATOR share this branch. The desc text is set here, and its
        // visibility follows whether desc is empty.
        if (item.getItemType() == BaseResult.ItemType.PERMISSION.value || item.getItemType() == BaseResult.ItemType.AVAATOR.value) {
            helper.setText(R.id.tv_csready_task_title, item.title);
            helper.setText(R.id.tv_csready_task_desc, item.desc);
            helper.getView(R.id.tv_csready_task_desc).setVisibility(TextUtils.isEmpty(item.desc)?View.GONE:View.VISIBLE);
            helper.setText(R.id.tv_csready_task_start, item.btnText);
            helper.addOnClickListener(R.id.tv_csready_task_start);
        } else if (item.getItemType() == BaseResult.ItemType.HARDWARE.value) {
            helper.setText(R.id.tv_csready_task_title, item.title);
            helper.setText(R.id.tv_csready_task_desc_title, item.desc);
            // Hardware rows need both hardwareResult and its serverPlanBean to be non-null here.
            helper.setText(R.id.tv_csready_task_hardware_device, item.hardwareResult.serverPlanBean.deviceText);
            // The divider, the description title and the device list are shown or hidden together,
            // all keyed on whether desc is empty.
            helper.getView(R.id.view_line).setVisibility(TextUtils.isEmpty(item.desc)?View.GONE:View.VISIBLE);
            helper.getView(R.id.tv_csready_task_desc_title).setVisibility(TextUtils.isEmpty(item.desc)?View.GONE:View.VISIBLE);
            helper.getView(R.id.ll_csready_devices_list).setVisibility(TextUtils.isEmpty(item.desc)?View.GONE:View.VISIBLE);
            LinearLayout hardwareSupportContainer = helper.getView(R.id.ll_csready_devices_list);
            // The holder is recycled across binds, so the old device views are cleared first;
            // without this, each rebind would append another copy of the list.
            hardwareSupportContainer.removeAllViews();
            ServerConfig.ClassConfig.HardwareSupport hardwareSupport = item.hardwareResult.serverPlanBean.hardwareSupports;
            if (null != hardwareSupport){
                List<HardwareSupportDevice> devices = CourseReadyDataUtil.convertHardwareSupport(hardwareSupport);
                for (HardwareSupportDevice device : devices) {
                    View hardwareItem = getSupportDeviceView(device);
                    hardwareSupportContainer.addView(hardwareItem);
                }
            }
        } else if (item.getItemType() == BaseResult.ItemType.NETWORK.value) {
            helper.setText(R.id.tv_csready_task_title, item.title);
            helper.setText(R.id.tv_csready_task_start, item.btnText);
            helper.setText(R.id.tv_csready_task_desc, item.desc);
            // With this library, setVisible toggles VISIBLE/INVISIBLE, so the start button keeps
            // its space while checking. setGone toggles VISIBLE/GONE, so the description and its
            // link collapse while checking and reappear once it ends.
            helper.setVisible(R.id.tv_csready_task_start, !item.netWorkResult.isChecking);
            helper.setGone(R.id.tv_csready_task_desc, !item.netWorkResult.isChecking);
            helper.setGone(R.id.tv_csready_task_desc_click, !item.netWorkResult.isChecking);
            helper.addOnClickListener(R.id.tv_csready_task_start).addOnClickListener(R.id.tv_csready_task_desc_click);
        } else if (item.getItemType() == BaseResult.ItemType.COURSEWARE.value) {
            helper.setText(R.id.tv_csready_task_title, item.title);
            helper.getView(R.id.tv_csready_task_desc).setVisibility(TextUtils.isEmpty(item.desc)?View.GONE:View.VISIBLE);
            helper.addOnClickListener(R.id.tv_csready_task_restart);
            // Before a failure, the progress block shows and the restart button is gone; after a
            // failure the two swap.
            if (!item.courseWareResult.downloadFail){
                String videoProGress = mContext.getString(R.string.online_business_set_video_progress);
                String leftTime = timeFormart(item.courseWareResult.remainTime);
                // Speed prints as "<n>kb/s", with zero printed as "0kb/s". For example,
                // currentSpeed 120 and remainTime 3725000 fill the format with "120kb/s" and
                // "01:02:05".
                videoProGress = String.format(videoProGress, (item.courseWareResult.currentSpeed != 0? (item.courseWareResult.currentSpeed + "kb/s"):"0kb/s"), leftTime);
                helper.setText(R.id.tv_csready_task_courseware_progress_desc, videoProGress);
                helper.setProgress(R.id.pb_csready_task_courseware_progress, item.courseWareResult.percent);
                helper.setGone(R.id.tv_csready_task_restart, false);
                helper.setGone(R.id.ll_csready_task_progress, true);
            } else {
                helper.setGone(R.id.tv_csready_task_restart, true);
                helper.setGone(R.id.ll_csready_task_progress, false);
            }
        } else if (item.getItemType() == BaseResult.ItemType.USERINFO.value){
            helper.setText(R.id.tv_csready_task_title, item.title);
            helper.setText(R.id.tv_csready_task_desc, item.desc);
            helper.setText(R.id.tv_csready_task_start, item.btnText);
            helper.getView(R.id.tv_csready_task_desc).setVisibility(TextUtils.isEmpty(item.desc)?View.GONE:View.VISIBLE);
            helper.addOnClickListener(R.id.tv_csready_task_start);
        } else if (item.getItemType() == BaseResult.ItemType.VIDEOWARE.value){
            helper.setText(R.id.tv_csready_task_title, item.title);
            helper.setText(R.id.tv_csready_task_desc, item.desc);
            helper.getView(R.id.tv_csready_task_desc).setVisibility(TextUtils.isEmpty(item.desc)?View.GONE:View.VISIBLE);
            helper.addOnClickListener(R.id.tv_csready_task_restart);
            if (!item.videoWareResult.downloadFail){
                String videoProGress = mContext.getString(R.string.online_business_set_video_progress);
                // Video rows pass showPercent with a "kb/s" suffix and remainTime as stored,
                // without going through timeFormart.
                videoProGress = String.format(videoProGress, item.videoWareResult.showPercent + "kb/s", item.videoWareResult.remainTime);
                helper.setText(R.id.tv_csready_task_courseware_progress_desc, videoProGress);
                helper.setProgress(R.id.pb_csready_task_courseware_progress, item.videoWareResult.percent);
                helper.setGone(R.id.tv_csready_task_restart, false);
                helper.setGone(R.id.ll_csready_task_progress, true);
            } else {
                helper.setGone(R.id.tv_csready_task_restart, true);
                helper.setGone(R.id.ll_csready_task_progress, false);
            }
        }
    }

    /**
     * Turns milliseconds into HH:MM:SS and returns "--" for exactly 0. For 3725000, hour = 1, min
     * = 125000 / 60000 = 2 and s = 5000 / 1000 = 5, giving "01:02:05". Hours are not capped, so
     * 100 hours prints "100:00:00".
     */
    private String timeFormart(long time){
        if (time == 0) return "--";
        int hour = (int) (time / (1000 * 60 * 60));
        int min = (int) (time % (1000 * 60 * 60) / (1000 * 60));
        int s = (int) (time % (1000 * 60) / 1000);
        return String.format("%02d:%02d:%02d", hour, min, s);
    }

    /**
     * Builds a horizontal shake of 0 to 10 pixels that swings six times in 1000 ms. It returns a
     * fresh, unstarted animation that the caller must start on a view.
     */
    public Animation shakeAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(6));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the fixed value 1365 when the list is empty or the entry at position is null.
        if (getData().size() > 0 && getData().get(position) != null) {
            return getData().get(position).getItemType();
        }
        return 1365;
    }

    /**
     * Permission results are matched by permissionName, so several permission rows can coexist;
     * any other result matches the first row of the same type.
     */
    public int getItemPosition(CheckResult checkResult) {
        try {
            for (int i = 0; i < getData().size(); i++) {
                if (checkResult.getItemType() == BaseResult.ItemType.PERMISSION.value) {
                    if (checkResult.permissionResult.permissionName.equals(getData().get(i).permissionResult.permissionName))
                        return i;
                } else if (checkResult.getItemType() == getData().get(i).getItemType()) {
                    return i;
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Matches on type only, so a permission result reports true whenever any permission row
     * exists, whatever its name.
     */
    public boolean hasItemData(BaseResult baseResult) {
        for (int i = 0; i < getData().size(); i++) {
            if (baseResult.getItemType() == getData().get(i).getItemType()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Inflates one device entry with no parent and fills its name, icon and description; the
     * caller adds it to the device container.
     */
    private View getSupportDeviceView(HardwareSupportDevice hardwareSupportDevice) {
        View hardwareLayout = View.inflate(mContext, R.layout.online_xolsc_phone_layout_csready_task_item_hardware_device, null);
        TextView hardwareName = hardwareLayout.findViewById(R.id.ll_csready_device_name);
        hardwareName.setText(hardwareSupportDevice.hardwareName);
        ImageView hardwareIcon = hardwareLayout.findViewById(R.id.ll_csready_device_icon);
        hardwareIcon.setImageResource(hardwareSupportDevice.iconResource);
        TextView hardwareDesc = hardwareLayout.findViewById(R.id.ll_csready_device_desc);
        hardwareDesc.setText(hardwareSupportDevice.hardwareDesc);
        return hardwareLayout;
    }
}
