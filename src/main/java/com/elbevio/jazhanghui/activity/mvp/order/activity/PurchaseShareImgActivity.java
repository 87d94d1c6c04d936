package com.elbevio.jazhanghui.activity.mvp.order.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgPtDetailInfoBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayHistoryOrderItemBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.RefundDetialBean;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.PayHistoryContact;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.PayHistoryPresenter;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderRequest;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PurchasePaySuccBean;

import java.io.File;
import java.util.ArrayList;

/**
 * The group purchase's invitation picture (a paid group's "invite friends": the course detail, the
 * group order list and the purchase success screen open it): the server draws the picture for the
 * group (getPurchaseShareImg) and the screen shows it, zoomable. Written (it was missing) from its
 * callers, its view binding (ActivityPurchaseShareimgBinding: the status layout and the picture) and
 * its Dagger injector (PayHistoryPresenter, as PurchaseSuccActivity).
 */
public class PurchaseShareImgActivity extends MvpActivity<PayHistoryPresenter> implements PayHistoryContact.View {

    private SubsamplingScaleImageView imageView;
    private PurchaseOrderRequest bean;
    /** Whether the course package's detail page opened it (else an order list or the pay success); nothing else reads it. */
    private boolean fromPtDetail;

    public static void start(Context context, PurchaseOrderRequest request, boolean fromPtDetail) {
        Intent intent = new Intent(context, PurchaseShareImgActivity.class);
        intent.putExtra("bean", request);
        intent.putExtra("fromPtDetail", fromPtDetail);
        context.startActivity(intent);
    }

    @Override
    protected void onPrepareIntent(Intent intent) {
        super.onPrepareIntent(intent);
        bean = (PurchaseOrderRequest) intent.getSerializableExtra("bean");
        fromPtDetail = intent.getBooleanExtra("fromPtDetail", false);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_purchase_shareimg;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle(getString(R.string.share_tuan_friends));
        imageView = findViewById(R.id.imageView);
        if (bean == null) {
            finish();
            return;
        }
        mPresenter.getPurchaseShareImg(bean);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void doRetry() {
        if (bean != null) {
            mPresenter.getPurchaseShareImg(bean);
        }
    }

    @Override
    public void onGetPurchaseShareImg(String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            stateError();
            return;
        }
        // Glide only fetches the file; the scale view decodes it in tiles.
        Glide.with(this).downloadOnly().load(imgUrl).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                imageView.setImage(ImageSource.uri(resource.getAbsolutePath()));
                stateMain();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                stateError();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void onGetPayHistory(ArrayList<PayHistoryOrderItemBean> list) {
    }

    @Override
    public void onGetRefundDetialSucc(RefundDetialBean bean) {
    }

    @Override
    public void onGetPurchaseCondtion(PurchasePaySuccBean bean) {
    }

    @Override
    public void onGetDetailSucc(BaseResponse<PkgPtDetailInfoBean> base) {
    }
}
