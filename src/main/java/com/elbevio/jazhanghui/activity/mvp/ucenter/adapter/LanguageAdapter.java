/*
 * Shows a list of languages, each with a checked or unchecked button image. A row is checked when
 * its id equals the stored "language_id" preference. Tapping a row passes its name and id to the
 * ILanguage callback given to the constructor. The adapter does not change the preference itself,
 * so the check mark moves only after the host stores a new id and rebinds.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.LangugeBean;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    private Context mContext;
    private List<LangugeBean> langugeBeans;
    private ILanguage mILanguage;

    public LanguageAdapter(Context context, List<LangugeBean> langugeBeans, ILanguage iLanguage) {
        this.mContext = context;
        // The list is held by reference; getItemCount treats null or empty as no rows.
        this.langugeBeans = langugeBeans;
        this.mILanguage = iLanguage;

    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        return new LanguageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        holder.mTvLanguage.setText(langugeBeans.get(position).name);
        // Compares the stored preference string with the bean id, so at most the rows with that
        // exact id show the checked image.
        if (PreferenceUtil.getStr("language_id").equals(langugeBeans.get(position).id)) {
            holder.mIvLanguage.setBackgroundResource(R.mipmap.xesapp_public_checked_button);
        } else {
            holder.mIvLanguage.setBackgroundResource(R.mipmap.xesapp_public_unchecked_button);
        }
        // The listener reads the bean at the position captured for this bind.
        holder.mRlRoot.setOnClickListener(view -> {
            if (null != mILanguage) {
                // The bean's name is passed as the language argument and its id as the type
                // argument of ILanguage.click.
                mILanguage.click(langugeBeans.get(position).name, langugeBeans.get(position).id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(langugeBeans) ? 0 : langugeBeans.size();
    }

    class LanguageViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvLanguage;
        private ImageView mIvLanguage;
        private RelativeLayout mRlRoot;

        public LanguageViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvLanguage = itemView.findViewById(R.id.language_txt);
            mIvLanguage = itemView.findViewById(R.id.language_img_btn);
            mRlRoot = itemView.findViewById(R.id.language_root);
        }
    }

    /**
     * The first argument is the display name and the second the language id, as sent from
     * onBindViewHolder.
     */
    public interface ILanguage {
        void click(String language, String type);
    }
}
