/*
 * Abstract typed binding for the dm_fragment layout, exposing eight Buttons as public final
 * fields. The concrete subclass passes them to the protected constructor, which stores them by
 * parameter position, btn1 first and btn8 last. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dm_fragment, and the bind overloads end in bind
 * with the same id. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.gallalor.smbfds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.smbfds.R;

/**
 * Typed view holder for the dm_fragment layout: the eight menu buttons btn1 to btn8. It has no
 * bound variables.
 */
public abstract class DmFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn4;

  @NonNull
  public final Button btn5;

  @NonNull
  public final Button btn6;

  @NonNull
  public final Button btn7;

  @NonNull
  public final Button btn8;

  /**
   * All eight parameters are Button, so a caller that passes them out of order compiles and runs
   * but wires the wrong view to each field.
   */
  protected DmFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn1, Button btn2, Button btn3, Button btn4, Button btn5, Button btn6, Button btn7,
      Button btn8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
  }

  @NonNull
  public static DmFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DmFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DmFragmentBinding>inflateInternal(inflater, R.layout.dm_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DmFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DmFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the result is detached and gets no container layout
    // params.
    return ViewDataBinding.<DmFragmentBinding>inflateInternal(inflater, R.layout.dm_fragment, null, false, component);
  }

  public static DmFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DmFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over a view that was inflated elsewhere.
    return (DmFragmentBinding)bind(component, view, R.layout.dm_fragment);
  }
}
