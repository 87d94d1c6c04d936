/*
 * A bottom dialog listing audio tracks. init inflates the layout, sets the window animation,
 * bottom gravity, full display width and getLayoutHeight, then calls initView to build the rows.
 * Each row shows the title, the duration and a marker for the playing track. A tap reports the row
 * position to AudioItemClickListener, and off Wi-Fi or 3G a confirmation is asked for first. The
 * list from bindData reaches the adapter only if bindData is called before initView runs, because
 * the adapter receives the list once.
 */
package com.elbevio.jazhanghui.activity.widget.audiodialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.player.model.AudioModel;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.xeslogin.baseadapter.CommonAdapter;
import com.garrora.xes.xeslogin.baseadapter.base.ViewHolder;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.audioplay.player.AudioPlayManager;
import com.elbevio.jazhanghui.activity.utils.TimeUtils;
import com.elbevio.jazhanghui.activity.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class AudioListDialog extends BaseDialog {
    TextView mAudioListName;
    RecyclerView mAudioList;
    TextView mClose;
    private List<AudioModel> mAudioData;
    /**
     * Protected so AudioTimerListDialog's rows report taps through the same listener.
     */
    protected AudioItemClickListener mItemClickListener;

    public AudioListDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_audio_list_layout;
    }

    @Override
    public int getAnimations() {
        return R.style.bottomMenuAnimation;
    }

    /**
     * Nothing is inflated and initView is never called when getLayoutId returns 0.
     */
    @Override
    protected void init() {
        if (getLayoutId() != 0) {
            view = LayoutInflater.from(context).inflate(getLayoutId(), null);
            setContentView(view);
            Window window = getWindow();
            if (window != null) {
                if (getAnimations() != 0) {
                    window.setWindowAnimations(getAnimations());
                }
                // The context must be an Activity, since the cast here needs its WindowManager.
                WindowManager m = ((Activity) context).getWindowManager();
                WindowManager.LayoutParams p = window.getAttributes();
                int position = getLayoutPosition();
                window.setGravity(position);
                // getLayoutWidth multiplies the display width, so 1 means full width.
                p.width = m.getDefaultDisplay().getWidth() * getLayoutWidth();
                // Taken from getLayoutHeight, so subclasses can change the height.
                p.height = getLayoutHeight();
                window.setAttributes(p);
            }
            initView();
        }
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
    public void initView() {
        mAudioListName = findViewById(R.id.tv_list_name);
        mAudioList = findViewById(R.id.rv_audio_list);
        mClose = findViewById(R.id.tv_close);
        // Both back and a touch outside the window dismiss the list.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mAudioList.setLayoutManager(mLayoutManager);

        CommonAdapter<AudioModel> mAudioAdapter = new CommonAdapter<AudioModel>(getContext(), R.layout.item_audio_list_layout, mAudioData) {
            @Override
            protected void convert(ViewHolder holder, AudioModel audioModel, int position) {
                holder.setText(R.id.tv_audio_name, audioModel.title);
                // The selected state and the marker follow each model's isPlaying flag, and both
                // are set in both branches because recycled rows keep their old state.
                if (audioModel.isPlaying) {
                    holder.getView(R.id.tv_audio_name).setSelected(true);
                    holder.getView(R.id.fs_symbol).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_audio_name).setSelected(false);
                    holder.getView(R.id.fs_symbol).setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_audio_time, TimeUtils.getNormalTime(audioModel.duration));
                // The lambda captures the position the row was bound at.
                holder.setOnClickListener(R.id.item_layout, v -> {
                    // This toast does not stop the network check below.
                    if (!NetworkUtil.isNetAvailable(context)) {
                        ToastUtil.show(context, context.getResources().getString(R.string.network_unuseless));
                    }
                    // On Wi-Fi or 3G the tapped position is passed on and the list closes.
                    // Otherwise a confirm dialog opens; its continue button passes the tapped
                    // position on and closes only the confirm dialog, leaving this list open.
                    if (NetworkUtil.isWifi(context) || NetworkUtil.is3G(context)) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemClick(position);
                        }
                        dismiss();
                    } else {
                        CommonDialog commonDialog = new CommonDialog(context);
                        // Continuing reports the tapped position even on a mobile network, and
                        // only the confirm dialog is dismissed.
                        commonDialog.setPositiveButton(context.getString(R.string.continue_play), view -> {
                            if (mItemClickListener != null) {
                                mItemClickListener.onItemClick(position);
                            }
                            commonDialog.dismiss();
                        });
                        commonDialog.setNegativeButton(context.getString(R.string.hk_i_know), view -> {
                            commonDialog.dismiss();
                        });
                        commonDialog.setContent(context.getString(R.string.network_status_tips));
                        commonDialog.setMessageTextSize(17);
                        commonDialog.show();
                    }
                });
            }
        };
        mAudioList.setAdapter(mAudioAdapter);
        mAudioAdapter.notifyDataSetChanged();

        // Closing only dismisses and reports no selection.
        mClose.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            dismiss();
        });
    }


    @Override
    public int getLayoutHeight() {
        // 534 dp converted to pixels for this screen; init uses it as the window height.
        return ScreenUtil.dip2px(context, 534);
    }

    /**
     * Gives BaseDialog a new list whose only entry is the view with id contentView.
     */
    @Override
    public List<View> getEyeProtectionView() {
        List<View> viewList = new ArrayList<>();
        viewList.add(findViewById(R.id.contentView));
        return viewList;
    }

    /**
     * Stores the reference the adapter is built from in initView.
     */
    public void bindData(List<AudioModel> audioModelList) {
        this.mAudioData = audioModelList;
    }


    public void setAudioItemClickListener(AudioItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface AudioItemClickListener {
        void onItemClick(int position);
    }
}
