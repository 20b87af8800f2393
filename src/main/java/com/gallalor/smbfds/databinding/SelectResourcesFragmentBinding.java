/*
 * Holds typed references to the back image, confirm label, translucent frame and list of the
 * select_resources_fragment layout, plus the click handler object bound to that layout. Callers
 * get an instance from inflate, which builds the view tree from
 * R.layout.select_resources_fragment, or from bind, which wraps a view that already exists. Both
 * routes go through ViewDataBinding with a binding component, and use DataBindingUtil's default
 * component when none is passed. The handler lives in mClick and is read back by getClick, while
 * setClick is left to the subclass that also schedules the rebind.
 */
package com.gallalor.smbfds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.smbfds.R;
import com.gallalor.smbfds.ui.SelectResourcesFragment;

public abstract class SelectResourcesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected SelectResourcesFragment.ProxyClick mClick;

  /**
   * Each view argument is stored exactly as passed; the subclass supplies them from its resolved
   * bindings array.
   */
  protected SelectResourcesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backView, TextView confirmView, FrameLayout flTranslucent,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.confirmView = confirmView;
    this.flTranslucent = flTranslucent;
    this.recyclerView = recyclerView;
  }

  /**
   * The shown implementation stores the handler, marks it dirty and requests a rebind.
   */
  public abstract void setClick(@Nullable SelectResourcesFragment.ProxyClick click);

  @Nullable
  public SelectResourcesFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static SelectResourcesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectResourcesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated tree, as with
    // LayoutInflater.
    return ViewDataBinding.<SelectResourcesFragmentBinding>inflateInternal(inflater, R.layout.select_resources_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SelectResourcesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectResourcesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is returned unattached and without parent layout params.
    return ViewDataBinding.<SelectResourcesFragmentBinding>inflateInternal(inflater, R.layout.select_resources_fragment, null, false, component);
  }

  public static SelectResourcesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectResourcesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and casts it to this type.
    return (SelectResourcesFragmentBinding)bind(component, view, R.layout.select_resources_fragment);
  }
}
