/*
 * Shows one category of photo-search history as a paged, pull-to-refresh list and lets the host
 * switch to a select mode to pick and delete records. requestData asks
 * PhotoSearchHistoryListPresenter for a page, and the presenter answers through the
 * PSPresenterCallback methods. These push the presenter's list into the adapter and switch between
 * the list and a placeholder. Page 1 sends no cursor, and later pages send presenter.lastIndex,
 * while isLoading, hasMore and enableRefresh gate the scroll-triggered load. Selection and
 * deletion results go to the host through PSFragmentCallBackInterface, and setSelectMode also sets
 * the adapter's static select flag.
 */
package com.garrora.photo.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrora.photo.QZPhotoService;
import com.garrora.photo.R;
import com.garrora.photo.SourceLoadManager;
import com.garrora.photo.logic.net.ResultHandler;
import com.garrora.photo.ui.activity.ShowProblemResultActivity;
import com.garrora.photo.ui.adapter.PhotoSearchHistoryListPresenter;
import com.garrora.photo.ui.adapter.PhotoSearchListFragmentAdapter;
import com.garrora.photo.ui.bean.PhotoSearchHistoryBean;
import com.garrora.photo.util.DrawableUtils;
import com.garrora.photo.util.OnClickListener2;
import com.garrora.photo.util.OnLoadMoreListener;
import com.garrora.photo.util.ResUtils;
import com.garrora.photo.util.Utils;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public class PhotoSearchListFragment extends Fragment implements PhotoSearchHistoryListPresenter.PSPresenterCallback {
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    ContentLoadingProgressBar loadingProgressBar;
    ImageView errorImage;
    TextView errorText;
    RelativeLayout error;
    TextView retry;
    private PhotoSearchListFragmentAdapter psListAdapter;
    /**
     * True while a page request is in flight, which blocks the scroll trigger; both the success
     * and failure callbacks clear it.
     */
    private boolean isLoading = false;
    /**
     * Written only by allowPullToRefresh; it gates loading more pages, and every load callback
     * uses it to restore the swipe state.
     */
    private boolean enableRefresh = true;
    private boolean hasMore = true;
    /**
     * Only whether this equals 1 matters: 1 starts over without a cursor.
     */
    private int page = 1;
    /**
     * Sent to the presenter with every page request.
     */
    private int catetory = 0;
    private PhotoSearchHistoryListPresenter presenter;
    private boolean selectMode;
    /**
     * Set by the host and cleared in onDestroy.
     */
    public PSFragmentCallBackInterface callback;


    /**
     * The category is stored in a field before the fragment is attached, and each request reads
     * it.
     */
    public static PhotoSearchListFragment create(int type) {
        PhotoSearchListFragment fragment = new PhotoSearchListFragment();
        fragment.setCatetory(type);
        return fragment;
    }


    /**
     * isSelectAll fires after each tap in select mode, refreshManageState after a first-page load,
     * and deleteIds, deleteSuccess and deleteAll after a server delete.
     */
    public interface PSFragmentCallBackInterface {
        void isSelectAll(PhotoSearchListFragment fragment, boolean all);
        void refreshManageState(PhotoSearchListFragment fragment, boolean show);
        void deleteIds(PhotoSearchListFragment fragment, ArrayList<String> ids);
        void deleteAll();
        void deleteSuccess();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same MethodAgent hook runs in onAttach, onCreate, onStart and onResume, each with
        // its own code.
        MethodAgent.FragmentXManager(this, 2, getActivity());
        View view = inflater.inflate(R.layout.psdk_search_history_fragment, container, false);
        // The presenter and its callback must exist before initView, because initView requests the
        // first page at once.
        presenter = new PhotoSearchHistoryListPresenter();
        presenter.callback = this;
        initView(view);
        return view;
    }

    protected void initView(View view) {
        swipeRefreshLayout = view.findViewById(R.id.refresh);
        error = view.findViewById(R.id.error);
        recyclerView = view.findViewById(R.id.recyclerview);
        errorImage = view.findViewById(R.id.error_state);
        errorText = view.findViewById(R.id.error_txt);
        retry = view.findViewById(R.id.retry);
        retry.setOnClickListener(new OnClickListener2() {
            @Override
            public void onClick2(View view) {
                // Retry starts again from page 1 and shows the central spinner until a callback
                // hides it.
                page = 1;
                requestData(page);
                loadingProgressBar.setVisibility(View.VISIBLE);
            }
        });
        // Must run after retry is looked up, since it styles that view.
        loadRes();

        loadingProgressBar = view.findViewById(R.id.pb_progress);
        loadingProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.MULTIPLY);
        psListAdapter = new PhotoSearchListFragmentAdapter(getContext());
        psListAdapter.psAdapterInterface = new PhotoSearchListFragmentAdapter.PSAdapterInterface() {
            @Override
            public void onAction(PhotoSearchHistoryBean bean) {
                if (selectMode) {
                    // The adapter has already flipped the bean's flag, and the adapter's list is
                    // presenter.getDataList(), so isSelectAll sees the new state.
                    if (callback!=null)callback.isSelectAll(PhotoSearchListFragment.this, presenter.isSelectAll());
                } else {
                    String[] perm = {"android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.CAMERA"};
                    // The host activity is cast to AppCompatActivity. The result screen opens only
                    // after storage and camera permissions are granted, and a denial shows a
                    // toast.
                    QZPhotoService.getInstance().listner.requestPermission((AppCompatActivity) getActivity(), perm, new ResultHandler() {
                        @Override
                        public void onSuccess(Object result) {
                            super.onSuccess(result);
                            Intent problemResultIntent = new Intent(getActivity(), ShowProblemResultActivity.class);
                            problemResultIntent.putExtra("record_id", bean.getImage_id());
                            problemResultIntent.putExtra("record_img", bean.getImage_url());
                            startActivity(problemResultIntent);
                        }

                        @Override
                        public void onFail(String message) {
                            super.onFail(message);
                            Toast.makeText(getContext(), "未授予权限，请到设置中授予权限", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(psListAdapter);
        // The first page is requested as soon as the view is built, with the spinner shown until a
        // callback hides it.
        requestData(page);
        loadingProgressBar.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Setting isLoading here keeps the scroll trigger from starting a page load at the
                // same time as the refresh.
                isLoading = true;
                requestData(page);
            }
        });
        recyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                // The gates are checked 10 ms later. The swipe is turned off during the load so a
                // refresh cannot reset page midway, and the load callbacks turn it back on.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isLoading && hasMore && enableRefresh) {
                            // The number only tells requestData that this is not page 1; the
                            // cursor comes from presenter.lastIndex.
                            page++;
                            isLoading = true;
                            requestData(page);
                            swipeRefreshLayout.setEnabled(false);
                        }
                    }
                }, 10);

            }
        });
    }

    private void loadRes() {
        // The retry button gets a background in the app color with radius 4, and its text color
        // comes from ResUtils.
        GradientDrawable drawable = DrawableUtils.getDrawable(ResUtils.getAppColor(getContext()), 4);
        retry.setBackground(drawable);
        ResUtils.setButtonTextColor(getActivity(), retry);
    }

    @Override
    public void loadPSHistorySuccess(List<PhotoSearchHistoryBean> dataList, boolean hasNext, String lastIndex) {
        // A response can arrive after the activity is gone or the fragment is detached, and then
        // it is ignored.
        if (isDestroy()) return;
        // The host hears whether any data exists only when lastIndex is null or empty and select
        // mode is off.
        if (TextUtils.isEmpty(lastIndex) && callback!=null && !selectMode) {
            callback.refreshManageState(this, hasData());
        }
        hasMore = hasNext;
        // The adapter gets the presenter's whole list, not just the page passed in, so it always
        // mirrors the presenter.
        psListAdapter.setList(presenter.getDataList(), hasNext);
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(enableRefresh);
        loadingProgressBar.setVisibility(View.GONE);
        isLoading = false;
        // A count of 0 means the list is empty, since the footer only appears after entries, so
        // the empty placeholder shows without a retry button.
        if (psListAdapter.getItemCount() == 0) {
            showPlaceHolderView(false);
        } else {
            hidePlaceHolderView();
        }
    }

    @Override
    public void loadPSHistoryFailed(String errMsg) {
        if (isDestroy()) return;
        // Rows already shown are kept and a toast is shown; with nothing shown, the placeholder
        // offers retry only when there is no connection.
        if (psListAdapter.getItemCount() > 0) {
            Toast.makeText(getContext(), "历史记录获取失败，请稍后再试", Toast.LENGTH_SHORT).show();
        } else {
            showPlaceHolderView(!Utils.isConnected(getContext()));
        }
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(enableRefresh);
        isLoading = false;
        loadingProgressBar.setVisibility(View.GONE);
    }

    private boolean isDestroy() {
        return getActivity() == null || isDetached();
    }

    @Override
    public void deleteSuccess(ArrayList<String> ids) {
        if (isDestroy()) return;
        Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
        callback.deleteIds(PhotoSearchListFragment.this, ids);
        callback.deleteSuccess();
        // Fewer than 5 remaining entries forces the end-of-list footer; for example, 3 left shows
        // no-more-records, while 5 or more keeps the last hasMore.
        psListAdapter.setList(presenter.getDataList(), presenter.getDataList().size()<5?false:hasMore);
        if (presenter.getDataList().size() == 0) {
            showPlaceHolderView(false);
            // Once the last record is gone, the empty placeholder shows and the host is told
            // everything was deleted.
            callback.deleteAll();
        }
    }

    @Override
    public void deleteFailed(String msg) {
        if (isDestroy()) return;
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void setCatetory(int catetory) {
        this.catetory = catetory;
    }

    public void requestData(int page) {
        // For any page other than 1, the cursor is whatever lastIndex the presenter holds, so page
        // 3 sends the value left by the page-2 response.
        presenter.getPSList(catetory, page == 1 ? null : presenter.lastIndex);
    }

    public void setSelectMode(boolean isMode) {
        this.selectMode = isMode;
        // Since the adapter field is static, this changes select mode for every adapter instance,
        // not just this fragment's.
        PhotoSearchListFragmentAdapter.selectMode = isMode;
        if (!isMode) {
            if (presenter!=null) presenter.clearSelect();
        }
        if (psListAdapter!=null) {
            // A full rebind is needed because select mode changes the row count (footer) and each
            // row's checkbox and margin.
            psListAdapter.notifyDataSetChanged();
        }
    }

    public void selectAll(boolean select) {
        if (presenter!=null) {
            if (select) {
                presenter.selectAll();
            } else {
                presenter.clearSelect();
            }

        }
        // Rebinds so every visible checkbox shows the presenter's new selection.
        if (psListAdapter!=null) psListAdapter.notifyDataSetChanged();
    }

    public boolean isSelectOne() {
        // Only valid between onCreateView and onDestroy, since the presenter exists only in that
        // span.
        return presenter.selectAtLeastOne();
    }

    public boolean hasData() {
        if (presenter!=null) {
            return presenter.hasData();
        }
        // Before the view exists this reports true.
        return true;
    }

    public void deleteSelectedRecords() {
        if (presenter!=null) {
            presenter.deleteSelectedPhotoSearchList();
        }
    }

    /**
     * Removes the ids from the presenter's list without a server call. The adapter refreshes only
     * when the presenter reports a removal, using the same under-5 footer rule.
     */
    public void deleteLocalWithIds(ArrayList<String> ids) {
        if (presenter.deleteLocalIds(ids)) {
            psListAdapter.setList(presenter.getDataList(), presenter.getDataList().size()<5?false:hasMore);
            if (presenter.getDataList().size() == 0) {
                showPlaceHolderView(false);
            }
        }
    }

    public void allowPullToRefresh(boolean status) {
        // Before onCreateView the call is ignored entirely, and enableRefresh keeps its old value.
        if (swipeRefreshLayout!=null) {
            swipeRefreshLayout.setEnabled(status);
            enableRefresh = status;
        }
    }

    /**
     * showNetErr chooses the message, the image and whether retry is shown; false means an empty
     * history.
     */
    private void showPlaceHolderView(boolean showNetErr) {
        error.setVisibility(View.VISIBLE);
        if (showNetErr) {
            retry.setVisibility(View.VISIBLE);
        } else {
            retry.setVisibility(View.GONE);
        }
        errorText.setText(showNetErr ? "请检查网络连接后重试" : "暂无拍搜记录");
        SourceLoadManager.getInstance().loadResource(getContext(), showNetErr ? "psdk_page_network_error" : "psdk_page_empty", errorImage);
    }

    private void hidePlaceHolderView() {
        error.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter's link back is cut so responses arriving after destruction reach nothing.
        presenter.callback = null;
        presenter = null;
        callback = null;
    }

    @Override
    public void onAttach(Context context) {
        MethodAgent.FragmentXManager(this, 0, getActivity());
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodAgent.FragmentXManager(this, 1, getActivity());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        MethodAgent.FragmentXManager(this, 4, getActivity());
    }

    @Override
    public void onStart() {
        MethodAgent.FragmentXManager(this, 3, getActivity());
        super.onStart();
    }
}
