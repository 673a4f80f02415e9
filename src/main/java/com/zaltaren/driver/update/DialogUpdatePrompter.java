/*
 * Shows the update prompt for the update framework in one of two forms, picked by how the prompter
 * was built. Built with a FragmentManager, it shows an UpdateFragmentDialog through that manager;
 * built with the no-argument constructor, it shows a standalone UpdateDialog.
 */
package com.zaltaren.driver.update;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdatePrompter;

public class DialogUpdatePrompter extends DefaultUpdatePrompter {

    /**
     * Stays null when the no-argument constructor is used, which sends showPrompt to the
     * standalone dialog.
     */
    private FragmentManager fragmentManager;

    public DialogUpdatePrompter() {

    }

    /**
     * 通过 FragmentDialog 的形式显示弹窗
     *
     * @param fragmentManager Fragment管理器
     */
    public DialogUpdatePrompter(@NonNull FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * 显示版本更新提示对话框
     *
     * @param updateEntity 新版本信息
     * @param updateProxy  版本更新代理接口
     * @param promptEntity 提示界面的数据
     */
    @Override
    public void showPrompt(@NonNull UpdateEntity updateEntity, @NonNull IUpdateProxy updateProxy, @NonNull PromptEntity promptEntity) {
        // Each dialog factory gets the same three arguments, so the update and proxy data reach
        // the dialog unchanged either way.
        if (fragmentManager != null) {
            UpdateFragmentDialog.newInstance(updateEntity, updateProxy, promptEntity).show(fragmentManager);
        } else {
            UpdateDialog.newInstance(updateEntity, updateProxy, promptEntity).show();
        }
    }



}
