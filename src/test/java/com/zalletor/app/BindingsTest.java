/*
 * Inflates each generated view binding under the app's theme and checks that the field it exposes
 * is the view with the matching id. A layout that loses or renames an id fails here, as do ids
 * that come out of the build mismatched between R and the packaged resources.
 */
package com.zalletor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.zalletor.app.databinding.DialogTabHistoryBinding;
import com.zalletor.app.databinding.FloatingIconLayoutBinding;
import com.zalletor.app.databinding.ItemOptionBinding;
import com.zalletor.app.databinding.ItemTabHistoryBinding;
import com.zalletor.app.databinding.ListItemOptionBinding;
import com.zalletor.app.databinding.LoadingViewBinding;
import com.zalletor.app.databinding.ShortcutWidget1x1Binding;
import com.zalletor.app.databinding.ShortcutsWidgetBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesItsLayout() {
        // Inflation runs under R.style.Theme_Zalletor rather than whatever theme the application
        // context carries.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Zalletor));

        assertEquals(R.id.tabContainer, DialogTabHistoryBinding.inflate(inflater).tabContainer.getId());
        assertEquals(R.id.floating_icon, FloatingIconLayoutBinding.inflate(inflater).getRoot().getId());
        assertEquals(R.id.optionText, ItemOptionBinding.inflate(inflater).optionText.getId());
        assertEquals(R.id.tabUrl, ItemTabHistoryBinding.inflate(inflater).tabUrl.getId());
        assertEquals(R.id.text1, ListItemOptionBinding.inflate(inflater).getRoot().getId());
        assertEquals(R.id.toolbar, LoadingViewBinding.inflate(inflater).toolbar.getId());
        assertEquals(R.id.widget_icon, ShortcutWidget1x1Binding.inflate(inflater).widgetIcon.getId());
        ShortcutsWidgetBinding widget = ShortcutsWidgetBinding.inflate(inflater);
        // The binding's root and its widgetRoot field are one object, the root view carrying the
        // widget_root id.
        assertSame(widget.getRoot(), widget.widgetRoot);
        assertEquals(R.id.widget_root, widget.getRoot().getId());
    }
}
