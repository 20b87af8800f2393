/*
 * Holds the three views of the dialog_restore_resources layout as public final fields that the
 * constructor fills: a background shape view and two shape buttons. Callers get an instance only
 * through the static inflate and bind methods. Every overload reaches
 * ViewDataBinding.inflateInternal or bind with the same layout id and casts the result, using
 * DataBindingUtil's default component when no component is passed. Because the class is abstract,
 * the returned object is a concrete subclass that supplies the views.
 */
package com.gallalor.smbfds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallalor.smbfds.R;

public abstract class DialogRestoreResourcesBinding extends ViewDataBinding {

    @NonNull
    public final com.hjq.shape.view.ShapeView bgView;
    @NonNull
    public final com.hjq.shape.view.ShapeButton cancelView;
    @NonNull
    public final com.hjq.shape.view.ShapeButton restoreTv;

    protected DialogRestoreResourcesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.hjq.shape.view.ShapeView bgView
        , com.hjq.shape.view.ShapeButton cancelView
        , com.hjq.shape.view.ShapeButton restoreTv
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.cancelView = cancelView;
        this.restoreTv = restoreTv;
    }

    @NonNull
    public static DialogRestoreResourcesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogRestoreResourcesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root; when it is false, root
        // only supplies layout parameters, and a null root gives none.
        return ViewDataBinding.<DialogRestoreResourcesBinding>inflateInternal(inflater, R.layout.dialog_restore_resources, root, attachToRoot, component);
    }
    @NonNull
    public static DialogRestoreResourcesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogRestoreResourcesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // This passes a null parent and false, so the new hierarchy is returned unattached.
        return ViewDataBinding.<DialogRestoreResourcesBinding>inflateInternal(inflater, R.layout.dialog_restore_resources, null, false, component);
    }
    public static DialogRestoreResourcesBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogRestoreResourcesBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // This is for a view that is already the root of a dialog_restore_resources hierarchy; the
        // cast fixes the result to this type.
        return (DialogRestoreResourcesBinding)bind(component, view, R.layout.dialog_restore_resources);
    }
}
