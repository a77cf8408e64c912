/*
 * Fetches a server term tree chosen by the presenter's keyword, turns it into templates, stores
 * them on the presenter and emits the local templates followed by the server ones. Without a tree
 * it emits the local list alone, or an error when that list is empty.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.fetalmonitor.bean.TemplateBean;
import com.cysaria.ksoap.client.fem.entity.EmrExpressTerms;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class CachedTemplateSource implements ObservableOnSubscribe<List<TemplateBean>> {
    final TemplateMerger owner;
    final List cachedTemplates;

    CachedTemplateSource(TemplateMerger owner, List cachedTemplates) {
        this.owner = owner;
        this.cachedTemplates = cachedTemplates;
    }

    @Override
    public void subscribe(ObservableEmitter<List<TemplateBean>> e) throws Exception {
        List<EmrExpressTerms> emrExpressTerms = null;
        // Only the two diagnose keywords, compared ignoring case, fetch a tree; any other keyword
        // leaves emrExpressTerms null and takes the local-only branch.
        if (owner.keyword.equalsIgnoreCase("diagnose_analysis")) {
            emrExpressTerms = FetalMonitorApplication.getInstance().getSoapClient().showTree("finding");
        } else if (owner.keyword.equalsIgnoreCase("diagnose_propose")) {
            emrExpressTerms = FetalMonitorApplication.getInstance().getSoapClient().showTree("conclusion");
        }
        if (emrExpressTerms == null) {
            if (cachedTemplates != null && cachedTemplates.size() > 0) {
                e.onNext(cachedTemplates);
            } else {
                e.onError(new Throwable("没有模板"));
            }
        } else {
            // Stored on the presenter so a later loadTemplatesWithCache can append these server
            // templates without another request.
            owner.owner.templates = owner.owner.buildTemplates(emrExpressTerms);
            List<TemplateBean> templateBeans = new ArrayList<>();
            templateBeans.addAll(cachedTemplates);
            templateBeans.addAll(owner.owner.templates);
            e.onNext(templateBeans);
        }
    }
}
