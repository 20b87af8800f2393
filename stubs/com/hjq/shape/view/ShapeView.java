// Stand-in for ShapeView's com.hjq.shape.view.ShapeView (library not served here): a plain View usable in layouts.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ShapeView extends View {

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
