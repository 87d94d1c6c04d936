/*
 * Holds one image-picker session as static state: the route of the screen that gets the result,
 * extra string data, action settings, the preview list and a stack of open picker activities.
 * Callers set the route, other data and action data, then open a screen with startPicker or
 * startAction. Picker screens join the stack with putActivity and leave it with popActivity. When
 * selection ends, finish builds an Intent for the activity matching the route, attaches the
 * selection, other data and original-image flag, starts it and finishes every stacked activity.
 * finishPreView posts that Intent on EventBus instead, and clearData resets state between
 * sessions.
 */
package com.garrora.xes.plugin.classgroup.views.imagepicker.manager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.dailypractice.activity.DailyPracticeSubmitActivity;
import com.garrora.xes.plugin.classgroup.business.groupchat.activity.TeamMessageActivity;
import com.garrora.xes.plugin.classgroup.business.personchat.activity.P2PMessageActivity;
import com.garrora.xes.plugin.classgroup.business.personchat.bean.SendPhotoModelOtto;
import com.garrora.xes.plugin.classgroup.views.imagepicker.bean.Photo;
import com.garrora.xes.plugin.classgroup.views.imagepicker.ui.ImagePickerActivity;
import com.garrora.xes.plugin.classgroup.views.imagepicker.ui.MediaActionActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

public class DisplayManager {

    /**
     * Route paths are compared with equals against sRoutePathConstant in the finish methods, and
     * each picks one target activity class.
     */
    public static final String ACTIVITY_DAILY_PRACTICE_SUBMIT = "/imlib/daily_practice_submit";// DailyPracticeSubmitActivity

    public static final String ACTIVITY_P2P_MESSAGE = "/imlib/p2p_message";// P2PMessageActivity

    public static final String ACTIVITY_TEAM_MESSAGE = "/imlib/team_message";// TeamMessageActivity

    /**
     * Read once when the class is initialized, so the context from NimHelper must already be
     * available the first time DisplayManager is touched.
     */
    public static String sClickSend = NimHelper.getmContext().getString(R.string.classgroup_im_image_picker_finish);

    /**
     * Only clearPreviewData writes this here, resetting it to 0.
     */
    public static int hasSelectCount = 0;
    /*** 缓存的ImagePickerActivity实例 */
    private static Stack<Activity> sStack = new Stack<>();
    /*** 当前操作的Activity标识 */
    private static String sRoutePathConstant = "";
    /*** 其他数据 */
    private static String sOther = null;
    /*** 当前媒体选择操作类型 */
    private static int sType;
    /*** 媒体选择是否可多选 */
    private static boolean sMultiMode = false;
    /*** 是否存在照相机文件夹 */
    private static boolean sHasDir = false;
    /*** 照片选择最大张数 */
    private static int sLimitCount = -1;
    //预览 页面需要选  所以存一个集合
    private static List<Photo> mPreviewData = new ArrayList<>();
    /*** 拍摄时可录制总时长 */
    private static int sTotal;

    /**
     * Only the left compound drawable differs between the two branches: a selected or unselected
     * circle for the original-image toggle; the label text is the same.
     */
    public static void setOriginSize(boolean originalImage, TextView textView, List<Photo> arrayList) {
        if (originalImage) {
            textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(NimHelper.getmContext(), R.drawable.classgroup_bcm_picker_circle_select), null, null, null);
            textView.setText(NimHelper.getmContext().getString(R.string.classgroup_im_image_picker_origin_photo));
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(NimHelper.getmContext(), R.drawable.classgroup_bcm_picker_circle_unselect), null, null, null);
            textView.setText(NimHelper.getmContext().getString(R.string.classgroup_im_image_picker_origin_photo));
        }
    }

    /**
     * 完成媒体选择操作
     *
     * @param activity        当前页面
     * @param selectImageList 选择完成的媒体列表
     */
    public static void finish(Activity activity, List<Photo> selectImageList, boolean originalImage) {

        // A null or empty route makes TextUtils.isEmpty true, so the picker screens are closed and
        // nothing is delivered.
        if (TextUtils.isEmpty(sRoutePathConstant)) {
            closeActivity();
            return;
        }

        Intent intent = new Intent();
        if (ACTIVITY_DAILY_PRACTICE_SUBMIT.equals(sRoutePathConstant)) {//--- 提交作业标识 ---

            intent = new Intent(activity, DailyPracticeSubmitActivity.class);
        } else if (ACTIVITY_P2P_MESSAGE.equals(sRoutePathConstant)) {//--- 私聊标识 ---

            intent = new Intent(activity, P2PMessageActivity.class);

        } else if (ACTIVITY_TEAM_MESSAGE.equals(sRoutePathConstant)) {//--- 群聊标识 ---
            intent = new Intent(activity, TeamMessageActivity.class);
        }

        // The cast needs a Serializable list such as ArrayList; any other List throws
        // ClassCastException here.
        intent.putExtra(ExtrasManager.EXTRA_OWN_DATA, (Serializable) selectImageList);// 实体数据 List<Photo>

        intent.putExtra(ExtrasManager.EXTRA_OTHER_DATA, sOther);// 其他数据

        intent.putExtra(ExtrasManager.EXTRA_ORIGINAL_IMAGE, originalImage);

        // The target is started from the still-live picker activity before the stacked pickers are
        // finished, so the start has a valid context.
        activity.startActivity(intent);

        closeActivity();
    }


    /**
     * Fills the same three extras as finish but has no daily-practice branch and never starts the
     * Intent. It wraps it in SendPhotoModelOtto and posts it on the default EventBus, so a
     * subscriber decides what to do with it.
     */
    public static void finishPreView(Activity activity, List<Photo> selectImageList, boolean originalImage) {
        if (TextUtils.isEmpty(sRoutePathConstant)) {
            closeActivity();
            return;
        }

        Intent intent = new Intent();
        if (ACTIVITY_P2P_MESSAGE.equals(sRoutePathConstant)) {//--- 私聊标识 ---

            intent = new Intent(activity, P2PMessageActivity.class);

        } else if (ACTIVITY_TEAM_MESSAGE.equals(sRoutePathConstant)) {//--- 群聊标识 ---
            intent = new Intent(activity, TeamMessageActivity.class);
        }

        intent.putExtra(ExtrasManager.EXTRA_OWN_DATA, (Serializable) selectImageList);// 实体数据 List<Photo>

        intent.putExtra(ExtrasManager.EXTRA_OTHER_DATA, sOther);// 其他数据

        intent.putExtra(ExtrasManager.EXTRA_ORIGINAL_IMAGE, originalImage);


        EventBus.getDefault().post(new SendPhotoModelOtto(intent));

        closeActivity();

    }




    /**
     * 完成媒体选择操作
     *
     * @param activity 当前页面
     * @param data     返回媒体数据
     */
    public static void finish(Activity activity, Photo data) {
        // This overload sends no original-image flag.
        if (TextUtils.isEmpty(sRoutePathConstant)) {
            closeActivity();
            return;
        }
        Intent intent = new Intent();
        if (ACTIVITY_DAILY_PRACTICE_SUBMIT.equals(sRoutePathConstant)) {

            intent = new Intent(activity, DailyPracticeSubmitActivity.class);
        } else if (ACTIVITY_P2P_MESSAGE.equals(sRoutePathConstant)) {
            intent = new Intent(activity, P2PMessageActivity.class);

        } else if (ACTIVITY_TEAM_MESSAGE.equals(sRoutePathConstant)) {
            intent = new Intent(activity, TeamMessageActivity.class);
        }
        // The single Photo goes under the same EXTRA_OWN_DATA key that the list overload uses, so
        // a receiver must expect either a Photo or a List there.
        intent.putExtra(ExtrasManager.EXTRA_OWN_DATA, data);
        intent.putExtra(ExtrasManager.EXTRA_OTHER_DATA, sOther);
        activity.startActivity(intent);

        closeActivity();
    }





    public static void setCurrectPreviewData(List<Photo> photoList) {
        // Stores the caller's list itself, not a copy, so later edits on either side are shared
        // and clearPreviewData empties the caller's list too.
        mPreviewData = photoList;
    }

    public static List<Photo> getCurrectPreviewData() {
        return mPreviewData;
    }

    public static void clearPreviewData() {
        hasSelectCount = 0;
        if (mPreviewData != null) {
            // The list is emptied and then the field is set to null, so getCurrectPreviewData
            // returns null until setCurrectPreviewData is called again.
            mPreviewData.clear();
            mPreviewData = null;
        }
    }

    private static void clearActionData() {
        sType = 0;
        sMultiMode = false;
        sHasDir = false;
        // Resets to 0, not the initial -1, so a cleared session reports a limit of 0 until
        // setActionData runs.
        sLimitCount = 0;
        sTotal = 0;
    }

    /*** 设置媒体操作数据 媒体选择是否可多选 存在照相机文件夹 照片选择最大张数 视频可录制总时长*/
    public static void setActionData(int type, boolean multiMode, boolean hasDir, int limitCount, int total) {
        sType = type;

        sMultiMode = multiMode;

        sHasDir = hasDir;

        // Values up to 9 are kept and anything larger becomes 20: total 5 gives 5, total 15 gives
        // 20.
        sTotal = total <= 9 ? total : 20 ;

        // Only 1 to 8 is kept, and anything else becomes 9: limitCount 3 gives 3, while 0, 9 or 12
        // each give 9.
        sLimitCount = (limitCount > 0 && limitCount < 9) ? limitCount : 9 ;
    }

    public static int getActionType() {
        return sType;
    }

    public static boolean isMultiMode() {
        return sMultiMode;
    }

    public static boolean hasDir() {
        return sHasDir;
    }

    public static int getTotal() {
        return sTotal;
    }

    public static int getLimitCount() {
        return sLimitCount;
    }

    public static void clearData() {
        // Preview data is cleared first, which also resets hasSelectCount, and then the action
        // settings return to zero.
        clearPreviewData();
        clearActionData();
    }

    /*** 设置操作页面标识 */
    public static void setTargetActivity(String routePath) {
        // Until this is set to a known path, both finish overloads and finishPreView only close
        // the stacked pickers.
        sRoutePathConstant = routePath;
    }

    public static String getTargetActivity() {
        return sRoutePathConstant;
    }

    /*** 设置其他数据 */
    public static void setOtherData(String otherData) {
        sOther = otherData;
    }

    public static String getOtherJson() {
        return sOther;
    }

    /**
     * 缓存ImagePickerActivity实例
     *
     * @param task Activity实例
     */
    public static void putActivity(Activity task) {
        // Every activity pushed here is finished by closeActivity when a selection completes.
        sStack.add(task);
    }

    /**
     * 关闭缓存的所有Activity实例
     */
    private static void closeActivity() {
        // Each stacked activity is finished but stays in the stack; entries leave it only through
        // popActivity.
        for (Activity task : sStack) {
            task.finish();
        }
    }

    public static void popActivity(Activity activity) {
        if (activity != null) {
            // Removes the first entry equal to the given activity; if it is not in the stack,
            // nothing changes.
            sStack.remove(activity);
        }
    }

    /**
     * 启动媒体选择界面
     *
     * @param activity 当前页面
     */
    public static void startPicker(Activity activity) {
        // No extras are attached here, so the static session state set beforehand is the only
        // configuration carried over.
        Intent intent = new Intent();
        intent.setClass(activity, ImagePickerActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 启动媒体操作界面
     *
     * @param activity 当前页面
     */
    public static void startAction(Activity activity) {
        // Like startPicker, this passes no extras and opens MediaActionActivity with whatever
        // static state is set at that moment.
        Intent intent = new Intent();
        intent.setClass(activity, MediaActionActivity.class);
        activity.startActivity(intent);
    }

}
