/*
 * Handles the template screen's popup menu. The create item asks the TemplatePresenter for the
 * class list, and the handle item toggles the adapter's edit mode and relabels itself.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.presenter.TemplatePresenter;

class TemplateMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final TemplateActivity activity;

    TemplateMenuItemClickListener(TemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_template_create:
                ((TemplatePresenter) activity.presenter).loadClazzList();
                break;
            case R.id.action_template_handle:
                // The title is picked after toggling, so it names the action that undoes the new
                // state. Expanded shows the cancel-edit label, and collapsed shows the edit label.
                activity.templateAdapter.toggleExpanded();
                if (activity.templateAdapter.isExpanded()) {
                    activity.popupMenu.getMenu().findItem(R.id.action_template_handle).setTitle("取消编辑");
                } else {
                    activity.popupMenu.getMenu().findItem(R.id.action_template_handle).setTitle("编辑模板");
                }
                break;
            default:
                break;
        }
        return false;
    }
}
