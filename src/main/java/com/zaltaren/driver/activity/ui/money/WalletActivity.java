/*
 * A screen subclass whose layout id is 0 and whose view setup is empty, so it adds no content or
 * behavior of its own.
 */
package com.zaltaren.driver.activity.ui.money;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zaltaren.driver.activity.AppBaseActivity;

public class WalletActivity extends AppBaseActivity {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

}
