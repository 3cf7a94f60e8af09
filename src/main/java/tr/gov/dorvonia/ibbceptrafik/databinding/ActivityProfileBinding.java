/*
 * Gives the profile screen's code typed references to its sign-in and sign-up buttons, email and
 * password fields, image, header layout and header text, with a RelativeLayout as the root.
 * Instances come only from bind, either directly or through the two inflate methods. bind looks up
 * seven children, and exposes the root itself a second time as rlProfile.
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

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSignin;

  @NonNull
  public final Button buttonSignup;

  @NonNull
  public final EditText edittextEmail;

  @NonNull
  public final EditText edittextPassword;

  @NonNull
  public final ImageView imageviewProfile;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * Refers to the same object as rootView, filled by a cast rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final TextView textviewProfileHeader;

  /**
   * Private, so all nine references are checked by bind before an instance exists.
   */
  private ActivityProfileBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonSignin,
      @NonNull Button buttonSignup, @NonNull EditText edittextEmail,
      @NonNull EditText edittextPassword, @NonNull ImageView imageviewProfile,
      @NonNull LinearLayout llHeader, @NonNull RelativeLayout rlProfile,
      @NonNull TextView textviewProfileHeader) {
    this.rootView = rootView;
    this.buttonSignin = buttonSignin;
    this.buttonSignup = buttonSignup;
    this.edittextEmail = edittextEmail;
    this.edittextPassword = edittextPassword;
    this.imageviewProfile = imageviewProfile;
    this.llHeader = llHeader;
    this.rlProfile = rlProfile;
    this.textviewProfileHeader = textviewProfileHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater resolves layout parameters from the parent but does not attach the view.
    // addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id holding the view that is missing.
    missingId: {
      id = R.id.button_signin;
      Button buttonSignin = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignin == null) {
        break missingId;
      }

      id = R.id.button_signup;
      Button buttonSignup = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignup == null) {
        break missingId;
      }

      id = R.id.edittext_email;
      EditText edittextEmail = ViewBindings.findChildViewById(rootView, id);
      if (edittextEmail == null) {
        break missingId;
      }

      id = R.id.edittext_password;
      EditText edittextPassword = ViewBindings.findChildViewById(rootView, id);
      if (edittextPassword == null) {
        break missingId;
      }

      id = R.id.imageview_profile;
      ImageView imageviewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageviewProfile == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // Binding the root needs no lookup and no null check. id is left at R.id.ll_header, but the
      // next step overwrites it before any further break, so messages stay correct. If the root is
      // not a RelativeLayout, the cast throws here, before the header text is looked up.
      RelativeLayout rlProfile = (RelativeLayout) rootView;

      // Looked up after the root cast. A missing header text is reported only if the six earlier
      // lookups and the cast have succeeded.
      id = R.id.textview_profile_header;
      TextView textviewProfileHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileHeader == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as rlProfile.
      return new ActivityProfileBinding((RelativeLayout) rootView, buttonSignin, buttonSignup,
          edittextEmail, edittextPassword, imageviewProfile, llHeader, rlProfile,
          textviewProfileHeader);
    }
    // Reached only by a break. It turns the missing id into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
