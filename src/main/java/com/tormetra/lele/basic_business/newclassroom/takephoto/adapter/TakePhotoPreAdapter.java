/*
 * Holds the thumbnails of taken photos in a horizontal preview list and draws the selected one on
 * a white rounded background. Clicks, additions and deletions pick a new selected item through
 * checkItemSelected and report it to ITakePhotoPreControl: onItemClick with the selected URL,
 * notifyDataChanged with the whole list, and onNotHasItem when the last item is deleted. The
 * drag-helper callbacks swap list entries and scale the dragged row. setTakePhotoPreControl must
 * be called before any click, addData or delectSelectItem, since those call the control directly.
 */
package com.tormetra.lele.basic_business.newclassroom.takephoto.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.newclassroom.takephoto.model.PrePicItem;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TakePhotoPreAdapter extends RecyclerView.Adapter<TakePhotoPreAdapter.MyViewHolder> implements ItemTouchHelperAdapter {

  private List<PrePicItem> mData = new ArrayList<>();
  private int mRadiusWidth = DensityUtil.dip2px(OnlineApplication.APPLICATION, 3);
  private ITakePhotoPreControl iTakePhotoPreControl;

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.lele_take_photo_item_img, parent, false);
    return new MyViewHolder(inflate);
  }

  @Override
  public void onBindViewHolder(MyViewHolder holder, final int position) {
    // The image is requested again on every bind from the item's imaUrl.
    ImageManager.getInstance(holder.imageView.getContext()).showImage(holder.imageView, mData.get(position).imaUrl);
    if (mData.get(position).selected) {
      holder.rootView.setBackgroundResource(R.drawable.lele_take_photo_radius_3_ffffff);
    } else {
      holder.rootView.setBackgroundColor(ContextCompat.getColor(holder.imageView.getContext(), android.R.color.transparent));
    }
    holder.imageView.setOnClickListener(view -> {
      // The position is read at click time instead of using the bound position, because drags and
      // deletions may have moved the item since binding; NO_POSITION means a layout is still
      // pending.
      int pos = holder.getAdapterPosition();
      if (pos == RecyclerView.NO_POSITION) {
        return;
      }
      PrePicItem prePicItem = mData.get(pos);
      checkItemSelected(pos);
      iTakePhotoPreControl.onItemClick(prePicItem.imaUrl);
      // A full refresh is needed because both the previously and the newly selected rows change
      // background.
      notifyDataSetChanged();
      iTakePhotoPreControl.notifyDataChanged(mData);
    });

  }

  /**
   * Marks only the given index; an index outside the list, such as -1, leaves nothing selected.
   */
  private void checkItemSelected(int position) {
    for (int i = 0; i < mData.size(); i++) {
      mData.get(i).selected = i == position;
    }
  }

  public void clearItemSelected() {
    for (int i = 0; i < mData.size(); i++) {
      mData.get(i).selected = false;
    }
    // An empty list has no rows to redraw, so the refresh is skipped.
    if (mData.size() > 0) {
      notifyDataSetChanged();
    }
  }

  @Override
  public int getItemCount() {
    return mData.size();
  }

  @Override
  public void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
    int srcPosition = srcHolder.getAdapterPosition();
    int targetPosition = targetHolder.getAdapterPosition();
    if (srcPosition < mData.size() && targetPosition < mData.size()) {
      //更新数据源
      Collections.swap(mData, srcPosition, targetPosition);
      //更新UI
      notifyItemMoved(srcPosition, targetPosition);
    }
    onItemClear(srcHolder);
  }

  @Override
  public void onItemDelete(int position) {
    // Removes without touching selection or notifying the control; delectSelectItem handles both
    // itself.
    mData.remove(position);
    notifyItemRemoved(position);
  }

  @Override
  public void onItemSelect(RecyclerView.ViewHolder viewHolder) {
    // Enlarges the picked row to 120% while it is dragged; onItemClear restores it.
    viewHolder.itemView.setScaleX(1.2f);
    viewHolder.itemView.setScaleY(1.2f);
  }

  @Override
  public void onItemClear(RecyclerView.ViewHolder viewHolder) {
    viewHolder.itemView.setScaleX(1.0f);
    viewHolder.itemView.setScaleY(1.0f);
  }

  /**
   * Deletes the first selected item; with none selected nothing is deleted. The same index is then
   * selected, which now holds the next item, or the previous index when the last item was removed.
   * Example: with 3 items, deleting index 2 selects 1, and deleting index 1 also selects 1.
   */
  public void delectSelectItem() {
    if (mData.size() <= 0) {
      return;
    }

    // With a single item it is deleted only if selected, and the list, now empty or unchanged, is
    // still reported below.
    if (mData.size() == 1) {
      if (mData.get(0).selected) {
        onItemDelete(0);
        iTakePhotoPreControl.onNotHasItem();
      }
    } else {
      int deleteIndex = -1;
      for (int i = 0; i < mData.size(); i++) {
        if (mData.get(i).selected) {
          deleteIndex = i;
          break;
        }
      }
      // With nothing selected the list is reported unchanged and nothing is deleted.
      if (deleteIndex < 0) {
        iTakePhotoPreControl.notifyDataChanged(mData);
        return;
      }

      int nexIndex;
      if (deleteIndex == mData.size() - 1) {
        nexIndex = deleteIndex - 1;
      } else {
        nexIndex = deleteIndex;
      }

      //删除完成
      onItemDelete(deleteIndex);
      //选中下一个item
      checkItemSelected(nexIndex);
      //执行选中逻辑
      iTakePhotoPreControl.onItemClick(mData.get(nexIndex).imaUrl);

      //更新预览数据
      notifyDataSetChanged();
    }
    iTakePhotoPreControl.notifyDataChanged(mData);
  }

  /**
   * Caches the row's background container and image view so binding skips repeated lookups.
   */
  public class MyViewHolder extends RecyclerView.ViewHolder {
    private ImageView imageView;
    private View rootView;

    public MyViewHolder(View itemView) {
      super(itemView);
      rootView = itemView.findViewById(R.id.online_pre_photo_root);
      imageView = itemView.findViewById(R.id.online_iv_pre_photo);
    }
  }

  // 提供处理Adapter刷新相关方法
  public interface ITakePhotoPreControl {
    // Item 重新选择
    void onItemClick(String url);

    // 通知数据更改
    void notifyDataChanged(List<PrePicItem> prePicItemList);

    // 没有数据
    void onNotHasItem();
  }

  /**
   * The new item becomes the only selected one, but onItemClick is not called for it.
   */
  public void addData(PrePicItem prePicItem) {
    mData.add(prePicItem);
    checkItemSelected(mData.size() - 1);
    notifyDataSetChanged();
    iTakePhotoPreControl.notifyDataChanged(mData);
  }

  // 获取当前Adapter数据
  public List<PrePicItem> getPrePicItems() {
    // Returns the adapter's own list, so a caller's changes alter the data without any notify
    // call.
    return mData;
  }

  public void setTakePhotoPreControl(ITakePhotoPreControl takePhotoPreControl) {
    iTakePhotoPreControl = takePhotoPreControl;
  }


}
