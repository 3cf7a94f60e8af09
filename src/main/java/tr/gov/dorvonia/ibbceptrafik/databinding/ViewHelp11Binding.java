/*
 * Binds R.layout.view_help_11, whose root must be a LinearLayout containing two TextViews located
 * by ID. Both inflate overloads pass the inflated root to bind. bind searches for the description
 * view and then the header view, and returns a binding only when both exist; otherwise it throws
 * an exception naming the first ID it could not find.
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

public final class ViewHelp11Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewHelp11Description;

  @NonNull
  public final TextView textviewHelp11Header;

  private ViewHelp11Binding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewHelp11Description, @NonNull TextView textviewHelp11Header) {
    this.rootView = rootView;
    this.textviewHelp11Description = textviewHelp11Description;
    this.textviewHelp11Header = textviewHelp11Header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHelp11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHelp11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which is the view bind
    // needs. When attachToParent is true, parent must not be null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.view_help_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order matters for error reporting: if both views are absent, only
   * textview_help11_description appears in the exception message. The labeled block funnels each
   * failed lookup, with its ID, to the throw below.
   */
  @NonNull
  public static ViewHelp11Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.textview_help11_description;
      TextView textviewHelp11Description = ViewBindings.findChildViewById(rootView, id);
      if (textviewHelp11Description == null) {
        break missingId;
      }

      id = R.id.textview_help11_header;
      TextView textviewHelp11Header = ViewBindings.findChildViewById(rootView, id);
      if (textviewHelp11Header == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups succeed. A root of the wrong type
      // therefore raises ClassCastException rather than the missing-view exception.
      return new ViewHelp11Binding((LinearLayout) rootView, textviewHelp11Description,
          textviewHelp11Header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
