/*
 * Empty fragment with a zero layout id and no view setup; PermissionBaseFragment supplies
 * everything else.
 */
package com.zaltaren.driver.fragment.ui.set;

import android.os.Bundle;

import com.zaltaren.driver.base.PermissionBaseFragment;

//占位Fragment
public class PlaceholderFragment extends PermissionBaseFragment {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
