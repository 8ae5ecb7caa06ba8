/*
 * Two image orientation classes; BaseFragment maps wider-than-tall sizes to FOUR_THREE and all
 * others to THREE_FOUR.
 */
package com.nordetix.photoold.gallery;

public enum AspectRatio{
    THREE_FOUR,
    FOUR_THREE
}
