/*
 * Callbacks for the template screen: the view supplies its adapter, context and table name. A
 * presenter reports loading, database errors, no templates or no match, and opens create or edit
 * dialogs with the class names.
 */
package com.cysaria.fetalmonitor.mvp.view;

import android.content.Context;
import com.cysaria.fetalmonitor.adapter.TemplateAdapter;
import com.cysaria.fetalmonitor.bean.TemplateBean;
import java.util.List;

public interface TemplateView extends BaseView {
    void showLoading();

    void hideLoading();

    void showDbError();

    TemplateAdapter getTemplateAdapter();

    Context getContext();

    void showEditDialog(TemplateBean template, List<String> classNames);

    void showTemplateList();

    void collapseItem(int pos);

    void showNoMatch();

    void redirectToSplashIfNeeded();

    String getWhichTable();

    void showNoTemplate();

    void showCreateDialog(List<String> classNames);

    void onLoadComplete();
}
