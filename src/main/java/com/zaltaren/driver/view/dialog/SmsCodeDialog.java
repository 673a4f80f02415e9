/*
 * Shows a verification-code dialog that displays the driver's masked phone number and starts a
 * 60-second resend countdown as soon as it is built. OK requires a non-blank code before passing
 * it to the callback and closing. The resend button asks the callback to send a new code and
 * restarts the countdown.
 */
package com.zaltaren.driver.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.CodeCountDownTimer;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.ToastUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.CustomMaterialDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import org.apache.commons.lang3.StringUtils;

public class SmsCodeDialog extends CustomMaterialDialog {
    protected Callback callback;
    TextView okButton;
    TextView cancelButton;
    TextView codeInput;
    TextView sendButton;
    TextView phoneText;

    public SmsCodeDialog(Context context) {
        super(context);
    }

    @Override
    protected MaterialDialog.Builder getDialogBuilder(Context context) {
        return new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_sms_code, false);
    }

    @Override
    protected void initViews(Context context) {
        phoneText = findViewById(R.id.dsc_phone);
        // The phone number comes from the cached driver home info and is shown masked.
        phoneText.setText(String.format("短信已发送至%s", CommonUtils.maskPhoneNumber(CommonUtils.getDriverHomeInfo().getDriverMobile())));
        codeInput = findViewById(R.id.dsc_sms_code);
        sendButton = findViewById(R.id.dsc_time_btn);

        okButton = findViewById(R.id.dsc_btn_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code=codeInput.getText().toString();
                // A blank code shows an error and keeps the dialog open. With no callback set, a
                // filled code also leaves it open.
                if(StringUtils.isBlank(code)){
                    ToastUtils.showError("请输入验证码");
                    return;
                }
                if (callback != null) {
                    callback.click(codeInput.getText().toString());
                    dismiss();
                }
            }
        });
        cancelButton = findViewById(R.id.dsc_btn_cancle);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.sendSmsCode();
                    // The countdown restarts only when a callback exists to send the code.
                    startCountdown();
                }
            }
        });
        // The countdown starts when the views are set up, matching the text that says the SMS was
        // already sent.
        startCountdown();

    }

    public void setCallback(@NonNull Callback callback) {
        this.callback = callback;
    }

    private void startCountdown() {
        // Each call creates a new timer on sendButton: 60 s in total, ticking every 1 s.
        CodeCountDownTimer timer = new CodeCountDownTimer(sendButton, 60000L, 1000L);
        timer.start();
    }
    public interface Callback {
        void click(String value);
        void sendSmsCode();
    }
}
