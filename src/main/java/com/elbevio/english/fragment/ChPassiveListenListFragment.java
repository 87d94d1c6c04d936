/*
 * Lists the Chinese listening lists in a two-column grid. Setup wires the adapter's tap to open
 * the listening-list page by id, then one request either fills the adapter or shows the empty
 * text.
 */
package com.elbevio.english.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.cloudlearning.bcmpt.base.BaseFragment;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.NetDialogCallback;
import com.elbevio.cloudlearning.bcmpt.utils.ToastUtil;
import com.elbevio.cloudlearning.englishtools.utills.bean.SubjectChsListenListBean;
import com.elbevio.english.R;
import com.elbevio.english.adapter.FmChsListenListAdapter;
import com.elbevio.english.enpassivelisten.activity.PassiveListenListActivity;
import com.elbevio.english.request.AnswerRequst;

import java.util.List;

/**
 * The radio list page's Chinese tab: the Chinese listening lists as a grid (FmChsListenListAdapter); a list opens
 * the radio's listening-list page.
 */
public class ChPassiveListenListFragment extends BaseFragment {
    private FmChsListenListAdapter adapter;
    private TextView tvNone;

    @Override
    protected int getLayoutId() {
        return R.layout.en_fragment_passive_listen_list;
    }

    @Override
    protected void initEventAndData() {
        tvNone = mView.findViewById(R.id.tv_none);
        RecyclerView rvList = mView.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new FmChsListenListAdapter(mContext);
        adapter.setOnItemClickListener(new FmChsListenListAdapter.OnItemClickListener() {
            @Override
            public void onClick(String listenlistId) {
                // Only the tapped list's id is passed here; the third argument is always an empty
                // string.
                PassiveListenListActivity.startPassiveListenListActivity(mContext, listenlistId, "");
            }
        });
        rvList.setAdapter(adapter);
        AnswerRequst._instance.queryChsListenListRequest(new NetDialogCallback<List<SubjectChsListenListBean>>() {
            @Override
            public void onSuccess(List<SubjectChsListenListBean> list) {
                // The answer can arrive after the fragment has left its activity; returning then
                // keeps the callback from touching the views and context of a fragment that is no
                // longer added.
                if (!isAdded()) {
                    return;
                }
                // A null or empty answer leaves the adapter as it was and shows the empty text
                // instead.
                if (list != null && list.size() > 0) {
                    adapter.setSubjectChsListenListBeans(list);
                    tvNone.setVisibility(View.GONE);
                } else {
                    tvNone.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(ClHttpException e, String msg) {
                if (!isAdded()) {
                    return;
                }
                // A failed request also shows the empty text, and the toast shows the exception's
                // message rather than msg.
                tvNone.setVisibility(View.VISIBLE);
                ToastUtil.showShortToast(mContext, e.getMessage());
            }
        });
    }
}
