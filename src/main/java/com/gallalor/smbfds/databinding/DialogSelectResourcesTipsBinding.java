/*
 * Gives typed access to the dialog_select_resources_tips layout through three public final fields:
 * a background shape view, the selectSwitchTv shape button and the tipsTv text view. The
 * constructor passes the shared arguments to ViewDataBinding and then stores the views. The static
 * inflate methods inflate this layout and the bind methods attach to an existing root, each
 * through the ViewDataBinding helpers with this layout's id. When the caller gives no component,
 * DataBindingUtil's default one is used. The concrete instance always comes from a subclass, since
 * this one is abstract.
 */
package com.gallalor.smbfds.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallalor.smbfds.R;

public abstract class DialogSelectResourcesTipsBinding extends ViewDataBinding {

    @NonNull
    public final com.hjq.shape.view.ShapeView bgView;
    @NonNull
    public final com.hjq.shape.view.ShapeButton selectSwitchTv;
    @NonNull
    public final TextView tipsTv;

    protected DialogSelectResourcesTipsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.hjq.shape.view.ShapeView bgView
        , com.hjq.shape.view.ShapeButton selectSwitchTv
        , TextView tipsTv
    ) {
        // This must run first, as Java requires, before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.selectSwitchTv = selectSwitchTv;
        this.tipsTv = tipsTv;
    }

    @NonNull
    public static DialogSelectResourcesTipsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This delegates with the default component; the four-argument overload does the work.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSelectResourcesTipsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result of inflateInternal is cast to this type through the explicit type argument.
        return ViewDataBinding.<DialogSelectResourcesTipsBinding>inflateInternal(inflater, R.layout.dialog_select_resources_tips, root, attachToRoot, component);
    }
    @NonNull
    public static DialogSelectResourcesTipsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSelectResourcesTipsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflating without a parent means the hierarchy is neither attached nor given parent
        // layout parameters.
        return ViewDataBinding.<DialogSelectResourcesTipsBinding>inflateInternal(inflater, R.layout.dialog_select_resources_tips, null, false, component);
    }
    public static DialogSelectResourcesTipsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogSelectResourcesTipsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // This reuses a view hierarchy already inflated from dialog_select_resources_tips instead
        // of inflating a new one.
        return (DialogSelectResourcesTipsBinding)bind(component, view, R.layout.dialog_select_resources_tips);
    }
}
