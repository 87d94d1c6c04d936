/*
 * A share button that builds a share link from the answer id and shows a share board through
 * XesShareTool. A successful share is reported once through SmallTeacherShareCallBack.
 * setShareData fills the link, the title and the shared state from a SmallTeacherModel. A tap
 * records a tracking click and then opens the board if a top activity and a link exist. Choosing
 * the WEIXIN or WEIXIN_CIRCLE target shares the link, while any other target copies it to the
 * clipboard. Both paths end in updateShareStateAfterSuccess, which switches the button to its
 * already-shared look.
 */
package com.garrora.saas.smallteacher.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garrora.saas.climbgame.R;
import com.garrora.saas.corebusiness.config.CoreBusiness;
import com.garrora.saas.corebusiness.weight.AdaptiveTextView;
import com.garrora.saas.smallteacher.bean.SmallTeacherDetailModel;
import com.garrora.saas.smallteacher.bean.SmallTeacherModel;
import com.garrora.saas.smallteacher.bean.SmallTeacherQuestionDetailModel;
import com.garrora.saas.smallteacher.bean.SmallTeacherTargetType;
import com.garrora.saas.smallteacher.callback.SmallTeacherShareCallBack;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.KeyboardUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.manager.ActivityManager;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.share.XesShareTool;
import com.garrora.xes.app.share.bean.SHARE_MEDIA;
import com.garrora.xes.app.share.bean.XesShareBean;
import com.garrora.xes.app.share.listener.ShareBoardListener;
import com.garrora.xes.app.share.listener.ShareListener;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * description ：小讲师分享按钮
 * <p>
 */
public class SmallTeacherShareButton extends ConstraintLayout {

    private static final String SHARE_CONTENT = "讲出来的知识印象更深刻～";
    /**
     * The link is the prefix for the build type, then the current time in milliseconds, then
     * SHARE_URL_SUFFIX and the answer id.
     */
    private static final String RELEASE_SHARE_URL_PREFIX = "https://instructor-share.example/?r=";
    private static final String DEBUG_SHARE_URL_PREFIX = "https://instructor-share-test.example/?r=";
    private static final String SHARE_URL_SUFFIX = "#/?answerId=";

    /**
     * This only drives text sizes. The layout choice in initView tests for PHONE instead, so
     * tablets and other non-phone devices share the larger layout.
     */
    private boolean isTablet;

    private ConstraintLayout clShareRoot;
    private AdaptiveTextView tvShareCount;
    private AdaptiveTextView tvShareTitle;
    private Group groupShareTips;
    private String shareUrl;
    private String shareTitle;
    private String answerId;
    /**
     * This starts from the detail model's share flag and becomes true after the first reported
     * success, so shareSuccess fires at most once.
     */
    private boolean isShared;
    private SmallTeacherTargetType targetType;
    private SmallTeacherShareCallBack shareCallBack;

    public void setShareCallBack(SmallTeacherShareCallBack shareCallBack) {
        this.shareCallBack = shareCallBack;
    }

    public SmallTeacherShareButton(Context context) {
        this(context, null);
    }

    public SmallTeacherShareButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallTeacherShareButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.isTablet = AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.TABLET;
        initView(context);
    }

    /**
     * 初始化视图组件
     *
     * @param context 上下文对象
     */
    private void initView(Context context) {
        int layoutResId = AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.PHONE ?
                R.layout.common_business_small_teacher_share_button_phone :
                R.layout.common_business_small_teacher_share_button;

        LayoutInflater.from(context).inflate(layoutResId, this);

        bindViews();
        setupTextSizes();
        setupShareClickListener();
    }

    /**
     * 绑定布局中的各个控件
     */
    private void bindViews() {
        tvShareCount = findViewById(R.id.tv_count);
        tvShareTitle = findViewById(R.id.tv_title);
        groupShareTips = findViewById(R.id.group_tips);
        clShareRoot = findViewById(R.id.cl_share);
    }

    /**
     * 设置文字大小
     */
    private void setupTextSizes() {
        tvShareTitle.setDesignTextSize(isTablet ? 16 : 12);
        tvShareCount.setDesignTextSize(isTablet ? 14 : 10);
    }

    /**
     * 设置分享按钮点击事件
     */
    private void setupShareClickListener() {
        clShareRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                handleShareClick();
            }
        });
    }

    /**
     * 处理分享按钮点击事件
     */
    private void handleShareClick() {

        //埋点 结算页分享按钮 ut埋点: u3MSM0a8  其他页面：AR788jjx
        TrackAgent.getInstance().track("click", SmallTeacherTargetType.SETTLE_ACCOUNT.equals(targetType) ? "click_u3MSM0a8" : "click_AR788jjx", null);
        Activity topActivity = ActivityManager.getInstance().getTopActivity();
        // An empty shareUrl, produced when the answer id is missing, makes the tap do nothing
        // beyond the tracking call.
        if (topActivity != null && !TextUtils.isEmpty(shareUrl)) {
            XesShareBean shareBean = createShareBean();
            XesShareTool.showShareBoard(topActivity, createShareBoardListener(topActivity, shareBean), shareBean);
        }
    }

    /**
     * 创建分享数据对象
     */
    private XesShareBean createShareBean() {
        XesShareBean shareBean = new XesShareBean();
        shareBean.shareURL = shareUrl;
        shareBean.shareTitle = shareTitle;
        shareBean.shareContent = SHARE_CONTENT;
        return shareBean;
    }

    /**
     * 创建分享面板监听器
     */
    private ShareBoardListener createShareBoardListener(Activity activity, XesShareBean shareBean) {
        return (platform, shareMedia) -> {
            // Only these two targets go through a real share; every other board choice is treated
            // as copy link.
            if (shareMedia == SHARE_MEDIA.WEIXIN || shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
                shareToWechat(activity, shareBean, shareMedia);
            } else {
                handleCopyLink(shareBean.shareURL);
            }
        };
    }

    /**
     * 分享到微信
     */
    private void shareToWechat(Activity activity, XesShareBean shareBean, SHARE_MEDIA shareMedia) {
        XesShareTool.shareLink(activity, shareBean, shareMedia, new ShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // Only onResult counts as success; errors and cancels leave the button unchanged.
                updateShareStateAfterSuccess();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        });
    }

    /**
     * 处理复制链接操作
     */
    private void handleCopyLink(String shareUrl) {
        KeyboardUtil.doCopyAction(getContext(), shareUrl);
        // Copying counts as a successful share at once, without any confirmation from the
        // receiving side.
        ToastUtil.show(CoreBusiness.getApplication(), "复制成功");
        updateShareStateAfterSuccess();
    }

    /**
     * 分享成功后更新状态
     */
    private void updateShareStateAfterSuccess() {
        // If no callback is set, isShared stays false, so a later success with a callback attached
        // will still report.
        if (!isShared && shareCallBack != null) {
            shareCallBack.shareSuccess(answerId);
            isShared = true;
        }
        groupShareTips.setVisibility(View.INVISIBLE);
        tvShareTitle.setText("分享视频");
    }

    /**
     * 设置分享数据
     */
    public void setShareData(SmallTeacherModel smallTeacherModel) {
        if (smallTeacherModel == null) {
            return;
        }

        // targetType is updated even when both nested models are absent, and it only selects the
        // tracking id in handleShareClick.
        targetType = smallTeacherModel.getSmallTeacherTargetType();

        SmallTeacherDetailModel smallTeacherDetailModel = smallTeacherModel.getSmallTeacherDetailModel();
        if (smallTeacherDetailModel != null) {
            updateDetailInfo(smallTeacherDetailModel);
        }

        SmallTeacherQuestionDetailModel smallTeacherQuestionDetailModel = smallTeacherModel.getSmallTeacherQuestionDetailModel();
        if (smallTeacherQuestionDetailModel != null) {
            updateQuestionInfo(smallTeacherQuestionDetailModel);
        }
    }

    /**
     * 更新详情页分享信息
     */
    private void updateDetailInfo(SmallTeacherDetailModel detailModel) {
        String sharePoint = detailModel.getSharePoint();
        // Any non-zero value counts as already shared. That state hides the coin tip and uses the
        // plain title.
        isShared = detailModel.getIsShare() != 0;

        tvShareTitle.setText(isShared ? "分享视频" : "分享领金币");

        // The tip appears only for an unshared answer with a non-empty point value; for example,
        // "5" displays as "+5".
        if (!isShared && !TextUtils.isEmpty(sharePoint)) {
            tvShareCount.setText(String.format("+%s", sharePoint));
            groupShareTips.setVisibility(View.VISIBLE);
        } else {
            groupShareTips.setVisibility(View.INVISIBLE);
        }

        answerId = detailModel.getAnswerId();
        // The link is rebuilt with a fresh timestamp on every setShareData that carries a detail
        // model.
        buildShareUrl(answerId);
    }

    /**
     * 更新题目详情分享信息
     */
    private void updateQuestionInfo(SmallTeacherQuestionDetailModel questionDetailModel) {
        SmallTeacherQuestionDetailModel.CourseInfoBean courseInfoBean = questionDetailModel.getCourseInfo();
        if (courseInfoBean == null) {
            return;
        }

        // An empty student name falls back to the stored "user_name" preference. Without a course
        // info object, shareTitle keeps its previous value, which may be null.
        String userName = TextUtils.isEmpty(courseInfoBean.getStudentName()) ?
                PreferenceUtil.getStr("user_name") : courseInfoBean.getStudentName();

        shareTitle = String.format("%s同学的小讲师视频新鲜出炉，快来围观点赞吧～", userName);
    }

    /**
     * 构建分享URL
     */
    private void buildShareUrl(String answerId) {
        if (TextUtils.isEmpty(answerId)) {
            // An empty link turns off the share board in handleShareClick.
            shareUrl = "";
            return;
        }

        String baseUrl = AppConfigManager.isDebug() ? DEBUG_SHARE_URL_PREFIX : RELEASE_SHARE_URL_PREFIX;
        shareUrl = baseUrl + System.currentTimeMillis() + SHARE_URL_SUFFIX + answerId;
    }
}
