/*
 * Holds typed references to the views of the video_view_layout layout: a VideoView inside a
 * container frame, two image views, a seek bar and two time labels. It declares no bound
 * variables, so it gives access to views only and has no setters or rebind logic of its own.
 * Instances come from inflate, which builds the tree from R.layout.video_view_layout, or from
 * bind, which wraps an existing root view. Overloads without a component use DataBindingUtil's
 * default component.
 */
package com.gallalor.smbfds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.smbfds.R;

public abstract class VideoViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionView;

  @NonNull
  public final ImageView changeOrientationView;

  @NonNull
  public final TextView curTimeTv;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView totalTimeTv;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final VideoView videoView;

  /**
   * Each view argument is stored exactly as passed, so every field refers to the view found in the
   * inflated tree.
   */
  protected VideoViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionView, ImageView changeOrientationView, TextView curTimeTv, SeekBar seekBar,
      TextView totalTimeTv, FrameLayout videoContainer, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.changeOrientationView = changeOrientationView;
    this.curTimeTv = curTimeTv;
    this.seekBar = seekBar;
    this.totalTimeTv = totalTimeTv;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
  }

  @NonNull
  public static VideoViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated tree, as with
    // LayoutInflater.
    return ViewDataBinding.<VideoViewLayoutBinding>inflateInternal(inflater, R.layout.video_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VideoViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is returned unattached and without parent layout params.
    return ViewDataBinding.<VideoViewLayoutBinding>inflateInternal(inflater, R.layout.video_view_layout, null, false, component);
  }

  public static VideoViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and casts it to this type.
    return (VideoViewLayoutBinding)bind(component, view, R.layout.video_view_layout);
  }
}
