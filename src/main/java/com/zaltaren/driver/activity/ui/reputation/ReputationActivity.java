/*
 * Shows a reputation value handed in through an intent extra, with a fixed title text, title bar
 * colour and status bar colour.
 */
package com.zaltaren.driver.activity.ui.reputation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity;

/**
 * 口碑值页面，展示传入的口碑值。
 */
public class ReputationActivity extends AppBaseActivity {

    @BindView(R.id.progress_text_main)
    TextView mProTxtVal;
    private static final String EXTRA_VAL = "KBZ_VAL";

    /**
     * The value travels as a string extra under EXTRA_VAL, which initView reads back.
     */
    public static void start(final Context context, String kouVal) {
        final Intent intent = new Intent(context, ReputationActivity.class);
        intent.putExtra(EXTRA_VAL, kouVal);
        context.startActivity(intent);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The text is shown exactly as passed, with no parsing; mProTxtVal is assigned by
        // ReputationActivity_ViewBinding.
        String kouVal = getIntent().getStringExtra(EXTRA_VAL);
        mProTxtVal.setText(kouVal);
        setTitleBarBackgroundColor(Color.parseColor("#444271"));
        setTitleText("口碑值");
    }

    @Override
    protected void setStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.cl_427).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reputation;
    }
}
