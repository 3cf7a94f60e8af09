/*
 * Exposes the view_help_8 layout's root and its description and header text views through a single
 * binding object. Both inflate overloads inflate the layout and call bind, which checks each view
 * in turn. bind fails with a NullPointerException naming the first view not found.
 */
package tr.gov.dorvonia.ibbceptrafik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.gov.dorvonia.ibbceptrafik.R;

public final class ViewHelp8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewHelp8Description;

  @NonNull
  public final TextView textviewHelp8Header;

  private ViewHelp8Binding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewHelp8Description, @NonNull TextView textviewHelp8Header) {
    this.rootView = rootView;
    this.textviewHelp8Description = textviewHelp8Description;
    this.textviewHelp8Header = textviewHelp8Header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHelp8Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is left without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHelp8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachment is off here, the returned view is the layout root, and bind can use it
    // directly.
    View root = inflater.inflate(R.layout.view_help_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHelp8Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The description is checked first, so with both views missing the error reports the
    // description ID.
    missingId: {
      id = R.id.textview_help8_description;
      TextView textviewHelp8Description = ViewBindings.findChildViewById(rootView, id);
      if (textviewHelp8Description == null) {
        break missingId;
      }

      id = R.id.textview_help8_header;
      TextView textviewHelp8Header = ViewBindings.findChildViewById(rootView, id);
      if (textviewHelp8Header == null) {
        break missingId;
      }

      // The root must be a LinearLayout; other view types throw ClassCastException on this cast.
      return new ViewHelp8Binding((LinearLayout) rootView, textviewHelp8Description,
          textviewHelp8Header);
    }
    // A missing header yields a message ending in package:id/textview_help8_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
