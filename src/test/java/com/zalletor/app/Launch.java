/*
 * A Robolectric test used as a runner. It asks the package manager for the app's launch intent,
 * optionally adds "url", and starts that activity through its full lifecycle. It then prints the
 * URL the main WebView loaded, followed by the visible view tree via the recursive print.
 */
package com.zalletor.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, with Robolectric as Android's host: {@code mvn -B -q test -Dtest=Launch
 * [-Durl=...]} starts MainActivity through its launcher intent, with the extra "url" as a widget
 * gives it when -Durl is set, and prints what the screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zalletor.app");
        if (System.getProperty("url") != null) {
            intent.putExtra("url", System.getProperty("url"));
        }
        // The class is resolved by name from the manifest's launcher entry, so the run follows the
        // manifest rather than a fixed class.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        System.out.println(activity.getClass().getSimpleName() + " loaded "
                + shadowOf((android.webkit.WebView) activity.findViewById(R.id.activity_main_webview)).getLastLoadedUrl());
        print(activity.getWindow().getDecorView(), "");
    }

    /**
     * Prints depth first, two spaces deeper per level. An invisible view is skipped with its whole
     * subtree, and a view with neither id nor text isn't printed though its children still are; a
     * visible TextView with id title and text Hi prints as TextView title "Hi".
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
