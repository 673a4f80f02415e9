package com.xuexiang.xui.widget.edittext.materialedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** Stand-in for XUI's MaterialEditText (XUI is not served here): an EditText whose validate() shows the error set for an empty field. */
public class MaterialEditText extends EditText {
    private boolean allowEmpty = true;
    private String emptyErrorMessage;

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowEmpty(boolean allowEmpty, String errorMessage) {
        this.allowEmpty = allowEmpty;
        this.emptyErrorMessage = errorMessage;
    }

    public boolean validate() {
        boolean valid = allowEmpty || length() > 0;
        setError(valid ? null : emptyErrorMessage);
        return valid;
    }
}
