/*
 * Alarm actions whose ordinals 0, 1 and 2 select NotificationScheduler's create, update and cancel
 * branches.
 */
package com.garlevel.horoscope.model;

public enum AlarmAction {
    CREATE,
    UPDATE,
    CANCEL
}
