// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo (library not served here): the options XPopup.Builder sets.
package com.lxj.xpopup.core;

public class PopupInfo {
    /** 0: no limit. */
    public int maxWidth;
    public int maxHeight;
    public int offsetY;
    public boolean isCenterHorizontal;
    public Boolean dismissOnBackPressed = true;
    public Boolean dismissOnTouchOutside = true;
    /** Kept as set; it only matters for XPopup's built-in confirm/input popups, none used here. */
    public Boolean autoDismiss = true;
    /** Kept as set; dragging is not offered by this stand-in. */
    public boolean enableDrag = true;
}
