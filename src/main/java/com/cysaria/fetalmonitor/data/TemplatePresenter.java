/*
 * Loads, merges and edits templates for a category. loadTemplates reads the stored templates, then
 * fetches a server term tree, converts it with buildTemplates and caches the result in templates.
 * loadTemplatesWithCache appends whatever is cached there instead of asking the server again. The
 * add, update, remove and lookup methods call TemplateDao directly on the calling thread.
 */
package com.cysaria.fetalmonitor.data;

import android.text.TextUtils;

import com.cysaria.fetalmonitor.bean.TemplateBean;
import com.cysaria.fetalmonitor.a.TemplateDao;
import com.cysaria.ksoap.client.fem.entity.EmrExpressTerms;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class TemplatePresenter extends BasePresenter {
    /**
     * Server templates from the last fetched tree; null until set, and each fetch replaces the
     * list rather than appending to it.
     */
    List<TemplateBean> templates;
    /**
     * Class id counter for server classes, raised once per top-level term and never reset, so ids
     * keep rising across fetches; the first class gets Integer.MIN_VALUE + 2.
     */
    private long lastClazzId = Integer.MIN_VALUE + 1;

    private DisposableObserver<List<TemplateBean>> createTemplateObserver(TemplateCallback templateCallback) {
        return new TemplateObserver(this, templateCallback);
    }

    // Top-level terms (no parent or parent "0") become classes; their children become the templates,
    // a class without children is used as its own template
    List<TemplateBean> buildTemplates(List<EmrExpressTerms> emrExpressTerms) {
        List<TemplateBean> templateBeans = new ArrayList<>();
        TemplateBean templateBean;
        // Example: term A (id "1", parent "0"), terms B and C (parent "1") and term D (no parent)
        // give two beans of class A with templates B and C, then one bean for D whose template is
        // D's own expression; A and D get consecutive class ids.
        for (EmrExpressTerms terms : emrExpressTerms) {
            if (TextUtils.isEmpty(terms.getParentId()) || terms.getParentId().equals("0")) {
                String parentId = terms.getId();
                String clazzName = terms.getExpression();
                lastClazzId += 1;
                long clazzId = lastClazzId;
                int size = 0;
                // The whole list is scanned again for each class, so a child is matched by exact
                // parentId string and the cost grows with the square of the list size.
                for (EmrExpressTerms t : emrExpressTerms) {
                    if (!TextUtils.isEmpty(t.getParentId()) && t.getParentId().equals(parentId)) {
                        size += 1;
                        String content = t.getExpression();
                        templateBean = new TemplateBean();
                        templateBean.setClazzId(clazzId);
                        templateBean.setClazz(clazzName);
                        templateBean.setTemplate(content);
                        templateBean.setCanHandle(false);
                        templateBeans.add(templateBean);
                    }
                }
                if (size == 0) {
                    templateBean = new TemplateBean();
                    templateBean.setClazzId(clazzId);
                    templateBean.setClazz(clazzName);
                    templateBean.setTemplate(clazzName);
                    templateBean.setCanHandle(false);
                    templateBeans.add(templateBean);
                }
            }
        }
        return templateBeans;
    }

    private Observable<List<TemplateBean>> loadLocalTemplates(String keyword) {
        return Observable.create(new LocalTemplateSource(this, keyword)).flatMap(new TemplateMerger(this, keyword));
    }

    private Observable<List<TemplateBean>> loadCachedTemplates(String keyword) {
        return Observable.create(new CombinedTemplateSource(this, keyword));
    }

    /**
     * Returns the class id of the first stored template whose class name matches; otherwise
     * returns the largest class id seen plus one, with a floor of 1. Example: ids 3 and 5 with no
     * match give 6, and an empty category gives 1.
     */
    public long findClazzId(String category, String clazzName) {
        long maxClazzId = 0;
        for (TemplateBean templateBean : TemplateDao.loadTemplates(category)) {
            if (maxClazzId < templateBean.getClazzId()) {
                maxClazzId = templateBean.getClazzId();
            }
            if (templateBean.getClazz().equals(clazzName)) {
                return templateBean.getClazzId();
            }
        }
        return maxClazzId + 1;
    }

    public List<String> getTemplateNames(String category) {
        return TemplateDao.loadCategories(category);
    }

    /**
     * Errors from CachedTemplateSource, when there is no tree and nothing stored, reach the
     * callback as onFailure.
     */
    public void loadTemplates(String keyword, TemplateCallback callback) {
        compositeDisposable.add(loadLocalTemplates(keyword).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(createTemplateObserver(callback)));
    }

    public boolean addTemplate(String category, TemplateBean templateBean) {
        return TemplateDao.insert(category, templateBean);
    }

    public void loadTemplatesWithCache(String keyword, TemplateCallback callback) {
        compositeDisposable.add(loadCachedTemplates(keyword).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(createTemplateObserver(callback)));
    }

    public boolean updateTemplate(String category, TemplateBean templateBean) {
        return TemplateDao.update(category, templateBean);
    }

    public boolean removeTemplate(String category, TemplateBean templateBean) {
        return TemplateDao.delete(category, templateBean);
    }
}
