/*
 * A BasePresenter subclass that adds no members, so it has only what BasePresenter provides.
 */
package com.cysaria.fetalmonitor.data;

public class CrashReporterStub extends BasePresenter {
}
