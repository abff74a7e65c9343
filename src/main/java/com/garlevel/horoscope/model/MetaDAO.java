/*
 * Declares an empty public model class with no fields or methods.
 */
package com.garlevel.horoscope.model;

public class MetaDAO {
}
