/*
 * Keeps the errorDes string and copies it into the layout's only text view during binding passes.
 * There are two flag bits: 0x1 is set by setErrorDes, and 0x2 is set by invalidateAll. setErrorDes
 * stores the value, sets 0x1, notifies property observers and schedules a rebind. executeBindings
 * then takes the flags and clears them under a lock. If either bit was set, it writes the stored
 * string into the view.
 */
package com.gallalor.splash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallalor.splash.BR;

/**
 * Sets errorDes as the text of the tagged text view (slot 1) on each rebind that follows a change.
 */
public class FragmentErrorPageBindingImpl extends FragmentErrorPageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view is looked up by id. Both slots come from the binding tags that
        // mapBindings reads on the root and the text view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentErrorPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root LinearLayout and slot 1 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentErrorPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Both tags are cleared once mapping is done, so the views keep no binding markers.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, so the first pass writes the text even if errorDes was never
                // set. Bit 0x1 is kept for changes to errorDes.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // errorDes is the only id handled. For any other id the method returns false, so the
        // caller can tell that nothing was set.
        if (BR.errorDes == variableId) {
            // A value that is not a String throws ClassCastException here.
            setErrorDes((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setErrorDes(@Nullable java.lang.String ErrorDes) {
        this.mErrorDes = ErrorDes;
        synchronized(this) {
            // Setting bit 0x1 with OR keeps any pending 0x2. Calls made before the next frame end
            // up in one pass, which shows the last value. For example, two calls with "a" and then
            // "b" leave the flags at 0x1 and the text "b".
            mDirtyFlags |= 0x1L;
        }
        // Property observers learn of the change right away; the view itself only changes when the
        // scheduled executeBindings runs.
        notifyPropertyChanged(BR.errorDes);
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
            dirtyFlags = mDirtyFlags;
            // Taking the flags and clearing them under the lock means a setter that runs during
            // this pass sets a fresh bit, and that bit gets its own rebind.
            mDirtyFlags = 0;
        }
        // The field is read after the lock is released. A value set between the clear and this
        // read is shown now and shown again by the next pass.
        java.lang.String errorDes = mErrorDes;

        // Either a new errorDes (0x1) or a full pass (0x2) sets the text.
        if ((dirtyFlags & 0x3L) != 0) {

            // The library adapter skips the TextView call when the text is unchanged, so repeated
            // passes with the same string do not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, errorDes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorDes
        flag 1 (0x2L): null
    flag mapping end*/
}
