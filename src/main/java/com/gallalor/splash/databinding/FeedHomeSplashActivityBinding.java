/*
 * Holds typed references to the app icon, progress bar, app name and progress text of the
 * feed_home_splash_activity layout. It also provides the static factories that create a binding
 * for that layout. Every inflate overload calls ViewDataBinding.inflateInternal with
 * R.layout.feed_home_splash_activity, and every bind overload calls the library's bind. The
 * concrete subclass then fills the four fields through the protected constructor. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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
 * Views of feed_home_splash_activity: app icon and name, the progress bar and its text.
 */
public abstract class FeedHomeSplashActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvProgress;

  /**
   * Field order is icon, progress bar, app name, progress text. The subclass's casts must match it
   * exactly.
   */
  protected FeedHomeSplashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAppIcon, ProgressBar progressBar, TextView tvAppName, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppIcon = ivAppIcon;
    this.progressBar = progressBar;
    this.tvAppName = tvAppName;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static FeedHomeSplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedHomeSplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the library has registered for this layout id. With attachToRoot false,
    // root only supplies layout parameters.
    return ViewDataBinding.<FeedHomeSplashActivityBinding>inflateInternal(inflater, R.layout.feed_home_splash_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FeedHomeSplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedHomeSplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching. The caller sets the returned root as the
    // activity's content.
    return ViewDataBinding.<FeedHomeSplashActivityBinding>inflateInternal(inflater, R.layout.feed_home_splash_activity, null, false, component);
  }

  public static FeedHomeSplashActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedHomeSplashActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout; otherwise the library finds no matching binding and
    // this cast is not valid.
    return (FeedHomeSplashActivityBinding)bind(component, view, R.layout.feed_home_splash_activity);
  }
}
