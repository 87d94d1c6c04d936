/*
 * A text view whose background drawable is chosen from a two-level map keyed first by ResourceType
 * and then by ResourceStatus. The constructor fills the map for both types and all three statuses.
 * Callers then call the two-argument setBackgroundResource, which looks up the drawable and falls
 * back to 0 when any key or entry is missing.
 */
package com.garrora.xol.newclass.interact.ui.question.view.subview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.garrora.xol.newclass.interact.R;

import java.util.HashMap;
import java.util.Map;

/**
 * des: 选择题提交按钮控件
 */

public class ChooseSubmitTextView extends AppCompatTextView {
    public enum ResourceType {
        Tick,
        Hand_In_Question ;
    }
    public enum ResourceStatus{
        Normal,
        Pressed,
        Disable;
    }

    public ChooseSubmitTextView(Context context) {
        this(context, null);
    }

    public ChooseSubmitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseSubmitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The field is public and mutable, so callers can add or replace entries. init only creates
     * the outer map when the field is null.
     */
    public Map<ResourceType, Map<ResourceStatus, Integer>> resourceTypeMap;
    private void init(){
        if(resourceTypeMap == null){
            resourceTypeMap = new HashMap<>();
        }

        // For Tick, Normal and Pressed share one drawable, and only Disable uses the gray one.
        Map<ResourceStatus, Integer> resourceStatusMap = new HashMap<>();
        resourceStatusMap.put(ResourceStatus.Normal, R.drawable.online_image_question_game_choose_submit);
        resourceStatusMap.put(ResourceStatus.Pressed, R.drawable.online_image_question_game_choose_submit);
        resourceStatusMap.put(ResourceStatus.Disable, R.drawable.online_image_question_game_choose_submit_gray);
        resourceTypeMap.put(ResourceType.Tick, resourceStatusMap);

        // A fresh inner map is needed here; reusing the previous one would overwrite Tick's
        // entries as well.
        resourceStatusMap = new HashMap<>();
        resourceStatusMap.put(ResourceStatus.Normal, R.drawable.online_image_question_game_choose_submit_hand_in_question_normal);
        resourceStatusMap.put(ResourceStatus.Pressed, R.drawable.online_image_question_game_choose_submit_hand_in_question_pressed);
        resourceStatusMap.put(ResourceStatus.Disable, R.drawable.online_image_question_game_choose_submit_hand_in_question_disable);
        resourceTypeMap.put(ResourceType.Hand_In_Question, resourceStatusMap);
    }

    /**
     * For example, (Tick, Disable) resolves to the gray drawable, while (null, Normal) or a status
     * with no entry leaves res at 0. Passing 0 to View.setBackgroundResource removes the
     * background.
     */
    public void setBackgroundResource(ResourceType resourceType, ResourceStatus resourceStatus){
        int res = 0;
        Map<ResourceStatus, Integer> resourceStatusMap;
        if(resourceType != null &&
                (resourceStatusMap = resourceTypeMap.get(resourceType)) != null &&
                resourceStatus != null &&
                resourceStatusMap.get(resourceStatus) != null){
            // This unboxes the Integer, which is safe because the condition above already checked
            // that the entry is non-null.
            res = resourceStatusMap.get(resourceStatus);
        }
        super.setBackgroundResource(res);
    }
}
