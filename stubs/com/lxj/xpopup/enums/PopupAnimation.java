// Stand-in for XPopup: the animation choices a popup can be shown with (the stand-in never animates).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation
}
