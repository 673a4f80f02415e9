/*
 * Empty class with no members or behavior.
 */
package com.zaltaren.driver.activity.ui;

public class UiPlaceholder {

}
