/*
 * Binds the item_tab_history layout, a RelativeLayout root with a remove button, a favicon, and
 * title and url text views, to typed fields. Callers either inflate the layout through one of the
 * two inflate methods or pass an existing root to bind; both paths end in the same id lookups. The
 * first lookup that fails stops the search, and its id is turned into a resource name for the
 * error message.
 */
package com.zalletor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalletor.app.R;

public final class ItemTabHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final ImageView favicon;

  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final TextView tabUrl;

  private ItemTabHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnRemove,
      @NonNull ImageView favicon, @NonNull TextView tabTitle, @NonNull TextView tabUrl) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.favicon = favicon;
    this.tabTitle = tabTitle;
    this.tabUrl = tabUrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below; the parent here only supplies layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.item_tab_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabHistoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Lookup order is btnRemove, favicon, tabTitle, tabUrl, and the first null decides which id
    // the exception names; for example, with favicon and tabUrl both missing the message names
    // favicon.
    missingId: {
      id = R.id.btnRemove;
      ImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.favicon;
      ImageView favicon = ViewBindings.findChildViewById(rootView, id);
      if (favicon == null) {
        break missingId;
      }

      id = R.id.tabTitle;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.tabUrl;
      TextView tabUrl = ViewBindings.findChildViewById(rootView, id);
      if (tabUrl == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the layout root to be that type; otherwise a
      // ClassCastException is thrown even though all four children were found.
      return new ItemTabHistoryBinding((RelativeLayout) rootView, btnRemove, favicon, tabTitle,
          tabUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
