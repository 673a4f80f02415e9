/*
 * Declares an empty public class with no fields or methods.
 */
package com.zaltaren.driver.utils.extras;

public class EmptyHolder {
}
