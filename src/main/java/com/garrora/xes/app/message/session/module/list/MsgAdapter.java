package com.garrora.xes.app.message.session.module.list;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.garrora.xes.app.message.common.ui.recyclerview.holder.BaseViewHolder;
import com.garrora.xes.app.message.common.util.sys.TimeUtil;
import com.garrora.xes.app.message.session.module.Container;
import com.garrora.xes.app.message.session.viewholder.MsgViewHolderBase;
import com.garrora.xes.app.message.session.viewholder.MsgViewHolderFactory;
import com.garrora.xes.plugin.classgroup.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat's message list: one row type for each view-holder class the factory gives (all in the message row layout,
 * the holder putting its content in it), items known by their uuid. Keeps each file message's transfer progress and
 * tells the panel of long presses and taps on a failed mark.
 */
public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> {

    /** What the rows hand to the panel. */
    public interface ViewHolderEventListener {
        /** A long press on a message's bubble (event: the touch that began it, when known); true when taken. */
        boolean onViewHolderLongClick(View clickView, View viewHolderView, IMMessage item, MotionEvent event);

        /** A tap on a failed message's mark. */
        void onFailedBtnClick(IMMessage resendMessage);
    }

    /** The time label's form. */
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm";

    private final Map<Class<? extends MsgViewHolderBase>, Integer> holder2ViewType = new HashMap<>();
    private final Map<String, Float> progresses = new HashMap<>();
    private final Container container;
    private ViewHolderEventListener eventListener;

    public MsgAdapter(RecyclerView recyclerView, List<IMMessage> data, Container container) {
        super(recyclerView, data);
        this.container = container;
        int viewType = 0;
        for (Class<? extends MsgViewHolderBase> holder : MsgViewHolderFactory.getAllViewHolders()) {
            if (!holder2ViewType.containsKey(holder)) {
                viewType++;
                holder2ViewType.put(holder, viewType);
                addItemType(viewType, R.layout.classgroup_message_item, holder);
            }
        }
    }

    @Override
    protected int getViewType(IMMessage message) {
        return holder2ViewType.get(MsgViewHolderFactory.getViewHolderByType(message));
    }

    @Override
    protected String getItemKey(IMMessage message) {
        return message.getUuid();
    }

    public Container getContainer() {
        return container;
    }

    public ViewHolderEventListener getEventListener() {
        return eventListener;
    }

    public void setEventListener(ViewHolderEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /** The part (0..1) of the message's file transferred so far. */
    public float getProgress(IMMessage message) {
        Float progress = progresses.get(message.getUuid());
        return progress == null ? 0 : progress;
    }

    public void putProgress(IMMessage message, float progress) {
        progresses.put(message.getUuid(), progress);
    }

    /** The time label of a message. */
    public String getTimeText(IMMessage message) {
        return TimeUtil.getDateTimeString(message.getTime(), TIME_PATTERN);
    }

    /** A message shows its time label unless the message before it shows the same one. */
    public boolean needShowTime(IMMessage message) {
        int index = indexOf(message);
        if (index <= 0) {
            return true;
        }
        return !getTimeText(getData().get(index - 1)).equals(getTimeText(message));
    }

    private int indexOf(IMMessage message) {
        List<IMMessage> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isTheSame(message)) {
                return i;
            }
        }
        return -1;
    }

    /** Shows the message (found by uuid) again. */
    public void notifyDataItemChanged(IMMessage message) {
        int index = indexOf(message);
        if (index >= 0) {
            notifyItemChanged(getHeaderLayoutCount() + index);
        }
    }

    /** Takes the message (found by uuid) out of the list; the one after it re-checks its time label. */
    public void deleteItem(IMMessage message) {
        int index = indexOf(message);
        if (index < 0) {
            return;
        }
        getData().remove(index);
        progresses.remove(message.getUuid());
        notifyItemRemoved(getHeaderLayoutCount() + index);
        if (index < getData().size()) {
            notifyItemChanged(getHeaderLayoutCount() + index);
        }
    }
}
