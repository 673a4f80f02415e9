package com.obbedex.alertdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Static helpers that inflate a custom layout into an AlertDialog, show it and return it. Each is
 * synchronized on the class. Button taps never dismiss the dialog themselves; the listener
 * receives the dialog and must close it.
 */
public class MMAlertDialogUtils {

    /**
     * 显示普通提示弹窗
     *
     * @param context            上下文
     * @param title              标题
     * @param content            内容
     * @param cancle             左侧按钮文字，如果传空字符串则不显示
     * @param sure               右侧按钮文字，如果传空字符串则默认为“确定”
     * @param isOutSideCancle    点击空白处是否可以关闭
     * @param onCancelClickListener 取消回调
     * @param onSureClickListener   确定回调
     */
    public synchronized static AlertDialog showDialog(Context context, String title, String content, String cancle,
                                                      String sure, boolean isOutSideCancle, DialogInterface.OnClickListener onCancelClickListener,
                                                      DialogInterface.OnClickListener onSureClickListener) {
        final DialogInterface.OnClickListener finalCancleListener = onCancelClickListener;
        final DialogInterface.OnClickListener finalSureListener = onSureClickListener;
        final AlertDialog dialogFinal = new AlertDialog.Builder(context).create();
        // The back key cancels these dialogs only when a tap outside may close them: Android
        // closes on an outside tap only a dialog that is cancelable.
        dialogFinal.setCancelable(false);
        dialogFinal.setCanceledOnTouchOutside(isOutSideCancle);
        View dialogView = View.inflate(context, R.layout.alert_dialog, null);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_alert_title);
        TextView tvContent = (TextView) dialogView.findViewById(R.id.tv_alert_content);
        Button btnCancle = (Button) dialogView.findViewById(R.id.btn_alert_cancel);
        Button btnSure = (Button) dialogView.findViewById(R.id.btn_alert_ok);
        View mLine = dialogView.findViewById(R.id.v_alert_line);
        // A null or empty title hides the title view instead of showing an empty line.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        content = TextUtils.isEmpty(content) ? "" : content;
        tvContent.setText(content);
        // With no cancel text, both the cancel button and its divider are hidden and only the
        // confirm button remains. onCancelClickListener may then be null, since that button can't
        // be tapped.
        if (TextUtils.isEmpty(cancle)) {
            btnCancle.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        } else {
            btnCancle.setText(cancle);
        }
        btnSure.setText(TextUtils.isEmpty(sure) ? "确定" : sure);
        btnCancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Throws NullPointerException on tap if the cancel listener is null while the
                // button is visible.
                finalCancleListener.onClick(dialogFinal, AlertDialog.BUTTON_NEGATIVE);
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finalSureListener.onClick(dialogFinal, AlertDialog.BUTTON_POSITIVE);
            }
        });
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialogFinal.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogFinal.show();
        // Size is applied after show(), once the window exists: 290dp wide, with height wrapping
        // the content.
        dialogFinal.getWindow().setLayout(DensityUtils.dip2px(context, 290f), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogFinal.getWindow().setWindowAnimations(R.style.AnimMM);
        // Content is set after show() so it replaces the built-in AlertDialog layout that show()
        // installs.
        dialogFinal.setContentView(dialogView);
        return dialogFinal;
    }

    /**
     * 显示带图片的弹窗
     *
     * @param context            上下文
     * @param imageUrl           图片地址，如果是网络图片类型是http（会自动下载的且显示），图片必须存在sdcard为file类型，如果本地读取assets类型为file:///android_asset/apkName
     * @param isOutSideCancle    点击空白处是否可以关闭
     * @param onCancelClickListener 取消回调
     * @param onSureClickListener   确定回调 图片点击的监听
     */
    public synchronized static AlertDialog showDialogImage(Context context, String imageUrl, boolean isOutSideCancle,
                                                           DialogInterface.OnClickListener onCancelClickListener, DialogInterface.OnClickListener onSureClickListener) {
        final DialogInterface.OnClickListener finalCancleListener = onCancelClickListener;
        final DialogInterface.OnClickListener finalSureListener = onSureClickListener;
        final AlertDialog dialogFinal = new AlertDialog.Builder(context).create();
        dialogFinal.setCancelable(false);
        dialogFinal.setCanceledOnTouchOutside(isOutSideCancle);
        View dialogView = View.inflate(context, R.layout.alert_dialog_image, null);
        ImageView iv_image_sure = (ImageView) dialogView.findViewById(R.id.iv_alert_image_sure);
        ImageView iv_image_cancle = (ImageView) dialogView.findViewById(R.id.iv_alert_image_cancle);
        // With no URL, no load is started and the image view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(imageUrl).into(iv_image_sure);
        }
        // Tapping the image counts as confirm; both listeners must be non-null if their views can
        // be tapped.
        iv_image_sure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finalSureListener.onClick(dialogFinal, AlertDialog.BUTTON_POSITIVE);
            }
        });

        iv_image_cancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finalCancleListener.onClick(dialogFinal, AlertDialog.BUTTON_NEGATIVE);
            }
        });

        dialogFinal.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogFinal.show();
        dialogFinal.getWindow().setLayout(DensityUtils.dip2px(context, 290f), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogFinal.getWindow().setWindowAnimations(R.style.AnimMM);
        dialogFinal.setContentView(dialogView);
        return dialogFinal;
    }

    /**
     * 显示协议弹窗
     *
     * @param context            上下文
     * @param title              标题
     * @param loadUrl            content显示的网址：本地读取：file:///android_asset/apkName，如果读取网络https|http://www.xx.xx
     * @param checkContent       勾选框文字描述
     * @param sureBtnContent     确认按钮描述
     * @param isOutSideCancle    点击空白处是否可以关闭
     * @param onCancelClickListener 取消回调
     * @param onSureClickListener   确定回调
     * @param onCheckClickListener  勾选项点击监听
     */
    public synchronized static AlertDialog showDialogXieYi(Context context, String title, String loadUrl,
                                                           String sureBtnContent, String checkContent, boolean isOutSideCancle,
                                                           DialogInterface.OnClickListener onCancelClickListener,
                                                           DialogInterface.OnClickListener onSureClickListener,
                                                           DialogInterface.OnMultiChoiceClickListener onCheckClickListener) {
        final DialogInterface.OnClickListener finalCancleListener = onCancelClickListener;
        final DialogInterface.OnClickListener finalSureListener = onSureClickListener;
        final DialogInterface.OnMultiChoiceClickListener finalCheckListener = onCheckClickListener;
        final AlertDialog dialogFinal = new AlertDialog.Builder(context).create();
        dialogFinal.setCancelable(false);
        dialogFinal.setCanceledOnTouchOutside(isOutSideCancle);
        // The title always shows, using "提示" when none is given.
        title = TextUtils.isEmpty(title) ? "提示" : title;
        View dialogView = View.inflate(context, R.layout.alert_dialog_xieyi, null);
        TextView tv_title = (TextView) dialogView.findViewById(R.id.alert_tv_title);
        WebView mWebView = (WebView) dialogView.findViewById(R.id.alert_wv);
        // Final because the checkbox listener enables and disables it.
        final Button btn_sure = (Button) dialogView.findViewById(R.id.alert_btn);
        TextView tv_check_tip = (TextView) dialogView.findViewById(R.id.alert_tv_check);
        ImageView mIVFinish = (ImageView) dialogView.findViewById(R.id.alert_iv_finish);
        CheckBox cb = (CheckBox) dialogView.findViewById(R.id.alert_cb);
        tv_title.setText(title);
        btn_sure.setText(TextUtils.isEmpty(sureBtnContent) ? "确定" : sureBtnContent);
        tv_check_tip.setText(TextUtils.isEmpty(checkContent) ? "" : checkContent);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        WebSettings setting = mWebView.getSettings();
        // Text is scaled to 55 percent to fit the 290dp-wide dialog.
        setting.setTextZoom(55);
        setting.setJavaScriptEnabled(true);
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        mWebView.loadUrl(loadUrl);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finalSureListener.onClick(dialogFinal, AlertDialog.BUTTON_POSITIVE);
            }
        });
        mIVFinish.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finalCancleListener.onClick(dialogFinal, AlertDialog.BUTTON_NEGATIVE);
            }
        });
        // Confirm is enabled only while the box is checked. Its state before the first change
        // comes from the layout. The check listener gets index 0 on every change and must be
        // non-null.
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                finalCheckListener.onClick(dialogFinal, 0, isChecked);
                if (isChecked) {
                    btn_sure.setEnabled(true);
                } else {
                    btn_sure.setEnabled(false);
                }
            }
        });
        dialogFinal.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogFinal.show();
        dialogFinal.getWindow().setLayout(DensityUtils.dip2px(context, 290f), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogFinal.getWindow().setWindowAnimations(R.style.AnimMM);
        dialogFinal.setContentView(dialogView);
        return dialogFinal;
    }
}
