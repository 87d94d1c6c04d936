/*
 * Abstract base for challenge views that adds nothing to AbstractChallengeView2; each of its three
 * constructors matches a standard Android View constructor and passes its arguments straight to
 * the superclass.
 */
package com.garrora.xol.newclass.interact.newchallenge.view.subview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AbstractManyPaperChallengeView extends AbstractChallengeView2 {

    public AbstractManyPaperChallengeView(@NonNull Context context) {
        super(context);
    }

    public AbstractManyPaperChallengeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractManyPaperChallengeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
