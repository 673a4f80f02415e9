/*
 * Empty public class with no fields or methods, so it holds no state and performs no work.
 */
package com.zaltaren.driver.h;

public class StubB {
}
