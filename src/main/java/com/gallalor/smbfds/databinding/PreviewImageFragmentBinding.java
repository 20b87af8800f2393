/*
 * Exposes six views of the preview_image_fragment layout as public final fields, together with a
 * bindable PreviewImageFragment.ProxyClick handler. The views are the back, next and preview image
 * views, a title text view, a translucent FrameLayout and a ViewPager2. Instances come only from
 * the static inflate and bind methods, which all use this one layout id and fall back to
 * DataBindingUtil's default component. The handler starts out null. Storing it through setClick is
 * left to the concrete subclass, and getClick returns the field as it stands.
 */
package com.gallalor.smbfds.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gallalor.smbfds.R;
import com.gallalor.smbfds.ui.PreviewImageFragment;

public abstract class PreviewImageFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backView;
    @NonNull
    public final FrameLayout flTranslucent;
    @NonNull
    public final ImageView nextIv;
    @NonNull
    public final ImageView previewIv;
    @NonNull
    public final TextView tileTv;
    @NonNull
    public final ViewPager2 viewPager2;
    @Bindable
    protected PreviewImageFragment.ProxyClick mClick;

    protected PreviewImageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backView
        , FrameLayout flTranslucent
        , ImageView nextIv
        , ImageView previewIv
        , TextView tileTv
        , ViewPager2 viewPager2
    ) {
        // The base class is initialised first, and then each view is stored in its final field in
        // parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.flTranslucent = flTranslucent;
        this.nextIv = nextIv;
        this.previewIv = previewIv;
        this.tileTv = tileTv;
        this.viewPager2 = viewPager2;
    }

    /**
     * Implementations keep the handler in mClick, since getClick reads that field.
     */
    public abstract void setClick(@Nullable PreviewImageFragment.ProxyClick Click);

    @Nullable
    public PreviewImageFragment.ProxyClick getClick() {
        return mClick;
    }

    @NonNull
    public static PreviewImageFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This uses the default component and otherwise behaves like the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PreviewImageFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout joins root; with false, root only provides
        // layout parameters.
        return ViewDataBinding.<PreviewImageFragmentBinding>inflateInternal(inflater, R.layout.preview_image_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static PreviewImageFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PreviewImageFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The hierarchy is inflated with no parent and returned unattached.
        return ViewDataBinding.<PreviewImageFragmentBinding>inflateInternal(inflater, R.layout.preview_image_fragment, null, false, component);
    }
    public static PreviewImageFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PreviewImageFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // This binds to a view that is already the root of a preview_image_fragment hierarchy and
        // casts the result to this type.
        return (PreviewImageFragmentBinding)bind(component, view, R.layout.preview_image_fragment);
    }
}
