/*
 * Supplies the phone layouts, the list adapter and the resource mappings that the abstract
 * subjective-box view needs to render its list. getAbsSubjectBosAdapter builds an adapter for the
 * phone item layout. That adapter tells the base adapter which view id holds each item element and
 * which drawable marks each answer result. Separate layout ids cover the whole list, the empty
 * state and the error state. The constructors only pass their arguments on to the base view.
 */
package com.garrora.online_new_phone.newclassroom.interact.subjective.view.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.newclassroom.subjectbox.adapter.AbsSubjectBosAdapter;
import com.garrora.xol.newclass.newclassroom.subjectbox.view.AbsSubjectBoxView;

import java.util.HashMap;
import java.util.Map;

/**
 * 主观题盒子列表的手机端实现，
 * 提供列表条目布局、视图 id 及答题状态图片的映射。
 */
public class SubjectBoxViewPhoneImpl extends AbsSubjectBoxView {

    @Override
    protected AbsSubjectBosAdapter getAbsSubjectBosAdapter() {

        // The adapter is an anonymous subclass, so it can read this view's parent through
        // SubjectBoxViewPhoneImpl.this.
        return new AbsSubjectBosAdapter(R.layout.online_xolsc_phone_item_view_subjectbox) {
            @Override
            protected int getItemHolderImgResId() {
                // This drawable fills an item's picture slot when it has no picture of its own.
                return R.drawable.online_subject_box_item_default_pic;
            }

            @Override
            protected ViewGroup getRootViewGroup() {
                // The adapter gets this view's parent as its root container, so the cast requires
                // the parent to be a ViewGroup.
                return (ViewGroup) SubjectBoxViewPhoneImpl.this.getParent();
            }

            @Override
            protected Map<KeyId, Integer> getViewIdMaps() {
                // A new map is built on every call. Each KeyId is mapped to a view id in the item
                // layout given above.
                Map<KeyId, Integer> map = new HashMap<KeyId, Integer>();
                map.put(KeyId.IV_PIC, R.id.iv_subject_box_pic);
                map.put(KeyId.IV_STATUS, R.id.iv_subject_box_status_icon);
                map.put(KeyId.TV_TITLE, R.id.tv_subject_box_title);
                map.put(KeyId.TV_DESC, R.id.tv_subject_box_status_text);
                map.put(KeyId.VIEW_MULTI, R.id.online_subject_box_pic_multi);

                return map;
            }

            @Override
            protected Map<AnswerType, Integer> getAnwserViewIdMaps() {
                Map<AbsSubjectBosAdapter.AnswerType, Integer> mAnswerViewIdMap;
                mAnswerViewIdMap = new HashMap<AnswerType, Integer>();
                // Only RIGHT, WRONG and HALF_RIGHT have status images. Map.get returns null for
                // any AnswerType that is not in this map.
                mAnswerViewIdMap.put(AnswerType.RIGHT, R.drawable.online_subject_box_item_rigth);
                mAnswerViewIdMap.put(AnswerType.WRONG, R.drawable.online_subject_box_item_error);
                mAnswerViewIdMap.put(AnswerType.HALF_RIGHT, R.drawable.online_subject_box_item_half_right);
                return mAnswerViewIdMap;
            }
        };
    }

    @Override
    protected int getEmptyViewLayoutId() {
        // Shown in place of the list when there is nothing to display.
        return R.layout.online_xolsc_view_subject_box_empty;
    }

    @Override
    protected int getErrorViewLayoutId() {
        // Shown in place of the list when loading fails.
        return R.layout.online_xolsc_view_subject_box_error;
    }

    @Override
    public int getLayout() {
        // This layout is for the list view itself, while the item layout is passed to the adapter.
        return R.layout.online_xolsc_phone_view_subjectbox_list;
    }


    /**
     * The three constructors match the standard View constructors, so the view can be created from
     * code or from XML.
     */
    public SubjectBoxViewPhoneImpl(Context context) {
        super(context);
    }

    public SubjectBoxViewPhoneImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubjectBoxViewPhoneImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
