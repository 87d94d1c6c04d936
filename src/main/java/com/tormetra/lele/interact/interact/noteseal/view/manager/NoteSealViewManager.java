/*
 * Builds and switches the note-seal pages inside one container: the user's stamp list, the
 * classmates' stamp list and a shared detail view. The page on screen is recorded in the view
 * model's currentNoteSealPage, which is -1 until showMyPageView first runs. Router callbacks set
 * on the two list views open the detail view. initData ties the views to the view model's
 * LiveData, and the sync-screen methods hide the user's views and feed the detail view from pushed
 * data.
 */
package com.tormetra.lele.interact.interact.noteseal.view.manager;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.tormetra.lele.interact.interact.noteseal.NoteSealLog;
import com.tormetra.lele.interact.interact.noteseal.helper.NoteSealConstant;
import com.tormetra.lele.interact.interact.noteseal.helper.NoteSealDataHelper;
import com.tormetra.lele.interact.interact.noteseal.helper.NoteSealPagerRouterProvider;
import com.tormetra.lele.interact.interact.noteseal.model.NoteSealData;
import com.tormetra.lele.interact.interact.noteseal.model.NoteSealStuData;
import com.tormetra.lele.interact.interact.noteseal.view.sub.NoteSealDetailView;
import com.tormetra.lele.interact.interact.noteseal.view.sub.NoteSealMyPageView;
import com.tormetra.lele.interact.interact.noteseal.view.sub.NoteSealStuPageView;
import com.tormetra.lele.interact.interact.noteseal.vm.NoteSealVM;

import java.util.List;

/**
 * 负责页面跳转
 * 页面值：-1 无页面，1 我的批复，2 我的批复详情，3 同学印章页，4 同学印章详情
 */
public class NoteSealViewManager {
  private static final String TAG = "NoteSealViewManager";
  /**
   * Shared with the message managers, which read and write the same lists and page state.
   */
  private NoteSealVM noteSealVM;
  /**
   * Creates each child view on first access and keeps it for the life of this manager.
   */
  private ViewHolder viewHolder = null;

  public NoteSealViewManager(NoteSealVM noteSealVM, ViewGroup container) {
    this.noteSealVM = noteSealVM;
    viewHolder = new ViewHolder(container);
  }

  /**
   * 进行视图数据订阅
   * @param owner
   */
  public void initData(LifecycleOwner owner) {
    // Each new value of the user's list also reloads the classmate list for the current
    // interaction id, so the classmate page follows every change of the user's list.
    noteSealVM.getMyNoteSealList().observe(owner, new Observer<List<NoteSealData>>() {
      @Override
      public void onChanged(List<NoteSealData> noteSealValues) {
        viewHolder.getMyPageView().setData(noteSealValues);
        noteSealVM.loadStuNoteList(noteSealVM.interactID);
        // The open detail view is refreshed only when it is visible and showing the user's own
        // details.
        if (viewHolder.isShowMyNoteDetailView()) {
          viewHolder.getNoteDetailView().refreshRevertDetailData(noteSealValues);
        }
      }
    });
    noteSealVM.getStuNoteSealList().observe(owner, new Observer<List<NoteSealStuData>>() {
      @Override
      public void onChanged(List<NoteSealStuData> stuNoteList) {
        // The hint animation only plays when the helper finds classmate stamps, but the classmate
        // page is always given the new list with the sync flag off.
        if (NoteSealDataHelper.hasNoteSealStu(stuNoteList)) {
          viewHolder.getMyPageView().showToStuPageLottie();
        }
        viewHolder.getStuPageView().setData(stuNoteList, false);
      }
    });
  }

  /**
   * 显示我的批复信息
   */
  public void showMyPageView() {
    NoteSealLog.serverLog(TAG, "showMyPageView->" + noteSealVM.currentNoteSealPage);
    // Runs only from the -1 state. Any later call leaves the views and router untouched, so the
    // router is installed once.
    if (noteSealVM.currentNoteSealPage != -1) {
      return;
    }
    noteSealVM.currentNoteSealPage = NoteSealConstant.MY_NOTE_LIST;
    // Both router callbacks catch exceptions and only log them, so a failing navigation leaves the
    // current page in place.
    viewHolder.getMyPageView().setNoteSealPagerRouterProvider(new NoteSealPagerRouterProvider() {
      @Override
      public void toMyNoteDetail(int currentIndex) {
        try {
          NoteSealLog.serverLog(TAG, "toMyNoteDetail->" + currentIndex);
          showMyNoteDetailView(currentIndex);
        } catch (Exception e) {
          NoteSealLog.serverLog(TAG, "toMyNoteDetail-> Exception:" + e.getMessage());
        }
      }

      @Override
      public void toStuNotes() {
        try {
          NoteSealLog.serverLog(TAG, "toStuNotes");
          showStuNotePage(noteSealVM.getStuNoteSealList().getValue(), false);
        } catch (Exception e) {
          NoteSealLog.serverLog(TAG, "toStuNotes-> Exception:" + e.getMessage());
        }
      }
    });
    viewHolder.getMyPageView().setVisibility(View.VISIBLE);
    viewHolder.showLayerView();
  }

  /**
   * 显示视图详情
   * @param currentIndex
   */
  public void showMyNoteDetailView(int currentIndex) {
    NoteSealLog.serverLog(TAG, "showMyNoteDetailView->" + currentIndex + " currentNoteSealPage:" + noteSealVM.currentNoteSealPage);
    // Coming from either classmate page hides the classmate list before the detail view is filled.
    if (noteSealVM.currentNoteSealPage == NoteSealConstant.STUDENT_NOTE_LIST
        || noteSealVM.currentNoteSealPage == NoteSealConstant.STUDENT_NOTE_DETAIL) {
      viewHolder.getStuPageView().setVisibility(View.GONE);
    }
    // The detail view receives the whole list of the user's activities plus the tapped index.
    viewHolder.getNoteDetailView().setMyNoteDetailData(noteSealVM.getMyNoteSealList().getValue(), currentIndex);
    showDetailPage(NoteSealConstant.MY_NOTE_DETAIL);
  }

  /**
   * 刷新我的批复的数据
   * 1.检查后显示在我的批复页面
   * 2.活动中点击详情显示的内容进行更新
   * @param position
   */
  public void refreshMyNote(int position) {
    NoteSealLog.serverLog(TAG, "refreshMyNote->" + position);
    // The list page and the detail view are refreshed at the same position. This call creates and
    // attaches the detail view if it did not exist yet.
    viewHolder.getMyPageView().refreshData(position);
    viewHolder.getNoteDetailView().refreshDetailData(position);
  }

  /**
   * 刷新同学印章数据
   * @param refreshStudentList
   */
  public void refreshStuNote(List<Pair<Integer, Integer>> refreshStudentList) {
    NoteSealLog.serverLog(TAG, "refreshStuNote", refreshStudentList.toString());
    if (refreshStudentList != null && refreshStudentList.size() > 0) {
      viewHolder.getMyPageView().showToStuPageLottie();
      // Each pair's first and second values are passed in that order to the classmate page's
      // refresh.
      for (Pair<Integer, Integer> pair : refreshStudentList) {
        viewHolder.getStuPageView().refreshData(pair.first, pair.second);
      }
    }
  }

  /**
   * 显示同学印章页面
   * @param noteSealStuDataList
   * @param isSyncScreen 是否同步屏幕
   *
   */
  public void showStuNotePage(List<NoteSealStuData> noteSealStuDataList, boolean isSyncScreen) {
    NoteSealLog.serverLog(TAG, "showStuNotePage", "isSyncScreen:" + isSyncScreen +
        " list:" + noteSealStuDataList);
    // The page state is set in both modes, even though a sync-screen push did not come from user
    // navigation.
    noteSealVM.currentNoteSealPage = NoteSealConstant.STUDENT_NOTE_LIST;
    if (isSyncScreen) {
      // The fields are checked directly rather than through the getters, so views that were never
      // created are not built just to be hidden. No router is installed in sync mode.
      if (viewHolder.myPageView != null) {
        viewHolder.getMyPageView().setVisibility(View.GONE);
      }
      if (viewHolder.noteDetailView != null) {
        viewHolder.getNoteDetailView().setVisibility(View.GONE);
      }
    } else {
      viewHolder.getStuPageView().setNoteSealPagerRouterProvider(new NoteSealPagerRouterProvider() {
        @Override
        public void toStuNoteDetail(int groupIndex, int currentIndex) {
          NoteSealLog.serverLog(TAG, "toStuNoteDetail->" + groupIndex + " " + currentIndex);
          // Reads the classmate list from the view model at tap time, not the list that was passed
          // when the page opened.
          viewHolder.getNoteDetailView().setStuNoteDetailData(
                  noteSealVM.getStuNoteSealList().getValue(), groupIndex, currentIndex
          );
          showDetailPage(NoteSealConstant.STUDENT_NOTE_DETAIL);
        }
      });
    }
    viewHolder.getStuPageView().setVisibility(View.VISIBLE);
    viewHolder.getStuPageView().setData(noteSealStuDataList, isSyncScreen);
    viewHolder.showLayerView();
  }

  /**
   * 同步屏幕
   * @param noteSealStuDataList
   * @param stuId
   */
  public void showSyncScreenDetailPage(List<NoteSealStuData> noteSealStuDataList, int stuId) {
    NoteSealLog.serverLog(TAG, "showSyncScreenDetailPage", "stuId:" + stuId + " noteSealStuDataList:" + noteSealStuDataList);

    // Uses the field so the user's list page is not created just to be hidden; the detail view is
    // created if needed.
    if (viewHolder.myPageView != null) {
      viewHolder.getMyPageView().setVisibility(View.GONE);
    }
    viewHolder.getNoteDetailView().setSyncScreenDetailData(noteSealStuDataList, stuId);
    showDetailPage(NoteSealConstant.STUDENT_NOTE_DETAIL);
  }

  /**
   * 同步屏幕刷新数据
   * @param stuId
   * @param currContentSwitch
   * @param currContentIndex
   */
  public void refreshSyncScreenDetailPage(int stuId, String currContentSwitch, String currContentIndex) {
    NoteSealLog.serverLog(TAG, "refreshSyncScreenDetailPage", "stuId:" + stuId +
        " currContentSwitch:" + currContentSwitch + " currContentIndex:" + currContentIndex);
    viewHolder.getNoteDetailView().refreshSyncScreenDetailData(stuId, currContentSwitch, currContentIndex);
  }


  /**
   * 显示批复详情
   * @param detailPage
   */
  private void showDetailPage(int detailPage) {
    // The detail page constant becomes the current page, which later controls whether
    // showMyNoteDetailView hides the classmate list.
    noteSealVM.currentNoteSealPage = detailPage;
    viewHolder.getNoteDetailView().setVisibility(View.VISIBLE);
    // Child views are added in first-use order, so the detail view is moved to the front to draw
    // above both list pages.
    viewHolder.container.bringChildToFront(viewHolder.getNoteDetailView());
    viewHolder.showLayerView();
  }

  /**
   * Each getter builds its view once and adds it to the container at full size. Views are never
   * removed, so pages switch only by visibility and z-order.
   */
  private class ViewHolder {

    private ViewGroup container;
    private NoteSealMyPageView myPageView;
    private NoteSealStuPageView stuPageView;
    private NoteSealDetailView noteDetailView;

    public ViewHolder(ViewGroup container) {
      this.container = container;
    }

    public NoteSealMyPageView getMyPageView() {
      if (null == myPageView) {
        myPageView = new NoteSealMyPageView(container.getContext());
        addView(myPageView);
      }
      return myPageView;
    }

    public NoteSealStuPageView getStuPageView() {
      if (null == stuPageView) {
        stuPageView = new NoteSealStuPageView(container.getContext());
        addView(stuPageView);
      }
      return stuPageView;
    }

    public NoteSealDetailView getNoteDetailView() {
      if (null == noteDetailView) {
        noteDetailView = new NoteSealDetailView(container.getContext());
        addView(noteDetailView);
      }
      return noteDetailView;
    }

    /**
     * True only when the detail view exists, is showing the user's own details and is visible.
     */
    public boolean isShowMyNoteDetailView() {
      return noteDetailView != null && noteDetailView.getPageType() == NoteSealConstant.MY_NOTE_DETAIL
          && noteDetailView.getVisibility() == View.VISIBLE;
    }

    public boolean isShowStuNoteDetailView() {
      return noteDetailView != null && noteDetailView.getPageType() == NoteSealConstant.STUDENT_NOTE_DETAIL
          && noteDetailView.getVisibility() == View.VISIBLE;
    }

    /**
     * Only ever makes the container visible; nothing in this class hides it.
     */
    public void showLayerView() {
      container.setVisibility(View.VISIBLE);
    }

    private void addView(View view) {
      if (container != null) {
        // The full-size ConstraintLayout parameters make each page cover the whole container. With
        // a null container, the view is created but never attached.
        container.addView(view, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT));
      }
    }
  }

}
