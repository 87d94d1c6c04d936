/*
 * Renders a shared lesson-plan message as a titled card and, on tap, opens a web page for that
 * plan in ITSWebActivity. bindContentView sets only the background and the title. onItemClick
 * reads the attachment again from the message and builds the page URL from the fixed base URL, the
 * plan id and three values read from PreferenceUtil. Those preference values are read at click
 * time, not at bind time.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.viewholder;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.personchat.activity.ITSWebActivity;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomLessonPlanShareAttachment;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderLessonPlanShare extends MsgViewHolderBase {

    private LinearLayout lessonBodyLL;
    private TextView lessonPlanShareTitleTv;

    /**
     * Base page address; onItemClick appends a query string to it.
     */
    public final static String URL = "https://app.example/web/exerciseMobile/index.html#/teachingplan";
    private MsgAttachment attachment;

    public MsgViewHolderLessonPlanShare(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.classgroup_im_msg_lesson_plan_share_item;
    }

    @Override
    protected void inflateContentView() {
        lessonBodyLL = (LinearLayout) findViewById(R.id.lessonBodyLL);
        lessonPlanShareTitleTv = (TextView) findViewById(R.id.lessonPlanShareTitleTv);
    }

    @Override
    protected void bindContentView() {
        if (isReceivedMessage()) {
            lessonBodyLL.setBackgroundResource(R.drawable.classgroup_im_msgitem_left_bg);
        } else {
            lessonBodyLL.setBackgroundResource(R.drawable.classgroup_im_filemsgitem_right_bg);
        }
        // This direct cast throws ClassCastException for any other attachment type, whereas
        // onItemClick checks the type first.
        CustomLessonPlanShareAttachment customlesson = (CustomLessonPlanShareAttachment) message.getAttachment();
        lessonPlanShareTitleTv.setText(customlesson.getTitle());
    }

    @Override
    protected void onItemClick() {
        attachment = message.getAttachment();
        // With any other attachment type, a tap does nothing.
        if (attachment instanceof CustomLessonPlanShareAttachment) {
            CustomLessonPlanShareAttachment myAttachment = (CustomLessonPlanShareAttachment) attachment;
            // For example, with plan id 12, student_id 7, user_name S and user_city_code 1, the
            // result is the base URL followed by
            // ?teachingPlanCode=12&studentId=7&studentName=S&area=1. The values are joined as they
            // are.
            String url = URL + "?";
            url += "teachingPlanCode=" + myAttachment.getLessonPlanId() + "&studentId=" + PreferenceUtil.getStr("student_id")
                    + "&" + "studentName=" + PreferenceUtil.getStr("user_name") + "&" + "area=" + PreferenceUtil.getStr("user_city_code");
            Intent intent = new Intent();
            intent.setClass(context, ITSWebActivity.class);
            intent.putExtra("titleName", myAttachment.getTitle());
            intent.putExtra("webUrl", url);
            intent.putExtra("isShare", "isShare");
            context.startActivity(intent);
        }
    }

}
