/*
 * Shows a debug dialog whose controls write straight into DriverCache. The spinner's selected item
 * is stored as the test base URL, and the switch stores the emulator flag. Both take effect on
 * change, so OK and cancel only close the dialog.
 */
package com.zaltaren.driver.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.zaltaren.driver.R;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.ToastUtils;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.xuexiang.xui.widget.dialog.materialdialog.CustomMaterialDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

public class TestDebugDialog extends CustomMaterialDialog {
    public TestDebugDialog(Context context) {
        super(context);
    }

    @Override
    protected MaterialDialog.Builder getDialogBuilder(Context context) {
        return new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_test_debug, false);
    }

    @Override
    protected void initViews(Context context) {
        MaterialSpinner spinner = findViewById(R.id.test_dubeg_url);
        spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // The item is turned into a string once for the toast and again for storage, so
                // both use the same text.
                ToastUtils.showNormal(String.valueOf(item));
                DriverCache.setTestBaseUrl(String.valueOf(item));

            }
        });

        SwitchButton switchButton = findViewById(R.id.test_dubeg_nav);
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stored on every toggle, before the toast confirms the new value.
                DriverCache.setEmulator(isChecked);

                ToastUtils.showNormal(String.valueOf(isChecked));

            }
        });

        // Neither button undoes or commits anything, since changes were saved as they were made.
        findViewById(R.id.test_btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.test_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
    }
}
