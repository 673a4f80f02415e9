package com.zaltaren.driver;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 应用的 Glide 模块
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
    /**
     * @return false, 不解析清单中声明的 Glide 模块
     */
    @Override
    public boolean isManifestParsingEnabled() {
        // Any Glide module declared in the manifest is ignored, so only this annotated module
        // applies.
        return false;
    }
}
