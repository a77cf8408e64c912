/*
 * Manages a template list for one type, read from the view by loadTemplates. onTemplatesLoaded
 * sorts the model's result, caches it in templates and fills the adapter. Filtering, selection and
 * add, update and delete work against that cache. Each edit shows a success or error toast and
 * then reloads through loadTemplatesWithCache, so the list returns via onTemplatesLoaded.
 * templateType is set only in loadTemplates, so that call must come before the other model calls.
 */
package com.cysaria.fetalmonitor.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.cysaria.fetalmonitor.bean.TemplateBean;
import com.cysaria.fetalmonitor.data.TemplateCallback;
import com.cysaria.fetalmonitor.mvp.view.TemplateView;
import com.cysaria.fetalmonitor.widget.custom.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TemplatePresenter extends BasePresenter<TemplateView, com.cysaria.fetalmonitor.data.TemplatePresenter> implements TemplateCallback {

    /**
     * Last list from onTemplatesLoaded, sorted by clazzId; null until the first load.
     */
    private List<TemplateBean> templates;
    private String templateType;

    @Override
    public void onFailure() {
        view.hideLoading();
        view.showDbError();
    }

    public void selectTemplate(int position) {
        // A null item or empty template text leaves the screen open. Otherwise the text goes back
        // under EXTRA_TEMPLATE and the activity finishes; the view's context must be an Activity
        // for the casts.
        TemplateBean item = view.getTemplateAdapter().getTemplate(position);
        if (item != null) {
            String template = item.getTemplate();
            if (!TextUtils.isEmpty(template)) {
                Intent intent = new Intent().putExtra("EXTRA_TEMPLATE", template);
                ((Activity) view.getContext()).setResult(Activity.RESULT_OK, intent);
                ((Activity) view.getContext()).finish();
            }
        }
    }

    public void showEditDialog(TemplateBean item) {
        List<String> clazzList = model.getTemplateNames(templateType);
        view.showEditDialog(item, clazzList);
    }

    public void filterTemplates(String query) {
        List<TemplateBean> filterList = new ArrayList<>();
        // Needs templates to be loaded. Matching is a case-sensitive substring test on class name
        // or text, so "ab" matches "Tab" but not "AB", and an empty query matches every item.
        for (TemplateBean bean : templates) {
            String className = bean.getClazz();
            String template = bean.getTemplate();
            if (className.contains(query) || template.contains(query)) {
                filterList.add(bean);
            }
        }

        if (filterList.size() > 0) {
            view.showTemplateList();
            view.getTemplateAdapter().setTemplates(filterList);
            view.collapseItem(0);
        } else {
            view.showNoMatch();
        }
    }

    public void addTemplate(String clazzName, String template) {
        TemplateBean bean = new TemplateBean();
        // The id is looked up from the class name so the new bean sorts with its class.
        long clazzId = model.findClazzId(templateType, clazzName);
        bean.setClazzId(clazzId);
        bean.setClazz(clazzName);
        bean.setTemplate(template);
        bean.setCanHandle(true);
        boolean addSuccess = model.addTemplate(templateType, bean);
        if (addSuccess) {
            ToastUtils.showSuccess("添加模板成功");
        } else {
            ToastUtils.showError("添加模板失败");
        }
        model.loadTemplatesWithCache(templateType, this);
    }

    @Override
    protected com.cysaria.fetalmonitor.data.TemplatePresenter createModel() {
        return createTemplateModel();
    }


    @Override
    public void onTemplatesLoaded(List<TemplateBean> list) {
        // Sorts the model's list in place. An empty result calls redirectToSplashIfNeeded instead
        // of filling the adapter.
        Collections.sort(list, new TemplateComparator(this));
        templates = list;
        view.hideLoading();
        if (templates.size()<=0) {
            view.redirectToSplashIfNeeded();
        } else {
            view.getTemplateAdapter().setTemplates(templates);
            view.showTemplateList();
        }
    }

    protected com.cysaria.fetalmonitor.data.TemplatePresenter createTemplateModel() {
        return new com.cysaria.fetalmonitor.data.TemplatePresenter();
    }

    public void deleteTemplate(TemplateBean item) {
        boolean deleteSuccess = model.removeTemplate(templateType, item);
        if (deleteSuccess) {
            ToastUtils.showSuccess("模板删除成功");
        } else {
            ToastUtils.showError("模板删除失败");
        }
        model.loadTemplatesWithCache(templateType, this);
    }

    public void updateTemplate(TemplateBean item) {
        // The id is re-derived from the item's current class name before saving.
        long clazzId = model.findClazzId(templateType, item.getClazz());
        item.setClazzId(clazzId);
        boolean updateSuccess = model.updateTemplate(templateType, item);
        if (updateSuccess) {
            ToastUtils.showSuccess("更新模板成功");
        } else {
            ToastUtils.showError("更新模板失败");
        }
        model.loadTemplatesWithCache(templateType, this);
    }

    public void loadTemplates() {
        templateType = view.getWhichTable();
        if (TextUtils.isEmpty(templateType)) {
            view.showNoTemplate();
        } else {
            view.showLoading();
            model.loadTemplates(templateType, this);
        }
    }

    public void loadClazzList() {
        List<String> clazzList = model.getTemplateNames(templateType);
        view.showCreateDialog(clazzList);
    }

    public void refreshTemplates() {
        // Reuses a non-empty cache; otherwise does a full load, which also re-reads the template
        // type.
        if (templates != null && templates.size()>0) {
            view.showTemplateList();
            view.getTemplateAdapter().setTemplates(templates);
        } else {
            loadTemplates();
        }
    }
}
