/*
 * Exposes activity_tool_error's content container as a public final field, filled once by a
 * subclass constructor. The inflate methods inflate that layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from it. Overloads
 * without a component pass DataBindingUtil's default component on.
 */
package com.gallalor.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.splash.R;

/**
 * Views of activity_tool_error: the container that holds the error page fragment.
 */
public abstract class ActivityToolErrorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  /**
   * Takes the container as its only view argument, after the base class's component, root and
   * observable-field count.
   */
  protected ActivityToolErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
  }

  @NonNull
  public static ActivityToolErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // parent and attachToRoot pass through unchanged: true attaches the inflated root to parent,
    // while false uses parent only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToolErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityToolErrorBinding>inflateInternal(inflater, R.layout.activity_tool_error, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityToolErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToolErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller adds the root to a hierarchy.
    return ViewDataBinding.<ActivityToolErrorBinding>inflateInternal(inflater, R.layout.activity_tool_error, null, false, component);
  }

  public static ActivityToolErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToolErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityToolErrorBinding)bind(component, view, R.layout.activity_tool_error);
  }
}
