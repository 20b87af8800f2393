/*
 * Implements the preview-video binding. The constructor finds the layout's views with mapBindings,
 * creates three id-numbered click listeners and schedules a first bind. When bit 0x2 is set,
 * executeBindings attaches those listeners to backView, previewIv and nextIv, and
 * _internalCallbackOnClick turns each tap into back(), preview() or next() on the current
 * PreviewVideoFragment.ProxyClick. mDirtyFlags is guarded by synchronized(this): setClick and
 * invalidateAll set bits, and executeBindings consumes them.
 */
package com.gallalor.smbfds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.smbfds.BR;
import com.gallalor.smbfds.R;
import com.gallalor.smbfds.generated.callback.OnClickListener;
import com.gallalor.smbfds.ui.PreviewVideoFragment;

public class PreviewVideoFragmentBindingImpl extends PreviewVideoFragmentBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Id-mapped views take slots 4, 5 and 6; slot 0 is the root, and slots 1 to 3 are the tagged
    // views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flTranslucent, 4);
    sViewsWithIds.put(R.id.tileTv, 5);
    sViewsWithIds.put(R.id.viewPager2, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  // listeners
  private final android.view.View.OnClickListener mCallback3;

  private final android.view.View.OnClickListener mCallback1;

  private final android.view.View.OnClickListener mCallback2;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public PreviewVideoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private PreviewVideoFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order follows the superclass constructor: backView comes from slot 1,
    // flTranslucent from 4, nextIv from 3, previewIv from 2, tileTv from 5 and viewPager2 from 6.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (androidx.viewpager2.widget.ViewPager2) bindings[6]
        );
    this.backView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nextIv.setTag(null);
    this.previewIv.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new OnClickListener(this, 3);
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The assignment drops a pending 0x1 click bit; only 0x2 makes executeBindings do any work.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Unknown ids return false, so the caller knows the variable was not taken.
    if (BR.click == variableId) {
      setClick((PreviewVideoFragment.ProxyClick) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable PreviewVideoFragment.ProxyClick Click) {
    this.mClick = Click;
    synchronized(this) {
      // No listener needs rebinding after this, because each tap reads mClick afresh.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits under the lock keeps any bit set by a concurrent setClick for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PreviewVideoFragment.ProxyClick click = mClick;
    // Only the 0x2 bit wires the listeners, so this block runs on the first bind and after
    // invalidateAll, but not after setClick alone.
    if ((dirtyFlags & 0x2L) != 0) {
      this.backView.setOnClickListener(mCallback1);
      this.nextIv.setOnClickListener(mCallback3);
      this.previewIv.setOnClickListener(mCallback2);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Example: tapping nextIv runs mCallback3, which was built with id 3, so case 3 calls
    // click.next().
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        PreviewVideoFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        // A null handler makes the tap a no-op.
        if (clickJavaLangObjectNull) {



          click.back();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        PreviewVideoFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



          click.preview();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        PreviewVideoFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



          click.next();
        }
        break;
      }
    }
  }
}
