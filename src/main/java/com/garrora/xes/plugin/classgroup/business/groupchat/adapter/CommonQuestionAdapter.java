/*
 * Shows a message's list of common questions as one clickable text row each, choosing the text
 * from the question's type, the display language and a virtual-status flag. The owner builds it
 * with the message, a click listener and a class type, then may call setLang and setVirtualStatus
 * before rows are bound. Both settings are only read at bind time, so rows already on screen keep
 * their old text until they are bound again. A tap on a row passes the message, position, question
 * and class type back to the listener.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.groupchat.bean.NewCommonQuestionBean;
import com.garrora.xes.plugin.classgroup.imbuild.im.adapter.BaseMyRecyclerAdapter;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.list.MsgListPanelAdapter;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class CommonQuestionAdapter extends BaseMyRecyclerAdapter<NewCommonQuestionBean.DetailQuestion, CommonQuestionAdapter.ViewHolder> {

    private IMMessage message;
    private String lang;
    private MsgListPanelAdapter.ViewHolderEventListener eventListener;
    private boolean isVirtualStatus;
    private String classType;

    /**
     * Leaves the message, listener and class type null; only the public constructor sets them.
     */
    private CommonQuestionAdapter(Context context) {
        super(context);

    }

    public CommonQuestionAdapter(Context context, IMMessage message, MsgListPanelAdapter.ViewHolderEventListener eventListener, String classType) {
        super(context);
        this.message = message;
        this.eventListener = eventListener;
        this.classType = classType;
    }

    @Override
    public CommonQuestionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.classgroup_im_msg_question_title_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The list and the layout inflater used here come from the base adapter.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Any exception while binding is caught and printed, so a bad item leaves the row with
        // whatever it last showed instead of crashing the list.
        try {
            if (list != null && list.get(position) != null) {
                // An empty problem_type picks the built-in question in Traditional text when lang
                // is "cht" and Simplified otherwise. This includes a null lang, which is what it
                // is until setLang runs.
                if (TextUtils.isEmpty(list.get(position).problem_type)) {
                    if ("cht".equals(lang)) {
                        holder.tvQuestion.setText(list.get(position).getQuestionCht());
                    } else {
                        holder.tvQuestion.setText(list.get(position).getQuestionChn());
                    }
                } else if (list.get(position).problem_type.equals("1")) {
                    holder.tvQuestion.setText(list.get(position).problem_content);
                } else {
                    if (!isVirtualStatus) {//如果是虚拟状态不显示该问题内容
                        holder.tvQuestion.setText(list.get(position).problem_content);
                    } else {
                        holder.tvQuestion.setText("");
                    }
                }
                // The listener keeps the bound position, so it reports the position and item as
                // they were when this row was last bound.
                holder.tvQuestion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodAgent.onViewClicked(v);
                        MethodAgent.visualizedOnViewClicked(v);
                        // While trackSwitch is on, the tap is only recorded and never reaches
                        // eventListener.
                        if (MethodAgent.trackSwitch) {
                            return;
                        }
                        eventListener.onChildClick(v,message,position,list.get(position),classType);
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * An empty or null value becomes "chn", so only an exact "cht" switches the question text.
     */
    public void setLang(String lang) {
        if (TextUtils.isEmpty(lang)) {
            this.lang = "chn";
        } else {
            this.lang = lang;
        }
    }

    /**
     * Only "0" turns virtual status off; null, "1" or any other string turns it on. Until this is
     * called the flag is false.
     */
    public void setVirtualStatus(String status) {
        if ("0".equals(status)) {
            isVirtualStatus = false;
        } else {
            isVirtualStatus = true;
        }
    }

    /**
     * The inflated root view itself is cast to TextView, so the item layout's root must be a
     * TextView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvQuestion;

        public ViewHolder(View itemView) {
            super(itemView);
            tvQuestion = (TextView) itemView;
        }
    }

}
