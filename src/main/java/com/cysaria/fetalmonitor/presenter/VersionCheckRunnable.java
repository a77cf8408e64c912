/*
 * Runnable that MainScreenPresenter posts with a delay. When run, it starts a new version check
 * that reports back to the same presenter.
 */
package com.cysaria.fetalmonitor.presenter;

import com.cysaria.fetalmonitor.manager.UpgradeManager;

class VersionCheckRunnable implements Runnable {

    final MainScreenPresenter presenter;

    VersionCheckRunnable(MainScreenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        UpgradeManager.getInstance().checkCurrentVersion(presenter);
    }

}
