package com.cysaria.fetalmonitor.manager;

/**
 * The state of this process, kept in memory only: 0 until SplashActivity starts the app, so a
 * process that Android re-creates on another screen starts again from the splash screen.
 */
public class AppStateManager {
    private static final AppStateManager INSTANCE = new AppStateManager();
    private int state;

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
