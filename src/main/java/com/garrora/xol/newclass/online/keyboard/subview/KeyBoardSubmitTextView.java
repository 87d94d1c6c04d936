/*
 * A text view that serves as a keyboard submit button and draws its background from two sets of
 * drawables. Construction runs init, which fills resourceTypeMap with one status-to-drawable table
 * for each ResourceType. The overloaded setBackgroundResource looks up a type, then a status
 * within that type's table, and passes the resource it finds to the platform setter.
 */
package com.garrora.xol.newclass.online.keyboard.subview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.garrora.xol.newclass.online.R;

import java.util.HashMap;
import java.util.Map;

public class KeyBoardSubmitTextView extends AppCompatTextView {

    /**
     * The outer key is the button style and the inner key is the visual status. The field is
     * public and mutable, so entries put here from outside change what setBackgroundResource
     * finds.
     */
    public Map<KeyBoardSubmitTextView.ResourceType, Map<ResourceStatus, Integer>> resourceTypeMap;
    public KeyBoardSubmitTextView(Context context) {
        this(context, null);
    }

    public KeyBoardSubmitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyBoardSubmitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Both shorter constructors chain to the three-argument one, so the map is filled before any
     * lookup. The field has no initializer, which is why it can still be null here.
     */
    private void init() {
        if (resourceTypeMap == null) {
            resourceTypeMap = new HashMap<>();
        }
        // tick
        Map<ResourceStatus, Integer> commitTickMap = new HashMap<>();
        commitTickMap.put(ResourceStatus.All, R.drawable.online_selector_key_board_commit_tick);
        commitTickMap.put(ResourceStatus.Normal, R.drawable.online_icon_key_board_commit_tick_normal);
        commitTickMap.put(ResourceStatus.Pressed, R.drawable.online_icon_key_board_commit_tick_press);
        commitTickMap.put(ResourceStatus.Disable, R.drawable.online_icon_key_board_commit_tick_disable);
        resourceTypeMap.put(ResourceType.Tick, commitTickMap);
        // hand
        Map<ResourceStatus, Integer> commitHandMap = new HashMap<>();
        commitHandMap.put(ResourceStatus.All, R.drawable.online_selector_key_board_commit_hand_in_question);
        commitHandMap.put(ResourceStatus.Normal, R.drawable.online_icon_key_board_commit_hand_in_question_normal);
        commitHandMap.put(ResourceStatus.Pressed, R.drawable.online_icon_key_board_commit_hand_in_question_pressed);
        commitHandMap.put(ResourceStatus.Disable, R.drawable.online_icon_key_board_commit_hand_in_question_disable);
        resourceTypeMap.put(ResourceType.Hand_In_Question, commitHandMap);
    }

    /**
     * A null type, a type with no table, a null status or a status with no entry each pass 0,
     * which the platform setter treats as removing the background. Example: (Tick, Pressed) gives
     * the tick press drawable, while (Hand_In_Question, null) clears the background.
     */
    public void setBackgroundResource(ResourceType resourceType, ResourceStatus resourceStatus) {
        int imageResid = 0;
        if(resourceType == null) {
            super.setBackgroundResource(imageResid);
            return;
        }
        Map<ResourceStatus, Integer> statusIntegerMap = resourceTypeMap.get(resourceType);
        if(statusIntegerMap == null) {
            super.setBackgroundResource(imageResid);
            return;
        }

        if(resourceStatus == null) {
            super.setBackgroundResource(imageResid);
            return;
        }
        Integer resId = statusIntegerMap.get(resourceStatus);
        if(resId == null) {
            super.setBackgroundResource(imageResid);
            return;
        }

        imageResid =  resId.intValue();
       super.setBackgroundResource(imageResid);
    }

    public enum ResourceType {
        Tick, Hand_In_Question
    }

    /**
     * As init fills them, both tables hold an entry for each of these four values.
     */
    public enum ResourceStatus {
        Normal, Pressed, Disable, All
    }
}
