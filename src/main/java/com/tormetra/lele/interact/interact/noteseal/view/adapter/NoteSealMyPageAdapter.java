/*
 * Splits a flat list of note seals into pages of four, one page per RecyclerView row, each row
 * holding four NoteSealListItemView slots. getItemCount rounds the list size up to whole pages.
 * bindData turns the page number into a start index and fills slots from the highest one down
 * through switch fall-through. Slots past the end of the list stay invisible. A click reports the
 * item's index in the flat list, not its slot.
 */
package com.tormetra.lele.interact.interact.noteseal.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.noteseal.NoteSealLog;
import com.tormetra.lele.interact.interact.noteseal.helper.OnNoteSealClickListener;
import com.tormetra.lele.interact.interact.noteseal.model.NoteSealData;
import com.tormetra.lele.interact.interact.noteseal.view.sub.NoteSealListItemView;

import java.util.List;

public class NoteSealMyPageAdapter extends RecyclerView.Adapter<NoteSealMyPageAdapter.NoteSealMyListHolder> {
    private static final String TAG = "NoteSealMyPageAdapter";
    private List<NoteSealData> myNoteSealList;
    private OnNoteSealClickListener onDetailClickListener;
    private static final int FIRST_PAGE = 1;
    private static final int OTHER_PAGE = 2;

    public void setOnDetailClickListener(OnNoteSealClickListener onDetailClickListener) {
        this.onDetailClickListener = onDetailClickListener;
    }

    public NoteSealMyPageAdapter(List<NoteSealData> myNoteSealsList) {
        this.myNoteSealList = myNoteSealsList;
    }

    /**
     * The existing list is cleared and refilled in place, so the list given to the constructor
     * changes too; if the constructor got null, this does nothing.
     */
    public void updateData(List<NoteSealData> myNoteSealsList){
        if(this.myNoteSealList != null){
            this.myNoteSealList.clear();
            this.myNoteSealList.addAll(myNoteSealsList);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public NoteSealMyListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View noteSealMyNoteItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.lele_interact_note_seal_my_note_list, parent, false);
        return new NoteSealMyListHolder(noteSealMyNoteItem, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull NoteSealMyListHolder holder, int position) {
        try {
            holder.bindData(position);
        } catch (Exception ex) {
            NoteSealLog.serverLog(TAG, "onBindViewHolder Exception:" + ex.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // Example: 9 items give ceil(9 / 4.0) = 3 pages, 8 give 2, and an empty list gives 0.
        return (int) Math.ceil(myNoteSealList.size() / (getPageSize() * 1.0));
    }

    @Override
    public int getItemViewType(int position) {
        // The type is only stored in the holder; both types inflate the same layout.
        return position == 0 ? FIRST_PAGE : OTHER_PAGE;
    }

    /**
     * The holder has exactly four slots, and its switch caps each page at four on its own, so this
     * value and the slot count have to agree.
     */
    public int getPageSize() {
        return 4;
    }

    class NoteSealMyListHolder extends RecyclerView.ViewHolder {
        private int viewType;
        private NoteSealListItemView noteSealItemView1;
        private NoteSealListItemView noteSealItemView2;
        private NoteSealListItemView noteSealItemView3;
        private NoteSealListItemView noteSealItemView4;

        public NoteSealMyListHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            noteSealItemView1 = itemView.findViewById(R.id.note_seal_my_note_view_1);
            noteSealItemView2 = itemView.findViewById(R.id.note_seal_my_note_view_2);
            noteSealItemView3 = itemView.findViewById(R.id.note_seal_my_note_view_3);
            noteSealItemView4 = itemView.findViewById(R.id.note_seal_my_note_view_4);
        }

        public void bindData(int page) {
            resetViewVisibility();
            // Example: with 9 items, page 2 starts at index 8, groupNum is 1, and only slot 1 is
            // filled.
            int startIndex = page * getPageSize();
            int groupNum = myNoteSealList.size() - startIndex;
            // Cases fall through so every item up to the page's count is shown
            switch (Math.min(groupNum, 4)) {
                case 4:
                    noteSealItemView4.setOnClickListener((v) -> {
                        onDetailClickListener.onItemClick(startIndex + 3);
                    });
                    noteSealItemView4.setMyNoteData(myNoteSealList.get(startIndex + 3));
                    noteSealItemView4.setVisibility(View.VISIBLE);
                case 3:
                    noteSealItemView3.setOnClickListener((v) -> {
                        onDetailClickListener.onItemClick(startIndex + 2);
                    });
                    noteSealItemView3.setMyNoteData(myNoteSealList.get(startIndex + 2));
                    noteSealItemView3.setVisibility(View.VISIBLE);
                case 2:
                    noteSealItemView2.setOnClickListener((v) -> {
                        onDetailClickListener.onItemClick(startIndex + 1);
                    });
                    noteSealItemView2.setMyNoteData(myNoteSealList.get(startIndex + 1));
                    noteSealItemView2.setVisibility(View.VISIBLE);
                case 1:
                    noteSealItemView1.setOnClickListener((v) -> {
                        onDetailClickListener.onItemClick(startIndex);
                    });
                    noteSealItemView1.setMyNoteData(myNoteSealList.get(startIndex));
                    noteSealItemView1.setVisibility(View.VISIBLE);
            }
        }

        /**
         * INVISIBLE rather than GONE keeps slot positions fixed on a short last page, and it
         * clears slots left over from a recycled row.
         */
        private void resetViewVisibility(){
            noteSealItemView1.setVisibility(View.INVISIBLE);
            noteSealItemView2.setVisibility(View.INVISIBLE);
            noteSealItemView3.setVisibility(View.INVISIBLE);
            noteSealItemView4.setVisibility(View.INVISIBLE);
        }
    }

}
