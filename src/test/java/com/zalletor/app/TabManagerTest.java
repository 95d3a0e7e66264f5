/*
 * Robolectric tests for TabManager's history dialog. Before each test the shared manager is
 * cleared and fed four entries, including a repeated URL, a blank title and an empty URL. Its
 * dialog is then shown over a fresh MainActivity, with taps recorded in tapped. The tests read the
 * rows in tabContainer and drive remove, clear and back.
 */
package com.zalletor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TabManagerTest {

    /**
     * A 32-character prefix plus 80 makes 112 characters, longer than the 80 a row shows, so it is
     * cut to 80 plus an ellipsis.
     */
    private static final String LONG_URL = "https://student.edusite.example/" + "a".repeat(80);

    private final TabManager tabs = TabManager.getInstance();
    private final List<TabItem> tapped = new ArrayList<>();
    private Dialog dialog;
    private LinearLayout container;

    @Before
    public void showHistory() {
        tabs.clear();
        tabs.addTab("https://edusite.example/", "Home", "MainActivity");
        // A blank title is shown as Untitled.
        tabs.addTab(LONG_URL, " ", "DMViewActivity");
        // A repeat of the first URL; its row keeps the title Home.
        tabs.addTab("https://edusite.example/", "Again", "MainActivity");
        // An empty URL; together with the repeat, it leaves two rows.
        tabs.addTab("", "Empty", "MainActivity");
        tabs.showTabHistoryDialog(Robolectric.setupActivity(MainActivity.class), tapped::add);
        // Lets anything the dialog posted to the main looper run before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        dialog = ShadowDialog.getLatestDialog();
        container = dialog.findViewById(R.id.tabContainer);
    }

    private String text(int row, int id) {
        return ((TextView) container.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsEachUrlOnceWithTitleOrUntitledAndLongUrlsCut() {
        assertEquals(2, container.getChildCount());
        assertEquals("Home", text(0, R.id.tabTitle));
        assertEquals("Untitled", text(1, R.id.tabTitle));
        assertEquals(LONG_URL.substring(0, 80) + "\u2026", text(1, R.id.tabUrl));

        container.getChildAt(1).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(LONG_URL, tapped.get(0).url);
    }

    @Test
    public void removeTakesTheRowOutAfterTheAnimation() {
        container.getChildAt(0).findViewById(R.id.btnRemove).performClick();
        // The row stays while its removal animates.
        assertEquals(2, container.getChildCount());

        // 220 ms of looper time lets the animation end and the row go; the manager's first entry
        // is then the long URL.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(220));
        assertEquals(1, container.getChildCount());
        assertEquals(LONG_URL, tabs.getTabs().get(0).url);
    }

    @Test
    public void clearAsksFirstThenShowsTheEmptyState() {
        View clear = dialog.findViewById(R.id.clearTabs);
        clear.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Opening the confirmation alone removes nothing.
        assertEquals(2, tabs.getTabs().size());

        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tabs.getTabs().isEmpty());
        assertEquals(0, container.getChildCount());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.emptyState).getVisibility());
        assertFalse(clear.isEnabled());
        // The disabled clear button is dimmed to exactly 0.4 alpha.
        assertEquals(0.4f, clear.getAlpha(), 0f);

        dialog.findViewById(R.id.btnBack).performClick();
        // Back closes the history dialog.
        assertFalse(dialog.isShowing());
    }
}
