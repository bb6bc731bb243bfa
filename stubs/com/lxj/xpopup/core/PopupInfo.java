// Stand-in for XPopup: plain holder for the options set on XPopup.Builder and handed to a popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean isDarkTheme = false;
    public int navigationBarColor = 0;
    public int animationDuration = -1;
    public PopupAnimation popupAnimation = null;
}
