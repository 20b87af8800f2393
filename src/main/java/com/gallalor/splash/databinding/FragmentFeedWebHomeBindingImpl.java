/*
 * Maps the web home layout's views into typed fields, and binds the included status bar layout
 * through LayoutStatusBarBinding. mapBindings fills six slots once. The private constructor casts
 * the slots, and wraps slot 2 in its own binding before passing everything to the base
 * constructor. invalidateAll then queues a pass. With no variables and no observed fields, that
 * pass only clears the flag.
 */
package com.gallalor.splash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallalor.splash.R;

/**
 * Binding for the web home page. includeStatus is a plain included layout, bound through its
 * view binding. There are no variables, so a rebind only clears the dirty flag.
 */
public class FragmentFeedWebHomeBindingImpl extends FragmentFeedWebHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Five ids in slots 1 to 5, plus the root in slot 0, give the count of 6 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_translucent, 1);
        sViewsWithIds.put(R.id.include_status, 2);
        sViewsWithIds.put(R.id.rl_web_view, 3);
        sViewsWithIds.put(R.id.web_view_layout, 4);
        sViewsWithIds.put(R.id.pb_load, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFeedWebHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFeedWebHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (bindings[2] != null) ? com.gallalor.splash.databinding.LayoutStatusBarBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's tag marker, then setRootTag stores this binding on the root so the
        // library can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the binding pending, and requestRebind queues the pass for a
                // later frame.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flag after construction or after a later
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The count of 0 sent to the base class means no fields are observed, so no callback
        // starts a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll keeps the pending state consistent
            // between threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
