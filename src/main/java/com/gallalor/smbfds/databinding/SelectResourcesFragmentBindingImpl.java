/*
 * Concrete binding for select_resources_fragment: it resolves the views from the inflated tree,
 * routes taps on the back and confirm views to the current click handler, and tracks pending work
 * in mDirtyFlags. The constructor maps the views, clears their binding tags and calls
 * invalidateAll, which sets the full-rebind bit and schedules executeBindings. setClick only swaps
 * the handler and sets its own bit; because each tap reads mClick when it happens, listeners
 * attached once keep forwarding to whatever handler is current. Every read and write of
 * mDirtyFlags holds the lock on this, so a bit set during a rebind is kept for the next pass.
 */
package com.gallalor.smbfds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallalor.smbfds.BR;
import com.gallalor.smbfds.R;

public class SelectResourcesFragmentBindingImpl extends SelectResourcesFragmentBinding implements com.gallalor.smbfds.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression are placed by id: flTranslucent into slot
        // 3 and recyclerView into slot 4 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback9;

    public SelectResourcesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent 
            bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the back view, 2 the confirm view, as the casts below read
        // them, and 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, 
                sIncludes, sViewsWithIds));
    }
    private SelectResourcesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, 
            @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the markers used to find these views, so they carry no leftover tag after
        // mapping.
        this.backView.setTag(null);
        this.confirmView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback8 = new com.gallalor.smbfds.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.gallalor.smbfds.generated.callback.OnClickListener(this, 2);
        // Schedules the first executeBindings, which attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x2 alone makes executeBindings attach both
                // listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.click; a value of another type throws
        // ClassCastException at the cast.
        if (BR.click == variableId) {
            setClick((com.gallalor.smbfds.ui.SelectResourcesFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.gallalor.smbfds.ui.SelectResourcesFragment.ProxyClick Click) {
        // The field is written before the flag and rebind request, so the pass that follows sees
        // the new handler.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the click property; requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding tracks no observable fields (local field count 0), so no field change ever
        // asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a bit set while this pass runs waits for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallalor.smbfds.ui.SelectResourcesFragment.ProxyClick Click = mClick;

        // Only the full-rebind bit attaches listeners; e.g. after setClick alone dirtyFlags is
        // 0x1, the listeners stay as they are and still forward to the new mClick.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backView.setOnClickListener(mCallback8);
            this.confirmView.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from mCallback8 on backView, 2 from mCallback9 on confirmView.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.gallalor.smbfds.ui.SelectResourcesFragment.ProxyClick Click = mClick;
                // click != null
                boolean Click_JavaLangObjectNull = false;



                // A tap while no handler is set does nothing.
                Click_JavaLangObjectNull = (Click) != (null);
                if (Click_JavaLangObjectNull) {
                    Click.back();
                }
                break;
            }
            case 2: {
                // click
                com.gallalor.smbfds.ui.SelectResourcesFragment.ProxyClick Click = mClick;
                // click != null
                boolean Click_JavaLangObjectNull = false;



                // Same null guard as the back case: confirm runs only when a handler is set.
                Click_JavaLangObjectNull = (Click) != (null);
                if (Click_JavaLangObjectNull) {
                    Click.confirm();
                }
                break;
            }
        }
    }
    // dirty flag: 0x1L marks click changed, 0x2L marks a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
