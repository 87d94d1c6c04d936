/*
 * Finds five views of a ShortVideoActivity inside a given root view, stores them in the activity's
 * fields, and clears those fields again on unbind. It must be constructed after the activity's
 * layout is in place, since every lookup is required, and unbind may run only once per instance.
 */
package com.elbevio.jazhanghui.activity.mvp.live.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.live.view.viewpager.VerticalViewPagerNoSlide;

/**
 * 描述 ShortVideoActivity 中的ButterKnife View 绑定类
 */

public class ShortVideoActivity_ViewBinding implements  Unbinder{

    private ShortVideoActivity target;

    public ShortVideoActivity_ViewBinding(ShortVideoActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public ShortVideoActivity_ViewBinding(ShortVideoActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view has another type; the quoted field name goes into
        // that error message.
        target.srlPage = Utils.findRequiredViewAsType(source, R.id.srl_live_page, "field 'srlPage'", SmartRefreshLayout.class);
        target.mViewPagerNoSlide= Utils.findRequiredViewAsType(source, R.id.live_vp, "field 'mViewPagerNoSlide'", VerticalViewPagerNoSlide.class);
        // This id comes from another module's R class, not this app's.
        target.mIvClose =Utils.findRequiredViewAsType(source, com.garrora.xol.base.nim.R.id.close,"field 'mIvClose'",ImageView.class);
        target.mFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'mFooter'", ClassicsFooter.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.live_emptyView, "field 'mEmptyView'", EmptyView.class);
    }



    @Override
    public void unbind() {
        ShortVideoActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlPage = null;
        target.mViewPagerNoSlide = null;
        target.mIvClose = null;
        target.mFooter = null;
        target.mEmptyView = null;
    }
}
