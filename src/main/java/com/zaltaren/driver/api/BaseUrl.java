package com.zaltaren.driver.api;

import com.zaltaren.driver.AppConfig;

/**
 * The backend's base URL. IUserService's paths are absolute, so only its host counts; the full
 * URLs of IAPIService and of the finance endpoints override it.
 */
public class BaseUrl {

    public static String getBaseUrlService() {
        return AppConfig.BASE_URL;
    }
}
