/*
 * Wraps the floating_icon_layout view tree, whose root is itself the FloatingActionButton, so
 * floatingIcon and getRoot return the same object. No child lookup happens; bind only checks the
 * root for null and casts it.
 */
package com.zalletor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalletor.app.R;

public final class FloatingIconLayoutBinding implements ViewBinding {
  @NonNull
  private final FloatingActionButton rootView;

  @NonNull
  public final FloatingActionButton floatingIcon;

  private FloatingIconLayoutBinding(@NonNull FloatingActionButton rootView,
      @NonNull FloatingActionButton floatingIcon) {
    this.rootView = rootView;
    this.floatingIcon = floatingIcon;
  }

  @Override
  @NonNull
  public FloatingActionButton getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.floating_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingIconLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below without error and produce a
    // binding holding null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FloatingActionButton throws ClassCastException here.
    FloatingActionButton floatingIcon = (FloatingActionButton) rootView;

    return new FloatingIconLayoutBinding((FloatingActionButton) rootView, floatingIcon);
  }
}
