/*
 * Gives typed access to the shortcuts_widget layout: a LinearLayout root with six ImageButtons,
 * btnAstro, btnEducator, btnExam, btnLibrary, btnSketch and btnStudent. Both inflate methods
 * create the tree and delegate to bind, which looks the buttons up by id in that order and throws
 * a NullPointerException naming the first missing one. The root is stored twice, as the private
 * rootView returned by getRoot and as the public widgetRoot field, and both point to the same
 * LinearLayout.
 */
package com.zalletor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalletor.app.R;

public final class ShortcutsWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAstro;

  @NonNull
  public final ImageButton btnEducator;

  @NonNull
  public final ImageButton btnExam;

  @NonNull
  public final ImageButton btnLibrary;

  @NonNull
  public final ImageButton btnSketch;

  @NonNull
  public final ImageButton btnStudent;

  /**
   * Holds the same object as rootView; it is set from the root rather than from a child lookup, so
   * it can never be reported missing.
   */
  @NonNull
  public final LinearLayout widgetRoot;

  private ShortcutsWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnAstro,
      @NonNull ImageButton btnEducator, @NonNull ImageButton btnExam,
      @NonNull ImageButton btnLibrary, @NonNull ImageButton btnSketch,
      @NonNull ImageButton btnStudent, @NonNull LinearLayout widgetRoot) {
    this.rootView = rootView;
    this.btnAstro = btnAstro;
    this.btnEducator = btnEducator;
    this.btnExam = btnExam;
    this.btnLibrary = btnLibrary;
    this.btnSketch = btnSketch;
    this.btnStudent = btnStudent;
    this.widgetRoot = widgetRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortcutsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortcutsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below; the parent here only provides layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.shortcuts_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortcutsWidgetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Each button id is written in snake case in the layout, for example btn_astro for btnAstro.
    // The checks stop at the first null, so this order decides which id the error reports.
    missingId: {
      id = R.id.btn_astro;
      ImageButton btnAstro = ViewBindings.findChildViewById(rootView, id);
      if (btnAstro == null) {
        break missingId;
      }

      id = R.id.btn_educator;
      ImageButton btnEducator = ViewBindings.findChildViewById(rootView, id);
      if (btnEducator == null) {
        break missingId;
      }

      id = R.id.btn_exam;
      ImageButton btnExam = ViewBindings.findChildViewById(rootView, id);
      if (btnExam == null) {
        break missingId;
      }

      id = R.id.btn_library;
      ImageButton btnLibrary = ViewBindings.findChildViewById(rootView, id);
      if (btnLibrary == null) {
        break missingId;
      }

      id = R.id.btn_sketch;
      ImageButton btnSketch = ViewBindings.findChildViewById(rootView, id);
      if (btnSketch == null) {
        break missingId;
      }

      id = R.id.btn_student;
      ImageButton btnStudent = ViewBindings.findChildViewById(rootView, id);
      if (btnStudent == null) {
        break missingId;
      }

      // No lookup is needed for widgetRoot because it is the root itself, which is why it comes
      // after all six checks and cannot trigger the missing-id exception.
      LinearLayout widgetRoot = (LinearLayout) rootView;

      return new ShortcutsWidgetBinding((LinearLayout) rootView, btnAstro, btnEducator, btnExam,
          btnLibrary, btnSketch, btnStudent, widgetRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
