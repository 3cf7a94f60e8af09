/*
 * Wraps the activity_signup layout in an object holding typed references to its text fields,
 * button, images, header containers and text views. An inflate overload reads the layout and
 * passes the root to bind. bind looks up thirteen views by id in a fixed order and reuses the root
 * itself as rlSignup. It builds the object only when every lookup succeeds; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package tr.gov.dorvonia.ibbceptrafik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.gov.dorvonia.ibbceptrafik.R;

public final class ActivitySignupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSignin;

  @NonNull
  public final EditText edittextEmail;

  @NonNull
  public final EditText edittextName;

  @NonNull
  public final EditText edittextPhone;

  @NonNull
  public final EditText edittextSurname;

  @NonNull
  public final ImageView imageviewCheckExplicitConsent;

  @NonNull
  public final ImageView imageviewCheckKvkk;

  @NonNull
  public final ImageView imageviewSignupBack;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RelativeLayout relativeSignupHeader;

  @NonNull
  public final RelativeLayout rlSignup;

  @NonNull
  public final TextView textviewExplicitConsent;

  @NonNull
  public final TextView textviewKvkk;

  @NonNull
  public final TextView textviewSignupHeader;

  /**
   * Called only from bind, after every required lookup has succeeded, so no field is ever null.
   */
  private ActivitySignupBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonSignin,
      @NonNull EditText edittextEmail, @NonNull EditText edittextName,
      @NonNull EditText edittextPhone, @NonNull EditText edittextSurname,
      @NonNull ImageView imageviewCheckExplicitConsent, @NonNull ImageView imageviewCheckKvkk,
      @NonNull ImageView imageviewSignupBack, @NonNull LinearLayout llHeader,
      @NonNull RelativeLayout relativeSignupHeader, @NonNull RelativeLayout rlSignup,
      @NonNull TextView textviewExplicitConsent, @NonNull TextView textviewKvkk,
      @NonNull TextView textviewSignupHeader) {
    this.rootView = rootView;
    this.buttonSignin = buttonSignin;
    this.edittextEmail = edittextEmail;
    this.edittextName = edittextName;
    this.edittextPhone = edittextPhone;
    this.edittextSurname = edittextSurname;
    this.imageviewCheckExplicitConsent = imageviewCheckExplicitConsent;
    this.imageviewCheckKvkk = imageviewCheckKvkk;
    this.imageviewSignupBack = imageviewSignupBack;
    this.llHeader = llHeader;
    this.relativeSignupHeader = relativeSignupHeader;
    this.rlSignup = rlSignup;
    this.textviewExplicitConsent = textviewExplicitConsent;
    this.textviewKvkk = textviewKvkk;
    this.textviewSignupHeader = textviewSignupHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater. When it is true, the root is added here
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The checks run in this order and the first failure stops the rest, so when several views
      // are missing only the earliest in this sequence is reported.
      id = R.id.button_signin;
      Button buttonSignin = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignin == null) {
        break missingId;
      }

      id = R.id.edittext_email;
      EditText edittextEmail = ViewBindings.findChildViewById(rootView, id);
      if (edittextEmail == null) {
        break missingId;
      }

      id = R.id.edittext_name;
      EditText edittextName = ViewBindings.findChildViewById(rootView, id);
      if (edittextName == null) {
        break missingId;
      }

      id = R.id.edittext_phone;
      EditText edittextPhone = ViewBindings.findChildViewById(rootView, id);
      if (edittextPhone == null) {
        break missingId;
      }

      id = R.id.edittext_surname;
      EditText edittextSurname = ViewBindings.findChildViewById(rootView, id);
      if (edittextSurname == null) {
        break missingId;
      }

      id = R.id.imageview_check_explicit_consent;
      ImageView imageviewCheckExplicitConsent = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCheckExplicitConsent == null) {
        break missingId;
      }

      id = R.id.imageview_check_kvkk;
      ImageView imageviewCheckKvkk = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCheckKvkk == null) {
        break missingId;
      }

      id = R.id.imageview_signup_back;
      ImageView imageviewSignupBack = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSignupBack == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.relative_signup_header;
      RelativeLayout relativeSignupHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeSignupHeader == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this code needs no id for it; a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlSignup = (RelativeLayout) rootView;

      id = R.id.textview_explicit_consent;
      TextView textviewExplicitConsent = ViewBindings.findChildViewById(rootView, id);
      if (textviewExplicitConsent == null) {
        break missingId;
      }

      id = R.id.textview_kvkk;
      TextView textviewKvkk = ViewBindings.findChildViewById(rootView, id);
      if (textviewKvkk == null) {
        break missingId;
      }

      id = R.id.textview_signup_header;
      TextView textviewSignupHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewSignupHeader == null) {
        break missingId;
      }

      // rootView and rlSignup are the same RelativeLayout, passed once as the private root and
      // once as the public field.
      return new ActivitySignupBinding((RelativeLayout) rootView, buttonSignin, edittextEmail,
          edittextName, edittextPhone, edittextSurname, imageviewCheckExplicitConsent,
          imageviewCheckKvkk, imageviewSignupBack, llHeader, relativeSignupHeader, rlSignup,
          textviewExplicitConsent, textviewKvkk, textviewSignupHeader);
    }
    // getResourceName gives the "package:type/entry" form. For example, if only the phone field is
    // absent the message ends in "tr.gov.dorvonia.ibbceptrafik:id/edittext_phone".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull contract: it never returns null for an incomplete
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
