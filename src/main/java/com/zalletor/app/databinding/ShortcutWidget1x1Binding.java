/*
 * Binds the shortcut_widget_1x1 layout, a FrameLayout root holding one ImageView with id
 * widget_icon. inflate builds the tree from that layout and hands the root to bind. bind finds the
 * icon by id and builds the binding; if the icon is absent it throws a NullPointerException
 * carrying the id's resource name instead.
 */
package com.zalletor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalletor.app.R;

public final class ShortcutWidget1x1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView widgetIcon;

  private ShortcutWidget1x1Binding(@NonNull FrameLayout rootView, @NonNull ImageView widgetIcon) {
    this.rootView = rootView;
    this.widgetIcon = widgetIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortcutWidget1x1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortcutWidget1x1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shortcut_widget_1x1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortcutWidget1x1Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // With a single required child the labeled block has only two outcomes: the icon is found and
    // the binding is returned, or the break leads straight to the exception.
    missingId: {
      id = R.id.widget_icon;
      ImageView widgetIcon = ViewBindings.findChildViewById(rootView, id);
      if (widgetIcon == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ShortcutWidget1x1Binding((FrameLayout) rootView, widgetIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
