/*
 * Generic base fragment that wires a ViewBinding and a view model into the fragment lifecycle.
 * Subclasses create the view model in initViewModel during onCreate, inflate the binding in
 * getViewBinding during onCreateView, and load their data in initData once the view exists. Each
 * lifecycle hook also reports to MethodAgent.FragmentXManager with its own integer code.
 */
package com.tormetra.lele.basic_business.online.ui.fragment;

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

/**
 * 描述:Fragment基类
 */
public abstract class BaseFragment<T extends ViewBinding, M extends BaseViewModel>
        extends Fragment {

    protected T binding;
    protected M viewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        MethodAgent.FragmentXManager(this,0,getActivity());
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodAgent.FragmentXManager(this,1,getActivity());
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate but before any view exists, so initViewModel must not touch
        // binding.
        initViewModel();
    }

    protected abstract void initViewModel();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodAgent.FragmentXManager(this,2,getActivity());
        binding = getViewBinding(inflater, container);
        // If getViewBinding returns null, no view is created, and the fragment then skips
        // onViewCreated and therefore initData.
        return binding != null ? binding.getRoot() : null;
    }

    protected abstract T getViewBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding has been set, so subclasses can use binding here.
        initData();
    }

    protected abstract void initData();

    @Override
    public void onStart() {
        MethodAgent.FragmentXManager(this,3,getActivity());
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Here the report comes after the super call, whereas the other hooks report before it.
        MethodAgent.FragmentXManager(this,4,getActivity());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 视图销毁后将binding置空
        binding = null;
    }
}
