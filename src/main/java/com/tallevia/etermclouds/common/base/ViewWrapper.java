/*
 * Base for helpers that wrap a single view object and act on it.
 */
package com.tallevia.etermclouds.common.base;

public abstract class ViewWrapper<VIEW> {
    protected VIEW view;

    public ViewWrapper(VIEW view) {
        this.view = view;
    }
}
