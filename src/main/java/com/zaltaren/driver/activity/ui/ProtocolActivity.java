/*
 * Shows one of four bundled HTML agreement pages in a WebView, chosen by an integer extra. launch
 * puts the extra into the intent, and initView reads it back, restricts the WebView settings, sets
 * the title and loads the matching asset page. onDestroy then empties and destroys the WebView.
 */
package com.zaltaren.driver.activity.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity;

/*
 * 协议页面
 */
public class ProtocolActivity extends AppBaseActivity {
    @BindView(R.id.web_protocol_ui)
    WebView webprotocol;//协议网页

    //启动协议页面
    public static void launch(Context context,int showType){
        Intent intent = new Intent(context,ProtocolActivity.class);
        // The key "showType" must match the one initView reads; only the values 1 to 4 select a
        // page.
        intent.putExtra("showType",showType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        webprotocol.setVisibility(View.VISIBLE);
        WebSettings settings = webprotocol.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptEnabled(false);
        settings.setAllowFileAccess(true);
        // Colour 0 is fully transparent, so whatever is behind the WebView shows through.
        webprotocol.setBackgroundColor(0);
        // Removes these three named JavaScript interfaces from the WebView, on top of JavaScript
        // being disabled above.
        webprotocol.removeJavascriptInterface("searchBoxJavaBridge_");
        webprotocol.removeJavascriptInterface("accessibility");
        webprotocol.removeJavascriptInterface("accessibilityTraversal");

        // A missing extra falls back to 1, the platform agreement; any value other than 1 to 4
        // leaves the title unset and loads no page.
        int showType = getIntent().getIntExtra("showType", 1);
        if (showType == 1) {
            setTitleText("司机平台协议");
            webprotocol.loadUrl("file:///android_asset/html/system_protocol.html");
        } else if (showType == 2) {
            setTitleText("驾驶员服务质量承诺书");
            webprotocol.loadUrl("file:///android_asset/html/driver_protocol.html");
        } else if (showType == 3) {
            setTitleText("平台服务协议");
            webprotocol.loadUrl("file:///android_asset/html/driver_service_protocol.html");
        } else if (showType == 4) {
            setTitleText("隐私政策");
            webprotocol.loadUrl("file:///android_asset/html/privacy_policy.html");

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is emptied and destroyed after super.onDestroy and must not be used after
        // this point.
        webprotocol.removeAllViews();
        webprotocol.destroy();
    }

    @Override
    protected void setStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.barcolorB).init();
    }



    @Override
    public boolean isSupportSwipeBack() {
        // Returns false, so this page does not support swipe-back.
        return false;
    }
}
