/*
 * Reads the stored templates for a keyword and emits them, or an empty list when none exist; it is
 * the first stage of TemplatePresenter.loadTemplates.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.fetalmonitor.bean.TemplateBean;
import com.cysaria.fetalmonitor.a.TemplateDao;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class LocalTemplateSource implements ObservableOnSubscribe<List<TemplateBean>> {
    final TemplatePresenter owner;
    final String keyword;

    LocalTemplateSource(TemplatePresenter owner, String keyword) {
        this.owner = owner;
        this.keyword = keyword;
    }

    @Override
    public void subscribe(ObservableEmitter<List<TemplateBean>> e) throws Exception {
        List<TemplateBean> templates = TemplateDao.loadTemplates(keyword);
        if (templates != null && templates.size() > 0) {
            e.onNext(templates);
        } else {
            // Emitting a list instead of an error lets CachedTemplateSource still add server
            // templates when nothing is stored.
            e.onNext(new ArrayList());
        }
    }
}
