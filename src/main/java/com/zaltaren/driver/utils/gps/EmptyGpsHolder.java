/*
 * Declares a public class with no fields or methods.
 */
package com.zaltaren.driver.utils.gps;

public class EmptyGpsHolder {
}
