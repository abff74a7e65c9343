/*
 * Unchecked exception thrown when SettingsManager is requested before it is initialized.
 */
package com.garlevel.horoscope.exceptions;

public class SettingManagerNotInitializedException extends RuntimeException {
    public SettingManagerNotInitializedException(String message) {
        super(message);
    }
}
