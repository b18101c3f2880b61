/*
 * onAttach keeps the host activity, and findViewById searches the inflated root. The first
 * onResume after each onCreateView runs initData and onFragmentResume(true), and later ones run
 * onFragmentResume(false), so a recreated view reloads its data; onDestroy drops pending
 * callbacks.
 */
package com.hjq.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hjq.base.action.ActivityAction;
import com.hjq.base.action.BundleAction;
import com.hjq.base.action.ClickAction;
import com.hjq.base.action.HandlerAction;
import com.hjq.base.action.KeyboardAction;

/**
 * Replacement for the AndroidProject base library's BaseFragment (not served): inflates the layout,
 * calls initView and initData once, and onFragmentResume each time it comes back.
 */
public abstract class BaseFragment<A extends BaseActivity> extends Fragment
        implements ActivityAction, ClickAction, HandlerAction, BundleAction, KeyboardAction {

    private A activity;
    private View rootView;
    private boolean loading;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (A) requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        loading = false;
        rootView = getLayoutId() > 0 ? inflater.inflate(getLayoutId(), container, false) : null;
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loading) {
            loading = true;
            initData();
            onFragmentResume(true);
            return;
        }
        onFragmentResume(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeCallbacks();
    }

    protected void onFragmentResume(boolean first) {
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /** Whether initData has run. */
    public boolean isLoaded() {
        return loading;
    }

    public A getAttachActivity() {
        return activity;
    }

    @Override
    public <V extends View> V findViewById(int id) {
        return rootView.findViewById(id);
    }

    @Override
    public Bundle getBundle() {
        return getArguments();
    }

    @Override
    public void onClick(View view) {
    }

    public void startActivityForResult(android.content.Intent intent, BaseActivity.OnActivityCallback callback) {
        activity.startActivityForResult(intent, callback);
    }
}
