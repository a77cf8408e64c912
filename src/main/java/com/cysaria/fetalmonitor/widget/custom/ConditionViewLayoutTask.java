package com.cysaria.fetalmonitor.widget.custom;

/**
 * Runs once the condition panel is laid out: the OK button comes to the front of the panel.
 */
class ConditionViewLayoutTask implements Runnable {
    final MoreConditionView view;

    ConditionViewLayoutTask(MoreConditionView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.okButton.bringToFront();
    }
}
