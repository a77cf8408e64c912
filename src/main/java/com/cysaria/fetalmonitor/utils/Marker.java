/*
 * Empty interface: it declares no methods or constants at all.
 */
package com.cysaria.fetalmonitor.utils;

public interface Marker {
}
