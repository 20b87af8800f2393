/*
 * Exposes the four id-bearing views of activity_feed_web as public final fields, set once by a
 * concrete subclass through the constructor. The static inflate methods inflate that layout
 * through ViewDataBinding.inflateInternal, and bind wraps a view already inflated from it. The
 * overloads without a component pass DataBindingUtil's default component on to the deprecated ones
 * that take it.
 */
package com.gallalor.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.splash.R;

/**
 * Views of activity_feed_web: the title bar with its back button and title, over the container
 * that holds the page fragment.
 */
public abstract class ActivityFeedWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected ActivityFeedWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, ImageView ivBack, RelativeLayout titleBar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.ivBack = ivBack;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityFeedWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityFeedWebBinding>inflateInternal(inflater, R.layout.activity_feed_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root to a view
    // hierarchy, and layout_ attributes on the root have no parent to resolve against.
    return ViewDataBinding.<ActivityFeedWebBinding>inflateInternal(inflater, R.layout.activity_feed_web, null, false, component);
  }

  public static ActivityFeedWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeedWebBinding)bind(component, view, R.layout.activity_feed_web);
  }
}
