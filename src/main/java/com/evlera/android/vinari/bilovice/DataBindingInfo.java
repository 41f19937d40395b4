/*
 * Empty marker class with no fields, methods or behavior.
 */
package com.evlera.android.vinari.bilovice;

public class DataBindingInfo {
}
