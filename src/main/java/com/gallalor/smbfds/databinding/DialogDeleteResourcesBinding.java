/*
 * Holds the three views of the dialog_delete_resources layout, a background ShapeView and two
 * ShapeButtons, and offers static factories that inflate that layout or bind to a copy of it that
 * is already inflated. It declares no bindable variables, so nothing here reacts to taps on
 * cancelView or confirmTv.
 */
package com.gallalor.smbfds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.smbfds.R;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeView;

public abstract class DialogDeleteResourcesBinding extends ViewDataBinding {
  @NonNull
  public final ShapeView bgView;

  @NonNull
  public final ShapeButton cancelView;

  @NonNull
  public final ShapeButton confirmTv;

  /**
   * Views are assigned by position, so a subclass must pass the background first, then the cancel
   * button and then the confirm button; swapping the two ShapeButtons would compile but give each
   * field the other's view.
   */
  protected DialogDeleteResourcesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeView bgView, ShapeButton cancelView, ShapeButton confirmTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.cancelView = cancelView;
    this.confirmTv = confirmTv;
  }

  @NonNull
  public static DialogDeleteResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads without a component pass DataBindingUtil.getDefaultComponent() through to this
    // call.
    return ViewDataBinding.<DialogDeleteResourcesBinding>inflateInternal(inflater, R.layout.dialog_delete_resources, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteResourcesBinding>inflateInternal(inflater, R.layout.dialog_delete_resources, null, false, component);
  }

  public static DialogDeleteResourcesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteResourcesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_delete_resources; the cast succeeds only if
    // the binding found for that layout is this type.
    return (DialogDeleteResourcesBinding)bind(component, view, R.layout.dialog_delete_resources);
  }
}
