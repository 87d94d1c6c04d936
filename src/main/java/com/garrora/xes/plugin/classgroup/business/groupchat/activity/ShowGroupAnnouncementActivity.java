/*
 * Shows a group announcement fetched from the NIM team service. onCreate resolves the group id
 * through initIntent, either from the "groupId" extra or from the first query parameter of a "url"
 * extra, then starts an asynchronous searchTeam lookup. Only a successful lookup that returns a
 * non-null announcement stores the raw text, caches it in preferences and calls initView. initView
 * binds the views and parses the text as JSON with name, time, url and content fields. The avatar
 * is either an image loaded by Glide or, through setDefaultImage, a text badge built from the
 * announcer's name.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.base.BaseActionBarActivity;
import com.garrora.xes.plugin.classgroup.utils.StringUtil;
import com.garrora.xes.plugin.classgroup.views.CircleImageView;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowGroupAnnouncementActivity extends BaseActionBarActivity implements View.OnClickListener {
    public final String ANNOUNCEMRNTCONTENT = "anaoumcementContent";
    private RelativeLayout emptyRl;
    private String groupId;
    private TextView tvName, tvTime, tvGroupAnnouncement;
    private String anaoumcementContent;
    private Context mContext;
    private Team team;
    /**
     * Starts empty and is overwritten by the JSON "name" field, so it stays empty when parsing
     * fails at or before that key.
     */
    private String announcerName = "";
    private CircleImageView circleImageView;
    private TextView meAvatarTv;
    private ImageView imBarBack;

    /**
     * Assigned in onCreate to the instance being created, so a newer instance replaces an older
     * one.
     */
    public static ShowGroupAnnouncementActivity ShowGroupAnnouncementActivityInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.ShowGroupAnnouncementActivity",
                "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classgroup_activity_show_group_announcement);
        mContext = this;
        ShowGroupAnnouncementActivityInstance = this;
        hideActionBar();

        // initIntent runs after setContentView because its success callback calls initView, which
        // looks up views in this layout.
        initIntent();
        imBarBack = findViewById(R.id.im_bar_back);
        imBarBack.setOnClickListener(this);
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.ShowGroupAnnouncementActivity",
                "onCreate", false);
    }

    private void initIntent() {
        // An explicit "groupId" extra takes precedence; the url extra is read only when this one
        // is missing or empty.
        groupId = getIntent().getStringExtra("groupId");
        if (TextUtils.isEmpty(groupId)) {
            String url = getIntent().getStringExtra("url");
            if (!TextUtils.isEmpty(url)) {
                Uri linkuri = Uri.parse(url);
                String linkStr = linkuri.getQuery();
                if (!TextUtils.isEmpty(linkStr)) {
                    // Example: query "group_id=42&x=1" splits on "&" to the first piece
                    // "group_id=42", then on "=" to ["group_id","42"], so groupId becomes "42".
                    String[] tempArr = splitUtil(splitUtil(linkStr, "&")[0], "=");
                    // Only the query's first parameter is checked, and its value is the text
                    // between its first and second "=".
                    if (tempArr.length > 1 && "group_id".equals(tempArr[0]) && !TextUtils.isEmpty(tempArr[1])) {
                        groupId = tempArr[1];
                    }
                }
            }
        }
        // Without an id no lookup is made and initView is never called, so the views keep the
        // layout's defaults.
        if (TextUtils.isEmpty(groupId)) return;
        // The lookup is asynchronous, so the views are filled only after the callback arrives.
        NIMClient.getService(TeamService.class).searchTeam(groupId).setCallback(new RequestCallback<Team>() {
            @Override
            public void onSuccess(Team team) {
                // A missing team or announcement leaves anaoumcementContent null and skips both
                // the caching and initView.
                if (team == null || team.getAnnouncement() == null) return;
                anaoumcementContent = team.getAnnouncement();
                // Caches the raw announcement text, still as JSON, under a key built from the
                // group id.
                PreferenceUtil.put(context, "GROUPANNOUNCEMRNT" + groupId, anaoumcementContent);
                initView();
            }

            @Override
            public void onFailed(int i) {
                // Both failure paths clear the text without calling initView.
                anaoumcementContent = "";
            }

            @Override
            public void onException(Throwable throwable) {
                anaoumcementContent = "";
            }
        });
    }

    private void initView() {
        circleImageView = findViewById(R.id.me_avatar);
        emptyRl = findViewById(R.id.emptyRl);
        meAvatarTv = findViewById(R.id.me_avatarTv);
        tvName = findViewById(R.id.tv_name);
        tvTime = findViewById(R.id.tv_time);
        tvGroupAnnouncement = findViewById(R.id.tv_group_announcement);
        // A selectable TextView with ScrollingMovementMethod lets a long announcement be copied
        // and scrolled inside the view.
        tvGroupAnnouncement.setTextIsSelectable(true);
        tvGroupAnnouncement.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Empty text reveals emptyRl and leaves the name, time and avatar views untouched.
        if (TextUtils.isEmpty(anaoumcementContent)) {
            emptyRl.setVisibility(View.VISIBLE);
            return;
        } else {
            long time = 0;
            String url = "";
            String content = "";
            try {
                // getString and getLong throw on a missing or mistyped key, so the first failure
                // stops the remaining reads: JSON with name and time but no url keeps content at
                // "" and ends in the empty view.
                JSONObject jsonObject = new JSONObject(anaoumcementContent);
                announcerName = jsonObject.getString("name");
                time = jsonObject.getLong("time");
                url = jsonObject.getString("url");
                content = jsonObject.getString("content");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Because content is read last, non-empty content means name, time and url were all
            // present, though any of them may still be empty or zero.
            if (TextUtils.isEmpty(content)) {
                emptyRl.setVisibility(View.VISIBLE);
                return;
            }
            if (!TextUtils.isEmpty(anaoumcementContent)) {
                if (!TextUtils.isEmpty(url)) {
                    // Glide rejects loads for a destroyed activity, and that state can occur here
                    // because initView runs from an asynchronous callback.
                    if (!isDestroyed()) {
                        // The current drawable serves as the placeholder, and
                        // DiskCacheStrategy.RESOURCE caches the decoded, transformed image rather
                        // than the source data.
                        Glide.with(this).load(url).placeholder(circleImageView.getDrawable()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(circleImageView);
                    }
                    // The image and the text badge are shown one at a time: this branch hides
                    // meAvatarTv, and setDefaultImage hides circleImageView.
                    circleImageView.setVisibility(View.VISIBLE);
                    meAvatarTv.setVisibility(View.GONE);
                } else {
                    setDefaultImage(announcerName);
                }
                if (!TextUtils.isEmpty(announcerName)) {
                    tvName.setText(announcerName);
                }
                // time holds seconds since the epoch; multiplying by 1000 gives the milliseconds
                // Date expects, so 90 becomes 90000 ms. A zero time keeps the layout's text.
                if (time != 0) {
                    String timeStr = getNoSecondTime(new Date(time * 1000));
                    tvTime.setText(timeStr);
                }
                if (!TextUtils.isEmpty(content)) {
                    tvGroupAnnouncement.setText(content);
                }
            }
        }
    }

    /**
     * Shows a text badge instead of the image. Names longer than two characters are cut to their
     * last two, so "abcd" shows "cd"; a null or empty name leaves the badge's existing text.
     */
    private void setDefaultImage(String announcerName) {
        meAvatarTv.setVisibility(View.VISIBLE);
        if (!StringUtil.isNullOrEmpty(announcerName)) {
            if (announcerName.length() > 2) {
                announcerName = announcerName.substring(announcerName.length() - 2);
            }
            meAvatarTv.setText(announcerName);
        }
        circleImageView.setVisibility(View.GONE);
        Bitmap bmp_anonymous = BitmapFactory.decodeResource(getResources(), R.drawable.classgroup_bcm_me_top_bg);
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;
    }

    @Override
    public void onClick(View view) {
        // Both MethodAgent calls report the click first; while MethodAgent.trackSwitch is true,
        // the handler returns before the back button can finish the activity.
        MethodAgent.onViewClicked(view);
        MethodAgent.visualizedOnViewClicked(view);
        if (MethodAgent.trackSwitch) {
            return;
        }
        if (view.getId() == R.id.im_bar_back) {
            finish();
        }
    }

    /**
     * 自定义切分字符串的方法
     */
    public String[] splitUtil(String source, String sourceStr) {
        // Splits on every occurrence of the separator and keeps empty pieces: "a==b" on "=" gives
        // ["a","","b"]. With no match the whole string is the only element, and "" gives [""]. The
        // tail starts at start + 1 - separator length, which equals start for the one-character
        // separators passed in this class.
        Vector v = new Vector();

        int pos = 0, start = 0;
        pos = source.indexOf(sourceStr);
        while (pos != -1 & pos < source.length()) {
            v.addElement(source.substring(start, pos));
            start = pos + sourceStr.length();
            pos = source.indexOf(sourceStr, pos + sourceStr.length());
        }
        v.addElement(source.substring(start + 1 - sourceStr.length()));
        String result[] = new String[v.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = (String) v.elementAt(i);
        }
        return result;
    }

    /**
     * 格式化时间(不包含秒)
     */
    public String getNoSecondTime(Date sourDate) {
        // Creates a new formatter on each call, using the default locale and time zone; seconds
        // are dropped, so 09:05:59 prints as 09:05.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(sourDate);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override brackets its super call with an ActivityAgent.onTrace start mark
        // (true) and end mark (false) under this class name.
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.ShowGroupAnnouncementActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.ShowGroupAnnouncementActivity",
                "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.ShowGroupAnnouncementActivity",
                "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.ShowGroupAnnouncementActivity",
                "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.ShowGroupAnnouncementActivity",
                "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.ShowGroupAnnouncementActivity",
                "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only the start mark is emitted here; no end mark follows the super call.
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.ShowGroupAnnouncementActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
