/*
 * Declares an empty class with no fields or methods.
 */
package com.zaltaren.driver.utils;

public class MiscUtils {
}
