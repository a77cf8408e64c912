/*
 * Presenter with no members of its own; it only inherits BasePresenter.
 */
package com.cysaria.fetalmonitor.data;

public class StubPresenter extends BasePresenter {
}
