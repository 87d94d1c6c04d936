/*
 * Shows the first message of a group as an excitation notice: a loudspeaker icon followed by the
 * message text, plus a coin image for point messages that carry a coin marker. The marker text is
 * stripped before display. The image is hidden first on every bind because holders are recycled.
 */
package com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.viewholder;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessageExcitation;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.StateItem;

public class ExcitationMessageHolder extends BaseViewHolder {
    public static final Integer EXCITATION_VIEW_TYPE = 104;

    private final TextView tvMessage;

    private StateItem<IMessageExcitation> entity;
    /*激励消息框存在加币标记*/
    private final ImageView ivExcitation;

    private ExcitationMessageHolder(View itemView) {
        super(itemView);
        tvMessage = itemView.findViewById(R.id.tv_excitation_message);
        ivExcitation = itemView.findViewById(R.id.iv_excitation_message);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, StateItem t) {
        entity = t;
        // Only the first message of the group is shown; the group must not be empty.
        IMessageExcitation messageModel = (IMessageExcitation) t.getEntities().get(0);
        String message = messageModel.getMessage();
        String excitationType = messageModel.getmExcitationType();
        //当激励类型是point且含有[coin]标记时显示加币提示
        /*totalWin类型隐藏提示图片*/
        ivExcitation.setVisibility(View.GONE);
        // For "point" messages the first "[coin]" is removed and the image is shown, so "Got 5
        // points[coin]" displays as "Got 5 points" with the image. "totalWin" and any other type
        // keep it hidden.
        if ("point".equals(excitationType)) {
            if (message.contains("[coin]")) {
                // replaceFirst takes a regular expression, hence the escaped brackets.
                message = message.replaceFirst("\\[coin\\]", "");
                ivExcitation.setVisibility(View.VISIBLE);
            }
        }else if ("totalWin".equals(excitationType)){
            ivExcitation.setVisibility(View.GONE);
        }

        Drawable drawable = itemView.getContext().getResources().getDrawable(R.drawable.online_business_small_loudspeaker);
        // Moves the icon 6 pixels down through its bounds while keeping its intrinsic size.
        drawable.setBounds(0, 6, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight() + 6);
        ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER);
        String destr = "icon 小喇叭：" + message;
        SpannableString ss = new SpannableString(destr);
        // The first 4 characters, "icon", are covered by the loudspeaker image, so the reader sees
        // the image, a space, "小喇叭：" and then the message.
        ss.setSpan(span, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvMessage.setText(ss);
    }


    @Override
    public StateItem getEntity() {
        return entity;
    }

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
            View view = inflater.inflate(R.layout.online_xolsc_item_excitation_message, parent, false);
            return new ExcitationMessageHolder(view);
        }
    }
}
