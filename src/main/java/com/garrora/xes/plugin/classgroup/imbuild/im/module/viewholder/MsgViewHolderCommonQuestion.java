/*
 * Shows a common-question message as a title plus a vertical list of questions built from the
 * message's CustomCommonQuestionAttachment. On each bind a new CommonQuestionAdapter is created
 * with the message, the list adapter's event listener and the question's class type. The list data
 * depends on whether a virtual status is present.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.viewholder;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.groupchat.adapter.CommonQuestionAdapter;
import com.garrora.xes.plugin.classgroup.business.groupchat.bean.NewCommonQuestionBean;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomCommonQuestionAttachment;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * Description: //常问问题
 */
public class MsgViewHolderCommonQuestion extends MsgViewHolderBase {
    private TextView tvTitle;
    private RecyclerView rvCommonQuestion;
    private CustomCommonQuestionAttachment commonQuestionAttachment;

    public MsgViewHolderCommonQuestion(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.classgroup_im_msg_common_question_item;
    }

    @Override
    protected void inflateContentView() {
        tvTitle = (TextView) findViewById(R.id.tv_msg_title);
        rvCommonQuestion = (RecyclerView) findViewById(R.id.rv_common_question);
        // The nested list is made non-focusable, so it does not take focus inside the message
        // list.
        rvCommonQuestion.setLayoutManager(new LinearLayoutManager(context));
        rvCommonQuestion.setFocusable(false);
    }

    @Override
    protected void bindContentView() {
        CustomCommonQuestionAttachment attachment;
        // Messages with no attachment, or with another attachment type, return before any view is
        // touched, leaving what this recycled row showed last.
        if (message != null && message.getAttachment() != null) {
            if (message.getAttachment() instanceof CustomCommonQuestionAttachment) {
                attachment = (CustomCommonQuestionAttachment) message.getAttachment();
            } else {
                return;
            }
        } else {
            return;
        }
        commonQuestionAttachment = attachment;
        if (commonQuestionAttachment == null) {
            return;
        }
        String title = commonQuestionAttachment.getTitle();
        // The title is set even when null, which clears the TextView.
        tvTitle.setText(title);
        NewCommonQuestionBean commonQuestion = commonQuestionAttachment.getCommonQuestion();
        if (commonQuestion == null) {
            // Clearing the adapter keeps a recycled row from showing the previous message's
            // questions.
            rvCommonQuestion.setAdapter(null);
            return;
        }
        CommonQuestionAdapter adapter = new CommonQuestionAdapter(context, message, getMsgAdapter().getEventListener(), commonQuestion.classType);
        rvCommonQuestion.setAdapter(adapter);
        // A non-empty virtual_status passes that status and problem_list to the adapter. Otherwise
        // getQuestions() is used, and the language from getLang() is set after the data.
        if (!TextUtils.isEmpty(commonQuestion.virtual_status)) {
            adapter.setVirtualStatus(commonQuestion.virtual_status);
            adapter.updateData(commonQuestion.problem_list);
        } else {
            if (commonQuestion == null || commonQuestion.getQuestions() == null) {
                // Without questions the adapter stays attached but empty.
                return;
            }
            adapter.updateData(commonQuestion.getQuestions());
            adapter.setLang(commonQuestion.getLang());
        }
    }
}
