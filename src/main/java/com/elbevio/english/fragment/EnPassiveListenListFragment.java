/*
 * Builds a one-column list from two requests run one after the other: the composite channels
 * first, then page 1 of the book channels. Each answer is kept as a section only when it has
 * channels. The class list travels in the fragment's arguments and feeds the adapter and both
 * request bodies; the empty text is set only after the second answer, success or failure, is in.
 */
package com.elbevio.english.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.cloudlearning.bcmpt.base.BaseFragment;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.NetDialogCallback;
import com.elbevio.cloudlearning.englishtools.utills.bean.EnglishClassBean;
import com.elbevio.cloudlearning.englishtools.utills.bean.SubjectPassiveListenBean;
import com.elbevio.english.R;
import com.elbevio.english.adapter.PassiveListenListAdapter;
import com.elbevio.english.request.AnswerRequst;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The radio list page's English tab: the composite channels, then the first page of book channels, for the
 * learner's English classes (as the one-page list PassiveListenListActivity shows them).
 */
public class EnPassiveListenListFragment extends BaseFragment {
    /**
     * Book channels are requested with this page size, and no later page is asked for.
     */
    private static final int PAGE_SIZE = 10;
    private final List<SubjectPassiveListenBean> sections = new ArrayList<>();
    /**
     * Stays an empty list when the arguments carry none, so the adapter and request bodies get no
     * null from here.
     */
    private List<EnglishClassBean> classBeanList = new ArrayList<>();
    private PassiveListenListAdapter adapter;
    private TextView tvNone;

    @SuppressWarnings("unchecked")
    public static EnPassiveListenListFragment newInstance(List<EnglishClassBean> classBeanList) {
        EnPassiveListenListFragment fragment = new EnPassiveListenListFragment();
        Bundle args = new Bundle();
        // The cast needs a list that is also Serializable, such as an ArrayList; any other List
        // fails here with a ClassCastException.
        args.putSerializable("classBeanList", (Serializable) classBeanList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.en_fragment_passive_listen_list;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initEventAndData() {
        if (getArguments() != null && getArguments().getSerializable("classBeanList") != null) {
            classBeanList = (List<EnglishClassBean>) getArguments().getSerializable("classBeanList");
        }
        tvNone = mView.findViewById(R.id.tv_none);
        RecyclerView rvList = mView.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PassiveListenListAdapter(mContext);
        adapter.setClassBeanList(classBeanList);
        rvList.setAdapter(adapter);
        // Starts the chain; the type 1 callback asks for the book channels itself.
        AnswerRequst._instance.queryCompositeChannelRequest(classBeanList, new SectionCallback(1));
    }

    /** Adds a section of the given type; the composite one asks next for the book channels. */
    private class SectionCallback extends NetDialogCallback<SubjectPassiveListenBean> {
        private final int type;

        SectionCallback(int type) {
            this.type = type;
        }

        @Override
        public void onSuccess(SubjectPassiveListenBean bean) {
            if (!isAdded()) {
                return;
            }
            if (bean != null && bean.getChannelList() != null && bean.getChannelList().size() > 0) {
                // The type marks which request the section came from (1 composite, 2 book
                // channels); the same growing list goes to the adapter each time, composite
                // section first.
                bean.setType(type);
                sections.add(bean);
                adapter.updateData(sections);
            }
            // Called even when the answer has no channels, so an empty composite result still
            // leads on to the book request.
            next();
        }

        @Override
        public void onError(ClHttpException e, String msg) {
            // If the fragment is gone the chain stops here: no book request and no empty-text
            // update.
            if (!isAdded()) {
                return;
            }
            // A failed composite request still moves on to the book channels.
            next();
        }

        private void next() {
            if (type == 1) {
                AnswerRequst._instance.queryBookChannelRequest(classBeanList, PAGE_SIZE, 1, new SectionCallback(2));
            } else {
                // Reached only by the type 2 callback, so the empty text shows only when neither
                // request added a section.
                tvNone.setVisibility(sections.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }
    }
}
