/*
 * Renders a group of aggregated chat messages as a stack of text lines inside one row, one
 * AnimateSpanTextView per message. Binding first grows the container to the number of messages,
 * then hides surplus lines, then builds each line as a spannable of role tag, colored nickname,
 * content and a sending or resend mark. The first message of the group alone decides the custom
 * emoji display and the row click behaviour. The listener setters store their listeners before
 * binding, and clicks read them later. Instances are created only through the shared Factory.
 */
package com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.ChatMessageBoxGrayView;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.CustomEmojiData;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessageChat;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.StateItem;
import com.garrora.xol.newclass.online.ui.widget.AnimateSpanTextView;
import com.garrora.xol.newclass.online.ui.widget.CenterAlignImageSpan;
import com.garrora.xol.newclass.online.utility.TiredOutResUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageHolder extends BaseViewHolder {
    /**
     * View type value for chat rows; excitation rows use 104 and system rows 102.
     */
    public static final Integer CHAT_VIEW_TYPE = 101;

    private final LinearLayout llContainer;
    private ArrayList<AnimateSpanTextView> animTexts = new ArrayList<>();
    /**
     * Group bound last; it is handed to the item click listener and returned by getEntity.
     */
    private StateItem<IMessageChat> entity;
    private ChatMessageBoxGrayView.OnResendListener mResendListener;
    private ChatMessageBoxGrayView.OnItemClickListener mOnItemClickListener;
    /**
     * 自定义表情展示区域
     */
    private final ImageView customEmojiview;

    /**
     * Private, so holders can only be made by the Factory. The layout's first container child must
     * be an AnimateSpanTextView, since it is cast here and reused for the first message.
     */
    private ChatMessageHolder(View itemView) {
        super(itemView);
        llContainer = itemView.findViewById(R.id.ll_message_chat_Container);
        customEmojiview = itemView.findViewById(R.id.iv_custom_emoji);
        animTexts.add((AnimateSpanTextView) llContainer.getChildAt(0));
    }


    @Override
    public void setOnResendListener(ChatMessageBoxGrayView.OnResendListener mListener) {
        super.setOnResendListener(mListener);
        this.mResendListener = mListener;
    }

    @Override
    public void setOnItemClickListener(ChatMessageBoxGrayView.OnItemClickListener mOnItemClickListener) {
        super.setOnItemClickListener(mOnItemClickListener);
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public StateItem getEntity() {
        return entity;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, StateItem t) {
        // Stored before the empty check, so getEntity returns the group even when it holds no
        // messages and nothing else is rebound.
        entity = t;
        List<IMessageChat> chats = t.getEntities();
        if(chats == null || chats.size() == 0){
            return;
        }
        // Adds text views until there is at least one per message; existing children are never
        // removed here, only hidden below.
        ensureChildCount(llContainer, chats);
        // Holders are recycled by RecyclerView, so every child is visited: children up to the
        // message count are shown and rebound, and the rest are set to GONE. For example, with 3
        // children and 2 messages, children 0 and 1 show the messages and child 2 is hidden.
        for(int i=0; i<llContainer.getChildCount(); i++){
            if(i<chats.size()){
                // Captured on each pass of the loop, so each line's click listener checks the role
                // of its own message.
                IMessageChat temp = chats.get(i);
                llContainer.getChildAt(i).setVisibility(View.VISIBLE);
                bindAnimateSpanView(chats.get(i), (AnimateSpanTextView) llContainer.getChildAt(i),i);

                /**
                 * 此处为textview的点击监听 (讲课,主讲,个人消息不响应)
                 */
               ((AnimateSpanTextView) llContainer.getChildAt(i)).setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       MethodAgent.onViewClicked(v);
                       MethodAgent.visualizedOnViewClicked(v);
                       // When MethodAgent.trackSwitch is set, the click is not handled any
                       // further.
                       if (MethodAgent.trackSwitch) return;
                       LogUtil.e("ChatMessageHolder", () -> "textview onClick.....");
                       if (mOnItemClickListener != null && temp != null) {
                           // Clicks on lecturer, tutor or own messages are ignored; only other
                           // users' lines reach the item click listener, which receives the whole
                           // group.
                           if (temp.isLecture() || temp.isTutor() || temp.isMyself()){
                                return;
                           }
                           mOnItemClickListener.onItemClick(ChatMessageHolder.this, entity);
                       }
                   }
                });
            }else{
                llContainer.getChildAt(i).setVisibility(View.GONE);
            }
        }
        // Only the first message of the group decides the emoji area and the row click handling
        // below.
        IMessageChat messageChat = chats.get(0);
        //表情对应的key值
        String emojiId = messageChat.getEmojiId();
        String emojiKey = messageChat.getEmojiName();
        //消息框状态切换到自定义表情 (和文本展示区域)
        if (emojiId != null && emojiKey != null) {
            //防止表情框在用户是空对话且表情框显示的时候去遮挡内容

            if (!TextUtils.isEmpty(messageChat.getContent())) {
                // 消息盒子 允许自定义表情同文字一起发送  当表情和文字同时发送的时候显示文字
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) llContainer.getLayoutParams();
                params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                llContainer.setLayoutParams(params);
                customEmojiview.setVisibility(View.GONE);
            } else {
                //只有表情时 文本区域宽度自适应
                // 消息盒子  发送完自定义表情的时候显示自定义表情
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) llContainer.getLayoutParams();
                params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                llContainer.setLayoutParams(params);

                int customEmojiResId = CustomEmojiData.getCustomEmojiResId(emojiId);
                customEmojiview.setImageResource(customEmojiResId);
                customEmojiview.setVisibility(View.VISIBLE);
            }
        } else {
            //没有表情时隐藏表情框
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) llContainer.getLayoutParams();
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            llContainer.setLayoutParams(params);
            customEmojiview.setVisibility(View.GONE);
        }
        dealMessageItemTitle(messageChat);
        // Clears any background left on the row view.
        itemView.setBackground(null);
        /**
         * 此处为多层视图点击按钮的父级点击事件
         */
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) return;
                LogUtil.e("ChatMessageHolder", () -> "onClick.....");
                if (mOnItemClickListener != null && messageChat != null) {
                    if (messageChat.isLecture() || messageChat.isTutor() || messageChat.isMyself()){
                        return;
                    }
                    mOnItemClickListener.onItemClick(ChatMessageHolder.this, entity);
                }
            }
        });

    }


    private void dealMessageItemTitle(IMessageChat messageChat) {
        messageChat.getWinTitle();
    }

    /**
     * Only appends: with 1 child and 3 messages it adds 2 new text views, and it does nothing when
     * children already equal or outnumber messages.
     */
    private void ensureChildCount(LinearLayout llContainer, List<IMessageChat> chats) {
        int childCount = llContainer.getChildCount();
        for(int i = childCount; i<chats.size(); i++){
            llContainer.addView(createSubItem());
        }
    }

    /**
     * 聚合单条消息对应view
     * @return
     */
    private AnimateSpanTextView createSubItem() {
        //平板和手机字体大小
        float textSize = AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE? 12:13;
        // The 12 or 13 chosen above for phones and other devices is applied in sp units by
        // setTextSize(float); each new line wraps its content in both directions.
        Context context = llContainer.getContext();
        AnimateSpanTextView animateSpanTextView = new AnimateSpanTextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        animateSpanTextView.setTextColor(Color.parseColor("#ccffffff"));
        animateSpanTextView.setTextSize(textSize);
        animateSpanTextView.setLayoutParams(layoutParams);
        return animateSpanTextView;
    }

    private void bindAnimateSpanView(IMessageChat messageChat, AnimateSpanTextView spanTextView,int i) {
        // Role tag, name and content are built first; a status mark is then appended after the
        // content.
        SpannableStringBuilder nameAndContent = formatNameAndContent(messageChat);

        // Loading appends an animated icon. Failure appends a resend icon plus clickable text that
        // calls the resend listener with this single message, not the group. Any other status adds
        // nothing.
        switch (messageChat.getMessageStatus()) {
            case MESSAGEBOXSTATUS_LOADING:
                //发送中
                appendStateLoading(nameAndContent);
                break;
            case MESSAGEBOXSTATUS_FAIL:
                //发送失败
                appendStateFail(nameAndContent, new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        MethodAgent.onViewClicked(widget);
                        MethodAgent.visualizedOnViewClicked(widget);
                        if (MethodAgent.trackSwitch) return;
                        //重新发送
                        if (mResendListener != null) {
                            mResendListener.onResend(messageChat);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#999999"));
                        ds.setUnderlineText(false);
                        ds.setTextSize(DensityUtil.dip2px(spanTextView.getContext(), 9));
                    }
                });
                break;
            default:
                break;
        }
        //设置文本
        spanTextView.setText(nameAndContent);
        // LinkMovementMethod routes touches to the ClickableSpan; without it the resend text would
        // not react.
        spanTextView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * 拼接名称和内容部分
     */
    SpannableStringBuilder formatNameAndContent(IMessageChat iMessageChat) {
        /**
         * 老师昵称最多保留5个字,其他人最多保留3个字,超出部分用省略号标记
         */
        String sender = iMessageChat.getName();
        // Tutor is checked before lecture. Both keep up to 5 name characters and get a role tag,
        // which becomes "[老师]" in a study room. Everyone else keeps up to 3 characters with no
        // tag. Example: tutor "ABCDEFG" outside a study room gives "[辅导]ABCDE... : " before the
        // content.
        boolean isTutor = iMessageChat.isTutor();
        boolean isLecture = iMessageChat.isLecture();
        boolean isMyself = iMessageChat.isMyself();
        String nickName;
        String content = iMessageChat.getContent();
        String name = "";

        if(isTutor) {
            nickName = ellipsizeEnd(sender, 5)+" ";
            name = AppGlobal.getInstance().isStudyRoom() ? "[老师]" + nickName + ":" + " ":"[辅导]" + nickName + ":" + " ";
        }else if (iMessageChat.isLecture()){
            nickName = ellipsizeEnd(sender, 5) + " ";
            name = AppGlobal.getInstance().isStudyRoom() ? "[老师]" + nickName + ":" + " ":"[主讲]" + nickName + ":" + " ";
        }else {
            nickName = ellipsizeEnd(sender, 3)+" ";
            name = nickName + ":" + " ";
        }

        // Default text; it is rebuilt below when a title icon is needed.
        SpannableStringBuilder spanStringBuilder = new SpannableStringBuilder(name + content);

        Context context = itemView.getContext();
        //有称号时在最前面插入称号图标
        String winTitle = iMessageChat.getWinTitle();
            // With a title, a leading space is prepended and covered by the drawable that
            // TiredOutResUtils returns for the title, drawn 7 pixels lower through its bounds.
            if (!TextUtils.isEmpty(winTitle)){
                int resId = TiredOutResUtils.getChatUserTitleResource(winTitle);
                Drawable drawable = context.getResources().getDrawable(resId);
                drawable.setBounds(0, 7, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight() + 7);
                ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER);
                spanStringBuilder = new SpannableStringBuilder(" " + name + content);
                spanStringBuilder.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

        noAgreeMessageLayout(spanStringBuilder, nickName, isTutor, isLecture, isMyself);
        return spanStringBuilder;
    }

    /**
     * Tutors and lecturers get their color over nickName length plus 5, which covers the
     * 4-character role tag, the nickname with its trailing space and the colon. For "ABCDE... " (9
     * characters) that is 14 characters. Everyone else is colored over nickName length plus 1,
     * which covers the name, space and colon, with one color for own messages and another for
     * other users.
     */
    private void noAgreeMessageLayout(SpannableStringBuilder spanStringBuilder, String nickName, boolean isTutor, boolean isLecture, boolean isMyself) {
        //老师消息的颜色--冰青色
        if (isTutor || isLecture){
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#3CFDF1"));
            spanStringBuilder.setSpan(colorSpan, 0, nickName.length()+4+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }else {
            if(isMyself) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFE86F"));
                spanStringBuilder.setSpan(colorSpan, 0, nickName.length()+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }else {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#A6FFFFFF"));
                spanStringBuilder.setSpan(colorSpan, 0, nickName.length()+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * 超出计算长度，后面以...替代
     * @param value
     * @param maxLength
     * @return
     */
    public  String ellipsizeEnd(String value, int maxLength){
        // Example: ("ABCDEFG", 3) returns "ABC..."; strings no longer than maxLength, and null,
        // come back unchanged.
        if(value != null && value.length() > maxLength){
            return value.substring(0, maxLength) + "...";
        }
        return value;
    }

    private SpannableStringBuilder appendTutorMark(SpannableStringBuilder origin) {
        SpannableString mark = getDrawableSpan(R.drawable.online_image_message_tutor_tag, 0, 0, 19, 10);
        origin.insert(0, mark);
        return origin;
    }

    private SpannableStringBuilder appendWinNumMark(SpannableStringBuilder origin,int winNum) {
        if(winNum < 2){
            return origin;
        }

        SpannableString mark = getDrawableSpan(R.drawable.online_image_message_tutor_tag, 0, 0, 19, 10);
        origin.insert(0, mark);

        return origin;
    }

    private SpannableStringBuilder appendStateFail(SpannableStringBuilder origin, ClickableSpan spanClick) {
        // The mark is 4 characters (2 spaces, the icon, 1 space) followed by the 4-character
        // "点击重发". The last 7 characters therefore run from the second leading space through the
        // text, so both the icon and the text are clickable.
        SpannableString mark = getDrawableSpan(R.drawable.online_icon_message_box_resend, 0, 0, 12, 12, 2, 1);
        origin.append(mark);
        origin.append("点击重发");

        //设置超链接监听
        if (origin.length() - 7 >= 0) {
            origin.setSpan(spanClick,
                    origin.length() - 7,
                    origin.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return origin;
    }

    private SpannableStringBuilder appendStateLoading(SpannableStringBuilder origin) {
        // Appends a 4-character mark whose third character carries the 12 by 12 dp loading icon.
        SpannableString anim = getDrawableSpan(R.drawable.online_icon_message_loading_anim, 0, 0, 12, 12, 2, 1);
        origin.append(anim);
        return origin;
    }

    SpannableString getDrawableSpan(int drawableId, int width, int height) {
        return getDrawableSpan(drawableId, 0, 0, width, height);

    }

    private SpannableString getDrawableSpan(int drawableId, float paddingLeft, float paddingTop, float imgWidth, float imgHeight) {
        // Defaults to no space before the image and one after it, giving a 2-character string with
        // the image at index 0.
        return getDrawableSpan(drawableId, paddingLeft, paddingTop, imgWidth, imgHeight, 0, 1);
    }

    /**
     * 文字前占位用drawable占位替换
     *
     * @param drawableId   图片id
     * @param paddingLeft  左剪边
     * @param paddingTop   上减边
     * @param imgWidth     图片显示宽
     * @param imgHeight    图片显示高
     * @param spaceCount   图片前的空格数
     * @param spaceAtAfter 图片后的空格数
     * @return SpannableString
     */
    private SpannableString getDrawableSpan(int drawableId,
                                            float paddingLeft,
                                            float paddingTop,
                                            float imgWidth,
                                            float imgHeight,
                                            int spaceCount,
                                            int spaceAtAfter) {

        Context context = itemView.getContext();
        Resources res = context.getResources();
        Drawable mark = res.getDrawable(drawableId);
        // The string holds spaceCount spaces, one character for the image and spaceAtAfter spaces;
        // the image span covers exactly index spaceCount. For example, 2 and 1 give 4 characters
        // with the image at index 2.
        SpannableString markStr = new SpannableString(getSpaceString(spaceCount + spaceAtAfter + 1));
        // Bounds are left, top, right and bottom, so imgWidth and imgHeight act as the right and
        // bottom edges. With zero padding the drawn size equals them, converted from dp to pixels.
        mark.setBounds(DensityUtil.dip2px(context, paddingLeft),
                DensityUtil.dip2px(context, paddingTop),
                DensityUtil.dip2px(context, imgWidth),
                DensityUtil.dip2px(context, imgHeight));

        markStr.setSpan(new CenterAlignImageSpan(mark),
                spaceCount,
                spaceCount + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return markStr;
    }

    String getSpaceString(int spaceCount) {
        // spaceCount must not be negative or array creation throws; zero gives an empty string.
        char[] spaceChar = new char[spaceCount];
        for (int i = 0; i < spaceCount; i++) {
            spaceChar[i] = ' ';
        }

        return new String(spaceChar);
    }


    /**
     * The holder class is initialised on the first call to getFactory, and class initialisation
     * creates the Factory exactly once.
     */
    private static class Holder {
        private static Factory INSTANCE = new Factory();
    }

    public static BaseHolderFactory getFactory() {
        return Holder.INSTANCE;
    }

    private static class Factory implements BaseHolderFactory {
        @Override
        public BaseViewHolder create(ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Inflated without attaching to parent; RecyclerView attaches the row itself.
            View view = inflater.inflate(R.layout.online_xolsc_item_chat_message, parent, false);
            return new ChatMessageHolder(view);
        }
    }
}
