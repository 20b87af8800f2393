/*
 * Holds typed references to the views of the fragment_feed_web_home layout: flTranslucent, pbLoad,
 * rlWebView, webViewLayout, and includeStatus as a nested LayoutStatusBarBinding. It also provides
 * the static factories that create the binding. Each factory passes
 * R.layout.fragment_feed_web_home to ViewDataBinding. The library returns the concrete subclass,
 * which wraps the included layout's view in its own binding before calling the protected
 * constructor. Factories without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.gallalor.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.splash.R;

/**
 * Views of fragment_feed_web_home: the status bar spacer, the included status bar, and the web
 * area (webViewLayout gets the WebView, rlWebView the feed ad containers, pbLoad the progress).
 */
public abstract class FragmentFeedWebHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  /**
   * A binding object rather than a view, so the status bar's own views are reached through it, for
   * example includeStatus.getRoot().
   */
  @NonNull
  public final LayoutStatusBarBinding includeStatus;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RelativeLayout rlWebView;

  @NonNull
  public final LinearLayout webViewLayout;

  /**
   * Receives the views in this order: translucent frame, status binding, progress bar, relative
   * layout, linear layout. The subclass must cast its slots to match this order.
   */
  protected FragmentFeedWebHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTranslucent, LayoutStatusBarBinding includeStatus, ProgressBar pbLoad,
      RelativeLayout rlWebView, LinearLayout webViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.includeStatus = includeStatus;
    this.pbLoad = pbLoad;
    this.rlWebView = rlWebView;
    this.webViewLayout = webViewLayout;
  }

  @NonNull
  public static FragmentFeedWebHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedWebHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding registered for the layout id. The included status bar is bound as part
    // of that same call.
    return ViewDataBinding.<FragmentFeedWebHomeBinding>inflateInternal(inflater, R.layout.fragment_feed_web_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedWebHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedWebHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, as a fragment's onCreateView usually needs when it attaches the
    // view later. The caller returns the root from getRoot().
    return ViewDataBinding.<FragmentFeedWebHomeBinding>inflateInternal(inflater, R.layout.fragment_feed_web_home, null, false, component);
  }

  public static FragmentFeedWebHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedWebHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout for the cast to hold, since the library chooses the
    // binding class by the layout id.
    return (FragmentFeedWebHomeBinding)bind(component, view, R.layout.fragment_feed_web_home);
  }
}
