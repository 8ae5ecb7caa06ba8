/*
 * Base for filters with type -1, no file source or options, and no intensity setting.
 */
package com.nordetix.filter.opengl;

public abstract class DefaultFilter extends ShaderFilter {

    public DefaultFilter() {
        super(-1, false,null);
    }
    @Override
    public boolean usesIntensity() {
        return false;
    }
}
