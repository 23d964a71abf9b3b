package com.tallevia.etermclouds;

/** Binding variable ids. The bindings use the variable ids as literal ints; 0 means every property. */
public class BR {
    public static final int _all = 0;
}
