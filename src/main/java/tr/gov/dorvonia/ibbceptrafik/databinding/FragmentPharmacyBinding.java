/*
 * Wraps the pharmacy layout, whose root must be a LinearLayout, exposing its icon, address and
 * phone rows and their text views through typed fields. inflate builds the tree from
 * R.layout.fragment_pharmacy and passes it to bind. bind checks each required child by id, reads
 * two divider images that may be absent, casts the root, and either returns an instance or throws
 * naming the first missing required view. Fields are final and set once, so callers need to
 * null-check only the two Nullable dividers.
 */
package tr.gov.dorvonia.ibbceptrafik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.gov.dorvonia.ibbceptrafik.R;

public final class FragmentPharmacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewPharmacyAddress;

  @NonNull
  public final ImageView imageviewPharmacyIcon;

  @NonNull
  public final ImageView imageviewPharmacyPhone;

  /**
   * This field and the next are null when the layout lacks the view; bind never fails on them, so
   * callers must test them before use.
   */
  @Nullable
  public final ImageView lineGrayChargingStationDetail;

  @Nullable
  public final ImageView lineGrayPharmacyDetail;

  /**
   * Same object as rootView, since bind assigns the cast root to both; the top view is reachable
   * through this field and getRoot alike.
   */
  @NonNull
  public final LinearLayout linearPharmacyRoot;

  @NonNull
  public final RelativeLayout relativeLineGrayPharmacy;

  @NonNull
  public final RelativeLayout relativePharmacyAddress;

  @NonNull
  public final RelativeLayout relativePharmacyPhone;

  @NonNull
  public final TextView textviewPharmacyAddress;

  @NonNull
  public final TextView textviewPharmacyName;

  @NonNull
  public final TextView textviewPharmacyPhone;

  private FragmentPharmacyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewPharmacyAddress, @NonNull ImageView imageviewPharmacyIcon,
      @NonNull ImageView imageviewPharmacyPhone, @Nullable ImageView lineGrayChargingStationDetail,
      @Nullable ImageView lineGrayPharmacyDetail, @NonNull LinearLayout linearPharmacyRoot,
      @NonNull RelativeLayout relativeLineGrayPharmacy,
      @NonNull RelativeLayout relativePharmacyAddress, @NonNull RelativeLayout relativePharmacyPhone,
      @NonNull TextView textviewPharmacyAddress, @NonNull TextView textviewPharmacyName,
      @NonNull TextView textviewPharmacyPhone) {
    this.rootView = rootView;
    this.imageviewPharmacyAddress = imageviewPharmacyAddress;
    this.imageviewPharmacyIcon = imageviewPharmacyIcon;
    this.imageviewPharmacyPhone = imageviewPharmacyPhone;
    this.lineGrayChargingStationDetail = lineGrayChargingStationDetail;
    this.lineGrayPharmacyDetail = lineGrayPharmacyDetail;
    this.linearPharmacyRoot = linearPharmacyRoot;
    this.relativeLineGrayPharmacy = relativeLineGrayPharmacy;
    this.relativePharmacyAddress = relativePharmacyAddress;
    this.relativePharmacyPhone = relativePharmacyPhone;
    this.textviewPharmacyAddress = textviewPharmacyAddress;
    this.textviewPharmacyName = textviewPharmacyName;
    this.textviewPharmacyPhone = textviewPharmacyPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPharmacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that the inflated root, not the parent, is returned for bind; with
    // attachToParent true the parent must be non-null for addView below, and the root stays
    // attached even if bind then throws.
    View root = inflater.inflate(R.layout.fragment_pharmacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a missing required child and ClassCastException if rootView is
   * not a LinearLayout. The cast comes after the first three image lookups, so a tree missing one
   * of those reports the missing id before any type problem.
   */
  @NonNull
  public static FragmentPharmacyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageview_pharmacy_address;
      ImageView imageviewPharmacyAddress = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPharmacyAddress == null) {
        break missingId;
      }

      id = R.id.imageview_pharmacy_icon;
      ImageView imageviewPharmacyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPharmacyIcon == null) {
        break missingId;
      }

      id = R.id.imageview_pharmacy_phone;
      ImageView imageviewPharmacyPhone = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPharmacyPhone == null) {
        break missingId;
      }

      // These two lines are optional in the layout.
      ImageView lineGrayChargingStationDetail = ViewBindings.findChildViewById(rootView,
          R.id.line_gray_charging_station_detail);

      // Neither optional lookup touches id, so a null result here is simply kept and passed on,
      // and id keeps the last required id until the next required lookup reassigns it.
      ImageView lineGrayPharmacyDetail = ViewBindings.findChildViewById(rootView,
          R.id.line_gray_pharmacy_detail);

      // The root doubles as this field, so it is taken by casting rootView instead of by id
      // lookup; a root of another type throws ClassCastException here.
      LinearLayout linearPharmacyRoot = (LinearLayout) rootView;

      id = R.id.relative_line_gray_pharmacy;
      RelativeLayout relativeLineGrayPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (relativeLineGrayPharmacy == null) {
        break missingId;
      }

      id = R.id.relative_pharmacy_address;
      RelativeLayout relativePharmacyAddress = ViewBindings.findChildViewById(rootView, id);
      if (relativePharmacyAddress == null) {
        break missingId;
      }

      id = R.id.relative_pharmacy_phone;
      RelativeLayout relativePharmacyPhone = ViewBindings.findChildViewById(rootView, id);
      if (relativePharmacyPhone == null) {
        break missingId;
      }

      id = R.id.textview_pharmacy_address;
      TextView textviewPharmacyAddress = ViewBindings.findChildViewById(rootView, id);
      if (textviewPharmacyAddress == null) {
        break missingId;
      }

      id = R.id.textview_pharmacy_name;
      TextView textviewPharmacyName = ViewBindings.findChildViewById(rootView, id);
      if (textviewPharmacyName == null) {
        break missingId;
      }

      id = R.id.textview_pharmacy_phone;
      TextView textviewPharmacyPhone = ViewBindings.findChildViewById(rootView, id);
      if (textviewPharmacyPhone == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; both casts yield the same object
      // as linearPharmacyRoot.
      return new FragmentPharmacyBinding((LinearLayout) rootView, imageviewPharmacyAddress,
          imageviewPharmacyIcon, imageviewPharmacyPhone, lineGrayChargingStationDetail,
          lineGrayPharmacyDetail, linearPharmacyRoot, relativeLineGrayPharmacy,
          relativePharmacyAddress, relativePharmacyPhone, textviewPharmacyAddress,
          textviewPharmacyName, textviewPharmacyPhone);
    }
    // id names the failing required view here; the two optional lookups never set it, so they can
    // never be reported as missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
