/*
 * Keeps a process-wide, ordered, in-memory list of entries (url, title, from), at most one per URL
 * when added through addTab. renderTabs fills a given container with clickable rows.
 * showTabHistoryDialog opens a full-screen dialog where rows can be opened, removed one by one
 * with an animation, or all cleared after a confirmation. Both read and change the same list, so a
 * removal made in the dialog shows in later renders. Nothing here writes the list to storage.
 */
package com.zalletor.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabManager {

    /**
     * Receives the TabItem whose row was tapped.
     */
    public interface OnTabClickListener {
        void onTabClick(TabItem tab);
    }

    private static TabManager instance;

    /**
     * Only creating the instance is synchronized; the list methods below are not.
     */
    public static synchronized TabManager getInstance() {
        if (instance == null) {
            instance = new TabManager();
        }
        return instance;
    }

    private final List<TabItem> tabs = new ArrayList<>();

    private TabManager() {
    }

    /**
     * A null or empty URL is ignored. A URL already in the list leaves the existing entry
     * untouched, including its title and position, so re-adding it with a newer title changes
     * nothing.
     */
    public void addTab(String url, String title, String from) {
        if (url == null || url.isEmpty())
            return;

        // Avoid duplicates
        for (TabItem tab : tabs) {
            if (tab.url.equals(url)) {
                return;
            }
        }

        tabs.add(new TabItem(url, title, from));
    }

    public void removeTab(String url) {
        // Removes every entry with this URL, which is at most one when all entries came from
        // addTab.
        tabs.removeIf(tab -> tab.url.equals(url));
    }

    public void clear() {
        tabs.clear();
    }

    public List<TabItem> getTabs() {
        // Returns the live list rather than a copy, so a caller's changes alter the manager's
        // state.
        return tabs;
    }

    /**
     * Renders tabs into provided container.
     * Tapping a tab will invoke onTabClick callback.
     */
    public void renderTabs(
            Context context,
            ViewGroup container,
            OnTabClickListener listener) {
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);

        for (TabItem tab : tabs) {
            View tabView = inflater.inflate(R.layout.item_option, container, false);
            TextView tvTitle = tabView.findViewById(R.id.optionText);
            // A title that is null or only whitespace falls back to the URL.
            tvTitle.setText(tab.title != null && !tab.title.trim().isEmpty() ? tab.title : tab.url);
            tvTitle.setOnClickListener(v -> {
                if (listener != null)
                    listener.onTabClick(tab);
            });
            container.addView(tabView);
        }
    }

    /**
     * Shows tab history in a full-screen dialog with remove functionality.
     *
     * @param context  Context to show dialog
     * @param listener Click listener for tab items
     */
    public void showTabHistoryDialog(Context context, OnTabClickListener listener) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_tab_history, null);

        LinearLayout tabContainer = dialogView.findViewById(R.id.tabContainer);
        TextView clearTabs = dialogView.findViewById(R.id.clearTabs);
        View emptyState = dialogView.findViewById(R.id.emptyState);
        ImageView btnBack = dialogView.findViewById(R.id.btnBack);

        tabContainer.removeAllViews();

        Runnable updateEmptyState = () -> {
            boolean isEmpty = tabs.isEmpty();
            emptyState.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            tabContainer.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            clearTabs.setAlpha(isEmpty ? 0.4f : 1f);
            clearTabs.setEnabled(!isEmpty);
        };

        // Loops over a snapshot, so the row-building loop is not affected by any change to the
        // shared list.
        for (TabItem tab : new ArrayList<>(tabs)) {
            View itemView = inflater.inflate(R.layout.item_tab_history, tabContainer, false);

            TextView tabTitle = itemView.findViewById(R.id.tabTitle);
            TextView tabUrl = itemView.findViewById(R.id.tabUrl);
            ImageView btnRemove = itemView.findViewById(R.id.btnRemove);

            tabTitle.setText(tab.title != null && !tab.title.trim().isEmpty() ? tab.title : "Untitled");
            // URLs longer than 80 characters are cut to 80 plus an ellipsis. For example, a
            // 120-character URL shows as 81 characters.
            tabUrl.setText(tab.url.length() > 80 ? tab.url.substring(0, 80) + "\u2026" : tab.url);

            // The dialog is dismissed before the callback runs, so the listener acts with the
            // dialog already closing.
            itemView.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null)
                    listener.onTabClick(tab);
            });

            // Animated remove
            btnRemove.setOnClickListener(v -> {
                Animation anim = AnimationUtils.loadAnimation(context, R.anim.item_remove);
                itemView.startAnimation(anim);
                // The entry and its view are removed 220 ms later, which gives the remove
                // animation time to play. updateEmptyState then refreshes the empty view and the
                // clear button.
                itemView.postDelayed(() -> {
                    tabs.remove(tab);
                    tabContainer.removeView(itemView);
                    updateEmptyState.run();
                }, 220);
            });

            tabContainer.addView(itemView);
        }

        // Clear all tabs with confirm dialog
        clearTabs.setOnClickListener(v -> {
            // Stops the confirmation from appearing when there is nothing to clear.
            if (tabs.isEmpty())
                return;
            new AlertDialog.Builder(context)
                    .setTitle("Clear History")
                    .setMessage("Do you want to remove all action history?").setPositiveButton("Clear", (d, w) -> {
                        // clear() empties the shared list itself, not only the dialog's rows.
                        clear();
                        tabContainer.removeAllViews();
                        updateEmptyState.run();
                    })
                    .setNegativeButton("Cancel", null)
                    .show();
        });

        // Back button
        btnBack.setOnClickListener(v -> dialog.dismiss());

        updateEmptyState.run();

        dialog.setContentView(dialogView);
        dialog.show();
        // The window animation is set after show(), once getWindow() belongs to the shown dialog.
        dialog.getWindow().setWindowAnimations(R.style.TabHistoryDialogAnimation);
    }
}
