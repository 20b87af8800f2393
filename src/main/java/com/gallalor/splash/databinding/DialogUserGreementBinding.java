/*
 * Holds typed references to the seven views of the dialog_user_greement layout, plus the static
 * entry points that create a binding for it. agreementCkView is a FrameLayout, a separate view
 * from the CheckBox agreementCkBtn. Every inflate overload passes R.layout.dialog_user_greement to
 * ViewDataBinding.inflateInternal, and every bind overload passes it to the library's bind call.
 * Either way the library picks the concrete subclass, and that subclass supplies the views to the
 * protected constructor. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.gallalor.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.splash.R;

/**
 * Views of dialog_user_greement: the text, the check box row (agreementCkView is the larger tap
 * area around agreementCkBtn) and the two buttons.
 */
public abstract class DialogUserGreementBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreementCkBtn;

  @NonNull
  public final FrameLayout agreementCkView;

  @NonNull
  public final LinearLayout agreementLay;

  @NonNull
  public final TextView agreementLinkTv;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView contentTv;

  /**
   * Only the concrete subclass calls this, with views it found through mapBindings. The fields are
   * final, so they cannot be swapped after construction.
   */
  protected DialogUserGreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreementCkBtn, FrameLayout agreementCkView, LinearLayout agreementLay,
      TextView agreementLinkTv, TextView btnAgree, TextView btnCancel, TextView contentTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementCkBtn = agreementCkBtn;
    this.agreementCkView = agreementCkView;
    this.agreementLay = agreementLay;
    this.agreementLinkTv = agreementLinkTv;
    this.btnAgree = btnAgree;
    this.btnCancel = btnCancel;
    this.contentTv = contentTv;
  }

  @NonNull
  public static DialogUserGreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserGreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. With it false, root only supplies
    // layout parameters, and the caller adds the view itself.
    return ViewDataBinding.<DialogUserGreementBinding>inflateInternal(inflater, R.layout.dialog_user_greement, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUserGreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserGreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, which suits a dialog whose content view is set later. The root's
    // layout parameters from the XML are not applied here.
    return ViewDataBinding.<DialogUserGreementBinding>inflateInternal(inflater, R.layout.dialog_user_greement, null, false, component);
  }

  public static DialogUserGreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserGreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout; the library looks up the binding class by the layout
    // id, and that is what makes the cast valid.
    return (DialogUserGreementBinding)bind(component, view, R.layout.dialog_user_greement);
  }
}
