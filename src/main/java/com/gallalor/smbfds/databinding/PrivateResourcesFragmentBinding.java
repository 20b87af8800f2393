/*
 * Declares the seventeen typed views of the private-resources layout and the bindable
 * PrivateResourcesFragment.ProxyClick handler. It also provides the static inflate and bind entry
 * points for R.layout.private_resources_fragment. The concrete subclass locates the views, passes
 * them to the protected constructor in its parameter order and implements setClick; the getter
 * returns whichever handler was stored last.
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
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.smbfds.R;
import com.gallalor.smbfds.ui.PrivateResourcesFragment;
import com.hjq.shape.view.ShapeView;

public abstract class PrivateResourcesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView cancelTv;

  /**
   * Typed as a plain View; the subclass attaches the delete click listener to it.
   */
  @NonNull
  public final View deleteView;

  @NonNull
  public final View deleterIv;

  @NonNull
  public final TextView deleterTv;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final View emptyView;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View restoreIv;

  @NonNull
  public final TextView restoreTv;

  /**
   * Also a plain View; it receives the restore click listener.
   */
  @NonNull
  public final View restoreView;

  @NonNull
  public final TextView selectAllTv;

  @NonNull
  public final ImageView selectResourcesIv;

  @NonNull
  public final TextView selectSwitchTv;

  @NonNull
  public final ShapeView tipsBgView;

  @NonNull
  public final TextView titleTv;

  /**
   * Null until setClick runs; while it is null, taps on the wired views do nothing.
   */
  @Bindable
  protected PrivateResourcesFragment.ProxyClick mClick;

  /**
   * The parameter order must match the subclass's super call, which casts each slot of its
   * bindings array to these types in this order.
   */
  protected PrivateResourcesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backView, TextView cancelTv, View deleteView,
      View deleterIv, TextView deleterTv, TextView emptyTv, View emptyView,
      FrameLayout flTranslucent, RecyclerView recyclerView, View restoreIv, TextView restoreTv,
      View restoreView, TextView selectAllTv, ImageView selectResourcesIv, TextView selectSwitchTv,
      ShapeView tipsBgView, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.cancelTv = cancelTv;
    this.deleteView = deleteView;
    this.deleterIv = deleterIv;
    this.deleterTv = deleterTv;
    this.emptyTv = emptyTv;
    this.emptyView = emptyView;
    this.flTranslucent = flTranslucent;
    this.recyclerView = recyclerView;
    this.restoreIv = restoreIv;
    this.restoreTv = restoreTv;
    this.restoreView = restoreView;
    this.selectAllTv = selectAllTv;
    this.selectResourcesIv = selectResourcesIv;
    this.selectSwitchTv = selectSwitchTv;
    this.tipsBgView = tipsBgView;
    this.titleTv = titleTv;
  }

  /**
   * The implementation stores the handler, raises its dirty bit and notifies BR.click observers.
   */
  public abstract void setClick(@Nullable PrivateResourcesFragment.ProxyClick click);

  @Nullable
  public PrivateResourcesFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static PrivateResourcesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivateResourcesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrivateResourcesFragmentBinding>inflateInternal(inflater, R.layout.private_resources_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PrivateResourcesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivateResourcesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot set to false, the caller adds the returned root view itself.
    return ViewDataBinding.<PrivateResourcesFragmentBinding>inflateInternal(inflater, R.layout.private_resources_fragment, null, false, component);
  }

  public static PrivateResourcesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivateResourcesFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for this layout on a view that is already inflated, narrowed to this
    // type.
    return (PrivateResourcesFragmentBinding)bind(component, view, R.layout.private_resources_fragment);
  }
}
