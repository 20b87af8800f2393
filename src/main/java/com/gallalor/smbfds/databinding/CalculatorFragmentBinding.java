/*
 * Declares the typed view handles and the one bindable click handler for the calculator_fragment
 * layout, plus static factories that either inflate that layout or attach to a copy of it that is
 * already inflated. A concrete subclass supplies the views through the constructor and also
 * implements setClick and the listener wiring. Every factory that omits a component falls back to
 * DataBindingUtil.getDefaultComponent(), so the shorter and longer overloads behave alike when no
 * custom component is set.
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
import com.gallalor.smbfds.ui.CalculatorFragment;
import com.hjq.shape.view.ShapeView;

public abstract class CalculatorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View acView;

  @NonNull
  public final View dView;

  @NonNull
  public final View dyView;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View numberView0;

  @NonNull
  public final View numberView1;

  @NonNull
  public final View numberView4;

  @NonNull
  public final View numberView7;

  @NonNull
  public final View percentageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final ShapeView tipsBgView;

  @NonNull
  public final ImageView tipsCloseView;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final View tipsView;

  /**
   * Handler that the click listeners forward taps to. It is only assigned through setClick and may
   * be null, in which case the calculator subclass drops every tap.
   */
  @Bindable
  protected CalculatorFragment.ProxyClick mClick;

  /**
   * Each view argument is assigned straight to its public final field, so a subclass must pass the
   * views in exactly this parameter order; _localFieldCount is the number of observable fields the
   * binding tracks, and the calculator subclass passes 0.
   */
  protected CalculatorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View acView, View dView, View dyView, FrameLayout flTranslucent, View line0, View line1,
      View line2, View line3, View line4, View line5, View numberView0, View numberView1,
      View numberView4, View numberView7, View percentageView, RecyclerView recyclerView,
      TextView resultTv, ShapeView tipsBgView, ImageView tipsCloseView, TextView tipsTv,
      View tipsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acView = acView;
    this.dView = dView;
    this.dyView = dyView;
    this.flTranslucent = flTranslucent;
    this.line0 = line0;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.numberView0 = numberView0;
    this.numberView1 = numberView1;
    this.numberView4 = numberView4;
    this.numberView7 = numberView7;
    this.percentageView = percentageView;
    this.recyclerView = recyclerView;
    this.resultTv = resultTv;
    this.tipsBgView = tipsBgView;
    this.tipsCloseView = tipsCloseView;
    this.tipsTv = tipsTv;
    this.tipsView = tipsView;
  }

  /**
   * Left abstract so the concrete binding can store the handler and also flag a rebind and notify
   * observers of the change.
   */
  public abstract void setClick(@Nullable CalculatorFragment.ProxyClick click);

  @Nullable
  public CalculatorFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters, and a null root gives a detached view tree.
   */
  @NonNull
  public static CalculatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalculatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CalculatorFragmentBinding>inflateInternal(inflater, R.layout.calculator_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CalculatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalculatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CalculatorFragmentBinding>inflateInternal(inflater, R.layout.calculator_fragment, null, false, component);
  }

  /**
   * Expects view to be the root of an inflated calculator_fragment; the cast succeeds only if the
   * binding found for that layout is this type.
   */
  public static CalculatorFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalculatorFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CalculatorFragmentBinding)bind(component, view, R.layout.calculator_fragment);
  }
}
