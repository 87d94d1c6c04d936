/*
 * Renders a text chat message inside a bubble and turns the first phone number or web address it
 * contains into a tappable target. bindContentView styles the bubble and sets the text, then
 * forwards long presses to the adapter's event listener. If the content matches patternAll, it
 * rebuilds the text through HTML and adds URL and phone spans. onItemClick runs the same regular
 * expressions again on the raw text. It opens the first URL in a viewer, or if there is none,
 * dials the first run of digits.
 */
package com.garrora.xes.app.message.session.viewholder;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;

import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.garrora.xes.app.message.common.ui.widget.TextViewFixTouchConsume;
import com.garrora.xes.app.message.session.emoji.MoonUtil;
import com.garrora.xes.app.message.utils.LinkMovementClickMethod;
import com.garrora.xes.app.message.utils.MyURLSpan;
import com.garrora.xes.app.message.utils.PhoneSpan;
import com.garrora.xes.plugin.classgroup.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本消息展示ViewHolder
 * <p/>
 */
public class MsgViewHolderText extends MsgViewHolderBase {
    /**
     * Assigned in inflateContentView, so that method must run before bindContentView or
     * onItemClick use it.
     */
    protected TextViewFixTouchConsume bodyTextView;
    /**
     * Finds either a run of seven or more digits or a scheme followed by "://" and the
     * non-whitespace after it. For "call 1234567 now" the first match is "1234567".
     */
    private String patternAll = "([0-9]{7,})|([a-zA-z]+://[^\\s]*)";//匹配字段  电话或者url
    private String patternUrl = "([a-zA-z]+://[^\\s]*)";//匹配字段  url
    private String patternPhone = "([0-9]{7,})";//匹配字段  电话

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.classgroup_message_item_text;
    }

    @Override
    protected void inflateContentView() {
        bodyTextView = (TextViewFixTouchConsume) findViewById(R.id.nim_message_item_text_body);
    }

    @Override
    protected void bindContentView() {
        // The bubble background is applied before the empty-text check, so even an empty message
        // gets its side-specific drawable.
        layoutDirection();
        bodyTextView.setPadding(ScreenUtil.dip2px(context, 16),
                ScreenUtil.dip2px(context, 14f),
                ScreenUtil.dip2px(context, 16),
                ScreenUtil.dip2px(context, 14f));
        bodyTextView.setTextColor(context.getResources().getColor(R.color.nim_color_D9000000));
        // Set before any text, and set again after the spannable replaces the text.
        bodyTextView.setMovementMethod(LinkMovementClickMethod.getInstance());
        //设置文本
        String text = getDisplayText();
        // Null or empty content clears the text and returns here, after padding, colour and
        // background are applied but before gravity and the long-press listener are set.
        if (TextUtils.isEmpty(text)) {
            bodyTextView.setText(text);
            return;
        }
        // Gravity depends on character count: "ab" is centred, while "abc" is left-aligned and
        // vertically centred.
        if (text.length() > 2) {
            bodyTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else {
            bodyTextView.setGravity(Gravity.CENTER);
        }
        bodyTextView.setText(getDisplayText());
        // The listener passes the container, item view, message and event through. Nothing happens
        // when the adapter has no event listener.
        bodyTextView.setLongPressListener(new TextViewFixTouchConsume.OnLongPressListener() {
            @Override
            public void onLongPress(MotionEvent event) {
                if (getMsgAdapter().getEventListener() != null) {
                    getMsgAdapter().getEventListener().onViewHolderLongClick(contentContainer, view, message, event);
                }
            }
        });
        // The emoji pass runs on the same content with the side flag from isReceivedMessage; the
        // other numeric arguments are passed as they stand.
        MoonUtil.identifyFaceExpression(NimHelper.getmContext(), bodyTextView, getDisplayText(),
                0, 0.44f,
                isReceivedMessage());
        // Only the first match across both alternatives decides whether the link rebuild happens.
        String all = getUrl(text, patternAll);
        if (!TextUtils.isEmpty(all)) {//是电话和连接类消息

            String encodedAll = TextUtils.htmlEncode(all);
            // The text is HTML-encoded so markup in the message shows literally. Newlines become
            // <br> and double spaces become " &nbsp;" because HTML would otherwise collapse them.
            // Every occurrence of the encoded first match is wrapped in a font tag.
            Spanned spanned = Html.fromHtml(TextUtils.htmlEncode(text).replace("\n", "<br>").replace("  ", " &nbsp;").replace(encodedAll, "<font color='#00000000'>" + encodedAll + "</font>"));
            // When the parsed result is not Spannable, no spans are added and the plain text set
            // earlier stays on screen.
            if (spanned instanceof Spannable) {
                Spannable spannable = (Spannable) spanned;
                Pattern pattern = Pattern.compile(patternUrl);
                Matcher matcher = pattern.matcher(spannable);
                // Matching runs on the parsed text, not on the HTML source, so match offsets line
                // up with the span positions.
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    // 此判断可以不加 但是对于已存在的span不会重复添加
                    URLSpan[] urlSpans = spannable.getSpans(start, end, URLSpan.class);
                    if (urlSpans.length == 0) {
                        spannable.setSpan(new MyURLSpan(context.getApplicationContext(), matcher.group(),
                                        R.color.nim_color_116AD5),
                                start, end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                // The second pass works on the same spannable and marks each run of seven or more
                // digits as a PhoneSpan with the same colour resource.
                pattern = Pattern.compile(patternPhone);
                matcher = pattern.matcher(spannable);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    Log.i("url拼接测试", "电话: " + matcher.group());
                    // 此判断可以不加 但是对于已存在的span不会重复添加
                    URLSpan[] urlSpans = spannable.getSpans(start, end, URLSpan.class);
                    if (urlSpans.length == 0) {
                        spannable.setSpan(new PhoneSpan(context.getApplicationContext(), matcher.group(),
                                        R.color.nim_color_116AD5),
                                start, end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                bodyTextView.setText(spannable);
                bodyTextView.setMovementMethod(LinkMovementClickMethod.getInstance());
            }
        }
    }

    private void layoutDirection() {
        if (isReceivedMessage()) {
            bodyTextView.setBackgroundResource(R.drawable.nim_message_counselor_msg_left_bg);
        } else {
            bodyTextView.setBackgroundResource(R.drawable.nim_message_counselor_msg_right_bg);
        }
    }

    /**
     * Returns the message content; subclasses can override it to change the source text for both
     * display and tap handling.
     */
    protected String getDisplayText() {
        return message.getContent();
    }

    /**
     * 获取url或电话
     *
     * @param patternStr
     */
    public String getUrl(String content, String patternStr) {
        // The pattern is compiled on every call. The method returns the first match, or "" when
        // nothing matches, never null.
        Pattern pat = Pattern.compile(patternStr);
        Matcher mat = pat.matcher(content);

        if (mat.find()) {
            Log.e("messageLsw", mat.group(0));
            return mat.group();
        }
        return "";
    }

    @Override
    protected void onItemClick() {
        // The target is taken from the raw text every time, so a tap acts on the first link in the
        // message whatever span lies under it.
        String text = getDisplayText();
        String all = getUrl(text, patternAll);
        if (!TextUtils.isEmpty(all)) {

            // This decides which branch to take and is the string opened.
            String url = getUrl(text, patternUrl);
            if (!TextUtils.isEmpty(url)) {

                Uri uri = Uri.parse(makeUrl(url, new String[]{"http://", "https://", "rtsp://", "http://h5"}));
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK is required when starting an activity from a context that is not an
                // Activity.
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Tags the request with this package, so a browser can reuse the window it opened
                // for this app.
                it.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
                try {
                    context.startActivity(it);
                } catch (ActivityNotFoundException e) {
                }
            } else {
                Intent intent;
                intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Reaching this branch means the text has no URL, so the first match is a digit
                // run, giving for example "tel:1234567".
                intent.setData(Uri.parse("tel:" + all));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
        }
    }

    private static String makeUrl(String url, String[] prefixes) {
        boolean hasPrefix = false;
        for (int i = 0; i < prefixes.length; i++) {
            if (url.regionMatches(true, 0, prefixes[i], 0, prefixes[i].length())) {
                hasPrefix = true;
                // Fix capitalization if necessary
                if (!url.regionMatches(false, 0, prefixes[i], 0, prefixes[i].length())) {
                    url = prefixes[i] + url.substring(prefixes[i].length());
                }
                break;
            }
        }
        // An empty prefix array returns the URL unchanged.
        if (!hasPrefix && prefixes.length > 0) {
            return prefixes[0] + url;
        }
        return url;
    }

    @Override
    protected int leftBackground() {
        // Both sides return 0; the bubble drawable is applied directly in layoutDirection.
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
