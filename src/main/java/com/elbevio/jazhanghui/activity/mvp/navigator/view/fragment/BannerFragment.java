/*
 * Shows one banner image inside a page and routes taps on it. initEventAndData reads a BannerBean
 * and a position from the fragment arguments, loads the banner image with Glide with rounded
 * corners, and sets a click handler that picks a destination from the banner's material_url. The
 * nested GlideRequest receives the loaded drawable and passes the adapter's BannerListener a width
 * and a height kept at the image's aspect ratio. The listener is captured when the image load
 * starts, so setBannerListener has to be called before initEventAndData runs.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.fragment;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.base.BaseBKFragment;
import com.garrora.xes.app.web.XesWebViewActivity;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.navigator.adapter.BannerFragmentAdapter;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.BannerBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.FeedInfo;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BannerFragment  extends BaseBKFragment {
    ImageView imgBanner;
    private BannerBean bannerBean;
    private int position;
    BannerFragmentAdapter.BannerListener bannerListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_banner;
    }

    @Override
    protected void initEventAndData() {
        imgBanner = mView.findViewById(R.id.img_banner);
        // Requires arguments that hold a Serializable under bannerBean; a fragment created without
        // arguments gets null from getArguments() and throws here. A missing bannerBean key only
        // skips the image load and click setup below.
        bannerBean = (BannerBean) getArguments().getSerializable("bannerBean");
        position = getArguments().getInt("position");
        if (bannerBean != null) {
            // RESOURCE caching stores the decoded, transformed image on disk instead of the source
            // data. The same icon shows while loading and on failure, and corners are rounded by
            // 5dp converted to pixels, with no margin.
            Glide.with(imgBanner.getContext())
                    .load(bannerBean.banner_new_image_url)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .listener(new GlideRequest(bannerListener))
                    .placeholder(R.mipmap.xesapp_banner_no_data_icon)
                    .error(R.mipmap.xesapp_banner_no_data_icon)
                    .transform(new RoundedCornersTransformation(ScreenUtil.dip2px(imgBanner.getContext(), 5), 0))
                    .into(imgBanner);
            // Every click is first reported to MethodAgent. When its trackSwitch is set, the
            // handler stops there, so neither navigation nor the tracking event below happens.
            imgBanner.setOnClickListener((View v) -> {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                String materialUrl = bannerBean.material_url;

                // An empty or null url skips navigation entirely but still reaches the click
                // tracking below.
                if(!TextUtils.isEmpty(materialUrl)){
                    if(materialUrl.startsWith("http://") || materialUrl.startsWith("https://")){
                        // Article links go through a FeedInfo so AppWebViewActivity.getUrl can
                        // build the page url and the article and trace ids. The page is started
                        // with request code 1, so a result can return to the hosting activity.
                        if(materialUrl.contains("articleId")){
                            FeedInfo feedInfo = new FeedInfo();
                            feedInfo.content_url = materialUrl;
                            feedInfo.setTitle(getString(R.string.title_headline));
                            ARouter.getInstance()
                                    .build("/xes/app/AppWebViewActivity")
                                    .withString("url", AppWebViewActivity.getUrl(feedInfo))
                                    .withString("title", getActivity().getString(R.string.hk_title_news))
                                    .withString("ARTICLE_ID", feedInfo.getArticle_id())
                                    .withString("TRACE_ID", feedInfo.getTrace_id())
                                    .withString("APP_PAGE_FROM", "banner")
                                    .withSerializable("feed", feedInfo)
                                    .navigation(getActivity(),1);
                        }else {
                            // Other web links open the raw url with the banner description as
                            // title, the blue theme, page-title reading turned off, and a share
                            // bean built from the banner.
                            ARouter.getInstance()
                                    .build("/xes/app/AppWebViewActivity")
                                    .withString("url", bannerBean.material_url)
                                    .withString("title", bannerBean.material_description)
                                    .withBoolean("isReadH5Title",false)
                                    .withSerializable("THEME_TYPE", XesWebViewActivity.ThemeType.blue)
                                    .withString("APP_PAGE_FROM", "banner")
                                    .withSerializable("share_bean", bannerBean.convertToShareBean())
                                    .navigation(mContext);
                        }

                    }else if(materialUrl.startsWith("talxessaas://")){
                        // Custom-scheme links are handed to SchemeManagerActivity with a fixed
                        // source label.
                        SchemeManagerActivity.startScheme(getActivity(), materialUrl, "首页banner");
                    }else {
                        // Any other non-empty url is not routed, and the user only sees the
                        // network/service error toast.
                        ToastUtil.show(getActivity(),getResources().getString(R.string.network_service_error));
                    }
                }
                //点击事件统计
                try {
                    // Any exception while building or sending the tracking event is printed and
                    // swallowed, so tracking cannot break the click.
                    Map<String, String> property = new HashMap<>();
                    property.put("banner_id", bannerBean.banner_id);
                    TrackUtil.track("11-001-077", property);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }


    /**
     * initEventAndData hands the current value to a new GlideRequest, so a later call does not
     * reach an image load that has already started.
     */
    public void setBannerListener(BannerFragmentAdapter.BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    /**
     * Static, so it holds no reference to the fragment and keeps only the listener it was built
     * with.
     */
    static class GlideRequest implements RequestListener<Drawable> {
        private BannerFragmentAdapter.BannerListener bannerListener;

        public GlideRequest(BannerFragmentAdapter.BannerListener bannerListener) {
            this.bannerListener = bannerListener;
        }


        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            // Returning false lets Glide go on to show the error drawable. Nothing is reported to
            // the listener on failure.
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            // The zero-width check keeps the division below from failing. A null listener or
            // drawable skips reporting, but the image is still shown.
            if (bannerListener != null && resource != null && resource.getIntrinsicWidth() != 0) {
                // Width is the screen width minus 28dp, and height keeps the image ratio,
                // multiplying before dividing to limit integer truncation. For example, on a
                // 1080px screen where 28dp converts to 84px, width is 996, and a 750x300 image
                // gives 996*300/750 = 398.
                int imgWidth = (ScreenUtil.getScreenWidth(XesApplicationUtil.application) - ScreenUtil.dip2px(XesApplicationUtil.application, 28));
                bannerListener.reset(imgWidth, imgWidth * resource.getIntrinsicHeight() / resource.getIntrinsicWidth());
            }
            // False lets Glide put the drawable into the ImageView as usual.
            return false;
        }
    }
}
