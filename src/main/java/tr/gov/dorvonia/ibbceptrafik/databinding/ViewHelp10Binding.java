/*
 * Binds R.layout.view_help_10, whose root must be a LinearLayout containing two TextViews found by
 * ID. Both inflate overloads end in bind. bind finds the description view and then the header
 * view, then either returns a binding holding the cast root and both views or throws an exception
 * naming the first missing ID.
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

public final class ViewHelp10Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewHelp10Description;

  @NonNull
  public final TextView textviewHelp10Header;

  private ViewHelp10Binding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewHelp10Description, @NonNull TextView textviewHelp10Header) {
    this.rootView = rootView;
    this.textviewHelp10Description = textviewHelp10Description;
    this.textviewHelp10Header = textviewHelp10Header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHelp10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHelp10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root that bind expects. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_help_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The description is looked up first, so if both views are missing, the message names
   * textview_help10_description. Each failed lookup breaks out of the labeled block with id set to
   * the ID that was not found.
   */
  @NonNull
  public static ViewHelp10Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.textview_help10_description;
      TextView textviewHelp10Description = ViewBindings.findChildViewById(rootView, id);
      if (textviewHelp10Description == null) {
        break missingId;
      }

      id = R.id.textview_help10_header;
      TextView textviewHelp10Header = ViewBindings.findChildViewById(rootView, id);
      if (textviewHelp10Header == null) {
        break missingId;
      }

      // The root is cast only after both views are found. A root of another type therefore fails
      // here with ClassCastException, not with the missing-view message.
      return new ViewHelp10Binding((LinearLayout) rootView, textviewHelp10Description,
          textviewHelp10Header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
