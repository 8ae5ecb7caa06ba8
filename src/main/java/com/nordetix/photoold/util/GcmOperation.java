package com.nordetix.photoold.util;

/**
 * Handed to the push service's helper at start; the app asks nothing more of it.
 */
public class GcmOperation {
}
