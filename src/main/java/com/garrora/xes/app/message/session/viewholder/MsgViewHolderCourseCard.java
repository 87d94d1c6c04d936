/*
 * Renders a course-card chat message and runs its one button. inflateContentView caches the
 * message's attachment, and bindContentView reads the CourseCard from it. Each row is shown or
 * hidden depending on empty fields, the class type and stored preferences. While the attachment's
 * send flag is false, the button sends the message through the NIM MsgService; on success it sets
 * the flag, refreshes the item and posts a FirstShowCourseCardMsgEvent. Once sent, the button
 * opens a confirmation dialog, requests permissions and starts an outgoing audio call that carries
 * the card. The same flag decides the card width and isMiddleItem.
 */
package com.garrora.xes.app.message.session.viewholder;

import android.Manifest;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.garrora.xes.app.message.model.FirstShowCourseCardMsgEvent;
import com.garrora.xes.app.message.session.CourseCardAttachment;
import com.garrora.xes.app.message.session.model.CourseCard;
import com.garrora.xes.app.message.session.module.Container;
import com.garrora.xes.app.message.session.module.list.MsgAdapter;
import com.garrora.xes.app.message.utils.ConsultationTrack;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.permission.XesPermissionListDeniedCallback;
import com.garrora.xes.app.permission.XesPermissionListGrantedCallback;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.avchatkit.AVChatProfile;
import com.garrora.xes.plugin.classgroup.avchatkit.AVObserverKit;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.widget.LabelTextView;
import com.elbevio.business.widget.calendar.utils.BracketsStringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程卡片
 */
public class MsgViewHolderCourseCard extends MsgViewHolderBase {

    private LabelTextView clvCourseName;
    private TextView tvCourseTime;
    private TextView tvCourseCapacity;
    private TextView tvCourseTeacher;
    private TextView tvCourseTutor;
    private TextView tvCoursePrice;
    private Button btnAudioCommentary;
    private TextView tvCourseLocation;

    /**
     * Reassigned on every bind from the cached attachment, so it always reflects the last bound
     * card.
     */
    private CourseCard courseCard;

    /**
     * Created lazily on the first sent-card click, then reused and reconfigured on each later
     * click in this holder.
     */
    private CommonDialog promptDialog;

    /**
     * Cached at inflate time and read by bind, the click handlers, isMiddleItem and getCardWidth;
     * while it is null, every one of those returns early or falls back.
     */
    private CourseCardAttachment courseCardAttachment;

    public MsgViewHolderCourseCard(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.classgroup_message_item_course_card;
    }

    @Override
    protected void inflateContentView() {
        clvCourseName = (LabelTextView) findViewById(R.id.clv_course_name);
        tvCourseLocation = (TextView) findViewById(R.id.tv_course_location);
        tvCourseTime = (TextView) findViewById(R.id.tv_course_time);
        tvCourseTeacher = (TextView) findViewById(R.id.tv_course_teacher);
        tvCourseTutor = (TextView) findViewById(R.id.tv_course_tutor);
        tvCoursePrice = (TextView) findViewById(R.id.tv_course_price);
        tvCourseCapacity = (TextView) findViewById(R.id.tv_course_capacity);
        btnAudioCommentary = (Button) findViewById(R.id.btn_audio_commentary);

        // The cast assumes the message carries a CourseCardAttachment; a null attachment stays
        // null here and makes bindContentView return early.
        courseCardAttachment = (CourseCardAttachment) message.getAttachment();

        contentContainer.setBackgroundResource(R.drawable.classgroup_shape_bg_radius_8_ffffff);
    }

    @Override
    protected void bindContentView() {
        // Returning here also skips sizing, so the container keeps whatever layout params it
        // already had.
        if(context == null) {
            return;
        }

        // Width is set before the null checks so the container is always sized. Unsent cards are
        // 327dp wide and sent cards 256dp (see isMiddleItem); the height wraps the content.
        setLayoutParams(getCardWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, contentContainer);

        if(message == null || message.getAttachment() == null) {
            return;
        }

        if(courseCardAttachment == null) {
            return;
        }

        // All rows below read this card, so a card-less attachment leaves the views as a previous
        // bind set them.
        courseCard = courseCardAttachment.getCourseCard();
        if(courseCard == null) {
            return;
        }

        clvCourseName.setText(BracketsStringUtils.convert(context, courseCard.className));
        clvCourseName.setLabels(courseCard.tagName);

        //地点
        if(StringUtil.isEmpty(courseCard.location) || "1".equals(courseCard.classType)) {
            tvCourseLocation.setVisibility(View.GONE);
        } else {
            tvCourseLocation.setVisibility(View.VISIBLE);
            tvCourseLocation.setText(courseCard.location);
        }

        //时间
        if(StringUtil.isEmpty(courseCard.classDate)) {
            tvCourseTime.setVisibility(View.GONE);
        } else {
            tvCourseTime.setText(courseCard.classDate);
            tvCourseTime.setVisibility(View.VISIBLE);
        }

        //容量
        if(TextUtils.isEmpty(courseCard.classCapacityLabelName)) {

            tvCourseCapacity.setVisibility(View.GONE);
        } else {
            tvCourseCapacity.setVisibility(View.VISIBLE);
            // With a type name the capacity reads "type：label" with a full-width colon; for type
            // "T" and label "S" the text becomes "T：S". Without one, only the label is shown.
            if(TextUtils.isEmpty(courseCard.classCapacityTypeName)) {

                tvCourseCapacity.setText(courseCard.classCapacityLabelName);
            } else {
                tvCourseCapacity.setText(String.format("%s：%s", courseCard.classCapacityTypeName, courseCard.classCapacityLabelName));
            }
        }

        // When the stored school_level is "L" and classType is "2", one row shows the stored
        // teacher_appellation, or the default label string when that is empty. The tutor follows
        // after two tabs, so label "A" and tutor "B" give "A\t\tB", and the separate tutor row is
        // hidden.
        if ("L".equals(PreferenceUtil.getStr("school_level")) && "2".equals(courseCard.classType)){
            StringBuilder teacherGroup = new StringBuilder();
            String label = PreferenceUtil.getStr("teacher_appellation");
            teacherGroup.append(StringUtil.isEmpty(label)?context.getString(R.string.nim_im_message_card_teacher_label):label);
            if(!StringUtil.isEmpty(courseCard.tutor)) {
                teacherGroup.append("\t\t");
                teacherGroup.append(courseCard.tutor);
            }
            tvCourseTeacher.setText(teacherGroup.toString());
            tvCourseTeacher.setVisibility(View.VISIBLE);
            tvCourseTutor.setVisibility(View.GONE);
        }else {
            //主讲老师
            if(!StringUtil.isEmpty(courseCard.teacher)) {
                tvCourseTeacher.setVisibility(View.VISIBLE);
                tvCourseTeacher.setText(context.getString(R.string.nim_im_message_card_teach_label) + courseCard.teacher);
            } else {
                tvCourseTeacher.setVisibility(View.GONE);
            }

            //辅导老师
            if(!StringUtil.isEmpty(courseCard.tutor) && !"4".equals(courseCard.classType)) {
                tvCourseTutor.setVisibility(View.VISIBLE);
                tvCourseTutor.setText(context.getString(R.string.nim_im_message_card_tutor_label) + courseCard.tutor);
            } else {
                tvCourseTutor.setVisibility(View.GONE);
            }
        }

        //价格
        if(StringUtil.isEmpty(courseCard.price)) {
            tvCoursePrice.setVisibility(View.GONE);
        } else {
            tvCoursePrice.setVisibility(View.VISIBLE);
            // The span covers only index 0 to 1, the first character of the price label plus
            // price. That character is drawn at 13dp because the second AbsoluteSizeSpan argument
            // makes the size device-independent.
            SpannableString spannableString = new SpannableString(context.getString(R.string.nim_im_message_card_price_label) + courseCard.price);
            spannableString.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvCoursePrice.setText(spannableString);
        }

        // The label follows the send flag at bind time; the flag is read again when clicked, so a
        // rebind after sending switches both label and action.
        btnAudioCommentary.setText(courseCardAttachment.isSend()
                ?context.getString(R.string.nim_im_message_card_btn_commentary)
                :context.getString(R.string.nim_im_message_card_btn_send_to_teacher));
        btnAudioCommentary.setOnClickListener((v)->{
            MethodAgent.onViewClicked(v);
            if(courseCardAttachment.isSend()) {
                ConsultationTrack.track("129-1543");
                // An ongoing call blocks the flow with a toast before any dialog is built.
                if(AVChatProfile.getInstance().isAVChatting()) {
                    ConsultationTrack.trackScreenSharingError("语音通话中");
                    ToastUtil.show(context, context.getString(R.string.classgroup_av_calling_retry_then_please));
                    return;
                }
                if(context == null) {
                    return;
                }

                if(promptDialog == null) {
                    promptDialog = new CommonDialog(context);
                }
                // A dialog still showing from an earlier tap is dismissed before its title,
                // content and buttons are set again.
                if (promptDialog.isShowing()) {
                    promptDialog.dismiss();
                }
                promptDialog.setTitle(context.getString(R.string.nim_prompt_title_action_screen_share));
                promptDialog.setContent(context.getString(R.string.nim_prompt_desc_card_audio_commentary));
                promptDialog.setNegativeButton(context.getString(R.string.cancel), (view)->{
                    MethodAgent.onViewClicked(view);
                    promptDialog.dismiss();
                });
                promptDialog.setPositiveButton(context.getString(R.string.nim_start_action_screen_share), (view)->{
                    MethodAgent.onViewClicked(view);
                    if(context == null) {
                        return;
                    }
                    // The permission request needs the hosting activity from the adapter's
                    // container; the cast assumes the adapter is a MsgAdapter.
                    Container container = ((MsgAdapter) getAdapter()).getContainer();
                    if(container == null) {
                        return;
                    }

                    // Only the granted callback acts, by starting the call. The denied callback is
                    // empty, so a refusal leaves the dialog as it is.
                    XesPermission.requestPermission(container.activity, getPermissions(),
                            new XesPermissionListGrantedCallback() {
                                @Override
                                public void call() {
                                    requestPermissionsSuccess();
                                }
                            },
                            new XesPermissionListDeniedCallback() {
                                @Override
                                public void call(List<PermissionBean> deniedPermissions, boolean isAllNeverAsk) {

                                }
                            }, true, true, getPermissionsRequestCode());
                    // This event is tracked right after the request is made, whatever the
                    // permission outcome.
                    Map<String, String> args = new HashMap<>();
                    args.put("from", "explain");
                    ConsultationTrack.track("129-1466", args);
                });
                // With cancel disabled, back presses and outside taps do not close the dialog;
                // only its buttons react.
                promptDialog.setCancelable(false);
                promptDialog.show();
                return;
            }

            // The message is captured so the callback updates the attachment of the message
            // actually sent, even if this holder is rebound meanwhile.
            final IMMessage sentMessage = message;
            NIMClient.getService(MsgService.class).sendMessage(sentMessage,true).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    if(sentMessage == null) {
                        return;
                    }
                    CourseCardAttachment courseCardAttachment = (CourseCardAttachment) sentMessage.getAttachment();
                    if(courseCardAttachment == null) {
                        return;
                    }
                    courseCardAttachment.setSend(true);
                    // Identity check: the item is refreshed only if the holder still shows the
                    // sent message, so a recycled holder is not redrawn with another card's state.
                    if(message == sentMessage) {
                        refreshCurrentItem();
                    }
                    // Posted only after a successful send, so listeners learn a card was
                    // delivered.
                    EventBus.getDefault().post(new FirstShowCourseCardMsgEvent());
                    ConsultationTrack.track("view", "129-1544");
                }

                // Failures and exceptions are ignored; the flag stays false and the button keeps
                // offering to send again.
                @Override
                public void onFailed(int i) {

                }

                @Override
                public void onException(Throwable throwable) {

                }
            });
            // Tracked on every send tap as soon as the request is queued, before its result is
            // known.
            ConsultationTrack.track("129-1545");
        });
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        if(courseCardAttachment == null) {
            return;
        }
        if(courseCardAttachment.getCourseCard() == null) {
            return;
        }
        ARouter.getInstance()
                .build("/xes/app/SchemeManagerActivity")
                .withString("xes_url", "talxesapp://py_course_detail" + "?classID=" + courseCardAttachment.getCourseCard().classId + "&courseTypeID=" + courseCardAttachment.getCourseCard().classType)
                .navigation();
    }

    @Override
    protected boolean isMiddleItem() {
        // An attachment that has not been sent is treated as a middle item; a missing attachment
        // counts as not middle.
        if(courseCardAttachment == null) {
            return false;
        }
        return !courseCardAttachment.isSend();
    }

    @Override
    protected int leftBackground() {
        return R.drawable.nim_message_counselor_left_default_bg;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.nim_message_counselor_right_default_bg;
    }

    private int getCardWidth() {
        // Converts dp to pixels, so the same card is 327dp wide while unsent and 256dp once sent
        // or without an attachment.
        return isMiddleItem()? ScreenUtil.dip2px(context, 327f): ScreenUtil.dip2px(context, 256f);
    }

   /**
    * Builds three entries in order: RECORD_AUDIO, CAMERA and READ_PHONE_STATE. Each holds the
    * permission, its display name, a formatted "apply for" message and a reason string, and every
    * string is read from context.
    */
   public List<PermissionBean> getPermissions() {
        List<PermissionBean> permissions = new ArrayList<>();
        permissions.add(new PermissionBean(Manifest.permission.RECORD_AUDIO, context.getString(R.string.nim_permission_record_audio),
                String.format(context.getString(R.string.nim_permission_to_apply_for), context.getString(R.string.nim_permission_record_audio)),
                context.getString(R.string.nim_permission_screen_share_record)));
        permissions.add(new PermissionBean(Manifest.permission.CAMERA, context.getString(R.string.nim_permission_permission_camera),
                String.format(context.getString(R.string.nim_permission_to_apply_for), context.getString(R.string.nim_permission_permission_camera)),
                context.getString(R.string.nim_permission_screen_share_camera)));
        permissions.add(new PermissionBean(Manifest.permission.READ_PHONE_STATE, context.getString(R.string.nim_permission_read_phone_state),
                String.format(context.getString(R.string.nim_permission_to_apply_for), context.getString(R.string.nim_permission_read_phone_state)),
                context.getString(R.string.nim_permission_screen_share_state)));
        return permissions;
    }

    public void requestPermissionsSuccess() {
        // The adviser type is copied from preferences into the shared profile before the call
        // starts.
        AVChatProfile.getInstance().setAdviser(PreferenceUtil.getInt("adviser_type"));
        // Starts an audio call to this message's session. The consultant name is looked up for
        // that session, and the course card is handed over with the call.
        AVObserverKit.outgoingCall(context, message.getSessionId(), AVChatProfile.getInstance().getConsultantName(NimHelper.getmContext(), message.getSessionId()), AVChatType.AUDIO.getValue(), 1, true, courseCardAttachment.getCourseCard());
    }

    public int getPermissionsRequestCode() {
        // Fixed request code passed with the permission request started from the dialog.
        return 100;
    }

}
