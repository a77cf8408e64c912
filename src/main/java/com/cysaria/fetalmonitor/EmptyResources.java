/*
 * A final class with no fields or methods, holding nothing.
 */
package com.cysaria.fetalmonitor;

public final class EmptyResources {

}
