/*
 * Gives the change-language screen's code typed references to its back image, list, header layout
 * and header text, with a RelativeLayout as the root. Both inflate methods end in bind, and bind
 * can also be called on a view that is already inflated. bind resolves every child once, so later
 * code uses fields instead of repeated lookups.
 */
package tr.gov.dorvonia.ibbceptrafik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.gov.dorvonia.ibbceptrafik.R;

public final class ActivityChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewChangeLanguageBack;

  @NonNull
  public final ListView listviewChangeLanguage;

  @NonNull
  public final RelativeLayout relativeChangeLanguageHeader;

  @NonNull
  public final TextView textviewChangeLanguageHeader;

  private ActivityChangeLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewChangeLanguageBack, @NonNull ListView listviewChangeLanguage,
      @NonNull RelativeLayout relativeChangeLanguageHeader,
      @NonNull TextView textviewChangeLanguageHeader) {
    this.rootView = rootView;
    this.imageviewChangeLanguageBack = imageviewChangeLanguageBack;
    this.listviewChangeLanguage = listviewChangeLanguage;
    this.relativeChangeLanguageHeader = relativeChangeLanguageHeader;
    this.textviewChangeLanguageHeader = textviewChangeLanguageHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so the inflated root gets no layout parameters from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching is wanted, because attaching is done by addView below.
    // That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLanguageBinding bind(@NonNull View rootView) {
    int id;
    // The views are looked up in field order: back image, list, header layout, header text. The
    // first null breaks out with id still set to that view's id, and any later views are not
    // looked up.
    missingId: {
      id = R.id.imageview_change_language_back;
      ImageView imageviewChangeLanguageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageviewChangeLanguageBack == null) {
        break missingId;
      }

      id = R.id.listview_change_language;
      ListView listviewChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (listviewChangeLanguage == null) {
        break missingId;
      }

      id = R.id.relative_change_language_header;
      RelativeLayout relativeChangeLanguageHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeChangeLanguageHeader == null) {
        break missingId;
      }

      id = R.id.textview_change_language_header;
      TextView textviewChangeLanguageHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewChangeLanguageHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all four
      // children were found.
      return new ActivityChangeLanguageBinding((RelativeLayout) rootView,
          imageviewChangeLanguageBack, listviewChangeLanguage, relativeChangeLanguageHeader,
          textviewChangeLanguageHeader);
    }
    // getResourceName turns the numeric id into its resource name, in the usual package:type/entry
    // form, so the message names the missing view in readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
