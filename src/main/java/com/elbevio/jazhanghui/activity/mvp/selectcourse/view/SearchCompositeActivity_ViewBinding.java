/*
 * Wires ten view fields of a SearchCompositeActivity to views found by id under a root view, and
 * nulls them all in unbind. The fields cover the search bar, the hot words title and flow list,
 * the history title and list with its delete button, and the suggestion and tag lists. The
 * constructor runs once against an inflated layout. Unbind may then run exactly once, because a
 * second call throws.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.widget.flowlayout.FlowLayout;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.HeadSearchView;

public class SearchCompositeActivity_ViewBinding implements Unbinder {
    private SearchCompositeActivity target;

    public SearchCompositeActivity_ViewBinding(SearchCompositeActivity target) {
        // The window's decor view is the search root, so the layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SearchCompositeActivity_ViewBinding(SearchCompositeActivity target, View source) {
        this.target = target;

        // This field and mBtnDeleteHistory use findRequiredView, which only checks that the view
        // exists. The other fields also check the view's type, and a mismatch throws with the
        // quoted field name.
        target.voiceInputBottom = Utils.findRequiredView(source, R.id.voice_input_bottom, "field 'voiceInputBottom'");
        target.titleHotWords = Utils.findRequiredViewAsType(source, R.id.title_hot_words, "field 'titleHotWords'", TextView.class);
        target.layoutHotWordsList = Utils.findRequiredViewAsType(source, R.id.layout_hot_words_list, "field 'layoutHotWordsList'", FlowLayout.class);
        target.headSearchView = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'headSearchView'", HeadSearchView.class);
        target.mBtnDeleteHistory = Utils.findRequiredView(source, R.id.btn_delete_history, "field 'mBtnDeleteHistory'");
        target.mLayoutHistoryTitle = Utils.findRequiredViewAsType(source, R.id.layout_history_title, "field 'mLayoutHistoryTitle'", LinearLayout.class);
        target.mLayoutHistory = Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'mLayoutHistory'", LinearLayout.class);
        target.mRecycleviewSug = Utils.findRequiredViewAsType(source, R.id.recycleview_sug, "field 'mRecycleviewSug'", RecyclerView.class);
        target.mRecycleViewTag = Utils.findRequiredViewAsType(source, R.id.recycleview_tag, "field 'mRecycleViewTag'", RecyclerView.class);
        target.mLayoutSugList = Utils.findRequiredViewAsType(source, R.id.layout_sug_list, "field 'mLayoutSugList'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchCompositeActivity target = this.target;
        // Clearing target first means a repeated unbind fails here instead of nulling fields on an
        // activity that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references into the view tree, so none of
        // these views can be reached after unbind.
        target.voiceInputBottom = null;
        target.titleHotWords = null;
        target.layoutHotWordsList = null;
        target.headSearchView = null;
        target.mBtnDeleteHistory = null;
        target.mLayoutHistoryTitle = null;
        target.mLayoutHistory = null;
        target.mRecycleviewSug = null;
        target.mRecycleViewTag = null;
        target.mLayoutSugList = null;
    }
}
