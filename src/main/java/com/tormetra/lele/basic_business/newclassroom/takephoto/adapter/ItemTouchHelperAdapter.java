/*
 * Callbacks that a drag-and-drop helper drives on its RecyclerView adapter: swapping two items,
 * deleting by position, refreshing, and marking an item picked and restored after dragging.
 */
package com.tormetra.lele.basic_business.newclassroom.takephoto.adapter;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchHelperAdapter {

  //数据交换
  public void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder);

  //数据删除
  public void onItemDelete(int position);

  //刷新数据
  public void notifyDataSetChanged();

  //选中Item
  public void onItemSelect(RecyclerView.ViewHolder viewHolder);

  //拖拽结束后回到静止状态
  public void onItemClear(RecyclerView.ViewHolder viewHolder);

}
