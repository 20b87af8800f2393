/*
 * Exposes ten views of the local_video_fragment layout as public final fields, together with a
 * bindable click handler of type LocalVideoFragment.ProxyClick. The views include text views, two
 * shape buttons, the RecyclerView, an empty-state view, a logo view and a translucent FrameLayout.
 * The handler is what the layout's click listeners call into. Callers obtain an instance through
 * the static inflate or bind methods and then pass a handler to setClick. setClick is abstract, so
 * the concrete subclass decides how storing a handler leads to a rebind, while getClick simply
 * returns mClick.
 */
package com.gallalor.smbfds.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.smbfds.R;
import com.gallalor.smbfds.ui.LocalVideoFragment;

public abstract class LocalVideoFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelTv;
    @NonNull
    public final View confirmBgView;
    @NonNull
    public final com.hjq.shape.view.ShapeButton confirmView;
    @NonNull
    public final TextView emptyTv;
    @NonNull
    public final View emptyView;
    @NonNull
    public final FrameLayout flTranslucent;
    @NonNull
    public final View logoView;
    @NonNull
    public final com.hjq.shape.view.ShapeButton permissionView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView selectSwitchTv;
    @Bindable
    protected LocalVideoFragment.ProxyClick mClick;

    protected LocalVideoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cancelTv
        , View confirmBgView
        , com.hjq.shape.view.ShapeButton confirmView
        , TextView emptyTv
        , View emptyView
        , FrameLayout flTranslucent
        , View logoView
        , com.hjq.shape.view.ShapeButton permissionView
        , RecyclerView recyclerView
        , TextView selectSwitchTv
    ) {
        // The ten views arrive already cast by the subclass, and each is stored once; the fields
        // are final and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelTv = cancelTv;
        this.confirmBgView = confirmBgView;
        this.confirmView = confirmView;
        this.emptyTv = emptyTv;
        this.emptyView = emptyView;
        this.flTranslucent = flTranslucent;
        this.logoView = logoView;
        this.permissionView = permissionView;
        this.recyclerView = recyclerView;
        this.selectSwitchTv = selectSwitchTv;
    }

    /**
     * getClick returns mClick, so an implementation keeps the handler in that field;
     * LocalVideoFragmentBindingImpl also sets a dirty bit and requests a rebind.
     */
    public abstract void setClick(@Nullable LocalVideoFragment.ProxyClick Click);

    @Nullable
    public LocalVideoFragment.ProxyClick getClick() {
        return mClick;
    }

    @NonNull
    public static LocalVideoFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LocalVideoFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated layout to root, while false uses root only for
        // layout parameters.
        return ViewDataBinding.<LocalVideoFragmentBinding>inflateInternal(inflater, R.layout.local_video_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static LocalVideoFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LocalVideoFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the hierarchy comes back detached.
        return ViewDataBinding.<LocalVideoFragmentBinding>inflateInternal(inflater, R.layout.local_video_fragment, null, false, component);
    }
    public static LocalVideoFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LocalVideoFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // view must already be the root of a local_video_fragment hierarchy.
        return (LocalVideoFragmentBinding)bind(component, view, R.layout.local_video_fragment);
    }
}
