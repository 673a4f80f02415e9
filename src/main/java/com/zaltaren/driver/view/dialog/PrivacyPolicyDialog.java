/*
 * Shows a policy dialog that cannot be cancelled, so only its two buttons close it. Two bracketed
 * titles found in the layout's text become coloured links, each opening ProtocolActivity with its
 * own code. Agreeing records acceptance in DriverCache and posts an RxBus event. Exiting clears
 * the flag and finishes every activity on the managed stack.
 */
package com.zaltaren.driver.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.player.mvplibrary.base.ActivityStackManager;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.ui.ProtocolActivity;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.view.text.LinkSpan;
import com.zaltaren.driver.view.text.OnTestViewClickListener;
import com.xuexiang.xui.widget.dialog.materialdialog.CustomMaterialDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xutil.resource.ResUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrivacyPolicyDialog extends CustomMaterialDialog {


    TextView contentText;

    public PrivacyPolicyDialog(Context context) {
        super(context);
    }

    /**
     * Both patterns mark up the same SpannableString, built from the text the layout provides. The
     * spans from the first title are therefore still present after the second title is linked.
     */
    private void setupLinks(final Context context) {
        SpannableString spannableString = new SpannableString(contentText.getText().toString());
        Pattern fuwu = Pattern.compile("《服务协议》");
        Pattern yinsi = Pattern.compile("《隐私政策》");

        applyLink(contentText, spannableString, fuwu, new LinkSpan(new OnTestViewClickListener() {
            @Override
            public void clickTestView() {
                // The first title opens ProtocolActivity with code 3, and the second with code 4.
                ProtocolActivity.launch(context, 3);
            }

            @Override
            public void setStyle(TextPaint textPaint) {
                // Links use the app's update colour without underline, replacing the default link
                // styling.
                textPaint.setColor(ResUtils.getColor(R.color.color_update));
                textPaint.setUnderlineText(false);
            }

        }));

        applyLink(contentText, spannableString, yinsi, new LinkSpan(new OnTestViewClickListener() {
            @Override
            public void clickTestView() {
                ProtocolActivity.launch(context, 4);
            }

            @Override
            public void setStyle(TextPaint textPaint) {
                textPaint.setColor(ResUtils.getColor(R.color.color_update));
                textPaint.setUnderlineText(false);
            }
        }));
    }


    @Override
    protected MaterialDialog.Builder getDialogBuilder(Context context) {
        // The true argument wraps the custom view in a scroll view. cancelable(false) blocks
        // back-press and outside-tap dismissal.
        return new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_privacy_protocol, true)
                .cancelable(false);
    }

    @Override
    protected void initViews(Context context) {
        contentText = findViewById(R.id.dsc_content);


        // Must run after contentText is found, because the link text is read from it.
        setupLinks(context);

        TextView okText = findViewById(R.id.pro_btn_ok);
        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DriverCache.setProtocolAccepted();
                RxBus.get().post("PRIVACY_POLICY_AGREE_PROTOCOL", new Bundle());
                dismiss();
            }
        });

        TextView exitButton = findViewById(R.id.pro_btn_exit);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DriverCache.clearProtocolAccepted();
                dismiss();
                // Dismissing first closes the dialog before the activities that host it are
                // finished.
                ActivityStackManager.getInstance().finishAllActivity();
            }
        });

    }

    /**
     * 支持点击超链接
     */
    private void applyLink(TextView tv, SpannableString sp, Pattern pattern, ClickableSpan clickableSpan) {
        // Every occurrence of the pattern gets its own copy of the span. Setting the same span
        // object again on a Spannable only moves it, so a shared instance would leave just the
        // last match clickable.
        Matcher linkMatcher = pattern.matcher(sp.toString());
        while (linkMatcher.find()) {
            String linkString = linkMatcher.group();
            // Skips zero-length matches, which would create an empty, unclickable span.
            if (!"".equals(linkString)) {
                int startPos = linkMatcher.start();
                int endPos = startPos + linkString.length();
                applySpan(tv, sp, startPos, endPos, copyOf(clickableSpan));
            }
        }
    }

    private static ClickableSpan copyOf(final ClickableSpan span) {
        // A new wrapper that forwards click and drawing to the given span, giving each range a
        // distinct span object.
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                span.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                span.updateDrawState(ds);
            }
        };
    }

    private void applySpan(TextView tv, SpannableString sp, int startPos, int endPos, ClickableSpan clickableSpan) {
        sp.setSpan(clickableSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The text is set again after each span, and LinkMovementMethod is required for
        // ClickableSpan clicks to reach onClick.
        tv.setText(sp);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }


}
