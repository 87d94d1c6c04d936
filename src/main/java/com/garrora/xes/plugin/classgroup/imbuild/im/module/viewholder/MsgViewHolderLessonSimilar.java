/*
 * Shows a lesson reminder card with a flag label, title, optional body text, icon and up to two
 * action buttons, each leading to its own link. bindContentView fills the views from the
 * attachment, parses the attachment's JSON button array into LessonButton objects, and stores the
 * card URL and the button URLs in fields. onClick is registered in inflateContentView on both
 * buttons and the card body. It picks the stored URL for the tapped view and hands it to
 * startToNext, which sends xesteacher links to toNative and http or https links to ITSWebActivity.
 * A tap on the card body navigates only when the card has no buttons.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.personchat.activity.ITSWebActivity;
import com.garrora.xes.plugin.classgroup.imbuild.bean.LessonButton;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomLessonPlanSimilarAttachment;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public class MsgViewHolderLessonSimilar extends MsgViewHolderBase implements View.OnClickListener {
    private LinearLayout lessonBodyLL;
    private ImageView lessonSimilarIv;
    private TextView lessonSimilarFlagName;
    private TextView lessonSimilarTitleTv;
    private TextView lessonSimilarContentTv;
    private View lessonSimilarHView;
    private LinearLayout lessonSimilarButton;
    private TextView lessonSimilarLeftTv;
    private View lessonSimilarOView;
    private TextView lessonSimilarRightTv;

    /**
     * Raw JSON array string describing the buttons; each element maps onto one LessonButton.
     */
    private String attach;
    /**
     * Rebuilt as a new list on every bind; onClick reads its size to decide whether a body tap
     * navigates.
     */
    private List<LessonButton> list;

    private String recentContent;
    /**
     * Kept so that every web launch from this card can send it as the title extra.
     */
    private String title;
    /**
     * Target of a tap on the card body.
     */
    private String toUrl;
    /**
     * Targets of the left and right buttons, taken from the first and second button entries.
     */
    private String leftUrl;
    private String rightUrl;

    public MsgViewHolderLessonSimilar(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.classgroup_im_msg_lesson_similar_item;
    }

    @Override
    protected void inflateContentView() {
        lessonBodyLL = (LinearLayout) findViewById(R.id.lessonBodyLL);
        lessonSimilarIv = (ImageView) findViewById(R.id.lessonSimilarIv);
        lessonSimilarFlagName = (TextView) findViewById(R.id.lessonSimilarFlagName);
        lessonSimilarTitleTv = (TextView) findViewById(R.id.lessonSimilarTitleTv);
        lessonSimilarContentTv = (TextView) findViewById(R.id.lessonSimilarContentTv);
        lessonSimilarHView = findViewById(R.id.lessonSimilarHView);
        lessonSimilarButton = (LinearLayout) findViewById(R.id.lessonSimilarButton);
        lessonSimilarLeftTv = (TextView) findViewById(R.id.lessonSimilarLeftTv);
        lessonSimilarOView = findViewById(R.id.lessonSimilarOView);
        lessonSimilarRightTv = (TextView) findViewById(R.id.lessonSimilarRightTv);

        // Listeners are set once, when the views are looked up, rather than on each bind; onClick
        // tells the three sources apart by view id.
        lessonSimilarLeftTv.setOnClickListener(this);
        lessonSimilarRightTv.setOnClickListener(this);
        lessonBodyLL.setOnClickListener(this);
    }

    @Override
    protected void bindContentView() {
        if (isReceivedMessage()) {
            lessonBodyLL.setBackgroundResource(R.drawable.classgroup_im_msgitem_left_bg);
        } else {
            lessonBodyLL.setBackgroundResource(R.drawable.classgroup_im_filemsgitem_right_bg);
        }
        // This direct cast throws ClassCastException for any other attachment type.
        CustomLessonPlanSimilarAttachment customlesson = (CustomLessonPlanSimilarAttachment) message.getAttachment();

        recentContent = customlesson.getSimilarRecentListContent();
        lessonSimilarFlagName.setText(recentContent);

        title = customlesson.getSimilarTitle();
        lessonSimilarTitleTv.setText(title);

        // The body text view is hidden when the content is null or empty, so the card shows only
        // its flag and title.
        if (TextUtils.isEmpty(customlesson.getSimilarContent())) {
            lessonSimilarContentTv.setVisibility(View.GONE);
        } else {
            lessonSimilarContentTv.setVisibility(View.VISIBLE);
            lessonSimilarContentTv.setText(customlesson.getSimilarContent());
        }

        // A null or empty icon sets classgroup_im_remind directly; otherwise the loader fetches
        // the icon, with the same drawable as its default.
        if (TextUtils.isEmpty(customlesson.getSimilarIcon())) {
            lessonSimilarIv.setImageResource(R.drawable.classgroup_im_remind);
        } else {
            ImageLoaderManager.getInstance().loadImage(customlesson.getSimilarIcon(), R.drawable.classgroup_im_remind, lessonSimilarIv);
        }
        toUrl = customlesson.getSimilarUrl();
        // A fresh list means buttons from a previously bound message never count toward this
        // message's buttons.
        list = new ArrayList<>();
        attach = customlesson.getSimilarAttachment();
        if (!TextUtils.isEmpty(attach)) {
            JsonParser parser = new JsonParser();
            // The string must hold a JSON array: getAsJsonArray throws IllegalStateException for
            // any other JSON value, and malformed text makes the parse throw a JsonParseException.
            JsonArray jsonArray = parser.parse(attach).getAsJsonArray();
            Gson gson = new Gson();
            for (JsonElement jsonElement : jsonArray) {
                // Gson fills each LessonButton; its similar_button_name becomes a button label and
                // its similar_button_url becomes that button's target.
                LessonButton lessonButton = gson.fromJson(jsonElement, LessonButton.class);
                list.add(lessonButton);
            }
        }
        // The button count chooses the layout. Zero hides the whole row. One hides the right
        // button and the divider view so only the left button remains. Two shows both buttons with
        // the divider between them.
        if (list.size() == 0) {
            lessonSimilarButton.setVisibility(View.GONE);
        } else if (list.size() == 1) {
            LessonButton btn1 = list.get(0);
            lessonSimilarButton.setVisibility(View.VISIBLE);
            lessonSimilarRightTv.setVisibility(View.GONE);
            lessonSimilarOView.setVisibility(View.GONE);
            leftUrl = btn1.similar_button_url;
            lessonSimilarLeftTv.setText(btn1.similar_button_name);
        } else if (list.size() == 2) {
            LessonButton btn1 = list.get(0);
            LessonButton btn2 = list.get(1);
            lessonSimilarButton.setVisibility(View.VISIBLE);
            lessonSimilarRightTv.setVisibility(View.VISIBLE);
            lessonSimilarOView.setVisibility(View.VISIBLE);
            leftUrl = btn1.similar_button_url;
            rightUrl = btn2.similar_button_url;
            lessonSimilarLeftTv.setText(btn1.similar_button_name);
            lessonSimilarRightTv.setText(btn2.similar_button_name);
        }
    }

    @Override
    protected boolean onItemLongClick() {
        return true;
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // When MethodAgent.trackSwitch is true, the click is only passed to the two MethodAgent
        // calls above and is not acted on.
        if (MethodAgent.trackSwitch) return;
        int id = v.getId();
        if (id == R.id.lessonSimilarLeftTv) {
            startToNext(leftUrl);
        } else if (id == R.id.lessonSimilarRightTv) {
            startToNext(rightUrl);
        } else if (id == R.id.lessonBodyLL) {
            // When the card has buttons, taps on the body are ignored, so navigation happens only
            // through the buttons.
            if (list != null && list.size() > 0) return;
            startToNext(toUrl);
        }
    }

    private void startToNext(String url) {
        // A null scheme matches neither branch, and schemes other than xesteacher, http and https
        // are ignored as well.
        String scheme = getScheme(url);
        if ("xesteacher".equals(scheme)) {
            // toNative receives the full URL, not just its scheme.
            toNative(url);
        } else if ("https".equals(scheme) || "http".equals(scheme)) {
            Intent intent = new Intent();
            intent.setClass(context, ITSWebActivity.class);
            // The same card title goes with the link whether the card body or either button was
            // tapped.
            intent.putExtra("titleName", title);
            intent.putExtra("webUrl", url);
            intent.putExtra("isShare", "isShare");
            context.startActivity(intent);
        }
    }
}
