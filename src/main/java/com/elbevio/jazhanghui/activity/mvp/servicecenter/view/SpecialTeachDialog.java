/*
 * Shows a bottom-anchored dialog that lists features through one of two adapters, with an optional
 * title. A bindData or bindPkgData overload stores an adapter, and sometimes a title, in fields.
 * initView then attaches whichever adapter exists at that moment and preferes mListAdapter when
 * both are set. A bind call made after initView has run changes only the field, not the
 * RecyclerView. show() scrolls the list back to its first item each time the dialog opens.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter.PkgDetailFeatureListAdapter;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgDetailInfoBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter.SpecialTeachVertialAdapter;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.SpecialTeachBean;
import com.elbevio.jazhanghui.activity.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class SpecialTeachDialog extends BaseDialog {

    /**
     * Set by the bindData overloads and takes priority over pkgListAdapter in initView.
     */
    private SpecialTeachVertialAdapter mListAdapter;
    RecyclerView mRecyclerView;
    ImageView mImageViewClose;
    TextView mTvtitle;

    /**
     * Used only when mListAdapter is null at initView time.
     */
    private PkgDetailFeatureListAdapter pkgListAdapter;
    /**
     * Stays null unless a two-argument bind overload is used; the one-argument overloads keep any
     * earlier title.
     */
    private String mTitletext;


    public SpecialTeachDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_pkg_detail_features;
    }

    @Override
    public int getAnimations() {
        return R.style.bottomMenuAnimation;
    }

    @Override
    public int getLayoutPosition() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutWidth() {
        return 1;
    }

    @Override
    public int getLayoutHeight() {
        return 0;
    }


    @Override
    public void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mImageViewClose = (ImageView) findViewById(R.id.btn_close);
        mTvtitle = (TextView) findViewById(R.id.tvtitle);
        // The dialog can be dismissed with the back key and by touching outside it, as well as
        // with the close button.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        // If neither bind method was called, both adapters are null and the list is attached with
        // no adapter.
        if (mListAdapter != null) {
            mRecyclerView.setAdapter(mListAdapter);
        } else {
            mRecyclerView.setAdapter(pkgListAdapter);
        }
        mImageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                dismiss();
            }
        });
        // A null or empty title leaves the title view showing whatever the layout set.
        if (!TextUtils.isEmpty(mTitletext)) {
            mTvtitle.setText(mTitletext);
        }
    }

    @Override
    public List<View> getEyeProtectionView() {
        List<View> viewList = new ArrayList<View>();
        // Returns only the contentView container, so that is the single view handed back through
        // getEyeProtectionView.
        viewList.add(findViewById(R.id.contentView));
        return viewList;
    }

    public void bindData(List<SpecialTeachBean> featureBeanList) {
        mListAdapter = new SpecialTeachVertialAdapter(getContext(), featureBeanList);
    }

    public void bindPkgData(List<PkgDetailInfoBean.FeatureBean> featureBeanList) {
        pkgListAdapter = new PkgDetailFeatureListAdapter(getContext(), featureBeanList);
    }

    public void bindPkgData(List<PkgDetailInfoBean.FeatureBean> featureBeanList, String title) {
        pkgListAdapter = new PkgDetailFeatureListAdapter(getContext(), featureBeanList);
        this.mTitletext = title;
    }


    public void bindData(List<SpecialTeachBean> featureBeanList, String title) {
        mListAdapter = new SpecialTeachVertialAdapter(getContext(), featureBeanList);
        this.mTitletext = title;
    }

    @Override
    public void show() {
        super.show();
        // Scrolling after super.show() makes each reopening start at the first item. This relies
        // on mRecyclerView already having been set by initView.
        mRecyclerView.scrollToPosition(0);
    }
}
