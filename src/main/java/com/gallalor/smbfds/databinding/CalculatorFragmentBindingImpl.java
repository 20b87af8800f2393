/*
 * Connects the twenty tappable views of the calculator layout to a CalculatorFragment.ProxyClick
 * handler. Construction maps the view tree into a 33-slot array, copies the slots into fields, and
 * creates twenty OnClickListener objects, each carrying a source id from 1 to 20 with this binding
 * as its target. The first executeBindings pass, queued by invalidateAll, installs those
 * listeners. A tap then arrives in _internalCallbackOnClick with its id, which reads mClick at
 * that moment and calls the matching handler method. mDirtyFlags is shared under a lock: bit 0x1
 * marks a new click handler and bit 0x2 a full rebind.
 */
package com.gallalor.smbfds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallalor.smbfds.BR;
import com.gallalor.smbfds.R;
import com.gallalor.smbfds.generated.callback.OnClickListener;

/**
 * Implementing Listener lets every click object route back into the single
 * _internalCallbackOnClick dispatch.
 */
public class CalculatorFragmentBindingImpl extends CalculatorFragmentBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has nothing to resolve through include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by id: slots 21 to 32, which carry no click expression and only fill public
     * fields. Slots 0 to 20 are the views found through their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 21);
        sViewsWithIds.put(R.id.tipsBgView, 22);
        sViewsWithIds.put(R.id.tipsView, 23);
        sViewsWithIds.put(R.id.tipsTv, 24);
        sViewsWithIds.put(R.id.recyclerView, 25);
        sViewsWithIds.put(R.id.resultTv, 26);
        sViewsWithIds.put(R.id.line5, 27);
        sViewsWithIds.put(R.id.line4, 28);
        sViewsWithIds.put(R.id.line3, 29);
        sViewsWithIds.put(R.id.line2, 30);
        sViewsWithIds.put(R.id.line1, 31);
        sViewsWithIds.put(R.id.line0, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundViewN holds the view in slot N that receives a click listener but has no public field;
     * for example, mboundView3 forwards taps to setOperator('÷').
     */
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.view.View mboundView15;
    @NonNull
    private final android.view.View mboundView16;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.view.View mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * The source id each listener carries differs from the number in its field name; for instance,
     * mCallback17 carries id 5. executeBindings decides which view gets which listener.
     */
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback31;
    // General information
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks root and fills an array of 33 slots, with 12 of them located through
     * sViewsWithIds and the rest through tags in the layout.
     */
    public CalculatorFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers tie array entries to fields: acView is slot 2, tipsCloseView slot 1,
     * recyclerView slot 25 and the root ConstraintLayout slot 0. Passing 0 as the local field
     * count means no observable field is watched, which matches onFieldChange.
     */
    private CalculatorFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.FrameLayout) bindings[21]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (com.hjq.shape.view.ShapeView) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[23]
            );
        // Clearing the tags used to locate views during mapping leaves each view's tag free for
        // other code.
        this.acView.setTag(null);
        this.dView.setTag(null);
        this.dyView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.numberView0.setTag(null);
        this.numberView1.setTag(null);
        this.numberView4.setTag(null);
        this.numberView7.setTag(null);
        this.percentageView.setTag(null);
        this.tipsCloseView.setTag(null);
        // Stores this binding on the root view so that later lookups on that view can find it.
        setRootTag(root);
        // listeners
        mCallback27 = new com.gallalor.smbfds.generated.callback.OnClickListener(this, 15);
        mCallback17 = new com.gallalor.smbfds.generated.callback.OnClickListener(this, 5);
        mCallback25 = new com.gallalor.smbfds.generated.callback.OnClickListener(this, 13);
        mCallback15 = new com.gallalor.smbfds.generated.callback.OnClickListener(this, 3);
        mCallback23 = new com.gallalor.smbfds.generated.callback.OnClickListener(this, 11);
        mCallback13 = new com.gallalor.smbfds.generated.callback.OnClickListener(this, 1);
        mCallback21 = new com.gallalor.smbfds.generated.callback.OnClickListener(this, 9);
        mCallback29 = new com.gallalor.smbfds.generated.callback.OnClickListener(this, 17);
        mCallback19 = new com.gallalor.smbfds.generated.callback.OnClickListener(this, 7);
        mCallback30 = new com.gallalor.smbfds.generated.callback.OnClickListener(this, 18);
        mCallback20 = new com.gallalor.smbfds.generated.callback.OnClickListener(this, 8);
        mCallback16 = new com.gallalor.smbfds.generated.callback.OnClickListener(this, 4);
        mCallback28 = new com.gallalor.smbfds.generated.callback.OnClickListener(this, 16);
        mCallback14 = new com.gallalor.smbfds.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.gallalor.smbfds.generated.callback.OnClickListener(this, 14);
        mCallback24 = new com.gallalor.smbfds.generated.callback.OnClickListener(this, 12);
        mCallback32 = new com.gallalor.smbfds.generated.callback.OnClickListener(this, 20);
        mCallback22 = new com.gallalor.smbfds.generated.callback.OnClickListener(this, 10);
        mCallback18 = new com.gallalor.smbfds.generated.callback.OnClickListener(this, 6);
        mCallback31 = new com.gallalor.smbfds.generated.callback.OnClickListener(this, 19);
        // Queues the first pass so the listeners get installed even if setClick is never called.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags, so afterwards only bit 0x2 is pending; the field
     * starts at -1, with every bit set, before this first call.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any remaining dirty bit counts as pending, including a lone 0x1 from setClick.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.click. A value of another type under that id makes the cast throw
     * ClassCastException, and any other id leaves the binding untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.gallalor.smbfds.ui.CalculatorFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler before marking bit 0x1 and requesting a rebind. Listeners already
     * installed see the new handler on the next tap, because they read mClick at tap time, even
     * though executeBindings reinstalls listeners only for bit 0x2.
     */
    public void setClick(@Nullable com.gallalor.smbfds.ui.CalculatorFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * With no observable fields bound, no field change can require a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and zeroing the flags under the lock means a setClick that arrives during this pass
     * marks a fresh pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallalor.smbfds.ui.CalculatorFragment.ProxyClick click = mClick;

        // Listeners are installed only on a full rebind, and each one calls back with its fixed
        // id. For example, acView gets mCallback14 (id 2), which clears everything, and dyView
        // gets mCallback32 (id 20), which calculates the result.
        if ((dirtyFlags & 0x2L) != 0) {

                this.acView.setOnClickListener(mCallback14);
                this.dView.setOnClickListener(mCallback31);
                this.dyView.setOnClickListener(mCallback32);
                this.mboundView11.setOnClickListener(mCallback23);
                this.mboundView12.setOnClickListener(mCallback24);
                this.mboundView13.setOnClickListener(mCallback25);
                this.mboundView15.setOnClickListener(mCallback27);
                this.mboundView16.setOnClickListener(mCallback28);
                this.mboundView3.setOnClickListener(mCallback15);
                this.mboundView4.setOnClickListener(mCallback16);
                this.mboundView5.setOnClickListener(mCallback17);
                this.mboundView7.setOnClickListener(mCallback19);
                this.mboundView8.setOnClickListener(mCallback20);
                this.mboundView9.setOnClickListener(mCallback21);
                this.numberView0.setOnClickListener(mCallback30);
                this.numberView1.setOnClickListener(mCallback26);
                this.numberView4.setOnClickListener(mCallback22);
                this.numberView7.setOnClickListener(mCallback18);
                this.percentageView.setOnClickListener(mCallback29);
                this.tipsCloseView.setOnClickListener(mCallback13);
        }
    }
    /**
     * Reads mClick once so the null check and the call use the same reference even if setClick
     * runs in between. With no handler every tap is dropped, and an id outside 1 to 20 matches no
     * case and does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.gallalor.smbfds.ui.CalculatorFragment.ProxyClick click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        switch(sourceId) {
            // Id 13 comes from mboundView13 through mCallback25.
            case 13: {
                if (clickJavaLangObjectNull) {





                    click.setOperator('+');
                }
                break;
            }
            case 5: {
                if (clickJavaLangObjectNull) {





                    click.deleteLastCharacter();
                }
                break;
            }
            // Id 20 is dyView's listener.
            case 20: {
                if (clickJavaLangObjectNull) {





                    click.calculateResult();
                }
                break;
            }
            case 12: {
                if (clickJavaLangObjectNull) {





                    click.appendNumber('6');
                }
                break;
            }
            case 17: {
                if (clickJavaLangObjectNull) {





                    click.calculatePercentage();
                }
                break;
            }
            case 7: {
                if (clickJavaLangObjectNull) {





                    click.appendNumber('8');
                }
                break;
            }
            case 15: {
                if (clickJavaLangObjectNull) {





                    click.appendNumber('2');
                }
                break;
            }
            case 11: {
                if (clickJavaLangObjectNull) {





                    click.appendNumber('5');
                }
                break;
            }
            // Id 2 is acView's listener.
            case 2: {
                if (clickJavaLangObjectNull) {





                    click.clearAll();
                }
                break;
            }
            case 6: {
                if (clickJavaLangObjectNull) {





                    click.appendNumber('7');
                }
                break;
            }
            case 16: {
                if (clickJavaLangObjectNull) {





                    click.appendNumber('3');
                }
                break;
            }
            case 14: {
                if (clickJavaLangObjectNull) {





                    click.appendNumber('1');
                }
                break;
            }
            case 9: {
                if (clickJavaLangObjectNull) {





                    click.setOperator('-');
                }
                break;
            }
            case 4: {
                if (clickJavaLangObjectNull) {





                    click.setOperator('*');
                }
                break;
            }
            // Id 1 is tipsCloseView's listener.
            case 1: {
                if (clickJavaLangObjectNull) {





                    click.closePasswordTips();
                }
                break;
            }
            case 10: {
                if (clickJavaLangObjectNull) {





                    click.appendNumber('4');
                }
                break;
            }
            case 8: {
                if (clickJavaLangObjectNull) {





                    click.appendNumber('9');
                }
                break;
            }
            // Id 19 comes from dView through mCallback31.
            case 19: {
                if (clickJavaLangObjectNull) {





                    click.point();
                }
                break;
            }
            // Id 3 comes from mboundView3; the operator is passed as the division sign character,
            // not '/'.
            case 3: {
                if (clickJavaLangObjectNull) {





                    click.setOperator('÷');
                }
                break;
            }
            // Id 18 comes from numberView0; numberView1, numberView4 and numberView7 map in the
            // same way to ids 14, 10 and 6.
            case 18: {
                if (clickJavaLangObjectNull) {





                    click.appendNumber('0');
                }
                break;
            }
        }
    }

}
