package com.garrilix.mvvm.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity1;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

/**
 * Fragment whose view is the DB binding and whose view model is of type VM, both taken from the
 * subclass's type arguments. initView, createObserver and initData run when the view is created;
 * lazyLoadData runs once, on the first resume.
 */
public abstract class BaseDbFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends Fragment {

    public AppCompatActivity mActivity;
    public VM mViewModel;
    public DB mDatabind;

    private boolean isFirst = true;

    public abstract void initView(@Nullable Bundle savedInstanceState);

    public void createObserver() {
    }

    public void initData() {
    }

    public void lazyLoadData() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (AppCompatActivity) context;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // Generated binding classes have a static inflate(LayoutInflater, ViewGroup, boolean).
            mDatabind = (DB) ((Class<?>) typeArguments()[1])
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return mDatabind.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel = new ViewModelProvider(this).get((Class<VM>) typeArguments()[0]);
        initView(savedInstanceState);
        createObserver();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
            lazyLoadData();
        }
    }

    private Type[] typeArguments() {
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        return ((ParameterizedType) type).getActualTypeArguments();
    }

    /** Opens the fragment on a screen of its own. */
    public void replaceFragment(Fragment fragment) {
        BaseReplaceFragmentActivity1.Companion.replaceFragment(fragment, mActivity);
    }

    /**
     * Back offered by the activity. Returns true when it was handled here; canFinishActivity says
     * whether this fragment may close the activity.
     */
    public boolean onBackPressed(boolean canFinishActivity) {
        return false;
    }

    public boolean isFragmentDestroy() {
        return !isAdded() || getView() == null;
    }
}
