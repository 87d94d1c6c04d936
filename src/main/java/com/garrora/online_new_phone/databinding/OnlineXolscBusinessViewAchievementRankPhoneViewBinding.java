/*
 * Binds a layout whose root is itself an AchievementRankViewPhoneImpl, with no children looked up.
 * inflate builds the tree and passes it to bind. bind only checks the root for null and casts it,
 * storing the same object in both the private root field and the public achievementRankView field.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.incentive.classrank.view.AchievementRankViewPhoneImpl;

public final class OnlineXolscBusinessViewAchievementRankPhoneViewBinding implements ViewBinding {
    @NonNull
    private final AchievementRankViewPhoneImpl rootView;

    @NonNull
    public final AchievementRankViewPhoneImpl achievementRankView;

    private OnlineXolscBusinessViewAchievementRankPhoneViewBinding(
            @NonNull AchievementRankViewPhoneImpl rootView,
            @NonNull AchievementRankViewPhoneImpl achievementRankView) {
        this.rootView = rootView;
        this.achievementRankView = achievementRankView;
    }

    @Override
    @NonNull
    public AchievementRankViewPhoneImpl getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineXolscBusinessViewAchievementRankPhoneViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must be non-null, since addView is called on it
     * directly; otherwise the parent only supplies layout params.
     */
    @NonNull
    public static OnlineXolscBusinessViewAchievementRankPhoneViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.online_xolsc_business_view_achievement_rank_phone_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * There is no missing-id path here. The only failures are a null root, which throws
     * NullPointerException naming rootView, and a root of another type, which throws
     * ClassCastException at the cast.
     */
    @NonNull
    public static OnlineXolscBusinessViewAchievementRankPhoneViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        AchievementRankViewPhoneImpl achievementRankView = (AchievementRankViewPhoneImpl) rootView;

        return new OnlineXolscBusinessViewAchievementRankPhoneViewBinding((AchievementRankViewPhoneImpl) rootView,
                achievementRankView);
    }
}
