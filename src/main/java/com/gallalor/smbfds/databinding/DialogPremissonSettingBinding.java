/*
 * Exposes the six views of the dialog_premisson_setting layout: a background ShapeView, cancel and
 * confirm ShapeButtons, and three TextViews for permission name, description and tips. Static
 * factories either inflate the layout or bind to a view already inflated from it, and any factory
 * that omits a component uses DataBindingUtil.getDefaultComponent(). No bindable variables exist,
 * so text and click handling are applied directly to these fields.
 */
package com.gallalor.smbfds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.smbfds.R;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeView;

public abstract class DialogPremissonSettingBinding extends ViewDataBinding {
  @NonNull
  public final ShapeView bgView;

  @NonNull
  public final ShapeButton cancelButton;

  @NonNull
  public final ShapeButton confirmButton;

  @NonNull
  public final TextView permissionDescriptionTv;

  @NonNull
  public final TextView permissionNameTv;

  @NonNull
  public final TextView tipsTv;

  /**
   * Views are assigned by position, and several share a type, so a subclass passing the two
   * ShapeButtons or the three TextViews in another order would give fields the wrong views without
   * any error.
   */
  protected DialogPremissonSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeView bgView, ShapeButton cancelButton, ShapeButton confirmButton,
      TextView permissionDescriptionTv, TextView permissionNameTv, TextView tipsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.permissionDescriptionTv = permissionDescriptionTv;
    this.permissionNameTv = permissionNameTv;
    this.tipsTv = tipsTv;
  }

  @NonNull
  public static DialogPremissonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPremissonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the returned root is left
    // unattached.
    return ViewDataBinding.<DialogPremissonSettingBinding>inflateInternal(inflater, R.layout.dialog_premisson_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPremissonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPremissonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the call above with no parent and attachToRoot false, giving a detached tree.
    return ViewDataBinding.<DialogPremissonSettingBinding>inflateInternal(inflater, R.layout.dialog_premisson_setting, null, false, component);
  }

  public static DialogPremissonSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPremissonSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_premisson_setting; the cast succeeds only if
    // the binding found for that layout is this type.
    return (DialogPremissonSettingBinding)bind(component, view, R.layout.dialog_premisson_setting);
  }
}
