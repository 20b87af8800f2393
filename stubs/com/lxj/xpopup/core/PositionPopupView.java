// Stand-in for XPopup's com.lxj.xpopup.core.PositionPopupView (library not served here).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Popup whose layout (getImplLayoutId) sits at the top, offsetY down, centred horizontally when
 * isCenterHorizontal(true).
 */
public class PositionPopupView extends BasePopupView {

    /** The root of the inflated getImplLayoutId() layout. */
    protected View popupImplView;

    public PositionPopupView(@NonNull Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected int getInnerLayoutId() {
        return getImplLayoutId();
    }

    @Override
    protected void initPopupContent() {
        popupImplView = getChildAt(0);
        LayoutParams params = (LayoutParams) popupImplView.getLayoutParams();
        params.gravity = Gravity.TOP | (popupInfo.isCenterHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        params.topMargin += popupInfo.offsetY;
    }
}
