package com.garrilix.mvvm.base;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.jvm.functions.Function1;
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

/**
 * Activity whose content is the layoutId() layout and whose view model is of type VM, taken from
 * the subclass's type argument.
 */
public abstract class BaseNoDbActivity<VM extends BaseViewModel> extends AppCompatActivity {

    public VM mViewModel;

    private Function1<? super MotionEvent, Boolean> touchEventListener;

    public abstract int layoutId();

    public abstract void initView(@Nullable Bundle savedInstanceState);

    public void createObserver() {
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        mViewModel = new ViewModelProvider(this).get((Class<VM>) typeArguments()[0]);
        // Added before the fragments' own callbacks, so those come first.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (dispatchBackPressed()) return;
                // Nobody took it: the default Back.
                setEnabled(false);
                getOnBackPressedDispatcher().onBackPressed();
                setEnabled(true);
            }
        });
        initView(savedInstanceState);
        createObserver();
    }

    protected void initContentView() {
        setContentView(layoutId());
    }

    /** The type arguments of the nearest generic superclass: VM first. */
    protected Type[] typeArguments() {
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        return ((ParameterizedType) type).getActualTypeArguments();
    }

    /** Back goes first to the shown fragment, then to handleBackPressed. */
    private boolean dispatchBackPressed() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseDbFragment && fragment.isResumed()
                    && ((BaseDbFragment<?, ?>) fragment).onBackPressed(fragmentCanFinishActivityWithBackPressed())) {
                return true;
            }
        }
        return handleBackPressed();
    }

    /** Whether the shown fragment may finish this activity on Back. */
    public boolean fragmentCanFinishActivityWithBackPressed() {
        return true;
    }

    /** Returns true when Back was handled here. */
    public boolean handleBackPressed() {
        return false;
    }

    public void replaceFragment(Fragment fragment, int containerId) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    /** The listener sees every touch event; it does not consume them. */
    public void setTouchEventListener(Function1<? super MotionEvent, Boolean> listener) {
        touchEventListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchEventListener != null) {
            touchEventListener.invoke(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean isDestroy() {
        return isDestroyed();
    }
}
