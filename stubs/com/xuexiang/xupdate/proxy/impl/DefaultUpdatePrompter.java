/* Stand-in for XUpdate's DefaultUpdatePrompter and its two dialogs (XUpdate is not served here; the app's prompter
   names the dialogs through this class): a plain dialog shows the new version and what it brings; "升级" downloads
   it through the proxy with the progress in the dialog, "取消" closes it, or, when background updates are allowed,
   "后台更新" closes it while the download goes on. */
package com.xuexiang.xupdate.proxy.impl;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

import java.io.File;

public class DefaultUpdatePrompter {

    public void showPrompt(UpdateEntity updateEntity, IUpdateProxy updateProxy, PromptEntity promptEntity) {
        UpdateDialog.newInstance(updateEntity, updateProxy, promptEntity).show();
    }

    public static class UpdateDialog extends AlertDialog {
        private final UpdateEntity entity;
        private final IUpdateProxy proxy;
        private final PromptEntity prompt;

        UpdateDialog(Context context, UpdateEntity entity, IUpdateProxy proxy, PromptEntity prompt) {
            super(context);
            this.entity = entity;
            this.proxy = proxy;
            this.prompt = prompt;
            ImageView top = new ImageView(context);
            top.setImageResource(prompt.getTopResId());
            top.setAdjustViewBounds(true);
            setCustomTitle(top);
            setMessage("是否升级到" + entity.getVersionName() + "版本？\n新版本大小："
                    + Formatter.formatFileSize(context, entity.getSize()) + "\n\n" + entity.getUpdateContent());
            setCancelable(false);
            setButton(BUTTON_POSITIVE, "升级", (OnClickListener) null);
            setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
        }

        public static UpdateDialog newInstance(UpdateEntity entity, IUpdateProxy proxy, PromptEntity prompt) {
            return new UpdateDialog(proxy.getContext(), entity, proxy, prompt);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Button update = getButton(BUTTON_POSITIVE);
            Button cancel = getButton(BUTTON_NEGATIVE);
            update.setTextColor(prompt.getThemeColor());
            cancel.setTextColor(prompt.getThemeColor());
            cancel.setOnClickListener(v -> dismiss());
            update.setOnClickListener(v -> {
                update.setEnabled(false);
                cancel.setText("后台更新");
                cancel.setEnabled(prompt.isSupportBackgroundUpdate());
                proxy.startDownload(entity, new IUpdateHttpService.DownloadCallback() {
                    @Override
                    public void onStart() {
                        setMessage("正在下载…");
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        setMessage("正在下载 " + Math.round(progress * 100) + "%");
                    }

                    @Override
                    public void onSuccess(File file) {
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismiss();
                    }
                });
            });
        }
    }

    public static class UpdateFragmentDialog extends DialogFragment {
        private UpdateEntity entity;
        private IUpdateProxy proxy;
        private PromptEntity prompt;

        public static UpdateFragmentDialog newInstance(UpdateEntity entity, IUpdateProxy proxy, PromptEntity prompt) {
            UpdateFragmentDialog fragment = new UpdateFragmentDialog();
            fragment.entity = entity;
            fragment.proxy = proxy;
            fragment.prompt = prompt;
            return fragment;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            setCancelable(false);
            return new UpdateDialog(requireContext(), entity, proxy, prompt);
        }

        public void show(FragmentManager manager) {
            show(manager, "update");
        }
    }
}
