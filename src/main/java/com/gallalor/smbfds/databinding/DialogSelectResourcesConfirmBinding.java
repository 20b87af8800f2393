/*
 * Wraps the dialog_select_resources_confirm layout. It keeps a background shape view and two shape
 * buttons, deleteLocalView and keepLocalView, as public final fields set once in the constructor.
 * Four inflate overloads and two bind overloads produce instances. Those without a component
 * argument forward to their counterparts with DataBindingUtil's default component, and those
 * counterparts pass this layout's id to ViewDataBinding and cast what comes back. The abstract
 * class leaves the actual view lookup to its subclass.
 */
package com.gallalor.smbfds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallalor.smbfds.R;

public abstract class DialogSelectResourcesConfirmBinding extends ViewDataBinding {

    @NonNull
    public final com.hjq.shape.view.ShapeView bgView;
    @NonNull
    public final com.hjq.shape.view.ShapeButton deleteLocalView;
    @NonNull
    public final com.hjq.shape.view.ShapeButton keepLocalView;

    protected DialogSelectResourcesConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.hjq.shape.view.ShapeView bgView
        , com.hjq.shape.view.ShapeButton deleteLocalView
        , com.hjq.shape.view.ShapeButton keepLocalView
    ) {
        // The superclass receives the component, root and observed-field count before the three
        // views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.deleteLocalView = deleteLocalView;
        this.keepLocalView = keepLocalView;
    }

    @NonNull
    public static DialogSelectResourcesConfirmBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This forwards to the overload below with the default component, so both paths inflate
        // the same layout.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSelectResourcesConfirmBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; with attachToRoot true, the hierarchy is added to root, and otherwise
        // root only lends its layout parameters.
        return ViewDataBinding.<DialogSelectResourcesConfirmBinding>inflateInternal(inflater, R.layout.dialog_select_resources_confirm, root, attachToRoot, component);
    }
    @NonNull
    public static DialogSelectResourcesConfirmBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSelectResourcesConfirmBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false give an unattached hierarchy with no parent layout parameters.
        return ViewDataBinding.<DialogSelectResourcesConfirmBinding>inflateInternal(inflater, R.layout.dialog_select_resources_confirm, null, false, component);
    }
    public static DialogSelectResourcesConfirmBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogSelectResourcesConfirmBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // view should be the root of an already inflated dialog_select_resources_confirm
        // hierarchy.
        return (DialogSelectResourcesConfirmBinding)bind(component, view, R.layout.dialog_select_resources_confirm);
    }
}
