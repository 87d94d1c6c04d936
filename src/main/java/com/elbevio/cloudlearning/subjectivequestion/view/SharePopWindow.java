/*
 * Builds a bottom share panel from a Builder: each share type added becomes an entry in a single
 * grid row. Tapping an entry hands one XesShareBean (title, cover, description, link) to
 * XesShareTool with that entry's channel, then closes the panel. Cancel only closes it.
 */
package com.elbevio.cloudlearning.subjectivequestion.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.cloudlearning.englishtools.utills.adapter.SharePopAdapter;
import com.elbevio.cloudlearning.englishtools.utills.bean.ShareItemBean;
import com.elbevio.cloudlearning.subjectivequestion.R;
import com.garrora.xes.app.share.XesShareTool;
import com.garrora.xes.app.share.bean.SHARE_MEDIA;
import com.garrora.xes.app.share.bean.XesShareBean;
import com.garrora.xes.app.share.util.XesShareType;

import java.util.ArrayList;
import java.util.List;

/**
 * The English pages' share panel at the bottom: one entry a share type the builder was given (WeChat friends, WeChat
 * moments); an entry shares the page's link with its title, description and cover through the app's share tool.
 */
public class SharePopWindow extends PopupWindow {

    private SharePopWindow(final Builder builder) {
        // Inflated without a parent; full width, wrapping height, and focusable so the back key
        // and outside touches reach the window.
        super(LayoutInflater.from(builder.activity).inflate(R.layout.subjective_share_pop_window, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is set so outside touches can dismiss the window.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        View root = getContentView();
        final List<ShareItemBean> items = new ArrayList<>();
        // Entries follow the order of addShareType calls. Types other than these two are skipped,
        // and a repeated type gives a repeated entry.
        for (XesShareType.Type type : builder.types) {
            if (type == XesShareType.Type.WEIXIN) {
                items.add(new ShareItemBean(R.drawable.classlearn_icon_wx,
                        builder.activity.getString(R.string.subjective_share_weixin), SHARE_MEDIA.WEIXIN));
            } else if (type == XesShareType.Type.WEIXINCIRCLE) {
                items.add(new ShareItemBean(R.drawable.subjective_share_circle,
                        builder.activity.getString(R.string.subjective_share_circle), SHARE_MEDIA.WEIXIN_CIRCLE));
            }
        }
        RecyclerView rvShare = root.findViewById(R.id.rv_share);
        // One column per entry keeps all entries in one row. The floor of 1 is needed because
        // GridLayoutManager rejects a span count below 1, as with no types added.
        rvShare.setLayoutManager(new GridLayoutManager(builder.activity, Math.max(1, items.size())));
        SharePopAdapter adapter = new SharePopAdapter(builder.activity, items);
        adapter.setIOnShareItemClick(new SharePopAdapter.IOnShareItemClick() {
            @Override
            public void onShareItemClick(int position, SHARE_MEDIA media) {
                // The tapped entry's SHARE_MEDIA picks the channel, and every entry shares the
                // same bean. No result listener is passed, so the outcome is not reported here.
                XesShareTool.shareLink(builder.activity,
                        new XesShareBean(builder.title, builder.thumbUrl, builder.description, builder.url), media, null);
                dismiss();
            }
        });
        rvShare.setAdapter(adapter);
        // Cancel closes the panel without sharing.
        root.findViewById(R.id.tv_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Collects the share's content and channels. Strings never set stay null and go into
     * XesShareBean as they are.
     */
    public static class Builder {
        private final Activity activity;
        private String title;
        private String description;
        private String thumbUrl;
        private String url;
        /**
         * Keeps the order and any duplicates, which become the panel's entries.
         */
        private final List<XesShareType.Type> types = new ArrayList<>();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setThumbNetImageUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder addShareType(XesShareType.Type... types) {
            for (XesShareType.Type type : types) {
                this.types.add(type);
            }
            return this;
        }

        /**
         * Creates the window but doesn't show it; the caller shows it.
         */
        public SharePopWindow builder() {
            return new SharePopWindow(this);
        }
    }
}
