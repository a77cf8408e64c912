/*
 * Emits the locally stored templates for a keyword followed by any server templates an earlier
 * loadTemplates stored on the presenter, with no network request.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.fetalmonitor.bean.TemplateBean;
import com.cysaria.fetalmonitor.a.TemplateDao;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class CombinedTemplateSource implements ObservableOnSubscribe<List<TemplateBean>> {
    final TemplatePresenter owner;
    final String keyword;

    CombinedTemplateSource(TemplatePresenter owner, String keyword) {
        this.owner = owner;
        this.keyword = keyword;
    }

    @Override
    public void subscribe(ObservableEmitter<List<TemplateBean>> e) throws Exception {
        List<TemplateBean> templates = TemplateDao.loadTemplates(keyword);
        // Append the server templates loaded earlier, if any
        if (owner.templates != null) {
            templates.addAll(owner.templates);
        }
        // An empty result is still emitted as an empty list, so subscribers get onNext rather than
        // an error.
        if (templates != null && templates.size() > 0) {
            e.onNext(templates);
        } else {
            e.onNext(new ArrayList());
        }
    }
}
