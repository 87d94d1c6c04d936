/*
 * Renders a weekly summary card from a CustomWeekSimilarAttachment: a name, a title and two nested
 * lists built from JSON array strings. The content entries go in a vertical list and the icons go
 * in a three-column grid, and neither list scrolls vertically. bindContentView copies the
 * attachment's values into fields, parses both arrays through Gson, sets fresh adapters and
 * installs touch listeners that forward ACTION_UP on either list to onItemClick. onItemClick reads
 * the stored URL and branches on its scheme: xesteacher shows a toast, http or https opens
 * ITSWebActivity, and any other scheme does nothing. Because the click reads fields set during
 * binding, it reflects the last message bound.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.personchat.activity.ITSWebActivity;
import com.garrora.xes.plugin.classgroup.imbuild.bean.WeekContent;
import com.garrora.xes.plugin.classgroup.imbuild.bean.WeekIcon;
import com.garrora.xes.plugin.classgroup.imbuild.im.adapter.WeekContentAdapter;
import com.garrora.xes.plugin.classgroup.imbuild.im.adapter.WeekIconAdapter;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomWeekSimilarAttachment;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import java.util.ArrayList;
import java.util.List;

public class MsgViewHolderWeekSimilar extends MsgViewHolderBase {
    private LinearLayout weeklyBodyLL;
    private TextView weekSimilarNameTv;
    private TextView weekSimilarTitleTv;
    private RecyclerView similarWeekContent;
    private RecyclerView similarWeekFlag;
    /**
     * Filled by bindContentView and read later by onItemClick and setAdapter, so these fields
     * always describe the most recently bound message.
     */
    private CustomWeekSimilarAttachment attachment;
    private String name;
    private String similarTitle;
    private String similarContent;
    private String similarAttachment;
    private String similarUrl;
    private List<WeekIcon> weekIcon;
    private List<WeekContent> weekContentList;

    public MsgViewHolderWeekSimilar(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.classgroup_im_msg_weekly_similar_item;
    }

    @Override
    protected void inflateContentView() {
        weeklyBodyLL = (LinearLayout) findViewById(R.id.weeklyBodyLL);
        weekSimilarNameTv = (TextView) findViewById(R.id.weekSimilarNameTv);
        weekSimilarTitleTv = (TextView) findViewById(R.id.weekSimilarTitleTv);
        similarWeekContent = (RecyclerView) findViewById(R.id.similarWeekContent);
        similarWeekFlag = (RecyclerView) findViewById(R.id.similarWeekFlag);
    }

    @Override
    protected void bindContentView() {
        // Received messages get the left bubble background and sent messages the right one.
        if (isReceivedMessage()) {
            weeklyBodyLL.setBackgroundResource(R.drawable.classgroup_im_msgitem_left_bg);
        } else {
            weeklyBodyLL.setBackgroundResource(R.drawable.classgroup_im_filemsgitem_right_bg);
        }
        attachment = (CustomWeekSimilarAttachment) message.getAttachment();
        name = attachment.getName();
        similarTitle = attachment.getSimilarTitle();
        similarContent = attachment.getSimilarContent();
        similarAttachment = attachment.getSimilarAttachment();
        similarUrl = attachment.getSimilarUrl();
        // Both lists are parsed before setAdapter reads weekContentList and weekIcon; a null or
        // empty JSON string yields an empty list.
        weekContentList = getContentList(similarContent);
        weekIcon = getIconList(similarAttachment);
        weekSimilarNameTv.setText(name);
        weekSimilarTitleTv.setText(similarTitle);
        setAdapter();
        // Setting a touch listener replaces the one from an earlier bind; any gesture ending in
        // ACTION_UP on the list, even one that moved, calls onItemClick, and returning false lets
        // the list handle the event as usual.
        similarWeekContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                        onItemClick();
                        break;
                }
                return false;
            }
        });
        similarWeekFlag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                        onItemClick();
                        break;
                }
                return false;
            }
        });
    }

    private void setAdapter() {
        // Vertical scrolling is turned off so the nested list does not scroll on its own inside
        // the chat row.
        similarWeekContent.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        WeekContentAdapter weekContentAdapter = new WeekContentAdapter(context, weekContentList);
        similarWeekContent.setAdapter(weekContentAdapter);

        // Icons fill three columns; for example, seven icons lay out as rows of 3, 3 and 1.
        similarWeekFlag.setLayoutManager(new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        WeekIconAdapter weekIconAdapter = new WeekIconAdapter(context, weekIcon);
        similarWeekFlag.setAdapter(weekIconAdapter);
    }


    private List getIconList(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr))
            return new ArrayList();
        JsonParser jsonParser = new JsonParser();
        // A blank string returns early above; otherwise the text must be a JSON array, because
        // getAsJsonArray throws IllegalStateException for an object or primitive and malformed
        // text makes the parser throw.
        JsonArray jsonArray = jsonParser.parse(jsonStr).getAsJsonArray();
        Gson gson = new Gson();
        List<WeekIcon> iconList = new ArrayList<>();

        for (JsonElement jsonElement : jsonArray) {
            // Each array element maps to one WeekIcon in order; for example, "[{},{}]" yields two
            // WeekIcon objects.
            WeekIcon weekIcon = gson.fromJson(jsonElement, WeekIcon.class);
            iconList.add(weekIcon);
        }
        return iconList;
    }

    private List getContentList(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr))
            return new ArrayList();
        JsonParser jsonParser = new JsonParser();
        // Same parsing rules as getIconList, producing WeekContent items in array order.
        JsonArray jsonArray = jsonParser.parse(jsonStr).getAsJsonArray();
        Gson gson = new Gson();
        List<WeekContent> weekContentList = new ArrayList<>();

        for (JsonElement jsonElement : jsonArray) {
            WeekContent weekContent = gson.fromJson(jsonElement, WeekContent.class);
            weekContentList.add(weekContent);
        }
        return weekContentList;

    }

    @Override
    protected void onItemClick() {
        // The constant is compared first, so a null scheme falls through both branches and the
        // click does nothing.
        String scheme = getScheme(similarUrl);
        if ("xesteacher".equals(scheme)) { //内部
            // The xesteacher scheme only shows a toast and starts no activity.
            ToastUtil.show(context, "正在跳往本地");
        } else if ("https".equals(scheme) || "http".equals(scheme)) {
            Intent intent = new Intent();
            intent.setClass(context, ITSWebActivity.class);
            intent.putExtra("titleName", similarTitle);
            intent.putExtra("webUrl", similarUrl);
            // The isShare extra is the string "isShare", not a boolean.
            intent.putExtra("isShare", "isShare");
            context.startActivity(intent);
        }
    }

    @Override
    protected boolean onItemLongClick() {
        // The true result goes back to the base class's long-click handling.
        return true;
    }
}
