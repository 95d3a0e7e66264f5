/*
 * Holds typed references to the views of the dialog_tab_history layout so callers can reach them
 * without repeated id lookups. Both inflate overloads build the view tree from that layout and
 * hand its root to bind. bind finds the five child views by id and fails with a
 * NullPointerException naming the first id it cannot find. The root stays private and is reached
 * only through getRoot, so callers attach or display it themselves.
 */
package com.zalletor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalletor.app.R;

public final class DialogTabHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView clearTabs;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TextView titleText;

  private DialogTabHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView clearTabs, @NonNull LinearLayout emptyState,
      @NonNull LinearLayout tabContainer, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clearTabs = clearTabs;
    this.emptyState = emptyState;
    this.tabContainer = tabContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTabHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTabHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout parameters for the root from it, but
    // attaching is left to the explicit addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.dialog_tab_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTabHistoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // The ids are checked in a fixed order, so when several views are absent the exception names
    // btnBack before clearTabs, and so on down to titleText.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.clearTabs;
      TextView clearTabs = ViewBindings.findChildViewById(rootView, id);
      if (clearTabs == null) {
        break missingId;
      }

      id = R.id.emptyState;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here instead of the missing-id error.
      return new DialogTabHistoryBinding((LinearLayout) rootView, btnBack, clearTabs, emptyState,
          tabContainer, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
