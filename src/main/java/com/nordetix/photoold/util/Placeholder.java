/*
 * Declares an empty public class with no fields or methods.
 */
package com.nordetix.photoold.util;

public class Placeholder {
}
