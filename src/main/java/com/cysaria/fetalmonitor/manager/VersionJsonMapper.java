/*
 * Turns each server reply string into an Observable that parses it with VersionJsonParser. It is
 * used through flatMap, so parsing runs when that inner Observable is subscribed, on the thread
 * that delivered the reply.
 */
package com.cysaria.fetalmonitor.manager;

import com.cysaria.fetalmonitor.bean.UpgradeVersionBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class VersionJsonMapper implements Function<String, ObservableSource<UpgradeVersionBean>> {
    final UpgradeManager manager;

    VersionJsonMapper(UpgradeManager manager) {
        this.manager = manager;
    }

    public ObservableSource<UpgradeVersionBean> createVersionObservable(String json) throws Exception {
        return Observable.create(new VersionJsonParser(this, json));
    }

    @Override
    public ObservableSource<UpgradeVersionBean> apply(String response) throws Exception {
        return createVersionObservable(response);
    }
}
