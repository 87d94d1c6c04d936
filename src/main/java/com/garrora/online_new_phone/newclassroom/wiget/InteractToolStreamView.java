/*
 * Overlay view for the live stream. It inflates a SurfaceView for the video plus three overlays: a
 * cover with an image and text, a refresh loader and a connect loader. It subscribes to the
 * LiveDataBus channel "live_stream_state" using the host context as the lifecycle owner. Each
 * LectureLiveStateBundle it receives decides which overlay is visible. On detach it unsubscribes
 * and drops its SurfaceView reference, so getSurfaceView returns null from then on.
 */
package com.garrora.online_new_phone.newclassroom.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.newclass.business.smallclassroom.submodules.lecturelive.view.LectureLiveStateBundle;

/********
 *
 * Describe: 直播层上层View
 *
 */
public class InteractToolStreamView extends ConstraintLayout {
    private SurfaceView surfaceView;
    private LinearLayout ll,connectLoading;
    private View rv;
    private ImageView iv;
    private TextView tv;
    public InteractToolStreamView(Context context) {
        this(context, (AttributeSet)null);
    }

    public InteractToolStreamView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InteractToolStreamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    public SurfaceView getSurfaceView() {
        return this.surfaceView;
    }

    /**
     * Every non-null state first hides all three overlays and then shows the one for that state,
     * so at most one overlay is visible. A null state leaves the overlays as they were.
     */
    private Observer<LectureLiveStateBundle> observer = new Observer<LectureLiveStateBundle>() {
        @Override
        public void onChanged(LectureLiveStateBundle lectureLiveStateBundle) {
            if(lectureLiveStateBundle!=null)
            {
                connectLoading.setVisibility(GONE);
                ll.setVisibility(GONE);
                rv.setVisibility(GONE);
                switch (lectureLiveStateBundle) {
                    // ERROR reuses the not-yet-started image but with the in-class text.
                    case ERROR:
                        ll.setVisibility(VISIBLE);
                        iv.setImageResource(R.drawable.online_business_image_class_lecture_before);
                        tv.setText(R.string.online_business_class_lecture_classing);
                        break;
                    case LOADING:
                        rv.setVisibility(VISIBLE);
                        break;
                    case CONNECTLOADING:
                        connectLoading.setVisibility(VISIBLE);
                        break;
                    case END:
                        ll.setVisibility(VISIBLE);
                        iv.setImageResource(R.drawable.online_business_image_class_lecture_end);
                        tv.setText(R.string.online_business_class_lecture_finish);
                        break;
                    // UNSTART has no break, but it falls into default, which only breaks.
                    case UNSTART:
                        ll.setVisibility(VISIBLE);
                        iv.setImageResource(R.drawable.online_business_image_class_lecture_before);
                        tv.setText(R.string.online_business_class_lecture_before);
                    default:
                        break;
                }
            }
        }
    };

    /**
     * The channel is observed only when the context is a LifecycleOwner. Otherwise no state ever
     * reaches this view. The subscription follows the host's lifecycle, not this view's
     * attachment.
     */
    public void setFragment(){
        Context context=getContext();
        if(context instanceof LifecycleOwner){
            LiveDataBus.get().with("live_stream_state", LectureLiveStateBundle.class).observe(((LifecycleOwner) context),observer);
        }
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(this.getContext()).inflate(R.layout.online_xolsc_phone_view_act_tool_stream, this, true);
        this.surfaceView = (SurfaceView)root.findViewById(R.id.contentView);
        this.ll = (LinearLayout)root.findViewById(R.id.corverView);
        this.iv  = (ImageView)root.findViewById(R.id.titleImage);
        this.tv = (TextView)root.findViewById(R.id.contentText);
        this.rv  = root.findViewById(R.id.refreshLoadingView);
        this.connectLoading = root.findViewById(R.id.connectLoading);
        // This is called last in initView because LiveData can call the observer as soon as it is
        // registered with an owner that is already started. If it ran before the fields were set,
        // the observer would find them null.
        setFragment();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the observer here stops a detached view from getting updates for the rest of
        // the host's lifecycle. Updates come back only if setFragment is called again.
        LiveDataBus.get().with("live_stream_state", LectureLiveStateBundle.class).removeObserver(observer);
        surfaceView=null;
    }
}
