/*
 * An empty class with no fields or methods.
 */
package com.zaltaren.driver.activity.ui.citycar.nav;

public class CityCarNavPlaceholder {
}
