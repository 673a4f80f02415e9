package com.zaltaren.driver.utils;

import com.zaltaren.driver.activity.data.model.DriverHomeInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 常用工具：登录令牌、司机信息缓存、号码与金额校验、文字处理
 */
public class CommonUtils {

    // 图片上传大小上限 5M
    private static final long MAX_IMAGE_SIZE = 5 * 1024 * 1024;

    /**
     * 登录时 DriverCache.saveQueryToken 存下的令牌，未登录为空串
     */
    public static String getQueryToken() {
        return KvStoreUtils.getString("QUERY_TOKEN", "");
    }

    /**
     * DriverCache.saveDriverHomeInfo 存下的司机信息，没有时返回 null
     */
    public static DriverHomeInfo getDriverHomeInfo() {
        return GsonUtils.fromJson(KvStoreUtils.getString("OBJECT_DEIVER_HOME_INFO", null), DriverHomeInfo.class);
    }

    /**
     * 11 位、以 1 开头的手机号
     */
    public static boolean isValidPhoneNumber(String phone) {
        return phone != null && phone.trim().matches("1\\d{10}");
    }

    /**
     * 金额：数字，最多一个小数点，小数点后最多两位（输入中的 "12." 也算）
     */
    public static boolean isValidAmount(String amount) {
        return amount != null && amount.matches("\\d+(\\.\\d{0,2})?");
    }

    /**
     * 138****1234
     */
    public static String maskPhoneNumber(String phone) {
        if (phone == null || phone.length() < 11) {
            return StringUtils.defaultString(phone);
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static String lastFourChars(String text) {
        return StringUtils.right(StringUtils.defaultString(text), 4);
    }

    /**
     * 每 lineLength 个字换一行
     */
    public static String wrapText(int lineLength, String text) {
        StringBuilder builder = new StringBuilder(StringUtils.defaultString(text));
        for (int i = lineLength; i < builder.length(); i += lineLength + 1) {
            builder.insert(i, '\n');
        }
        return builder.toString();
    }

    public static String[] iteratorToStringArray(Iterator<String> iterator) {
        List<String> list = new ArrayList<>();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list.toArray(new String[0]);
    }

    /**
     * 只接受 JPG、PNG 图片
     */
    public static boolean isImageFile(String path) {
        String lower = StringUtils.lowerCase(path);
        return lower != null && (lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png"));
    }

    public static boolean isFileTooLarge(String path) {
        return new File(path).length() > MAX_IMAGE_SIZE;
    }
}
