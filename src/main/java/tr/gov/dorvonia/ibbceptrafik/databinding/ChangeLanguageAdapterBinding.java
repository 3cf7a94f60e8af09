/*
 * Binds the change_language_adapter layout to typed fields for its root, a check icon, an inner
 * RelativeLayout and a name label. The inflate overloads inflate the layout and then call bind.
 * bind resolves the three children by id in a fixed order and builds the object only when every
 * one is found. If any is absent, it throws an exception naming that view's id.
 */
package tr.gov.dorvonia.ibbceptrafik.databinding;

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

import tr.gov.dorvonia.ibbceptrafik.R;

public final class ChangeLanguageAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, since bind casts the root into it rather than searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout cardBisikletParkNoktalarilar;

  @NonNull
  public final ImageView imageviewChangeLanguageCheck;

  @NonNull
  public final RelativeLayout relativeIstasyonlarAdapter;

  @NonNull
  public final TextView textviewChangeLanguageName;

  private ChangeLanguageAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardBisikletParkNoktalarilar,
      @NonNull ImageView imageviewChangeLanguageCheck,
      @NonNull RelativeLayout relativeIstasyonlarAdapter,
      @NonNull TextView textviewChangeLanguageName) {
    this.rootView = rootView;
    this.cardBisikletParkNoktalarilar = cardBisikletParkNoktalarilar;
    this.imageviewChangeLanguageCheck = imageviewChangeLanguageCheck;
    this.relativeIstasyonlarAdapter = relativeIstasyonlarAdapter;
    this.textviewChangeLanguageName = textviewChangeLanguageName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeLanguageAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeLanguageAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by inflate itself; it is added to parent only after inflation,
    // and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.change_language_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeLanguageAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Casting the root first means a root that is not a RelativeLayout fails with
      // ClassCastException before any child is checked.
      RelativeLayout cardBisikletParkNoktalarilar = (RelativeLayout) rootView;

      id = R.id.imageview_change_language_check;
      ImageView imageviewChangeLanguageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageviewChangeLanguageCheck == null) {
        break missingId;
      }

      // Checks run in order, so if both the check icon and this layout are missing, only
      // imageview_change_language_check is named in the error.
      id = R.id.relative_istasyonlar_adapter;
      RelativeLayout relativeIstasyonlarAdapter = ViewBindings.findChildViewById(rootView, id);
      if (relativeIstasyonlarAdapter == null) {
        break missingId;
      }

      id = R.id.textview_change_language_name;
      TextView textviewChangeLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (textviewChangeLanguageName == null) {
        break missingId;
      }

      return new ChangeLanguageAdapterBinding((RelativeLayout) rootView,
          cardBisikletParkNoktalarilar, imageviewChangeLanguageCheck, relativeIstasyonlarAdapter,
          textviewChangeLanguageName);
    }
    // getResourceName turns the int held in id into its package:type/name form, so the message
    // names the view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
