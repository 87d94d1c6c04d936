/*
 * Cover laid over the stage game: it inflates its layout into itself and loads the start image,
 * and the fragment hides it once the page reports the start state.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.online.img.ImageManager;

public class StageGameCoverView extends FrameLayout {
    /**
     * Every constructor ends in initView, so the cover is built whether it is created from code or
     * from XML.
     */
    public StageGameCoverView(@NonNull Context context) {
        super(context);
        initView();
    }

    public StageGameCoverView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StageGameCoverView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // attachToRoot is true, so the layout becomes this frame's child and the returned view is
        // this frame, from which the image is looked up.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_business_view_upstage_cover, this, true);
        ImageView stageStart = view.findViewById(R.id.upstage_game_start);
        ImageManager.getInstance(getContext())
                .setCompressBitmap(stageStart, R.drawable.online_xolsc_upstage_start);
    }
}
