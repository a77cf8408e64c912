package com.cysaria.fetalmonitor;

import android.app.Activity;

import com.cysaria.fetalmonitor.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: the app started from its launcher under Robolectric, against the
 * stand-in servers, printing each screen it reaches; then the doctor zhang logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppHarness {
    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + "\n" + screenText(screen.getWindow().getDecorView()));
    }

    @Test
    public void start() {
        Activity splash = launchApp();
        print(splash);
        idleFor(3000);
        MainActivity main = next(MainActivity.class);
        answerPermission(main, true);
        until("the main screen", () -> main.findViewById(R.id.dropDownMenu) != null);
        idleFor(1000);
        print(main);
        logIn(main, "zhang", "123456");
        idleFor(1000);
        print(main);
    }
}
