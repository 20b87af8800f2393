/*
 * Holds typed references to the four views of the feed_home_splash_activity2 layout: ivAppIcon,
 * progressBar, tvAppName and tvProgress. It also provides the static factories that inflate or
 * bind that layout. Each factory passes R.layout.feed_home_splash_activity2 to ViewDataBinding,
 * which returns the concrete subclass registered for that layout. That subclass fills these fields
 * through the protected constructor. Factories without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.gallalor.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.splash.R;

/**
 * Views of feed_home_splash_activity2, the second splash look: app icon and name, the progress
 * bar and its text.
 */
public abstract class FeedHomeSplashActivity2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvProgress;

  /**
   * Receives the four views in a fixed order: icon, progress bar, app name, progress text. The
   * concrete subclass must pass its casts in this same order.
   */
  protected FeedHomeSplashActivity2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAppIcon, ProgressBar progressBar, TextView tvAppName, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppIcon = ivAppIcon;
    this.progressBar = progressBar;
    this.tvAppName = tvAppName;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static FeedHomeSplashActivity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedHomeSplashActivity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here is the one thing that separates this binding from
    // FeedHomeSplashActivityBinding, whose fields are identical.
    return ViewDataBinding.<FeedHomeSplashActivity2Binding>inflateInternal(inflater, R.layout.feed_home_splash_activity2, root, attachToRoot, component);
  }

  @NonNull
  public static FeedHomeSplashActivity2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedHomeSplashActivity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, for use as an activity's content view. The returned binding's
    // root is the view to pass to setContentView.
    return ViewDataBinding.<FeedHomeSplashActivity2Binding>inflateInternal(inflater, R.layout.feed_home_splash_activity2, null, false, component);
  }

  public static FeedHomeSplashActivity2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedHomeSplashActivity2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from this layout. The cast holds because the library matches
    // the binding to the layout id.
    return (FeedHomeSplashActivity2Binding)bind(component, view, R.layout.feed_home_splash_activity2);
  }
}
