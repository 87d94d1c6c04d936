/*
 * Shows team point rankings in a horizontal RecyclerView, with rank changes animated by
 * TeamRankingAnimator. A full list from the view model's getTeamPointRankingList replaces the
 * adapter data. Updates from getTeamPointRankingItemData are merged by resortTeams, which updates
 * matching items in place and reports their moves. While every team has zero coins, a handler
 * rotates the order every 5 s, and the first update with coins stops that loop. Observers are
 * registered on attach and removed on detach.
 */
package com.tormetra.lele.incentive.teamtask.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.databinding.LelePadIncentiveTeamPointProgressViewBinding;
import com.tormetra.lele.incentive.teamtask.adapter.TeamPointRankingAdapter;
import com.tormetra.lele.incentive.teamtask.model.TeamPointRankingData;
import com.tormetra.lele.incentive.teamtask.util.ResortGroupListUtil;
import com.tormetra.lele.incentive.teamtask.util.TeamInfoUtil;
import com.tormetra.lele.incentive.teamtask.util.TeamRankingAnimator;
import com.tormetra.lele.incentive.teamtask.vm.IncentiveTeamTaskViewModel;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

import java.util.ArrayList;
import java.util.List;

public class TeamPointRankingView extends AbsTeamIncentiveConstraintLayout {
    private LelePadIncentiveTeamPointProgressViewBinding binding;
    private TeamPointRankingAdapter teamPointRankingAdapter;
    private TeamRankingAnimator animator;
    private RecyclerView.ItemDecoration itemDecoration;
    private Handler handler;

    public TeamPointRankingView(Context context) {
        this(context, null);
    }

    public TeamPointRankingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamPointRankingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initData() {
        // The handler is created here, from the constructor, and nulled on detach. The rotation
        // loop and the update observer both check it for null.
        handler = new Handler();

        initTransferTeamData();
    }

    private void initTransferTeamData() {
        // While all coins are zero, each run rotates a copy of the adapter list (teams A,B,C,D
        // become B,C,D,A) and reposts itself 5 s later. Once coins appear, it clears the handler
        // queue and does not repost. With no adapter list yet, it only reposts.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (teamPointRankingAdapter != null && teamPointRankingAdapter.getDataList() != null) {
                    List<TeamPointRankingData> datas = new ArrayList(teamPointRankingAdapter.getDataList());
                    if (TeamInfoUtil.isAllCoinsZero(datas)) {
                        TeamPointRankingData data = datas.remove(0);
                        datas.add(data);

                        // false skips the team-id tiebreak, so teams with equal points compare as
                        // equal.
                        resortTeams(datas, false);
                    } else {//组间金币变化，所以不应该继续更新了
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                        return;
                    }
                }

                if (handler != null) {
                    handler.postDelayed(this, 5000L);
                }
            }
        }, 5000L);
    }

    public void setOnTeamRankingAnimatorListener(TeamRankingAnimator.OnTeamRankingAnimatorListener listener) {
        // The listener is stored as well as forwarded, because initView builds the animator during
        // construction, while this field is still null.
        onTeamRankingAnimatorListener = listener;
        if (animator != null) {
            animator.setOnTeamRankingAnimatorListener(listener);
        }
    }

    @Override
    protected void initView() {
        binding = LelePadIncentiveTeamPointProgressViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setClipToOutline(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.teamPointRankingRecycler.setLayoutManager(manager);
        teamPointRankingAdapter = new TeamPointRankingAdapter(getContext());

        // offsetX is passed to the animator, and the title size is a fixed share of it. An offsetX
        // of 200 px gives a 15.2 px title on phones and 11.2 px on tablets, each converted to sp.
        float offsetX;
        if (AppGlobal.getInstance().isPhoneDevice()) {
            offsetX = LayerSizeAdapterUtil.getInstance().getRatioViewPx(158f);
            binding.tvPointTitle.setTextSize(DensityUtil.px2sp(getContext(), 0.076f * offsetX));
        } else {
            offsetX = LayerSizeAdapterUtil.getInstance().getRatioViewPx(212f);
            binding.tvPointTitle.setTextSize(DensityUtil.px2sp(getContext(), 0.056f * offsetX));
        }
        binding.teamPointRankingRecycler.setItemAnimator(animator = new TeamRankingAnimator() {
            @Override
            public long getMoveDuration() {
                return 600;
            }
        }.setOffsetX((int) offsetX).setOnTeamRankingAnimatorListener(onTeamRankingAnimatorListener));
        binding.teamPointRankingRecycler.setAdapter(teamPointRankingAdapter);

        //第5个条目左侧留出间距
        binding.constraintRoot.post(new Runnable() {
            @Override
            public void run() {
                binding.teamPointRankingRecycler
                        .addItemDecoration(itemDecoration = new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent
                                    , @NonNull RecyclerView.State state) {
                                int adapterPosition = parent.getChildAdapterPosition(view);
                                // Only adapter position 4 gets a left gap, sized from the root
                                // width. A 790 px root gives 35 px on phones (×0.0443), and a 1060
                                // px root gives 35 px on tablets (×0.0330).
                                if (adapterPosition == 4) {
                                    float left = AppGlobal.getInstance().isPhoneDevice() ?
                                            binding.constraintRoot.getWidth() * 0.044303797f :
                                            binding.constraintRoot.getWidth() * 0.03301887f;
                                    outRect.set((int) left, 0, 0, 0);
                                }
                            }
                        });
            }
        });
        String tipText = getContext().getString(R.string.lele_incentive_team_point_progress_title);
        binding.tvPointTitle.setText(tipText);
        binding.tvPointTitle.setGradientColor(new int[]{Color.parseColor("#37E7FF"), Color.parseColor("#EDFF22")});
        if (AppGlobal.getInstance().isPhoneDevice()) {
            LayoutParams layoutParams = (LayoutParams) binding.tvPointTitle.getLayoutParams();
            layoutParams.verticalBias = 0.1f;
            layoutParams.horizontalBias = 0.08f;
        }
    }


    private void resortTeams(List<TeamPointRankingData> datas, boolean reportOnlySateChangingForVeryFront) {
        // Items in datas are matched to the adapter list by teamId. Matched old objects keep their
        // identity and take the new points and ranking through onDataUpdate. The list is ordered
        // with sort, and each returned (from, to) pair is reported as a move.
        List<Pair<Integer, Integer>> arrayList = ResortGroupListUtil.updateGroupList(teamPointRankingAdapter.getDataList(),
                datas, new ResortGroupListUtil.IDataHandler<TeamPointRankingData>() {
                    @Override
                    public int sort(TeamPointRankingData o1, TeamPointRankingData o2) {
                        // Points sort in descending order: o1 with 30 and o2 with 50 give 20, so
                        // o2 comes first. With the flag set, ties fall back to ascending teamId;
                        // ids 3 and 7 give -4, so team 3 stays ahead on every update.
                        int sub = o2.teamPointNum - o1.teamPointNum;
                        if (reportOnlySateChangingForVeryFront && sub == 0) {//同积分下的ID比较,保证前后排查稳定性---区分于积分降序
                            sub = o1.teamId - o2.teamId;
                        }
                        return sub;
                    }

                    @Override
                    public int uniqueId(TeamPointRankingData teamPointRankingData) {
                        return teamPointRankingData.teamId;
                    }

                    @Override
                    public void onDataUpdate(TeamPointRankingData newData, TeamPointRankingData oldData) {
                        oldData.teamPointNum = newData.teamPointNum;
                        oldData.teamRanking = newData.teamRanking;
                    }
                });

        for (Pair<Integer, Integer> pair : arrayList) {
            // Both indices are shifted up by one before they are passed to the adapter as item
            // positions.
            teamPointRankingAdapter.notifyItemMoved(pair.first+1, pair.second+1);
        }
    }


    private Observer<List<TeamPointRankingData>> teamRankingChangedO;
    private void monitGroupRankingChanged(){
        ViewModelProviders.of(((FragmentActivity) getContext())).
                get(IncentiveTeamTaskViewModel.class).
                getTeamPointRankingItemData()
                .observe(((LifecycleOwner) getContext()), teamRankingChangedO = new Observer<List<TeamPointRankingData>>() {
                    @Override
                    public void onChanged(List<TeamPointRankingData> data) {
                        // Updates where all coins are zero are ignored, which leaves the rotation
                        // running. The first update with coins cancels the rotation and resorts
                        // using the id tiebreak.
                        if (TeamInfoUtil.isAllCoinsZero(data)){
                            return;
                        }

                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                        resortTeams(data, true);
                    }
                });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing the observers first keeps a re-attach from registering a second copy of each
        // one.
        tryUninstallMonitor();
        tryInstallMonitor();
    }

    private Observer<List<TeamPointRankingData>> initTeamRankingO;

    private void tryInstallMonitor() {
        // LiveData delivers its current value to a new active observer, so a list already held by
        // the view model fills the adapter right after attach.
        viewModel.getTeamPointRankingList().observe(((LifecycleOwner) getContext()), initTeamRankingO = new Observer<List<TeamPointRankingData>>() {
            @Override
            public void onChanged(List<TeamPointRankingData> data) {
                teamPointRankingAdapter.setDataList(data);
            }
        });

        viewModel.getLiveStart().observe(((LifecycleOwner) getContext()), liveStartO = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Any emission, true or false, hides the title. INVISIBLE keeps the title's space
                // in the layout.
                if (binding.tvPointTitle.getVisibility() == VISIBLE) {
                    binding.tvPointTitle.setVisibility(INVISIBLE);
                }
            }
        });

        monitGroupRankingChanged();
    }

    private Observer<Boolean> liveStartO;
    private void tryUninstallMonitor() {
        // The provider returns the same activity-scoped instance the observers were added to.
        IncentiveTeamTaskViewModel mViewModel = ViewModelProviders.of(((FragmentActivity) getContext())).
                get(IncentiveTeamTaskViewModel.class);
        if (teamRankingChangedO != null) {
            mViewModel.getTeamPointRankingItemData()
                    .removeObserver(teamRankingChangedO);
            teamRankingChangedO = null;
        }

        if (initTeamRankingO != null) {
            mViewModel.getTeamPointRankingList()
                    .removeObserver(initTeamRankingO);
            initTeamRankingO = null;
        }

        if (liveStartO != null) {
            mViewModel.getLiveStart()
                    .removeObserver(liveStartO);
            liveStartO = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Detaching removes the decoration, the animator's listener, every pending rotation and
        // all observers, so nothing calls into this view afterwards.
        if (binding != null && itemDecoration != null) {
            binding.teamPointRankingRecycler.removeItemDecoration(itemDecoration);
        }
        onTeamRankingAnimatorListener = null;
        if (animator != null) {
            animator.setOnTeamRankingAnimatorListener(null);
            animator = null;
        }
        itemDecoration = null;

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // initData runs only from the constructor, so once the handler is nulled, the rotation
            // does not restart on a later attach.
            handler = null;
        }

        tryUninstallMonitor();
    }

    private TeamRankingAnimator.OnTeamRankingAnimatorListener onTeamRankingAnimatorListener;

}
