/*
 * Robolectric tests for the two home-screen widgets: each checks that the manifest registers the
 * provider with its info resource, creates a widget, clicks one view, and confirms MainActivity
 * starts and loads the expected portal.
 */
package com.zalletor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /** Checks that the manifest registers the provider, creates the widget as a home screen would, clicks one of its views and starts the activity that the click asks for. */
    private String clickAndLoad(Class<? extends AppWidgetProvider> provider, int info, int layout, int button) {
        Application app = RuntimeEnvironment.getApplication();
        // Restricting the update broadcast to the app's package limits the query to this app's
        // receivers.
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName());
        // A receiver counts only if its class is the provider and its meta-data names the given
        // widget info XML.
        assertTrue(app.getPackageManager().queryBroadcastReceivers(update, PackageManager.GET_META_DATA).stream()
                .anyMatch(r -> r.activityInfo.name.equals(provider.getName())
                        && r.activityInfo.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER) == info));
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget inflates the layout and lets the provider update it, so the click intents
        // it sets on its views exist before the click.
        int widgetId = widgets.createWidget(provider, layout);
        // Clicking fires the view's pending intent, which the application shadow records as a
        // started activity.
        widgets.getViewFor(widgetId).findViewById(button).performClick();

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Building MainActivity from the captured intent lets it read what the widget put there,
        // as when launched from the home screen.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.activity_main_webview);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void shortcutsWidgetButtonOpensItsPortal() {
        assertEquals("https://library.edusite-in.example/",
                clickAndLoad(ShortcutsWidget.class, R.xml.shortcuts_widget_info, R.layout.shortcuts_widget, R.id.btn_library));
    }

    @Test
    public void oneByOneWidgetOpensTheExamPortal() {
        assertEquals("https://exam-portal.edusite.example/",
                clickAndLoad(ShortcutWidget1x1.class, R.xml.shortcut_1x1_info, R.layout.shortcut_widget_1x1, R.id.widget_icon));
    }
}
