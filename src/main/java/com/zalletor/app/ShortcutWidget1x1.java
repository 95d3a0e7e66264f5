/*
 * Home-screen widget with a single icon. On each update, every listed widget instance gets the
 * shortcut_widget_1x1 layout. Tapping its icon launches MainActivity with a fixed exam-portal URL
 * in the "url" extra.
 */
package com.zalletor.app;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class ShortcutWidget1x1 extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int widgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.shortcut_widget_1x1);

            // Attach single click intent
            views.setOnClickPendingIntent(
                    R.id.widget_icon,
                    getPendingIntent(context, "https://exam-portal.edusite.example/"));

            appWidgetManager.updateAppWidget(widgetId, views);
        }
    }

    private PendingIntent getPendingIntent(Context context, String url) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK clears any existing task, so MainActivity starts as
        // the only activity in a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("url", url); // Pass URL to MainActivity
        // The request code is the URL's hash, so every instance of this widget reuses one
        // PendingIntent.
        return PendingIntent.getActivity(
                context,
                url.hashCode(),
                intent,
                PendingIntent.FLAG_IMMUTABLE);
    }
}
