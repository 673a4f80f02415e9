/*
 * Shows a dialog with two amount inputs, tcf and gsf, each guarded by a watcher that trims text
 * until CommonUtils.isValidAmount accepts it. OK sends both values to the callback, using "0.0"
 * for blank fields, then clears both inputs and closes. Cancel clears and closes without calling
 * back. The two watchers share the selection fields, which hold only the cursor range read within
 * one callback.
 */
package com.zaltaren.driver.view.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltaren.driver.R;
import com.zaltaren.driver.utils.CommonUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.CustomMaterialDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import org.apache.commons.lang3.StringUtils;

public class DriverMoneyDialog extends CustomMaterialDialog {
    protected Callback callback;
    TextView tcfInput;
    TextView gsfInput;
    TextView cancelButton;
    TextView okButton;
    public DriverMoneyDialog(Context context) {
        super(context );
    }

    @Override
    protected MaterialDialog.Builder getDialogBuilder(Context context) {
        return new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_driver_add_money, false)

                ;
    }

    @Override
    protected void initViews(Context context) {
        cancelButton = findViewById(R.id.dam_btn_cancle);
        okButton = findViewById(R.id.dam_btn_ok);

        gsfInput=findViewById(R.id.gsf_val);
        // Clearing here also runs no watcher logic, because the watcher is added afterwards.
        gsfInput.setText("");
        gsfInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cursor range is read before any deletion. Example: if "12.345" is rejected
                // with the cursor at 6, delete(5, 6) removes the final "5".
                selectionStart = gsfInput.getSelectionStart();
                selectionEnd = gsfInput.getSelectionEnd();
                // Empty text is allowed. Otherwise an invalid amount loses the character before
                // the cursor, normally the one just typed, or the first character when the cursor
                // is at the start. Deleting edits s and runs this watcher
                // again, so trimming repeats until the text is valid or empty.
                if(!gsfInput.getText().toString().equals("")&&!CommonUtils.isValidAmount(gsfInput.getText().toString())){
                    s.delete(Math.max(selectionStart - 1, 0), Math.max(selectionEnd, 1));
                }
            }
        });

        tcfInput=findViewById(R.id.tcf_val);
        tcfInput.setText("");
        tcfInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = tcfInput.getSelectionStart();
                selectionEnd = tcfInput.getSelectionEnd();
                // Same trimming rule as the gsf watcher, applied to the tcf input.
                if(!tcfInput.getText().toString().equals("")&&!CommonUtils.isValidAmount(tcfInput.getText().toString())){
                    s.delete(Math.max(selectionStart - 1, 0), Math.max(selectionEnd, 1));
                }
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, OK neither clears nor closes the dialog.
                if (callback != null) {
                    String tcf=tcfInput.getText().toString();
                    // Blank input is sent as "0.0", so the callback always gets a non-blank string
                    // for each amount.
                    if(StringUtils.isBlank(tcf))tcf="0.0";
                    String gsf=gsfInput.getText().toString();
                    if(StringUtils.isBlank(gsf))gsf="0.0";
                    callback.click(tcf,gsf);
                    // Clearing leaves the inputs empty for the next time the dialog is shown. The
                    // watchers accept empty text, so clearing triggers no trimming.
                    tcfInput.setText("");
                    gsfInput.setText("");
                    dismiss();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tcfInput.setText("");
                gsfInput.setText("");
                dismiss();
            }
        });


    }

    public void setCallback(@NonNull Callback callback) {
        this.callback = callback;
    }

    
    public interface Callback{
        void click(String tcf,String gsf);
    }
    /**
     * Written and read only inside one afterTextChanged call. Sharing them between the two inputs
     * does not carry values across fields.
     */
    private int selectionStart;
    private int selectionEnd;

}
