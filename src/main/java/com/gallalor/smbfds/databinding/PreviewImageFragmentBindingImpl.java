/*
 * Connects the preview-image layout's views to a PreviewImageFragment.ProxyClick handler. The
 * constructor finds the views through mapBindings, creates three click listeners that each carry a
 * source id, and requests a first bind. executeBindings then attaches those listeners, and every
 * tap arrives at _internalCallbackOnClick, which reads the current mClick and calls back(),
 * preview() or next() on it. mDirtyFlags is shared state guarded by synchronized(this): setClick
 * and invalidateAll raise bits, and executeBindings takes and clears them.
 */
package com.gallalor.smbfds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallalor.smbfds.BR;
import com.gallalor.smbfds.R;

public class PreviewImageFragmentBindingImpl extends PreviewImageFragmentBinding
        implements com.gallalor.smbfds.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are found by resource id, and each is mapped to its
        // slot in the bindings array: 4, 5 and 6. These follow root slot 0 and the tagged views in
        // slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 4);
        sViewsWithIds.put(R.id.tileTv, 5);
        sViewsWithIds.put(R.id.viewPager2, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback12;
    /**
     * Each listener is built once in the constructor and kept, so executeBindings attaches the
     * same instance every time.
     */
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback11;

    public PreviewImageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped: index 0 is the root layout, 1 to 3 are the views tagged for
        // binding, and 4 to 6 are the id-mapped views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PreviewImageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        // Clears the tag the layout used to mark this view for mapBindings, which leaves the tag
        // free for other use.
        this.backView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextIv.setTag(null);
        this.previewIv.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback12 = new com.gallalor.smbfds.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.gallalor.smbfds.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.gallalor.smbfds.generated.callback.OnClickListener(this, 2);
        // Must run after the listeners exist, because the bind it schedules attaches them. The
        // all-ones initial value of mDirtyFlags is already set by then, since field initializers
        // run before the constructor body, and this call narrows it to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a pending click bit 0x1 is dropped and only 0x2,
                // which drives the listener setup, remains.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit counts, including 0x1 from setClick, even though executeBindings only
            // acts on 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the click variable is known here; any other id returns false and leaves state
        // untouched.
        if (BR.click == variableId) {
            setClick((com.gallalor.smbfds.ui.PreviewImageFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gallalor.smbfds.ui.PreviewImageFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Listeners need no rebind for this bit, because each one reads mClick at tap time, so
            // a new handler takes effect on the next tap.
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
            // Copying and clearing under the lock keeps a bit raised during the bind for the next
            // pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallalor.smbfds.ui.PreviewImageFragment.ProxyClick click = mClick;
        // True on the first bind after invalidateAll; a later setClick alone, which sets bit 0x1,
        // skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backView.setOnClickListener(mCallback10);
            this.nextIv.setOnClickListener(mCallback12);
            this.previewIv.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to the listener in the constructor. For example, a tap on
        // nextIv runs mCallback12, which was built with 3, so case 3 calls click.next().
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.gallalor.smbfds.ui.PreviewImageFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                // With no handler set, the tap is ignored.
                if (clickJavaLangObjectNull) {



                    click.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.gallalor.smbfds.ui.PreviewImageFragment.ProxyClick click = mClick;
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
                com.gallalor.smbfds.ui.PreviewImageFragment.ProxyClick click = mClick;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
