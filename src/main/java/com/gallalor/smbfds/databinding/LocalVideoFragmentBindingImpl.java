/*
 * Binds local_video_fragment to its views and routes four clicks to a
 * LocalVideoFragment.ProxyClick handler. Construction fills an eleven-slot array from the layout,
 * hands the views to the superclass and creates four click listeners, each carrying a source id.
 * The first executeBindings attaches those listeners to their views. On a click, the listener
 * reports back through _internalCallbackOnClick, which reads the current handler and calls the
 * method for that source id. A long of dirty flags guarded by synchronized(this) records pending
 * work: 0x1 for a new handler and 0x2 for listener setup.
 */
package com.gallalor.smbfds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallalor.smbfds.BR;
import com.gallalor.smbfds.R;

public class LocalVideoFragmentBindingImpl extends LocalVideoFragmentBinding implements com.gallalor.smbfds.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without click listeners are listed, in slots 5 to 10. Slots 1 to 4 hold the
        // four clickable views, whose tags are cleared after mapping, and slot 0 holds the root.
        sViewsWithIds.put(R.id.flTranslucent, 5);
        sViewsWithIds.put(R.id.logoView, 6);
        sViewsWithIds.put(R.id.emptyView, 7);
        sViewsWithIds.put(R.id.emptyTv, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.confirmBgView, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Each listener is built once and never replaced. None of them captures the handler, so
     * swapping it through setClick needs no new listener.
     */
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;

    public LocalVideoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LocalVideoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots pair with fields as follows: 1 selectSwitchTv, 2 cancelTv, 3 permissionView
        // and 4 confirmView, while the remaining fields take the slots from the id table.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[10]
            , (com.hjq.shape.view.ShapeButton) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[6]
            , (com.hjq.shape.view.ShapeButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // The four clickable views and the root have their plain tags reset to null once they have
        // been located.
        this.cancelTv.setTag(null);
        this.confirmView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.permissionView.setTag(null);
        this.selectSwitchTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.gallalor.smbfds.generated.callback.OnClickListener(this, 4);
        // For these four listeners, the second argument is the source id that
        // _internalCallbackOnClick switches on: 1 selectSwitch, 2 cancel, 3 requestPermission and
        // 4 confirm. The field numbers differ from the ids; for example, mCallback7 carries id 4.
        mCallback5 = new com.gallalor.smbfds.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.gallalor.smbfds.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.gallalor.smbfds.generated.callback.OnClickListener(this, 1);
        // This runs last so that all four listeners exist before the first executeBindings
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are set to exactly 0x2, dropping any pending 0x1. That is harmless,
                // because the callbacks read mClick at click time rather than at bind time.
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
        // A match stores the handler and returns true. Any other id returns false, telling the
        // caller that this binding has no such variable.
        if (BR.click == variableId) {
            setClick((com.gallalor.smbfds.ui.LocalVideoFragment.ProxyClick) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.gallalor.smbfds.ui.LocalVideoFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Only bit 0x1 is set, and executeBindings acts on 0x2 alone. For example, once the
            // first pass has run the flags are 0; setClick makes them 0x1, the next pass clears
            // them and attaches nothing, and the new handler takes effect at the next click.
            mDirtyFlags |= 0x1L;
        }
        // This notifies property listeners registered for BR.click, and requestRebind then
        // schedules another executeBindings pass.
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
            // Copying and clearing under the lock means a setClick or invalidateAll that runs
            // after this point sets its bit for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallalor.smbfds.ui.LocalVideoFragment.ProxyClick click = mClick;

        // This is true after construction or invalidateAll. With only 0x1 set, as after setClick,
        // the listeners are left as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancelTv.setOnClickListener(mCallback5);
            this.confirmView.setOnClickListener(mCallback7);
            this.permissionView.setOnClickListener(mCallback6);
            this.selectSwitchTv.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mClick into a local before testing it, so the handler that is called is
        // the one that passed the null check even if setClick runs on another thread meanwhile. A
        // null handler makes the click do nothing, and a source id outside 1 to 4 matches no case.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gallalor.smbfds.ui.LocalVideoFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Source id 1 is the listener attached to selectSwitchTv.
                    click.selectSwitch();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gallalor.smbfds.ui.LocalVideoFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Source id 2 is the listener attached to cancelTv.
                    click.cancel();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gallalor.smbfds.ui.LocalVideoFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Source id 3 is the listener attached to permissionView.
                    click.requestPermission();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gallalor.smbfds.ui.LocalVideoFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Source id 4 is the listener attached to confirmView.
                    click.confirm();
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
