/*
 * Search bar callback for the template screen. Non-empty text goes to the presenter as a filter,
 * while null or empty text asks it to refresh the templates.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.text.TextUtils;

import com.cysaria.fetalmonitor.presenter.TemplatePresenter;
import com.cysaria.fetalmonitor.widget.custom.SearchBarListener;

class TemplateSearchListener implements SearchBarListener {
    final TemplateActivity activity;

    TemplateSearchListener(TemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch(String content) {
        if (!TextUtils.isEmpty(content)) {
            ((TemplatePresenter) activity.presenter).filterTemplates(content);
        } else {
            ((TemplatePresenter) activity.presenter).refreshTemplates();
        }
    }
}
