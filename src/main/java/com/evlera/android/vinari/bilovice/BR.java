/*
 * Holds binding identifiers; only _all is defined, fixed at zero.
 */
package com.evlera.android.vinari.bilovice;

public class BR {

    public static final int _all = 0;

}
