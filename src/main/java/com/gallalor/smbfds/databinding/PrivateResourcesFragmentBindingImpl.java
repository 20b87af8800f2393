/*
 * Implements the private-resources binding. The constructor maps the layout's eighteen view slots,
 * builds seven click listeners numbered 1 to 7 and schedules a first bind. When bit 0x2 is set,
 * executeBindings puts those listeners on backView, selectSwitchTv, selectAllTv, cancelTv,
 * selectResourcesIv, deleteView and restoreView. A tap reaches _internalCallbackOnClick with the
 * listener's number, reads the current mClick and calls the matching ProxyClick method, or does
 * nothing when no handler is set. mDirtyFlags, guarded by synchronized(this), links setClick and
 * invalidateAll to executeBindings.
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
import com.gallalor.smbfds.ui.PrivateResourcesFragment;

public class PrivateResourcesFragmentBindingImpl extends PrivateResourcesFragmentBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views without binding expressions are found by id and placed in slots 8 to 17; slot 0 is the
    // root, and slots 1 to 7 are the tagged clickable views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flTranslucent, 8);
    sViewsWithIds.put(R.id.titleTv, 9);
    sViewsWithIds.put(R.id.tipsBgView, 10);
    sViewsWithIds.put(R.id.recyclerView, 11);
    sViewsWithIds.put(R.id.emptyView, 12);
    sViewsWithIds.put(R.id.emptyTv, 13);
    sViewsWithIds.put(R.id.deleterIv, 14);
    sViewsWithIds.put(R.id.deleterTv, 15);
    sViewsWithIds.put(R.id.restoreIv, 16);
    sViewsWithIds.put(R.id.restoreTv, 17);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  // listeners
  private final android.view.View.OnClickListener mCallback39;

  /**
   * The constructor pairs the callback fields with source ids in order: mCallback33 through
   * mCallback39 carry 1 through 7.
   */
  private final android.view.View.OnClickListener mCallback37;

  private final android.view.View.OnClickListener mCallback35;

  private final android.view.View.OnClickListener mCallback33;

  private final android.view.View.OnClickListener mCallback38;

  private final android.view.View.OnClickListener mCallback36;

  private final android.view.View.OnClickListener mCallback34;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public PrivateResourcesFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eighteen slots are mapped: 0 for the root, 1 to 7 for the tagged views, and 8 to 17 from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private PrivateResourcesFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots map to fields as follows: 1 is backView, 2 selectSwitchTv, 3 selectAllTv, 4 cancelTv,
    // 5 selectResourcesIv, 6 deleteView and 7 restoreView. The remaining views follow
    // sViewsWithIds; for example, recyclerView comes from slot 11.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[13]
        , (android.view.View) bindings[12]
        , (android.widget.FrameLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.view.View) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.view.View) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (com.hjq.shape.view.ShapeView) bindings[10]
        , (android.widget.TextView) bindings[9]
        );
    // Clears the marker tags on the root and the seven tagged views, so those tags are free for
    // other use.
    this.backView.setTag(null);
    this.cancelTv.setTag(null);
    this.deleteView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.restoreView.setTag(null);
    this.selectAllTv.setTag(null);
    this.selectResourcesIv.setTag(null);
    this.selectSwitchTv.setTag(null);
    setRootTag(root);
    // listeners
    mCallback39 = new OnClickListener(this, 7);
    mCallback37 = new OnClickListener(this, 5);
    mCallback35 = new OnClickListener(this, 3);
    mCallback33 = new OnClickListener(this, 1);
    mCallback38 = new OnClickListener(this, 6);
    mCallback36 = new OnClickListener(this, 4);
    mCallback34 = new OnClickListener(this, 2);
    // Runs last, so the listeners above exist before the first bind attaches them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x2 discards a pending click bit; only 0x2 leads executeBindings to do any work.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Also true when only the click bit 0x1 is set, even though executeBindings then just clears
      // it and changes nothing.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns false for any id other than BR.click, without touching state.
    if (BR.click == variableId) {
      setClick((PrivateResourcesFragment.ProxyClick) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable PrivateResourcesFragment.ProxyClick Click) {
    this.mClick = Click;
    synchronized(this) {
      // Listeners are not re-attached for this bit, because each one reads mClick when tapped, so
      // the new handler applies from the next tap.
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
      // Reading and clearing together under the lock means a bit set while views are being updated
      // waits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PrivateResourcesFragment.ProxyClick click = mClick;
    // Attaches all seven listeners at once, reusing the same instances on every later pass.
    if ((dirtyFlags & 0x2L) != 0) {
      this.backView.setOnClickListener(mCallback33);
      this.cancelTv.setOnClickListener(mCallback36);
      this.deleteView.setOnClickListener(mCallback38);
      this.restoreView.setOnClickListener(mCallback39);
      this.selectAllTv.setOnClickListener(mCallback35);
      this.selectResourcesIv.setOnClickListener(mCallback37);
      this.selectSwitchTv.setOnClickListener(mCallback34);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Source ids map to actions: 1 is back, 2 selectSwitch, 3 selectAll, 4 cancel, 5
    // selectResources, 6 delete and 7 restore. For example, a tap on deleteView runs mCallback38,
    // which was created with 6, so case 6 calls click.delete(). Any other id matches no case and
    // does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        PrivateResourcesFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        // If no handler is set, the tap is dropped; otherwise the copy taken above is the one
        // called, even if setClick replaces mClick in the meantime.
        if (clickJavaLangObjectNull) {



          click.back();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        PrivateResourcesFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



          click.selectSwitch();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        PrivateResourcesFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



          click.selectAll();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        PrivateResourcesFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



          click.cancel();
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        PrivateResourcesFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



          click.selectResources();
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        PrivateResourcesFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



          click.delete();
        }
        break;
      }
      case 7: {
        // localize variables for thread safety
        PrivateResourcesFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



          click.restore();
        }
        break;
      }
    }
  }
}
