/*
 * Declares an empty class with no fields or methods.
 */
package com.zaltaren.driver.utils.voice.system;

public class TtsPlaceholder {
}
