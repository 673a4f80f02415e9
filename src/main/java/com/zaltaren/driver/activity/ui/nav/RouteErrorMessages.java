/*
 * Maps AMap route-calculation error codes to Chinese messages. The map is filled once in a static
 * initializer when the class loads and is only read afterwards.
 */
package com.zaltaren.driver.activity.ui.nav;

import com.amap.api.navi.model.AMapCalcRouteResult;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class RouteErrorMessages {

    /**
     * Keys are the integer error codes 2 through 28 except 5, which makes 26 entries; lookups with
     * any other code return null.
     */
    private static final Map<Integer, String> errorMessages = new HashMap();

    static {
        errorMessages.put(23, "单位时间内访问过于频繁");
        errorMessages.put(27, "无法躲避限行区域");
        errorMessages.put(9, "Buf数据格式错误");
        errorMessages.put(2, "网络超时或网络失败");
        errorMessages.put(20, "起点/终点/途经点的距离太长(驾车距离>6000km，步行距离>100km，骑行距离>1200km)");
        errorMessages.put(7, "算路服务端编码失败");
        errorMessages.put(6, "终点错误");
        errorMessages.put(28, "调用直接导航 没有算路 参数错误，缺失有效的导航路径，无法开始导航");
        errorMessages.put(11, "终点没有找到道路");
        errorMessages.put(10, "起点没有找到道路");
        errorMessages.put(12, "途径点没有找到道路");
        errorMessages.put(8, "路径数据缺乏预览数据");
        errorMessages.put(4, "请求协议非法");
        errorMessages.put(3, "起点错误");
        errorMessages.put(21, "途经点错误");
        errorMessages.put(16, "无权限访问此服务");
        errorMessages.put(18, "请求参数非法");
        errorMessages.put(13, "用户key非法或过期（请检查key是否正确）");
        errorMessages.put(22, "MD5安全码未通过验证,需要开发者判定key绑定的SHA1,package是否与sdk包里的一致");
        errorMessages.put(25, "使用路径规划服务接口时可能出现该问题，规划点（包括起点、终点、途经点）不在中国陆地范围内");
        errorMessages.put(26, "使用路径规划服务接口时可能出现该问题，路线计算失败，通常是由于道路起点和终点距离过长导致");
        errorMessages.put(17, "请求超出配额");
        errorMessages.put(14, "请求服务不存在");
        errorMessages.put(15, "请求服务响应错误");
        errorMessages.put(19, "未知错误(可能是由于连接的网络无法访问外网)");
        errorMessages.put(24, "请求中使用的key与绑定平台不符，例如：开发者申请的是js api的key，却用来调web服务接口");
    }

    public static final String getErrorMessage(int errorCode) {
        // The int is boxed to Integer for the lookup. An unmapped code such as 5 yields null,
        // which callers must handle.
        return errorMessages.get(errorCode);
    }

    public static final String getRouteErrorMessage(AMapCalcRouteResult routeResult) {
        String errorMessage = errorMessages.get(routeResult.getErrorCode());
        // isBlank treats a missing entry (null) as blank. An unmapped code such as 1 therefore
        // returns the fallback prefix followed by the SDK's error detail, while code 2 returns its
        // mapped message.
        if (StringUtils.isBlank(errorMessage)) {
            return "找到未知错误 >" + routeResult.getErrorDetail();
        } else {
            return errorMessage;
        }
    }
}
