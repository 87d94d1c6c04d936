/*
 * Turns service notice cards (CardNotices) into list rows for an adapter: getItemViewType picks
 * one of eight view types, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * recomputes the type and fills the views. The type comes from card_type and, for card type "3",
 * from old_card_type and the first action's type, image type, name and URL. Types 1 to 4 first
 * bind the common content through bindType0ViewHolder and then add their own views, while types 5,
 * 14 and 15 bind on their own. A row tap reaches dealCardClick, which recomputes the type and
 * opens a web page, a file page or a routed screen. Type 5 asks the OnUpdateListener to update,
 * and types 14, 15 and some type 4 cards pass the card to On14ItemClickListener; both listener
 * fields are read only when a click happens.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.DateUtil;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.xeslogin.baseadapter.base.ViewHolder;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.widget.calendar.utils.CalendarDateUtils;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ClassAppraiseActivity;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.AppraiseVenueListBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.TransferClassEntity;
import com.elbevio.jazhanghui.activity.mvp.update.model.UpdateStatus;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.elbevio.jazhanghui.activity.mvp.web.model.FileHandout;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.widget.CircleRingView;
import com.elbevio.jazhanghui.activity.widget.ColorCircleTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceDynamicHelper {
    private Context context;
    /**
     * Two button backgrounds resolved once in the constructor and reused on every bound action
     * button: drawableBtnNo is used when the first action's action_type is "0", and drawableBtn
     * otherwise.
     */
    private Drawable drawableBtnNo, drawableBtn;
    /**
     * Gets the whole card when a button (or the row, if the button has no name) is tapped on type
     * 14, type 15 or non-evaluation type 4 rows; each click lambda reads the field at tap time, so
     * a listener set after binding still takes effect.
     */
    private On14ItemClickListener on14ItemClickListener;

    /**
     * View type codes returned by getItemViewType. Codes 0 to 3 each have their own layout; 4, 5,
     * 14 and 15 share one layout and differ only in how they are bound.
     */
    public static final int ITEM_VIEW_TYPE_0 = 0;
    public static final int ITEM_VIEW_TYPE_1 = 1;
    public static final int ITEM_VIEW_TYPE_2 = 2;
    public static final int ITEM_VIEW_TYPE_3 = 3;
    public static final int ITEM_VIEW_TYPE_4 = 4;
    public static final int ITEM_VIEW_TYPE_5 = 5;
    public static final int ITEM_VIEW_TYPE_14 = 14;
    public static final int ITEM_VIEW_TYPE_15 = 15;

    /**
     * The context is kept for the update-button label in bindType5ViewHolder; the two drawables
     * are resolved against it here, before any binding uses them.
     */
    public ServiceDynamicHelper(Context context) {
        this.context = context;
        drawableBtnNo = ContextCompat.getDrawable(context, R.drawable.btn_item_dynamic_no_action);
        drawableBtn = ContextCompat.getDrawable(context, R.drawable.btn_item_dynamic);
    }


    /**
     * A null item maps to type 0. Otherwise card_type is matched as a string: "1"→1, "2"→2, "5"→3,
     * "10"→0, "14"→14, "15"→15, "3"→decided from its actions, and anything else (including null)
     * →5. For example, card_type "7" gives 5, and card_type "5" gives type 3, not 5.
     */
    public int getItemViewType(CardNotices item) {
        if(item == null)
            return ITEM_VIEW_TYPE_0;

        String cardType = item.getCard_type();
        int itemType = ITEM_VIEW_TYPE_0;
        if ("1".equals(cardType)) {
            itemType = ITEM_VIEW_TYPE_1;
        } else if ("2".equals(cardType)) {
            itemType = ITEM_VIEW_TYPE_2;
        } else if ("5".equals(cardType)) {

            itemType = ITEM_VIEW_TYPE_3;
        } else if ("3".equals(cardType)) {

            // A card_type "3" card with old_card_type "25" always returns type 0, so a tap on its
            // row reaches the handout branch at the end of dealCardClick's type 0 case.
            if("25".equals(item.old_card_type)){//讲义下载
                return ITEM_VIEW_TYPE_0;
            }else {

                List<CardNotices.Actions> actions = item.getActions();
                if (actions != null && actions.size() > 0) {
                    CardNotices.Actions actions1 = actions.get(0);
                    if (actions1 != null) {
                        // Only the first action decides. Its action_type string is parsed as an
                        // integer, and "2" selects type 4 whatever its URL or name.
                        if (Integer.valueOf(actions1.getAction_type()) == 2) {
                            return ITEM_VIEW_TYPE_4;
                        }
                        // With action_type "0", a non-empty image_type is enough for type 4; with
                        // an empty image_type the checks below still apply.
                        if (Integer.valueOf(actions1.getAction_type()) == 0) {
                            if (!TextUtils.isEmpty(actions1.getImage_type())) {
                                return ITEM_VIEW_TYPE_4;
                            }
                        }
                        String actionUrl = actions1.getAction_url();
                        String actionName = actions1.getAction_name();
                        // An action already marked as evaluated, or one pointing at either
                        // evaluation URL, becomes type 4 so that bindType4ViewHolder can attach
                        // the appraisal launcher to its button.
                        if ("已评价".equals(actionName) || "native://evaluate".equals(actionUrl) || "native://teaching_venue_appraise".equals(actionUrl)) {
                            return ITEM_VIEW_TYPE_4;
                        }
                        // A URL handled natively by dealCardClick keeps the card at type 0,
                        // because that is the only type whose click path handles those URLs.
                        if (isKnowCardType(actions1)) {
                            return ITEM_VIEW_TYPE_0;
                        }
                    }
                }
            }

            itemType = ITEM_VIEW_TYPE_5;
        } else if ("10".equals(cardType)) {
            itemType = ITEM_VIEW_TYPE_0;
        } else if ("14".equals(cardType)) {
            itemType = ITEM_VIEW_TYPE_14;
        } else if ("15".equals(cardType)) {
            itemType = ITEM_VIEW_TYPE_15;
        } else {
            itemType = ITEM_VIEW_TYPE_5;
        }
        return itemType;
    }

    /**
     * Types outside the switch keep the type 0 layout set in the initialiser. Binding looks views
     * up by id, so the layout chosen here must come from the same getItemViewType result that
     * onBindViewHolder recomputes.
     */
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = R.layout.item_service_dynamic_0;
        switch (viewType) {
            case ITEM_VIEW_TYPE_0:
                layoutId = R.layout.item_service_dynamic_0;
                break;
            case ITEM_VIEW_TYPE_1:
                layoutId = R.layout.item_service_dynamic_1;
                break;
            case ITEM_VIEW_TYPE_2:
                layoutId = R.layout.item_service_dynamic_2;
                break;
            case ITEM_VIEW_TYPE_3:
                layoutId = R.layout.item_service_dynamic_3;
                break;
            case ITEM_VIEW_TYPE_4:
            case ITEM_VIEW_TYPE_5:
            case ITEM_VIEW_TYPE_14:
            case ITEM_VIEW_TYPE_15:
                layoutId = R.layout.item_service_dynamic_14;
                break;
        }
        return ViewHolder.createViewHolder(parent.getContext(), parent, layoutId);
    }

    /**
     * The type is worked out again from the item rather than read from the holder, so the bind
     * method always matches what getItemViewType currently returns for this card.
     */
    public void onBindViewHolder(ViewHolder holder, CardNotices item) {
        int itemViewType = getItemViewType(item);
        switch (itemViewType) {
            case ITEM_VIEW_TYPE_0:
                bindType0ViewHolder(holder, item);
                break;
            case ITEM_VIEW_TYPE_1:
                bindType1ViewHolder(holder, item);
                break;
            case ITEM_VIEW_TYPE_2:
                bindType2ViewHolder(holder, item);
                break;
            case ITEM_VIEW_TYPE_3:
                bindType3ViewHolder(holder, item);
                break;
            case ITEM_VIEW_TYPE_4:
                bindType4ViewHolder(holder, item);
                break;
            case ITEM_VIEW_TYPE_5:
                bindType5ViewHolder(holder, item);
                break;
            case ITEM_VIEW_TYPE_14:
                bindType14ViewHolder(holder, item);
                break;
            case ITEM_VIEW_TYPE_15:
                // Type 15 is bound by bindTypeViewHolder; it matches type 14 except that it
                // ignores old_card_type.
                bindTypeViewHolder(holder, item);
                break;
        }
    }

    /**
     * Shows a fixed placeholder card whatever the server content is: a heading in 【】 brackets
     * followed by the unknown-message tip, the card time, the local tag icon, and a button
     * labelled with the update string.
     */
    private void bindType5ViewHolder(ViewHolder holder, CardNotices data) {
        if (data == null) {
            return;
        }
        Resources resource = XesApplicationUtil.application.getApplicationContext().getResources();
        String course = resource.getString(R.string.hk_study_trends);

        holder.setText(R.id.tv_dynamic_content, "【" + course + "】" + XesApplicationUtil.application.getString(R.string.unknown_msg_tip));
        holder.setText(R.id.tv_dynamic_time, data.getTime());

        holder.setText(R.id.tv_item_dynamic_btn, context.getString(R.string.update));
        // The tap goes through dealCardClick, which recomputes type 5 for this card and then
        // either shows a "downloading" toast or calls the OnUpdateListener.
        holder.setOnClickListener(R.id.tv_item_dynamic_btn, v -> {
            dealCardClick(v, data);
        });

        ImageView imageView = (ImageView) holder.getView(R.id.iv_dynamic_tag_img);
        TextView textView = (TextView) holder.getView(R.id.iv_dynamic_tag_name);
        imageView.setImageResource(R.mipmap.xesapp_icon_dynamic_tag_img);
        textView.setText(XesApplicationUtil.application.getApplicationContext().getResources().getString(R.string.unknown_message));
        // The tag colour is fixed here, unlike bindType0ViewHolder, which takes it from the card.
        textView.setTextColor(Color.parseColor("#0074f3"));

    }

    /**
     * Binds the common content first and then sets up the single action button. There are three
     * outcomes: a grey button with no handler (action_type "0"), an appraisal launcher (evaluation
     * URLs), or a hand-off to On14ItemClickListener.
     */
    private void bindType4ViewHolder(ViewHolder holder, CardNotices data) {
        if (data == null) {
            return;
        }
        //标题
        bindType0ViewHolder(holder, data);

        TextView textView = (TextView) holder.getView(R.id.tv_item_dynamic_btn);

        // Captured outside the click lambda and passed to the venue appraisal route as "cardID".
        String cardID = data.getCard_id();

        List<CardNotices.Actions> actions = data.getActions();

        if (actions != null && actions.size() > 0) {
            CardNotices.Actions actions1 = actions.get(0);
            String actionUrl = actions1.getAction_url();
            // Made visible before the branches because the layout is shared with types 5, 14 and
            // 15, and other branches may have set GONE on a recycled row.
            textView.setVisibility(View.VISIBLE);

            if ("0".equals(actions1.getAction_type())) {
                textView.setText(actions1.getAction_name());
                // Clearing the listener stops a recycled view from keeping the click handler of a
                // card bound to it earlier.
                textView.setOnClickListener(null);
                textView.setBackground(drawableBtnNo);
            } else {

                textView.setText(actions1.getAction_name());
                textView.setBackground(drawableBtn);

                // Both evaluation URLs share one click lambda. It branches on the URL, then sends
                // a generic click event whichever branch ran.
                if (!TextUtils.isEmpty(actionUrl) && ("native://evaluate".equals(actionUrl) || "native://teaching_venue_appraise".equals(actionUrl))) {
                    textView.setOnClickListener(v-> {
                        Resources resources = XesApplicationUtil.application.getApplicationContext().getResources();
                        String actionName = resources.getString(R.string.hk_course_evaluate);
                        if ("native://evaluate".equals(actionUrl)) {

                            TransferClassEntity classEntity = new TransferClassEntity();
                            CardNotices.ExtObject ext = actions1.getExt();

                            StringBuilder timeName = new StringBuilder();
                            // The class time name is set to "" up front, so the entity has a
                            // defined value even when ext is null or the start time is empty or
                            // cannot be formatted.
                            classEntity.setClassTimeName(timeName.toString());
                            if (ext!=null){

                                classEntity.setClassId(ext.class_id);
                                classEntity.setCourseId(ext.course_id);
                                classEntity.setClassName(ext.class_name);
                                // The start time is reformatted from DateUtil.dateTimeShortformat
                                // to CalendarDateUtils.dateTimeFormat, and the end time to
                                // DateUtil.hourMinuteFormat. If they format to "S" and "E" the
                                // name is "S-E"; with no usable end time it is just "S".
                                String courseTime = TextUtils.isEmpty(ext.class_time) ? "" : CalendarDateUtils.formateTime(ext.class_time, DateUtil.dateTimeShortformat, CalendarDateUtils.dateTimeFormat);
                                if(!TextUtils.isEmpty(courseTime)){
                                    timeName.append(courseTime);
                                    String classEndTime = ext.class_end_time;
                                    if(!TextUtils.isEmpty(classEndTime)){
                                        String classEndTimeName = CalendarDateUtils.formateTime(classEndTime,DateUtil.dateTimeShortformat, DateUtil.hourMinuteFormat);
                                        if(!TextUtils.isEmpty(classEndTimeName)){
                                            timeName.append("-").append(classEndTimeName);
                                        }
                                    }
                                    classEntity.setClassTimeName(timeName.toString());
                                }
                                classEntity.setClassType(ext.class_type);
                                StringBuilder addressName = new StringBuilder();
                                String classAddress = ext.class_address;
                                if(!TextUtils.isEmpty(classAddress)){
                                    addressName.append(classAddress);
                                }
                                // The area is the address when it is non-empty; otherwise the raw
                                // empty or null address value is passed on.
                                classEntity.setArea(TextUtils.isEmpty(classAddress) ? classAddress : addressName.toString());

                                classEntity.setTeacherName(ext.teacher_name);
                                classEntity.setTutorName(ext.tutor_teacher);


                                int evaluateType =ext.evaluate_type;
                                // evaluate_type 0 or 1 opens the routed class-and-venue appraisal
                                // screen with the class entity and the card; 2 opens
                                // ClassAppraiseActivity; any other value opens nothing, but the
                                // tracking below still runs.
                                if(evaluateType == 1 || evaluateType == 0) {
                                    ARouter.getInstance().build("/evaluate/classAndVenueAppraise")
                                            .withSerializable("classInfo", classEntity)
                                            .withSerializable("cardInfo",data)
                                            .navigation();
                                }else if(evaluateType == 2){
                                    ClassAppraiseActivity.startItsSeft(v.getContext(),classEntity,data);
                                }

                                // This tracking event is sent only when ext is present, because
                                // every field in it comes from ext. Its "type" value comes from
                                // ClassAppraiseActivity.getEvaTypeValue, called with the evaluate
                                // type, class type and URL.
                                Map<String, String> clickList = new HashMap<>();
                                clickList.put("cla_id", ext.class_id);
                                clickList.put("type", ClassAppraiseActivity.getEvaTypeValue(ext.evaluate_type,ext.class_type,actionUrl));
                                clickList.put("cuc_num",ext.course_order);
                                clickList.put("venue_id",ext.venue_id);
                                TrackUtil.track("13-005-002$0.0.5", clickList);
                            }

                        } else {
                            // This branch handles the venue appraisal URL. Only the venue id and
                            // name are copied into the bean; the service centre, message id and
                            // card id travel as separate extras.
                            CardNotices.ExtObject ext = actions1.getExt();
                            if(ext!=null){

                                AppraiseVenueListBean venueListBean = new AppraiseVenueListBean();
                                venueListBean.venue_id = ext.venue_id;
                                venueListBean.venue_name = ext.venue_name;
                                ARouter.getInstance().build("/evaluate/classAndVenueAppraise")
                                        .withInt("CLASS_VENUE_APPRAISE_TYPE_KEY", 2)
                                        .withString("CLASS_VENUE_APPRAISE_SERVICEID", ext.service_center_id)
                                        .withString("CLASS_VENUE_APPRAISE_SERVICENAME", ext.service_center_name)
                                        .withString("msg_id", ext.msg_id)
                                        .withString("cardID", cardID)
                                        .withParcelable("CLASS_VENUE_APPRAISE_VENUEINFO", venueListBean)
                                        .navigation();

                                Map<String, String> clickList = new HashMap<>();
                                clickList.put("cla_id", ext.class_id);
                                clickList.put("type", ClassAppraiseActivity.getEvaTypeValue(ext.evaluate_type,ext.class_type,actionUrl));
                                clickList.put("cuc_num",ext.course_order);
                                clickList.put("venue_id",ext.venue_id);
                                TrackUtil.track("13-005-002$0.0.5", clickList);
                            }
                        }

                        // The generic click event is sent after navigation, with every missing
                        // value replaced by "". The try/catch keeps a tracking failure from
                        // escaping the click handler once the screen has already been opened.
                        try {
                            Map<String, String> clickList = new HashMap<>();
                            clickList.put("title", TextUtils.isEmpty(data.getIcon_text()) ? "" : data.getIcon_text());
                            clickList.put("type", TextUtils.isEmpty(data.getCard_id()) ? "" : data.getCard_id());
                            clickList.put("content", TextUtils.isEmpty(data.getContent()) ? "" : data.getContent());
                            clickList.put("push_id", data.ext != null && data.ext.push_id != null ? data.ext.push_id : "");

                            if (ListUtils.isEmpty(actions)) {
                                clickList.put("button_name", "");
                                clickList.put("repage", "");
                            } else {
                                CardNotices.Actions action = actions.get(0);
                                clickList.put("button_name", action != null && !TextUtils.isEmpty(action.getAction_name()) ? action.getAction_name() : "");
                                clickList.put("repage", action != null && !TextUtils.isEmpty(action.getAction_url()) ? action.getAction_url() : "");
                            }
                            TrackUtil.track("129-1923", clickList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                } else if (!ListUtils.isEmpty(actions) && !data.old_card_type.equals("44")) {
                    CardNotices.Actions action = actions.get(0);
                    // With no action name, the button is hidden and the whole row forwards the
                    // card to On14ItemClickListener instead.
                    if (TextUtils.isEmpty(action.getAction_name())) {
                        textView.setVisibility(View.GONE);
                        holder.itemView.setOnClickListener(v -> {
                            if (on14ItemClickListener != null) {
                                on14ItemClickListener.onClick(data);
                            }
                        });
                    } else {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(action.getAction_name());
                        // action_type "0" only changes the background here; the button still
                        // forwards clicks.
                        if (action.getAction_type().equals("0")) {
                            textView.setBackground(drawableBtnNo);
                        } else {
                            textView.setBackground(drawableBtn);
                        }
                        textView.setOnClickListener(v -> {
                            if (on14ItemClickListener != null) {
                                on14ItemClickListener.onClick(data);
                            }
                        });
                    }
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Shows the common content and hides ll_container, so only the card text, time and tag remain.
     */
    private void bindType3ViewHolder(ViewHolder holder, CardNotices data) {
        if (data == null) {
            return;
        }
        bindType0ViewHolder(holder, data);

        holder.setVisible(R.id.ll_container, false);
    }

    /**
     * Shows three score rings (preclass, listen, exercise), each with its title and an icon chosen
     * from the parsed score.
     */
    private void bindType2ViewHolder(ViewHolder holder, CardNotices data) {
        if (data == null) {
            return;
        }
        //标题
        bindType0ViewHolder(holder, data);
        holder.setText(R.id.tv_preclass_scoreTitle, data.getPreclass_score_title());
        CircleRingView preclass_socre = (CircleRingView) holder.getView(R.id.tv_preclass_score);
        // The rings use a maximum of 10, so a score of "7" fills about seventy percent of the
        // ring.
        preclass_socre.setMax(10);
        preclass_socre.setDonut_progress(data.getPreclass_score());
        preclass_socre.setText(data.getPreclass_score());
        // Scores are strings parsed here: "7" (above 5) gets the "do" icon, "5" or lower gets
        // "undo", and a non-numeric or empty value throws and falls back to "do".
        try{
            if(Integer.valueOf(data.getPreclass_score()) <= 5 ){
                holder.setImageResource(R.id.iv_preclass_scoreTitle,R.mipmap.xesapp_icon_undo);
            }else {
                holder.setImageResource(R.id.iv_preclass_scoreTitle,R.mipmap.xesapp_icon_do);
            }
        }catch (Exception e){
            e.printStackTrace();
            holder.setImageResource(R.id.iv_preclass_scoreTitle,R.mipmap.xesapp_icon_do);
        }
        holder.setText(R.id.tv_listen_scoreTitle, data.getListen_score_title());
        CircleRingView listen_score = (CircleRingView) holder.getView(R.id.tv_listen_score);
        listen_score.setMax(10);
        listen_score.setDonut_progress(data.getListen_score());
        listen_score.setText(data.getListen_score());
        // Same 5-point threshold and "do" fallback as the preclass score.
        try{
            if(Integer.valueOf(data.getListen_score()) <= 5 ){
                holder.setImageResource(R.id.iv_listen_scoreTitle,R.mipmap.xesapp_icon_undo);
            }else {
                holder.setImageResource(R.id.iv_listen_scoreTitle,R.mipmap.xesapp_icon_do);
            }
        }catch (Exception e){
            e.printStackTrace();
            holder.setImageResource(R.id.iv_listen_scoreTitle,R.mipmap.xesapp_icon_do);
        }
        holder.setText(R.id.tv_excise_title, data.getExcise_title());
        CircleRingView excise_score = (CircleRingView) holder.getView(R.id.tv_excise_score);
        excise_score.setMax(10);
        excise_score.setDonut_progress(data.getExcise_score());
        excise_score.setText(data.getExcise_score());
        // Same 5-point threshold and "do" fallback as the other two scores.
        try{
            if(Integer.valueOf(data.getExcise_score()) <= 5 ){
                holder.setImageResource(R.id.iv_excise_title,R.mipmap.xesapp_icon_undo);
            }else {
                holder.setImageResource(R.id.iv_excise_title,R.mipmap.xesapp_icon_do);
            }
        }catch (Exception e){
            e.printStackTrace();
            holder.setImageResource(R.id.iv_excise_title,R.mipmap.xesapp_icon_do);
        }
    }

    /**
     * Adds a score and a level, each shown in a coloured circle, below the common content.
     */
    private void bindType1ViewHolder(ViewHolder holder, CardNotices data) {
        if (data == null) {
            return;
        }
        //标题
        bindType0ViewHolder(holder, data);

        holder.setText(R.id.tv_score_title, data.getScore_title());
        ColorCircleTextView score = (ColorCircleTextView) holder.getView(R.id.tv_score_value);
        score.setText(data.getScore_value());
        holder.setText(R.id.tv_level_title, data.getLevel_title());
        String level = data.getLevel();
        ColorCircleTextView tv_level = (ColorCircleTextView) holder.getView(R.id.tv_level);
        if (!TextUtils.isEmpty(level)) {
            // All spaces are removed so the level fits the circle: "A +" becomes "A+". An empty or
            // null level shows "".
            tv_level.setText(level.replaceAll(" ", ""));
        } else {
            tv_level.setText("");
        }
    }

    /**
     * Common binding used by types 0 to 4: content, time, a row click through dealCardClick, and
     * the tag icon and label. For type 4 cards dealCardClick has no matching case, so a row tap
     * does nothing there and only the type 4 button acts.
     */
    private void bindType0ViewHolder(ViewHolder holder, CardNotices data) {
        if (data == null) {
            return;
        }
        holder.setText(R.id.tv_dynamic_content, data.getContent());
        holder.setText(R.id.tv_dynamic_time, data.getTime());

        holder.setOnClickListener(R.id.rl_service_dynamic_root, v -> {
            dealCardClick(v, data);
        });

        ImageView imageView = (ImageView) holder.getView(R.id.iv_dynamic_tag_img);
        TextView textView = (TextView) holder.getView(R.id.iv_dynamic_tag_name);
        // Loads the card's icon into the tag image, with the local tag image as placeholder.
        ImageLoaderManager.getInstance().loadImage(data.getIcon(), R.mipmap.xesapp_icon_dynamic_tag_img, imageView);
        // An empty icon text falls back to the study-tips string.
        textView.setText(TextUtils.isEmpty(data.getIcon_text()) ? XesApplicationUtil.application.getString(R.string.study_tips) : data.getIcon_text());
        try {
            // The colour defaults to "#0074f3" when empty. A value Color.parseColor cannot read
            // throws, and the catch leaves the colour as it was.
            String iconTextColor = TextUtils.isEmpty(data.getIcon_text_color()) ? "#0074f3" : data.getIcon_text_color();
            textView.setTextColor(Color.parseColor(iconTextColor));
        } catch (Exception e) {
            // invalid color string, keep the current text color
        }
    }

    /**
     * item 点击跳转
     */
    private void dealCardClick(View view, CardNotices baseItem) {
        // The type is recomputed at tap time, so the route follows the card's data rather than the
        // view type it was created with. Types 4, 14 and 15 match no case and do nothing here.
        int proType = getItemViewType(baseItem);
        List<CardNotices.Actions> actions = baseItem.getActions();
        switch (proType) {
            case ITEM_VIEW_TYPE_0:
                // A notice card opens its first action's URL in the web view under the study-info
                // title; a URL that StringUtil.isCorrectUrl rejects shows the unknown-message
                // toast instead.
                if ("10".equals(baseItem.getCard_type())) {//通知
                    if (actions != null && actions.size() > 0) {
                        String actionUrl = actions.get(0).getAction_url();
                        if (!StringUtil.isCorrectUrl(actionUrl)) {
                            ToastUtil.show(XesApplicationUtil.application, XesApplicationUtil.application.getString(R.string.unknown_msg_tip));
                            break;
                        }
                        String title = view.getContext().getResources().getString(R.string.study_info);
                        AppWebViewActivity.startWebView(view.getContext(), title, actionUrl);
                        break;
                    }
                } else {
                    // Other type 0 cards route on the first action's native URL. A null first
                    // action or an empty URL returns without doing anything.
                    if (actions != null && actions.size() > 0) {
                        CardNotices.Actions actions1 = actions.get(0);
                        if (actions1 == null) {
                            return;
                        }
                        String actionUrl = actions1.getAction_url();
                        if (TextUtils.isEmpty(actionUrl)) {
                            return;
                        }
                        // Copies the file fields from ext into a FileHandout and opens the routed
                        // file details screen, marked as coming from a handout.
                        if ("native://teaching_materials".equals(actionUrl)) {
                            CardNotices.ExtObject ext = actions1.getExt();
                            if (ext != null) {
                                FileHandout fileHandout = new FileHandout();
                                fileHandout.fileName = ext.fileName;
                                fileHandout.fileSize = ext.fileSize;
                                fileHandout.fileType = ext.fileType;
                                fileHandout.fileURL = ext.fileUrl;
                                ARouter.getInstance().build("/app/FileDetailsActivity")
                                        .withSerializable("FILE_HANDOUT", fileHandout)
                                        .withBoolean("IS_FROM_HANDOUT", true)
                                        .navigation();
                            }
                        } else if ("native://answer_result".equals(actionUrl)) {
                            // answer_result and work_answer both read classId and className and
                            // open the web view in mode 2 with a fixed default title. With no
                            // classId, nothing opens.
                            CardNotices.ExtObject ext = actions1.getExt();
                            if (ext != null) {
                                String classId = ext.classId;
                                String className = ext.className;
                                if (TextUtils.isEmpty(className)) {
                                    className = "双师夯一夯任务";
                                }
                                if (!TextUtils.isEmpty(classId)) {
                                    AppWebViewActivity.startWebView(view.getContext(), className, classId, 2);
                                }
                            }
                        } else if ("native://amend_answer".equals(actionUrl)) {
                            // amend_answer instead uses courseId and courseName and opens the web
                            // view in mode 1.
                            CardNotices.ExtObject ext = actions1.getExt();
                            if (ext != null) {
                                String classId = ext.courseId;
                                String className = ext.courseName;
                                if (TextUtils.isEmpty(className)) {
                                    className = "在线夯一夯任务";
                                }
                                if (!TextUtils.isEmpty(classId)) {
                                    AppWebViewActivity.startWebView(view.getContext(), className, classId, 1);
                                }
                            }
                        } else if ("native://work_answer".equals(actionUrl)) {
                            CardNotices.ExtObject ext = actions1.getExt();
                            if (ext != null) {
                                String classId = ext.classId;
                                String className = ext.className;
                                if (TextUtils.isEmpty(className)) {
                                    className = "双师夯一夯任务";
                                }
                                if (!TextUtils.isEmpty(classId)) {
                                    AppWebViewActivity.startWebView(view.getContext(), className, classId, 2);
                                }
                            }
                        } else {//讲义下载
                            // Any other URL opens as a handout page only for card_type "3" with
                            // old_card_type "25" and a non-null ext; every other card is ignored
                            // here.
                            if ("3".equals(baseItem.getCard_type()) && "25".equals(baseItem.old_card_type)&&actions1.getExt() != null) {
                                String title = view.getContext().getResources().getString(R.string.handout_details);
                                AppWebViewActivity.startWebView(view.getContext(), title, actionUrl);
                            }
                        }
                    }
                }
                break;
            case ITEM_VIEW_TYPE_5:
                // While UpdateStatus reports a download in progress, a toast is shown instead of
                // starting another update; otherwise the update listener is asked, if one is set.
                if (UpdateStatus.getInstance().isDownloading) {
                    ToastUtil.show(XesApplicationUtil.application, XesApplicationUtil.application.getString(R.string.hk_new_app_downloaded));
                } else {
                    if (onUpdateListener != null) {
                        onUpdateListener.onUpdate();
                    }
                }
                break;
            case ITEM_VIEW_TYPE_1:
            case ITEM_VIEW_TYPE_2:
            case ITEM_VIEW_TYPE_3:
                // Score and summary cards open their first action's URL with the same URL check
                // and toast as notice cards. With no actions, nothing happens.
                if (actions != null && actions.size() > 0) {
                    String actionUrl = actions.get(0).getAction_url();
                    if (!StringUtil.isCorrectUrl(actionUrl)) {
                        ToastUtil.show(XesApplicationUtil.application, XesApplicationUtil.application.getString(R.string.unknown_msg_tip));
                        break;
                    }
                    String title = view.getContext().getResources().getString(R.string.study_info);
                    AppWebViewActivity.startWebView(view.getContext(), title, actionUrl);
                    break;
                }
                break;
        }
    }

    /**
     * Binds type 15 without using bindType0ViewHolder, so a row tap does not reach dealCardClick.
     * Clicks only reach On14ItemClickListener, through the button or, when the button has no name,
     * the whole row.
     */
    private void bindTypeViewHolder(ViewHolder holder, CardNotices data) {
        holder.setText(R.id.iv_dynamic_tag_name, data.getIcon_text());
        // Unlike bindType0ViewHolder, the colour is parsed here without a catch; an empty value
        // defaults to "#0074f3".
        holder.setTextColor(R.id.iv_dynamic_tag_name, Color.parseColor(TextUtils.isEmpty(data.getIcon_text_color()) ? "#0074f3" : data.getIcon_text_color()));
        ImageView imageView = (ImageView) holder.getView(R.id.iv_dynamic_tag_img);

        ImageLoaderManager.getInstance().loadImage(data.getIcon(), R.mipmap.xesapp_icon_dynamic_tag_img, imageView);
        holder.setText(R.id.tv_dynamic_content, data.getContent());
        holder.setText(R.id.tv_dynamic_time, data.getTime());

        TextView textView1 = (TextView) holder.getView(R.id.tv_item_dynamic_btn);
        List<CardNotices.Actions> actions = data.getActions();
        // With no actions, the button is hidden and no click handler is set here.
        if (ListUtils.isEmpty(actions)) {
            textView1.setVisibility(View.GONE);
        } else {
            CardNotices.Actions actions1 = actions.get(0);
            if (TextUtils.isEmpty(actions1.getAction_name())) {
                textView1.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(v -> {
                    if (on14ItemClickListener != null) {
                        on14ItemClickListener.onClick(data);
                    }
                });
            } else {
                textView1.setVisibility(View.VISIBLE);
                textView1.setText(actions1.getAction_name());
                // action_type "0" only picks the muted background; the button still forwards
                // clicks.
                if (actions1.getAction_type().equals("0")) {
                    textView1.setBackground(drawableBtnNo);
                } else {
                    textView1.setBackground(drawableBtn);

                }
                textView1.setOnClickListener(v -> {
                    if (on14ItemClickListener != null) {
                        on14ItemClickListener.onClick(data);
                    }
                });
            }
        }
    }

    /**
     * Same as bindTypeViewHolder, except that old_card_type "44" also hides the button as if there
     * were no actions.
     */
    private void bindType14ViewHolder(ViewHolder holder, CardNotices data) {
        holder.setText(R.id.iv_dynamic_tag_name, data.getIcon_text());
        holder.setTextColor(R.id.iv_dynamic_tag_name, Color.parseColor(TextUtils.isEmpty(data.getIcon_text_color()) ? "#0074f3" : data.getIcon_text_color()));
        ImageView imageView = (ImageView) holder.getView(R.id.iv_dynamic_tag_img);

        ImageLoaderManager.getInstance().loadImage(data.getIcon(), R.mipmap.xesapp_icon_dynamic_tag_img, imageView);
        holder.setText(R.id.tv_dynamic_content, data.getContent());
        holder.setText(R.id.tv_dynamic_time, data.getTime());

        TextView textView1 = (TextView) holder.getView(R.id.tv_item_dynamic_btn);
        List<CardNotices.Actions> actions = data.getActions();
        // For a "44" card, neither the button nor the row gets a click handler here.
        if (ListUtils.isEmpty(actions)||data.old_card_type.equals("44")) {
            textView1.setVisibility(View.GONE);
        } else {
            CardNotices.Actions actions1 = actions.get(0);
            if (TextUtils.isEmpty(actions1.getAction_name())) {
                textView1.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(v -> {
                    if (on14ItemClickListener != null) {
                        on14ItemClickListener.onClick(data);
                    }
                });
            } else {
                textView1.setVisibility(View.VISIBLE);
                textView1.setText(actions1.getAction_name());
                if (actions1.getAction_type().equals("0")) {
                    textView1.setBackground(drawableBtnNo);
                } else {
                    textView1.setBackground(drawableBtn);

                }
                textView1.setOnClickListener(v -> {
                    if (on14ItemClickListener != null) {
                        on14ItemClickListener.onClick(data);
                    }
                });
            }
        }
    }


    /**
     * Returns true only for the four native URLs that dealCardClick's type 0 case handles itself;
     * a null action or an empty URL gives false.
     */
    private boolean isKnowCardType(CardNotices.Actions action) {
        if (action == null) {
            return false;
        }

        String actionUrl = action.getAction_url();
        if (TextUtils.isEmpty(actionUrl)) {
            return false;
        }
        if ("native://teaching_materials".equals(actionUrl) || "native://answer_result".equals(actionUrl)
                || "native://amend_answer".equals(actionUrl) || "native://work_answer".equals(actionUrl)) {
            return true;
        }

        return false;
    }

    /**
     * Called from a type 5 tap when no download is in progress.
     */
    public interface OnUpdateListener {
        void onUpdate();
    }

    /**
     * Null until set; while it is null, type 5 taps with no download running do nothing.
     */
    private OnUpdateListener onUpdateListener;

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    /**
     * Gets the whole bound card, leaving the caller to decide what a type 14, type 15 or
     * non-evaluation type 4 tap does.
     */
    public interface On14ItemClickListener {
        void onClick(CardNotices item);
    }

    /**
     * Can be replaced at any time; bound rows use whichever listener is set when the tap happens.
     */
    public void setOn14ItemClickListener(On14ItemClickListener on14ItemClickListener) {
        this.on14ItemClickListener = on14ItemClickListener;
    }

}
