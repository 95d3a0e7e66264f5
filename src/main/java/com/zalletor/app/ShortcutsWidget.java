/*
 * Home-screen widget with six buttons, each bound to its own fixed site URL. On each update, every
 * listed widget instance gets a fresh shortcuts_widget layout. Each button's PendingIntent opens
 * MainActivity with its URL in the "url" extra.
 */
package com.zalletor.app;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class ShortcutsWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int widgetId : appWidgetIds) {
            // A new RemoteViews is built for each instance and fully replaces that widget's
            // previous views.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.shortcuts_widget);

            // Attach click intents to each button
            views.setOnClickPendingIntent(R.id.btn_educator,
                    getPendingIntent(context, "https://educator.edusite.example/"));

            views.setOnClickPendingIntent(R.id.btn_student,
                    getPendingIntent(context, "https://student.edusite.example/"));

            views.setOnClickPendingIntent(R.id.btn_exam,
                    getPendingIntent(context, "https://edusite.example/online-test/"));

            views.setOnClickPendingIntent(R.id.btn_astro,
                    getPendingIntent(context, "https://www.astro.edusite-in.example/"));

            views.setOnClickPendingIntent(R.id.btn_library,
                    getPendingIntent(context, "https://library.edusite-in.example/"));

            views.setOnClickPendingIntent(R.id.btn_sketch,
                    getPendingIntent(context, "https://sketch.edusite.example/"));

            appWidgetManager.updateAppWidget(widgetId, views);
        }
    }

    /**
     * The intents for the six buttons differ only in their extras, and the system ignores extras
     * when matching PendingIntents. Using url.hashCode() as the request code keeps them distinct.
     * With one shared code, the buttons would share one PendingIntent and open the same URL.
     * NEW_TASK with CLEAR_TASK makes MainActivity start in a fresh task.
     */
    private PendingIntent getPendingIntent(Context context, String url) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("url", url); // Pass URL to MainActivity
        return PendingIntent.getActivity(
                context,
                url.hashCode(),
                intent,
                PendingIntent.FLAG_IMMUTABLE);
    }
}
