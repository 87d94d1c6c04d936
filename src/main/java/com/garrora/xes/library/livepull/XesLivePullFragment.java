/*
 * Hosts the video surface for live-stream playback and hands it to the shared XesLivePullManager
 * singleton. A factory method picks whether the surface is a SurfaceView or a TextureView. When
 * the view is created, the fragment builds a full-size FrameLayout around that surface and
 * notifies the manager's registered listeners. startPull and startPullByMode then either build and
 * start the player on this surface or rebind an existing player to it. onCreateView must run
 * before either start method so that playView exists.
 */
package com.garrora.xes.library.livepull;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cytato.weiduan.player.LineInfo;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * Description : 拉流Fragment
 */
public class XesLivePullFragment extends Fragment {

    /**
     * Root returned from onCreateView; it is created fresh each time the view is built.
     */
    private FrameLayout mContentView;

    /**
     * Null until onCreateView runs; after that it is the surface passed to the manager by both
     * start methods.
     */
    private View playView;

    private XesLivePullManager.PlayViewType playViewType = XesLivePullManager.PlayViewType.SURFACE;

    /**
     * Stores the chosen type in a field rather than in the arguments Bundle; without this call the
     * default is SURFACE.
     */
    public static XesLivePullFragment newInstance(XesLivePullManager.PlayViewType playViewType){
        XesLivePullFragment xesLivePullFragment = new XesLivePullFragment();
        xesLivePullFragment.playViewType = playViewType;
        return xesLivePullFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Passes the lifecycle stage index 1 along with the fragment and its activity. The other
        // overrides pass 0 for attach, 2 for view creation, 3 for start and 4 for resume.
        MethodAgent.FragmentXManager(this, 1, getActivity());
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodAgent.FragmentXManager(this, 2, getActivity());

        mContentView = new FrameLayout(getActivity());
        mContentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The enum has only these two constants, so playView is always assigned before it is given
        // layout params.
        switch (playViewType){
            case SURFACE:
                playView = new SurfaceView(getActivity());
                break;
            case TEXTURE:
                playView = new TextureView(getActivity());
                break;
        }


        playView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mContentView.addView(playView);

        // This is the manager's live list of weak references. Entries whose listener has been
        // collected are skipped rather than removed.
        LinkedList<WeakReference<XesLivePullManager.PullStreamListener>> list = XesLivePullManager.getInstance().getPullStreamListeners();
        if(list != null){
            for(WeakReference<XesLivePullManager.PullStreamListener> streamListenerWeakReference : list){
                if(streamListenerWeakReference.get() != null){
                    streamListenerWeakReference.get().onPullViewCreated();
                }
            }
        }

        return mContentView;
    }


    /**
     * If the manager is IDLE, this builds the player on playView with fill mode 1 and an empty
     * applyId, then plays. Otherwise it only rebinds the view, and updatePlayerView resumes
     * playback if it has stopped.
     */
    public void startPull(String userId, String role, List<LineInfo> lineInfoList){
        //生成一个播放器
        if (XesLivePullManager.getInstance().getLiveState() == XesLivePullManager.XesLiveState.IDLE) {
            XesLivePullManager.getInstance().configPlayer(userId, role,
                        XesLivePullManager.PROJECT_ID, "", playView, lineInfoList);
            XesLivePullManager.getInstance().start();
        }else {
            XesLivePullManager.getInstance().updatePlayerView(playView, 1);
        }
    }

    /**
     * Same as startPull but with a caller-chosen fill mode. Here start() runs in both branches.
     */
    public void startPullByMode(String userId, String role, List<LineInfo> lineInfoList, int fillMode){
        //生成一个播放器
        if (XesLivePullManager.getInstance().getLiveState() == XesLivePullManager.XesLiveState.IDLE) {
            XesLivePullManager.getInstance().configPlayer(userId, role,
                    XesLivePullManager.PROJECT_ID, "", playView, lineInfoList, fillMode);
        }else {
            XesLivePullManager.getInstance().updatePlayerView(playView, fillMode);
        }
        // After updatePlayerView this call is a no-op, because the player is already playing. If
        // configPlayer returned early on an empty list, no player exists and this also does
        // nothing.
        XesLivePullManager.getInstance().start();

    }

    /**
     * Returns null if called before onCreateView.
     */
    public View getPlayView(){
        return playView;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        MethodAgent.FragmentXManager(this, 0, getActivity());
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        MethodAgent.FragmentXManager(this, 3, getActivity());
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        MethodAgent.FragmentXManager(this, 4, getActivity());
    }

}
