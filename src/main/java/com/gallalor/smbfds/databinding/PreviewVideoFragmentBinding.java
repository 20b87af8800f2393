/*
 * Declares the typed views of the preview-video layout and its bindable click handler, and
 * provides the static entry points that create a binding for R.layout.preview_video_fragment. The
 * inflate variants go through ViewDataBinding.inflateInternal, and bind wraps a view that is
 * already inflated. The concrete subclass fills the final view fields through the protected
 * constructor and implements setClick.
 */
package com.gallalor.smbfds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gallalor.smbfds.R;
import com.gallalor.smbfds.ui.PreviewVideoFragment;

public abstract class PreviewVideoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backView;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final ImageView previewIv;

  @NonNull
  public final TextView tileTv;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Read by the concrete subclass when a wired view is tapped; while it is null, taps do nothing.
   */
  @Bindable
  protected PreviewVideoFragment.ProxyClick mClick;

  /**
   * The subclass calls this with views it has already located, passing 0 for _localFieldCount
   * because it tracks no observable field.
   */
  protected PreviewVideoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backView, FrameLayout flTranslucent, ImageView nextIv, ImageView previewIv,
      TextView tileTv, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.flTranslucent = flTranslucent;
    this.nextIv = nextIv;
    this.previewIv = previewIv;
    this.tileTv = tileTv;
    this.viewPager2 = viewPager2;
  }

  /**
   * The implementation stores the handler, raises its dirty bit and notifies BR.click observers.
   */
  public abstract void setClick(@Nullable PreviewVideoFragment.ProxyClick click);

  @Nullable
  public PreviewVideoFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static PreviewVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreviewVideoFragmentBinding>inflateInternal(inflater, R.layout.preview_video_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PreviewVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the caller adds the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PreviewVideoFragmentBinding>inflateInternal(inflater, R.layout.preview_video_fragment, null, false, component);
  }

  public static PreviewVideoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewVideoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and narrows it to this type.
    return (PreviewVideoFragmentBinding)bind(component, view, R.layout.preview_video_fragment);
  }
}
