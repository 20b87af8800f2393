/*
 * Declares the errorDes variable of the fragment_error_page layout, along with the factories that
 * inflate or bind that layout. Callers set the value through setErrorDes, which the subclass
 * implements, and can read it back with getErrorDes. The inflate and bind overloads pass
 * R.layout.fragment_error_page to ViewDataBinding. The library then returns the concrete subclass
 * that turns the value into text on the next binding pass.
 */
package com.gallalor.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.splash.R;

/**
 * Binding of fragment_error_page. Its one text view shows errorDes and has no field of its own.
 */
public abstract class FragmentErrorPageBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setter and read in executeBindings. It is null until something sets
   * it.
   */
  @Bindable
  protected String mErrorDes;

  /**
   * Passes no views up, because the layout exposes no view fields to callers.
   */
  protected FragmentErrorPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left abstract so the subclass can mark its dirty bit and schedule a rebind, beyond just
   * storing the value.
   */
  public abstract void setErrorDes(@Nullable String errorDes);

  @Nullable
  public String getErrorDes() {
    // Returns the last value given through setErrorDes or setVariable, not text read back from the
    // view.
    return mErrorDes;
  }

  @NonNull
  public static FragmentErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its registered binding. errorDes is still null at that
    // point, so the text is empty until it is set.
    return ViewDataBinding.<FragmentErrorPageBinding>inflateInternal(inflater, R.layout.fragment_error_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentErrorPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentErrorPageBinding>inflateInternal(inflater, R.layout.fragment_error_page, null, false, component);
  }

  public static FragmentErrorPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentErrorPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view from this layout. The cast holds because the library picks the
    // binding by the layout id.
    return (FragmentErrorPageBinding)bind(component, view, R.layout.fragment_error_page);
  }
}
