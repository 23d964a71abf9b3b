/*
 * Abstract serializable root for the model value objects, adding no state beyond a fixed
 * serialVersionUID.
 */
package com.tallevia.etermclouds.common.model;

import java.io.Serializable;

/**
 *
 * The base vo
 *
 */
public abstract class BaseVO implements Serializable {
    private static final long serialVersionUID = -8410243232023473695L;

    public BaseVO() {
        super();
    }
}
