/*
 * Holds typed references to the six views of the dialog_re_agreement layout, plus the static entry
 * points that create a binding for that layout. Each inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or the library's bind call with R.layout.dialog_re_agreement.
 * The library then builds the concrete subclass, which looks up the views and passes them to the
 * protected constructor. The overloads that take no component argument fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.gallalor.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.splash.R;

/**
 * Views of dialog_re_agreement: the text, the check box row and the two buttons.
 */
public abstract class DialogReAgreementBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreementCkBtn;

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
   * Called only by the concrete subclass, with views it has already looked up. _localFieldCount is
   * the number of observable fields that subclass watches, and it goes straight to
   * ViewDataBinding.
   */
  protected DialogReAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreementCkBtn, LinearLayout agreementLay, TextView agreementLinkTv,
      TextView btnAgree, TextView btnCancel, TextView contentTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementCkBtn = agreementCkBtn;
    this.agreementLay = agreementLay;
    this.agreementLinkTv = agreementLinkTv;
    this.btnAgree = btnAgree;
    this.btnCancel = btnCancel;
    this.contentTv = contentTv;
  }

  @NonNull
  public static DialogReAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and returns the binding it has registered for this layout
    // id. When attachToRoot is false, root only supplies layout parameters for the new view.
    return ViewDataBinding.<DialogReAgreementBinding>inflateInternal(inflater, R.layout.dialog_re_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, but with no parent and no attaching. The returned root view
    // therefore gets no layout parameters from a container.
    return ViewDataBinding.<DialogReAgreementBinding>inflateInternal(inflater, R.layout.dialog_re_agreement, null, false, component);
  }

  public static DialogReAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated from this layout. The cast holds because the library
    // chooses the binding class from the layout id.
    return (DialogReAgreementBinding)bind(component, view, R.layout.dialog_re_agreement);
  }
}
