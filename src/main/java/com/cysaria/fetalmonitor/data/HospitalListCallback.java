package com.cysaria.fetalmonitor.data;

import java.util.List;

/**
 * The callback gets either onEmpty or onLoaded with at least one element, never both in one load.
 */
public interface HospitalListCallback<T> {
    void onEmpty();

    void onLoaded(List<T> datas);
}
