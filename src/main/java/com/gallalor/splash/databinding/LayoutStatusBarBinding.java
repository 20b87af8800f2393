package com.gallalor.splash.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout_status_bar, the plain layout that fragment_feed_web_home includes as
 * includeStatus. It has no views besides its root.
 */
public final class LayoutStatusBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutStatusBarBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusBarBinding bind(@NonNull View rootView) {
    return new LayoutStatusBarBinding((FrameLayout) rootView);
  }
}
