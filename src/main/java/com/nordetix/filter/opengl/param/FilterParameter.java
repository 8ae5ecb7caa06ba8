package com.nordetix.filter.opengl.param;

/**
 * One extra parameter of a pipeline filter.
 */
public class FilterParameter {
}
