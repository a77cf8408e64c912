/*
 * Serves as the flatMap step of TemplatePresenter.loadTemplates: each local template list becomes
 * a CachedTemplateSource that adds server templates for the keyword. The keyword is kept here for
 * that source to read.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.fetalmonitor.bean.TemplateBean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class TemplateMerger implements Function<List<TemplateBean>, ObservableSource<List<TemplateBean>>> {
    final TemplatePresenter owner;
    final String keyword;

    TemplateMerger(TemplatePresenter owner, String keyword) {
        this.owner = owner;
        this.keyword = keyword;
    }

    /**
     * A new source is made for each emission, and nothing runs until flatMap subscribes to it.
     */
    public ObservableSource<List<TemplateBean>> combineWithTemplates(List<TemplateBean> cachedTemplates) throws Exception {
        return Observable.create(new CachedTemplateSource(this, cachedTemplates));
    }

    @Override
    public ObservableSource<List<TemplateBean>> apply(List<TemplateBean> value) throws Exception {
        return combineWithTemplates(value);
    }
}
