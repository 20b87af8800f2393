// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (library not served here).
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A popup: show() inflates getInnerLayoutId() into this view, puts it in a full-screen
 * translucent Dialog over the activity and then runs onCreate(); dismiss() closes the Dialog
 * and runs onDismiss().
 */
public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo;
    /** The window holding the popup; null until show(). */
    public Dialog dialog;
    /** The root of the inflated layout. */
    protected View popupImplView;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getInnerLayoutId() {
        return getImplLayoutId();
    }

    /** Runs once, after the layout is inflated and shown. */
    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    /** Places the inflated content in the middle of the screen. */
    protected void initPopupContent() {
        popupImplView = getChildAt(0);
        LayoutParams params = (LayoutParams) popupImplView.getLayoutParams();
        params.gravity = Gravity.CENTER;
    }

    public BasePopupView show() {
        if (dialog != null) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        LayoutInflater.from(getContext()).inflate(getInnerLayoutId(), this, true);
        initPopupContent();
        // Dimmed backdrop, as XPopup's default shadow.
        setBackgroundColor(0x7F000000);
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCancelable(popupInfo.dismissOnBackPressed);
        dialog.setOnDismissListener(d -> onDismiss());
        dialog.setContentView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
        onCreate();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** A tap outside the content closes the popup unless dismissOnTouchOutside(false). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo != null && popupInfo.dismissOnTouchOutside) {
            View content = getChildAt(0);
            Rect rect = new Rect();
            if (content != null) {
                content.getHitRect(rect);
            }
            if (content == null || !rect.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }

    /** The content is measured within maxWidth / maxHeight. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View content = getChildAt(0);
        if (content == null || popupInfo == null || (popupInfo.maxWidth <= 0 && popupInfo.maxHeight <= 0)) {
            return;
        }
        measureChildWithMargins(content, cap(widthMeasureSpec, popupInfo.maxWidth), 0,
                cap(heightMeasureSpec, popupInfo.maxHeight), 0);
    }

    private static int cap(int spec, int max) {
        int size = MeasureSpec.getSize(spec);
        return max > 0 && size > max ? MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(spec)) : spec;
    }
}
