/*
 * Maps the four views of the second splash layout into typed fields, and keeps one dirty bit for
 * the library's rebind scheduling. mapBindings fills a five-slot array once, and the private
 * constructor casts the slots in the base constructor's order. Construction ends with
 * invalidateAll, so a pass is queued, but executeBindings has nothing to apply and only resets the
 * flag.
 */
package com.gallalor.splash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallalor.splash.R;

/**
 * Binding for the second splash page. There are no variables, so executeBindings only clears the
 * flag.
 */
public class FeedHomeSplashActivity2BindingImpl extends FeedHomeSplashActivity2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four ids in slots 1 to 4, plus the root in slot 0, give the five slots passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_app_icon, 1);
        sViewsWithIds.put(R.id.tv_app_name, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.tv_progress, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FeedHomeSplashActivity2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FeedHomeSplashActivity2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] (the app name) goes in as the third argument and bindings[3] (the progress
        // bar) as the second. The base parameter order decides the casts, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The root here is a LinearLayout. Its tag marker is cleared after mapping, and then
        // setRootTag stores this binding on the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the binding as pending. requestRebind then queues
                // executeBindings for a later frame.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass clears the flag.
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
        // No observable fields are registered (the count passed up is 0), so this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Taking the same lock as invalidateAll keeps the flag consistent when requests and
            // passes happen on different threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
