/*
 * Builds and shows a bottom-anchored record dialog that holds a RecorderButton, plus a separate
 * leave dialog. It passes the button's recording events to an outside RecordListener and updates a
 * status label. Callers call initRecorderDialog or initCancelDialog before the matching show
 * method, because the show methods do nothing while the dialog is null. Dismissing a dialog sets
 * it to null, so the next init inflates a fresh one. DialogRecorderListener forwards each event to
 * the outside listener first, then updates the label; after recordEnd it dismisses the dialog 800
 * ms later from a java.util.Timer thread.
 */
package com.garrora.xes.plugin.classgroup.views.audiorecorder;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.utils.DensityUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Process-wide holder of the record dialog and the leave dialog. It keeps the first caller's
 * context, the activity whose window the dialogs open over, until reset().
 */
public class DialogManager {
    /**
     * Stays null until the first getInstance call, and reset() clears it again.
     */
    private static DialogManager sIntance;
    private final Context mContext;
    private Dialog mRecorderDialog;
    private Dialog mCancelDialog;
    private ImageView mIcon;

    private TextView tvRecordState;
    /**
     * Set only when the record dialog is built. dismissRecordDialog nulls the dialog but not this
     * field, so it keeps pointing at the last button.
     */
    private RecorderButton recorderButton;

    /**
     * Created by recordEnd for the delayed dismissal; dismissRecordDialog cancels it and sets it
     * to null.
     */
    private Timer timer;

    private Handler endHandler;
    /**
     * Outside listener, which may be null; every forwarding call checks it first.
     */
    private RecordListener recorderListener;

    private DialogManager(Context context) {
        mContext = context;
    }

    /**
     * Later calls ignore their context argument and return the first instance until reset() is
     * called.
     */
    public static DialogManager getInstance(Context context) {
        if (null == sIntance) {
            sIntance = new DialogManager(context);
        }
        return sIntance;
    }

    /**
     * Drops only the static reference; this instance's dialogs are not dismissed here.
     */
    public void reset() {
        sIntance = null;
    }

    /**
     * 初始化应用内录音对话框
     *
     * @param audioPath 音频文件存储地址
     */
    public void initRecorderDialog(String audioPath) {
        // While a record dialog exists, further calls keep it and ignore the new audioPath.
        if (mRecorderDialog == null) {
            mRecorderDialog = new Dialog(mContext, R.style.classgroup_intimacy_Theme_AudioDialog);
            View mView = LayoutInflater.from(mContext).inflate(R.layout.classgroup_intimacy_audio_record_dialog, null);
            mRecorderDialog.setContentView(mView);
            recorderButton = mRecorderDialog.findViewById(R.id.recorder_btn);
            tvRecordState = mRecorderDialog.findViewById(R.id.tv_record_state);
            ImageView iv_close = (ImageView) mRecorderDialog.findViewById(R.id.iv_close);

            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    // When MethodAgent.trackSwitch is true, the click is only reported and the
                    // dialog stays open.
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    if (mRecorderDialog != null && mRecorderDialog.isShowing()) {
                        // Cancelling the button before dismissing lets it report recordCancel
                        // through the internal listener while the label still exists.
                        cancelRecordBtn();
                        dismissRecordDialog();
                    }
                }
            });

            // The internal listener is installed on the button so the label can react to events;
            // the outside listener is reached through it.
            configRecorderButton(audioPath, new DialogRecorderListener());
            Window window = mRecorderDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            // The window spans the full width at the bottom of the screen, with a fixed height
            // taken from a dimension resource.
            lp.width = DensityUtil.getWidth();
            lp.height = mContext.getResources().getDimensionPixelOffset(R.dimen.classgroup_bcm_px_400);

            window.setAttributes(lp);
        }
    }

    /**
     * 取消录音
     */
    public void cancelRecordBtn() {
        // Does nothing if no record dialog has ever been built.
        if (recorderButton != null) {
            recorderButton.stopTimer();
            recorderButton.recordCancel();
        }
    }

    /**
     * 配置录音事件
     */
    private void configRecorderButton(String audioPath, RecordListener listener) {
        if (recorderButton != null) {
            recorderButton.setAudioPath(audioPath);
            recorderButton.setRecordListener(listener);
        }

    }

    /**
     * 初始化离开界面录音对话框
     */
    public void initCancelDialog() {

        // Built once; dimissCancelDialog sets it to null, so the next call inflates a new one.
        if (mCancelDialog == null) {
            mCancelDialog = new Dialog(mContext, R.style.classgroup_intimacy_Theme_CancelDialog);
            View mView = LayoutInflater.from(mContext).inflate(R.layout.classgroup_intimacy_audio_release_and_cancel_dialog2, null);
            mCancelDialog.setContentView(mView);
            TextView mTextView = (TextView) mCancelDialog.findViewById(R.id.tv_release);
        }
    }

    /**
     * 展示录音对话框
     */
    public void showRecordDialog() {
        // Showing needs a prior initRecorderDialog, and a dialog that is already visible is not
        // shown again.
        if (mRecorderDialog != null && !mRecorderDialog.isShowing()) {
            mRecorderDialog.show();
        }
    }

    /**
     * 展示离开应用录音对话框
     */
    public void wantToCancel() {
        if (mCancelDialog != null && !mCancelDialog.isShowing()) {
            mCancelDialog.show();
        }
    }

    /**
     * 取消离开应用录音对话框
     */
    public void dimissCancelDialog() {
        if (mCancelDialog != null && mCancelDialog.isShowing()) {
            mCancelDialog.dismiss();
            mCancelDialog = null;
        }
    }

    /**
     * 结束录音对话框
     */
    public void dismissRecordDialog() {
        // Setting the dialog to null makes the next initRecorderDialog inflate a new one.
        // Cancelling the timer stops a pending delayed dismissal from running later.
        if (mRecorderDialog != null && mRecorderDialog.isShowing()) {
            mRecorderDialog.dismiss();
            mRecorderDialog = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * This listener receives each event before the label changes.
     */
    public void setRecorderListener(RecordListener recorderListener) {
        this.recorderListener = recorderListener;
    }


    class DialogRecorderListener implements RecordListener {

        @Override
        public void recordShort(long duration) {
            if (recorderListener != null) {
                recorderListener.recordShort(duration);
            }
            if (tvRecordState != null) {
                tvRecordState.setText(R.string.classgroup_intimacy_press_and_speak);
                tvRecordState.setTextColor(NimHelper.getmContext().getResources().getColor(R.color.classgroup_bcm_color_999));
            }
        }

        @Override
        public void recordStart() {
            if (recorderListener != null) {
                recorderListener.recordStart();
            }
        }

        @Override
        public void recording(long currentTime, long totalTime) {
            if (recorderListener != null) {
                recorderListener.recording(currentTime, totalTime);
            }
            if (tvRecordState != null) {
                //录制的秒数 Math.round()四舍五入
                long recordTime =Math.round(currentTime / 1000.0);
                long totalRecordTime =totalTime / 1000;
                if (recordTime > totalRecordTime) {
                    recordTime = totalRecordTime;
                }
                recordTime = Math.min(recordTime, totalRecordTime);
                tvRecordState.setText(recordTime + "''/" + totalRecordTime + "''");
                tvRecordState.setTextColor(NimHelper.getmContext().getResources().getColor(R.color.classgroup_intimacy_rippleColor));
            }
        }

        @Override
        public void recordEnd(long duration, String path) {
            if (recorderListener != null) {
                recorderListener.recordEnd(duration, path);
            }
            if (tvRecordState != null) {
                tvRecordState.setText(R.string.classgroup_intimacy_record_compelte);
                tvRecordState.setTextColor(NimHelper.getmContext().getResources().getColor(R.color.classgroup_bcm_color_999));
            }
            // The task runs dismissRecordDialog on the Timer's own background thread 800 ms after
            // the end event.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override            //run 方法是实现效果的代码
                public void run() {
                    dismissRecordDialog();
                }
            }, 800);  //延时多久后运行

        }

        /**
         * Errors are only forwarded; the label keeps its current text.
         */
        @Override
        public void recordError(int code, String message) {
            if (recorderListener != null) {
                recorderListener.recordError(code,message);
            }
        }

        @Override
        public void recordCancel(long duration) {
            if (recorderListener != null) {
                recorderListener.recordCancel(duration);
            }
            if (tvRecordState != null) {
                tvRecordState.setText(R.string.classgroup_intimacy_press_and_speak);
                tvRecordState.setTextColor(NimHelper.getmContext().getResources().getColor(R.color.classgroup_bcm_color_999));
            }
        }

    }
}
