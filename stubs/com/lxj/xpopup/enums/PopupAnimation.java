/* Stand-in for XPopup's PopupAnimation (XPopup is not served here): the animation the code asks for. */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateAlphaFromTop
}
