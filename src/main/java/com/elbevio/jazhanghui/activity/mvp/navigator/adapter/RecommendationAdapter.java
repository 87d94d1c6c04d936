/*
 * Binds a mixed home feed of RecommendationDataBean items, each drawn with the layout the
 * constructor registers for its item type. convert first fills the shared title, tag and menu
 * button for every type except 0 and 7, then a switch fills the views for that type: images, audio
 * play state, class details or an inline video player. Audio rows read the global AudioPlayManager
 * player on each bind, so their icon changes only when the owner rebinds them. Video rows get a
 * controller only while isRfVideo is true, and their play and tap events go out through
 * PlayNextVoide.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.player.listener.OnPlayerStateListener;
import com.garrora.xes.app.player.player.PlayerConfig;
import com.garrora.xes.app.player.view.XesVideoView;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.audioplay.player.AudioPlayManager;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.RecommendationDataBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.fragment.HomeVideoController;
import com.elbevio.jazhanghui.activity.widget.RoundImageView;

import java.util.List;

public class RecommendationAdapter extends BaseMultiItemQuickAdapter<RecommendationDataBean, BaseViewHolder> {

    /**
     * Receives video callbacks. While it is null those events are dropped.
     */
    private PlayNextVoide playNextVoide;
    /**
     * Gates video setup in convert. When false, video rows still show their container, but this
     * code attaches no new controller, URL or state listener to the player.
     */
    private boolean isRfVideo = true;

    public RecommendationAdapter(List<RecommendationDataBean> data) {
        super(data);
        // Types -1 and 3 share one layout, so both carry the same view ids. Only type 3 loads the
        // headline image in convert.
        addItemType(-1, R.layout.home_headline_item);
        addItemType(1, R.layout.home_lecture_item);
        addItemType(21, R.layout.home_carefully_chosen_item);
        addItemType(3, R.layout.home_headline_item);
        addItemType(4, R.layout.home_radio_item);
        addItemType(5, R.layout.home_radios_item);
        addItemType(22, R.layout.home_video_item);
        addItemType(6, R.layout.home_weike_item);
        addItemType(0, R.layout.home_refresh_item);
        addItemType(7, R.layout.home_class_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendationDataBean item) {
        // Types 0 and 7 skip the shared fields: type 0 binds nothing at all, and type 7 sets its
        // own tag text and iv_point click in its case. Type -1, like any type without a case, gets
        // only the shared fields.
        int viewType = helper.getItemViewType();
        if (viewType != 0 && viewType != 7) {
            setCommonData(helper, item);

        }

        switch (viewType) {
            case 1:
                RoundImageView lecturIV = helper.getView(R.id.iv_lecture);
                ImageLoaderManager.getInstance().loadImage(item.getMsg_data().getTitle_image(), R.mipmap.xesapp_lecture_img_default, lecturIV);
                ImageView playIcon = helper.getView(R.id.iv_lecture_play_icon);
                // detailType "100" hides the play icon. Any other value, including null, shows it,
                // because equals is called on the literal.
                if ("100".equals(item.getDetailType())) {
                    playIcon.setVisibility(View.GONE);
                } else {
                    playIcon.setVisibility(View.VISIBLE);
                }
                break;
            case 21:
                RoundImageView carefullyIV = helper.getView(R.id.iv_carefully);
                ImageLoaderManager.getInstance().loadImage(item.getMsg_data().getBig_image(), R.mipmap.xesapp_video_pic, carefullyIV);

                break;
            case 3:
                RoundImageView headlineIV = helper.getView(R.id.iv_headline);
                ImageLoaderManager.getInstance().loadImage(item.getMsg_data().getHeadline_image(), R.mipmap.xesapp_home_feeds_empty_icon, headlineIV);
                //detailType 为 100 时单独设置宽度
                if ("100".equals(item.getDetailType())) {
                    // Widths are dp converted to pixels for this screen. Both branches set a
                    // width, so a recycled holder never keeps the other width.
                    ViewGroup.LayoutParams params = headlineIV.getLayoutParams();
                    params.width = ScreenUtil.dip2px(mContext, 128);
                    headlineIV.setLayoutParams(params);
                } else {
                    ViewGroup.LayoutParams params = headlineIV.getLayoutParams();
                    params.width = ScreenUtil.dip2px(mContext, 72);
                    headlineIV.setLayoutParams(params);
                }
                break;
            case 4:

                // Each bind loads and attaches its own animation instance, so starting or stopping
                // it affects only this row's animationIV.
                AnimationDrawable animationDrawable = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.home_audio_playing);
                helper.setImageDrawable(R.id.animationIV, animationDrawable);
                AudioPlayManager audioPlayManager = AudioPlayManager.getInstance();
                String currentUrl = audioPlayManager.getPlaymanager().getCurrentUrl();
                // A row is current when the player URL is non-empty and equals the item's
                // audio_url. A current row shows the animation while the player is playing or
                // still preparing, and the star icon once neither holds; for example, a paused
                // current row shows the star. setGone(id, true) shows a view and false removes it.
                if (!TextUtils.isEmpty(currentUrl) && item.getMsg_data().getAudio_url().equals(currentUrl)) {
                    if (audioPlayManager.getPlaymanager().isPlaying()) {
                        animationDrawable.start();
                        helper.setGone(R.id.iv_radio_star, false);
                        helper.setGone(R.id.animationIV, true);
                    } else {
                        if (audioPlayManager.getPlaymanager().isPreparing()) {
                            animationDrawable.start();
                            helper.setGone(R.id.iv_radio_star, false);
                            helper.setGone(R.id.animationIV, true);
                        } else {
                            helper.setGone(R.id.iv_radio_star, true);
                            helper.setGone(R.id.animationIV, false);
                            animationDrawable.stop();
                        }
                    }

                } else {
                    // Every non-current row shows the static star and stops its own animation.
                    helper.setGone(R.id.iv_radio_star, true);
                    helper.setGone(R.id.animationIV, false);
                    animationDrawable.stop();
                }

                RoundImageView radioIV = helper.getView(R.id.iv_radio);
                helper.setText(R.id.tv_radio_time, item.getMsg_data().getAudio_duration());
                ImageLoaderManager.getInstance().loadImage(item.getMsg_data().getAudio_image(), R.mipmap.xesapp_home_feeds_empty_icon, radioIV);

                break;
            case 5:
                RoundImageView radiosIV = helper.getView(R.id.iv_radios);
                // The radios_count format string receives special_count as its only argument.
                helper.setText(R.id.tv_radios_count, String.format(mContext.getString(R.string.radios_count), item.getMsg_data().getSpecial_count()));

                ImageLoaderManager.getInstance().loadImage(item.getMsg_data().getSpecial_image(), R.mipmap.xesapp_home_feeds_empty_icon, radiosIV);
                break;
            case 22:

                // An empty preview_video removes the whole cv_video block and leaves the player
                // view untouched.
                if (TextUtils.isEmpty(item.getMsg_data().getPreview_video())) {
                    helper.setGone(R.id.cv_video, false);
                } else {
                    XesVideoView xesVideoView = helper.getView(R.id.xesplayer);
                    int currentPlayState = xesVideoView.getCurrentPlayState();

                    helper.setGone(R.id.cv_video, true);
                    if (isRfVideo) {
                        // The adapter position is read now and handed unchanged to goToVideoDetail
                        // later. The duration is passed as an empty string, so the small time
                        // label is cleared.
                        videoPlayControl(xesVideoView, item.getMsg_data().getPreview_video(), helper.getAdapterPosition(), "", item.getMsg_data().getBig_image(), item.getMsg_title());

                    }
                }
                break;
            case 6:


                String price = mContext.getString(R.string.money);
                // micro_price "99" gives the money string followed by "99". An empty micro_price
                // clears tv_price instead of showing the money string alone.
                String microPrice = TextUtils.isEmpty(item.getMsg_data().getMicro_price()) ? "" : (price + item.getMsg_data().getMicro_price());
                helper.setText(R.id.tv_price, microPrice);
                helper.setText(R.id.tv_course_number, String.format(mContext.getString(R.string.course_count), item.getMsg_data().getMicro_class_num()));
                if (TextUtils.isEmpty(item.getMsg_data().getMicro_class_vedio_url())) {
                    helper.setGone(R.id.cv_video, false);
                } else {

                    helper.setGone(R.id.cv_video, true);
                    // This follows the same cv_video/xesplayer pattern as type 22 but uses the
                    // micro class video URL and its cover image.
                    XesVideoView xesVideoView = helper.itemView.findViewById(R.id.xesplayer);
                    if (isRfVideo) {
                        videoPlayControl(xesVideoView, item.getMsg_data().getMicro_class_vedio_url(), helper.getAdapterPosition(), "", item.getMsg_data().getMicro_class_vedio_img(), item.getMsg_title());
                    }

                }
                break;
            case 0:
                break;
            case 7:

                helper.setText(R.id.tv_home_class_name, item.getMsg_data().cla_name);
                // Builds the address line from the classroom name and the class time names and
                // adds " | " only when both are present. "Room A" and "Sat 9:00" give "Room A |
                // Sat 9:00", one alone is shown as is, and neither hides the view.
                StringBuffer temp = new StringBuffer();
                if (!TextUtils.isEmpty(item.getMsg_data().cla_classroom_name)) {
                    temp.append(item.getMsg_data().cla_classroom_name);
                }
                if (!TextUtils.isEmpty(item.getMsg_data().cla_classtime_names)) {
                    if (!TextUtils.isEmpty(temp)) {
                        temp.append(" | ");
                    }
                    temp.append(item.getMsg_data().cla_classtime_names);
                }
                if (TextUtils.isEmpty(temp)) {
                    helper.setGone(R.id.tv_home_class_address, false);
                } else {
                    helper.setGone(R.id.tv_home_class_address, true);
                    helper.setText(R.id.tv_home_class_address, temp);
                }

                // The activity row stays visible if any one of class type, activity name or
                // recommendation reason is set. Each of its three labels is then shown or hidden
                // on its own below.
                if (TextUtils.isEmpty(item.getMsg_data().cla_class_type) && TextUtils.isEmpty(item.getMsg_data().activity_name)
                        && TextUtils.isEmpty(item.getMsg_data().rec_reason)) {
                    helper.setGone(R.id.layout_home_class_activity, false);
                } else {
                    helper.setGone(R.id.layout_home_class_activity, true);
                }

                if (TextUtils.isEmpty(item.getMsg_data().cla_class_type)) {
                    helper.setGone(R.id.tv_home_class_type, false);
                } else {
                    String classType = "";
                    helper.setGone(R.id.tv_home_class_type, true);
                    // Types "2" and "4" each get their own background, text color and label. Any
                    // other non-empty value takes the online style.
                    if ("2".equals(item.getMsg_data().cla_class_type)) {
                        helper.setBackgroundRes(R.id.tv_home_class_type, R.drawable.bg_class_type_double);
                        helper.setTextColor(R.id.tv_home_class_type, mContext.getResources().getColor(R.color.COLOR_2567FF));
                        classType = mContext.getResources().getString(R.string.py_cource_shuangshi);
                    } else if ("4".equals(item.getMsg_data().cla_class_type)) {
                        helper.setBackgroundRes(R.id.tv_home_class_type, R.drawable.bg_class_type_face);
                        helper.setTextColor(R.id.tv_home_class_type, mContext.getResources().getColor(R.color.COLOR_00B36A));
                        classType = mContext.getResources().getString(R.string.class_type_mianshou);
                    } else {
                        helper.setBackgroundRes(R.id.tv_home_class_type, R.drawable.bg_class_type_online);
                        helper.setTextColor(R.id.tv_home_class_type, mContext.getResources().getColor(R.color.COLOR_FF5A41));
                        classType = mContext.getResources().getString(R.string.py_cource_online);
                    }
                    helper.setText(R.id.tv_home_class_type, classType);

                }
                if (TextUtils.isEmpty(item.getMsg_data().activity_name)) {
                    helper.setGone(R.id.tv_home_class_activity, false);
                } else {
                    helper.setGone(R.id.tv_home_class_activity, true);
                    helper.setText(R.id.tv_home_class_activity, item.getMsg_data().activity_name);
                }
                if (TextUtils.isEmpty(item.getMsg_data().rec_reason)) {
                    helper.setGone(R.id.tv_home_class_reason, false);
                } else {
                    helper.setGone(R.id.tv_home_class_reason, true);
                    helper.setText(R.id.tv_home_class_reason, item.getMsg_data().rec_reason);
                }

                helper.setText(R.id.tv_msg_type_name, item.getMsg_data().getLeft_lower_sign());

                // Type 7 skips setCommonData, so iv_point is registered for child clicks here
                // instead.
                helper.addOnClickListener(R.id.iv_point);
                break;

            default:
                break;
        }

    }

    /**
     * Sets the title and the lower-left tag and registers iv_point for child clicks. detailType
     * "100" recolors the tag and hides iv_point; any other value restores the default color and
     * shows it, which also resets recycled holders.
     */
    private void setCommonData(BaseViewHolder helper, RecommendationDataBean item) {

        helper.setText(R.id.tv_title_name, item.getMsg_title())
                .setText(R.id.tv_item_type, item.getMsg_data().getLeft_lower_sign())
                .addOnClickListener(R.id.iv_point);
        if ("100".equals(item.getDetailType())) {
            helper.setTextColor(R.id.tv_item_type, mContext.getResources().getColor(R.color.COLOR_2567FF));
            helper.setVisible(R.id.iv_point, false);
        } else {
            helper.setTextColor(R.id.tv_item_type, mContext.getResources().getColor(R.color.COLOR_88929B));
            helper.setVisible(R.id.iv_point, true);
        }

    }

    /**
     * 视频播放控制器
     */
    private void videoPlayControl(XesVideoView xesVideoView, String url, int position, String videoDuration, String videoCoverUrl, String title) {
        // Each call creates a fresh controller and loads its cover and title. It then enables
        // caching in the player config, registers the state listener, and finally sets the URL and
        // attaches the controller.
        HomeVideoController homeVideoController = new HomeVideoController(xesVideoView.getContext());
        homeVideoController.setCallBackListener(new HomeVideoController.CallBackListener() {

            // Reports the position captured when the row was bound, not the holder's current
            // position.
            @Override
            public void goToVideoDetail() {
                if (playNextVoide != null) {
                    playNextVoide.goToVideoDetail(position);
                }
            }

            @Override
            public void starVideo() {

            }

            @Override
            public void onFinish() {

            }
        });

        ImageView videoCover = homeVideoController.getThumb();
        TextView viewViewById = homeVideoController.getSmallTime();
        // The time label gets videoDuration as is, and both callers pass "", so it shows empty.
        viewViewById.setText(videoDuration);
        // The cover is loaded only if the controller exposes a thumbnail view.
        if (videoCover != null) {
            ImageLoaderManager.getInstance().loadImage(videoCoverUrl, R.mipmap.xesapp_video_pic, videoCover);
        }
        homeVideoController.setVideoTitle(title);

        xesVideoView.setPlayerConfig(new PlayerConfig.Builder()
                .enableCache()
                .build());

        xesVideoView.setOnPlayerStateLinstner(new OnPlayerStateListener() {
            // Only onPlay is forwarded, handing the listener this video view. Every other state
            // change is ignored here.
            @Override
            public void onPlay() {
                if (playNextVoide != null) {
                    playNextVoide.starVideo(xesVideoView);
                }
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onResume() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onPlayNext() {

            }

            @Override
            public void onPercentChanged(double percent) {

            }

            @Override
            public void release() {

            }
        });
        xesVideoView.setUrl(url);
        xesVideoView.setVideoOrAudioController(homeVideoController);
    }

    /**
     * Callback contract for video rows. This adapter calls starVideo and goToVideoDetail but never
     * calls playNext.
     */
    public interface PlayNextVoide {
        void playNext(XesVideoView xesVideoView);

        void starVideo(XesVideoView xesVideoView);

        void goToVideoDetail(int position);
    }


    /**
     * Affects only binds that happen later and does not rebind any rows itself.
     */
    public void setIsRfVideo(boolean isRfVideo) {
        this.isRfVideo = isRfVideo;
    }

    public boolean isRfVideo() {
        return isRfVideo;
    }

    public void setPlayNextVoide(PlayNextVoide playVideo) {
        this.playNextVoide = playVideo;
    }
}
