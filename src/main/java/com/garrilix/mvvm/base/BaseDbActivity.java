package com.garrilix.mvvm.base;

import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

/**
 * Activity whose content is the DB binding and whose view model is of type VM, both taken from the
 * subclass's type arguments.
 */
public abstract class BaseDbActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseNoDbActivity<VM> {

    public DB mDatabind;

    @Override
    public int layoutId() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initContentView() {
        try {
            // Generated binding classes have a static inflate(LayoutInflater).
            mDatabind = (DB) ((Class<?>) typeArguments()[1]).getMethod("inflate", LayoutInflater.class)
                    .invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        setContentView(mDatabind.getRoot());
    }
}
