/*
 * An empty class with no fields or methods.
 */
package com.zaltaren.driver.utils.voice.baidu;

public class BaiduTtsConfig {
}
