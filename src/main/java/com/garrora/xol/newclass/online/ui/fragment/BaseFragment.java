/*
 * Generic fragment base that builds its view model in onCreate, inflates a view binding supplied
 * by the subclass in onCreateView, and calls initData once the view exists. Each lifecycle
 * callback also reports to MethodAgent.FragmentXManager with a distinct integer. The integers run
 * from 0 in onAttach to 4 in onResume, in the order Android calls these callbacks.
 */
package com.garrora.xol.newclass.online.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.elbevio.basedatasupport.asm.MethodAgent;

public abstract class BaseFragment<T extends ViewBinding, M extends BaseViewModel> extends Fragment {
    /**
     * Valid only between onCreateView and onDestroyView; it is nulled on destroy so the fragment
     * does not keep the old view tree.
     */
    protected T binding;
    protected M viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodAgent.FragmentXManager(this, 1, getActivity());
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and before any view exists, so viewModel is ready by the time
        // initData runs.
        initViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodAgent.FragmentXManager(this, 2, getActivity());
        binding = getViewBinding(inflater, container);
        // A null binding yields no view, and Fragment then skips onViewCreated, so initData does
        // not run.
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        MethodAgent.FragmentXManager(this, 0, getActivity());
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        MethodAgent.FragmentXManager(this, 4, getActivity());
    }

    @Override
    public void onStart() {
        MethodAgent.FragmentXManager(this, 3, getActivity());
        super.onStart();
    }

    protected abstract void initViewModel();

    protected abstract T getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    protected abstract void initData();
}
