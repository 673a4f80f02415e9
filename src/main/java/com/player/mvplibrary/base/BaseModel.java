package com.player.mvplibrary.base;

/**
 * Model为每个业务的数据提供层,一般每个业务对应一个独立的Model
 */
public interface BaseModel {
    //Model层只负责数据的加载与服务器的访问,联网操作一般放到Model层处理,然后将加载网络后的数据返回给Presenter.

}
