/*
 * Parses the reply into an UpgradeVersionBean holding the installed app version, the server's
 * version and the download URL, and emits it.
 */
package com.cysaria.fetalmonitor.manager;

import com.cysaria.fetalmonitor.bean.UpgradeVersionBean;
import com.cysaria.fetalmonitor.utils.AppUtils;

import org.json.JSONObject;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class VersionJsonParser implements ObservableOnSubscribe<UpgradeVersionBean> {
    final VersionJsonMapper mapper;
    final String json;

    VersionJsonParser(VersionJsonMapper mapper, String json) {
        this.mapper = mapper;
        this.json = json;
    }

    @Override
    public void subscribe(ObservableEmitter<UpgradeVersionBean> emitter) throws Exception {
        // Malformed JSON throws here and reaches VersionCheckSubscriber.onError through
        // Observable.create.
        JSONObject obj = new JSONObject(json);
        // optString does not throw on a missing key, so a reply lacking version or url still
        // produces a bean.
        String version = obj.optString("version");
        String url = obj.optString("url");
        UpgradeVersionBean bean = new UpgradeVersionBean();
        bean.setCurrentVersion(AppUtils.getAppVersion());
        bean.setLastVersion(version);
        bean.setDownloadUrl(url);
        emitter.onNext(bean);
    }
}
