/*
 * Turns the server's JSON into an UpdateEntity with Gson and scales the size by 1024. For example,
 * a reported size of 2048 becomes 2,097,152, which download progress then uses as its fallback
 * total.
 */
package com.zaltaren.driver.update;

import com.zaltaren.driver.utils.GsonUtils;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

public class UpdateJsonParser implements IUpdateParser {

    /**
     * 解析服务端返回的Json数据，并转成UpdateEntity实体类对象
     *
     * @param json 后台返回的json数据
     * @return 最新版本信息的实体对象
     */
    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        UpdateEntity updateEntity = GsonUtils.fromJson(json, UpdateEntity.class);
        // 后台返回的文件大小乘以1024
        updateEntity.setSize(updateEntity.getSize()* 1024);
        return updateEntity;
    }

}
