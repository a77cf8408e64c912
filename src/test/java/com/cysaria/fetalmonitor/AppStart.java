package com.cysaria.fetalmonitor;

import android.app.Activity;

import com.cysaria.fetalmonitor.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: the app started from its launcher under Robolectric, against the
 * stand-in servers, printing each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppHarness {
    @Test
    public void start() {
        Activity splash = launchApp();
        System.out.println("== " + splash.getClass().getSimpleName() + "\n" + screenText(splash.getWindow().getDecorView()));
        idleFor(3000);
        MainActivity main = next(MainActivity.class);
        answerPermission(main, true);
        until("the main screen", () -> main.findViewById(R.id.dropDownMenu) != null);
        idleFor(1000);
        System.out.println("== " + main.getClass().getSimpleName() + "\n" + screenText(main.getWindow().getDecorView()));
    }
}
