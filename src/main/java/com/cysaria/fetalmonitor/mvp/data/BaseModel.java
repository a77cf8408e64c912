package com.cysaria.fetalmonitor.mvp.data;

/**
 * A presenter's model: it holds the model's running work, and the presenter starts, stops and
 * disposes of it with the screen.
 */
public interface BaseModel {
    void initCompositeDisposable();

    void onStart();

    void onStop();

    void dispose();
}
