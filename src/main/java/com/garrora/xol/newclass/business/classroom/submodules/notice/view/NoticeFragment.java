/*
 * Shows the classroom notice as either a text panel or a downloaded image, following
 * NoticePresenter's calls. After the views are bound, the fragment starts its presenter. The close
 * button, the image and the content text all send their clicks to the presenter's onClick. That
 * method tells them apart by view id and calls back into hide or gotoUrlActivity.
 */
package com.garrora.xol.newclass.business.classroom.submodules.notice.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.mvp.View.BaseMVPFragment;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.notice.model.NoticeModel;
import com.garrora.xol.newclass.business.classroom.submodules.notice.presenter.NoticePresenter;
import com.garrora.xol.newclass.business.classroom.submodules.notice.presenter.NoticePresenterable;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class NoticeFragment extends BaseMVPFragment<NoticePresenter> implements NoticeViewable {
    private static final String TAG = "NoticeFragment";
    /**
     * Set in onViewCreated. The click listeners use it, so clicks must not arrive before the view
     * has been created.
     */
    private NoticePresenterable mNoticePresenter;

    //普通通知布局
    private View mNoticeRoot;
    /**
     * Holds the title, content and close views. Its visibility also marks whether an image request
     * is still wanted.
     */
    private View mTextNoticeRoot;

    private ImageView mImageNotice;  //图片的
    //文本通知
    private TextView mTvNoticeTitle;
    private TextView mTvNoticeContent;
    private View mViewClose;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.online_xolsc_business_fragment_notice, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are bound before start, because the presenter's callbacks can call show or
        // hide methods that use these fields.
        initView(view);
        LogUtil.d(TAG,()->"onViewCreated:"+this);
        mNoticePresenter = (NoticePresenterable) getPresenter();
        mNoticePresenter.start();
    }

    private void initView(View view) {
        mNoticeRoot = view;
        mImageNotice = view.findViewById(R.id.image_notice);
        mTextNoticeRoot = view.findViewById(R.id.rl_notice_txt);
        mTvNoticeTitle = view.findViewById(R.id.tv_notice_title);
        mTvNoticeContent = view.findViewById(R.id.tv_notice_content);
        mViewClose = view.findViewById(R.id.iv_close);
        ImageManager.getInstance(getContext())
                .setCompressBackground(mTextNoticeRoot, R.drawable.online_business_image_notice_dialog_bg);
        initListener();
    }

    /**
     * Each listener reports the click to MethodAgent and then passes the view to the presenter,
     * which picks the action by its id.
     */
    private void initListener() {
        mViewClose.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            mNoticePresenter.onClick(v);
        });
        mImageNotice.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            mNoticePresenter.onClick(v);
        });
        mTvNoticeContent.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            mNoticePresenter.onClick(v);
        });
    }

    @Override
    protected NoticePresenter createPresenter() {
        return new NoticePresenter();
    }

    @Override
    public void showTextNotice(NoticeModel noticeModel) {
        AliyunLogManager.logger().addMainModule("NoticeFragment").addSubModule("showTextNotice").addObjContent(noticeModel).log();
        // A value of "1" makes the close button invisible. Any other value, including null, shows
        // it, because TextUtils.equals handles null.
        if (TextUtils.equals(noticeModel.mCanClose, "1")) {//是否可以关闭公告
            mViewClose.setVisibility(View.INVISIBLE);
        } else {
            mViewClose.setVisibility(View.VISIBLE);
        }
        mNoticeRoot.setVisibility(View.VISIBLE);
        // In text mode the image view gets a background drawable instead of a downloaded bitmap.
        mImageNotice.setBackgroundResource(R.drawable.online_business_image_notice_bg);
        mTextNoticeRoot.setVisibility(View.VISIBLE);
        mTvNoticeTitle.setText(noticeModel.mNoticeTitle);
        mTvNoticeContent.setText(noticeModel.mNoticeContent);
    }

    @Override
    public void showImageNotice(String url) {
        AliyunLogManager.logger().addMainModule("NoticeFragment").addSubModule("showImageNotice").addObjContent(url).log();
        // The text panel is set INVISIBLE as a marker. A bitmap that arrives later is applied only
        // if the panel is still INVISIBLE. If hide (GONE) or showTextNotice (VISIBLE) runs first,
        // the late image is discarded.
        mTextNoticeRoot.setVisibility(View.INVISIBLE);
        // With no activity, the text panel stays hidden and no image is loaded.
        if (getActivity() == null) return;
        ImageManager.getInstance(getActivity())
                .getImage(url, new ImageManager.BitmapResultListener() {

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (mTextNoticeRoot.getVisibility() == View.INVISIBLE) {
                            mImageNotice.setImageBitmap(bitmap);
                            mNoticeRoot.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFail(Drawable errorDrawable) {
                    }
                });

    }

    @Override
    public void showClose() {
        mViewClose.setVisibility(View.VISIBLE);
    }

    /**
     * Both the root and the text panel become GONE, and that also stops any image still loading
     * from appearing.
     */
    @Override
    public void hide() {
        mViewClose.setVisibility(View.INVISIBLE);
        mNoticeRoot.setVisibility(View.GONE);
        mTextNoticeRoot.setVisibility(View.GONE);
        AliyunLogManager.logger().addMainModule("NoticeFragment").addSubModule("hide").addObjContent("").log();
    }

    @Override
    public void gotoUrlActivity(String weburl) {
        AliyunLogManager.logger().addMainModule("NoticeFragment").addSubModule("gotoUrlActivity").addObjContent(weburl).log();
        Uri uri = Uri.parse(weburl);
        // This opens the URL in whatever app handles ACTION_VIEW. If none is installed, the user
        // sees a toast instead of a crash.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toasty.showToast(OnlineApplication.APPLICATION, "调转浏览器异常");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d(TAG,()->"onDestroy:"+this);
    }
}
