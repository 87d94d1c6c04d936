/*
 * Abstract RecyclerView holder that subclasses fill through one of two bindView overloads, taking
 * either a single bean or a list of beans, plus a shared click listener. The listener interface
 * carries every tap callback these holders can raise: item and "more" taps for passive listening,
 * spoken island and exercise book, and a "more" tap for the hot library.
 */
package com.elbevio.english.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.cloudlearning.englishtools.utills.bean.SpokenIslandInfoBean;
import com.elbevio.cloudlearning.englishtools.utills.bean.StudentExerciseBookBean;
import com.elbevio.english.enpassivelisten.player.CAudioPlayManager;

import java.util.List;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    /**
     * The constructor is package-private, so only holders in this package can extend this class.
     */
    BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindView(Context context, T bean, OnItemClickListener listener);

    /**
     * List overload, for holders that render several beans in one row.
     */
    public abstract void bindView(Context context, List<T> bean, OnItemClickListener listener);

    public interface OnItemClickListener {
        void onPassiveListenItemClick(String teacherName);

        void onPassiveListenMoreClick();

        void onSpokenIslandItemClick(SpokenIslandInfoBean bean, int itemPosition);

        void onSpokenIslandMoreClick();

        void onExerciseBookItemClick(StudentExerciseBookBean.ExerciseInfoBean bean, int itemPosition);

        void onExerciseMoreClick();

        void onHotLibMoreClick();
    }

    /**
     * ctx is not used; the audio is released on the shared CAudioPlayManager singleton.
     */
    protected void stopPassiveListenAudio(Context ctx) {
        CAudioPlayManager.getInstance().getPlaymanager().releaseAudio();
    }
}
