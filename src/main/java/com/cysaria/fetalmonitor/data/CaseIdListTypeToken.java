/*
 * Subclass of Gson's TypeToken that captures List<String>, so TodayEmrObservable can parse the
 * stored JSON array of case ids.
 */
package com.cysaria.fetalmonitor.data;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class CaseIdListTypeToken extends TypeToken<List<String>> {
    final TodayEmrObservable owner;
    CaseIdListTypeToken(TodayEmrObservable owner) {
        this.owner = owner;
    }
}
