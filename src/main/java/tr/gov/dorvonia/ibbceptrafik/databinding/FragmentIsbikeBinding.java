/*
 * Maps the fragment_isbike layout to one object holding typed references to its seven views with
 * ids, from the rent button to the name text. inflate builds the view tree and hands it to bind,
 * and bind can also be called on a view inflated elsewhere. bind checks the views one by one and
 * returns a binding only when all seven exist; otherwise it throws with the missing id's name.
 */
package tr.gov.dorvonia.ibbceptrafik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.gov.dorvonia.ibbceptrafik.R;

/**
 * Holds direct references to every view with an id in R.layout.fragment_isbike.
 * All fields are non-null because bind refuses to construct an instance with a missing view.
 */
public final class FragmentIsbikeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonRentIsbike;

  @NonNull
  public final ImageView imageviewEmptyHeartIsbikeDetail;

  @NonNull
  public final ImageView lineGrayIsbikeDetail;

  @NonNull
  public final RelativeLayout relativeLineGrayIsbikeDetail;

  @NonNull
  public final TextView textviewBikeValueIsbike;

  @NonNull
  public final TextView textviewEmptyParkValueIsbike;

  @NonNull
  public final TextView textviewNameIsbike;

  /**
   * Parameters follow the field order, which is also the order in which bind looks the views up.
   */
  private FragmentIsbikeBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonRentIsbike,
      @NonNull ImageView imageviewEmptyHeartIsbikeDetail,
      @NonNull ImageView lineGrayIsbikeDetail,
      @NonNull RelativeLayout relativeLineGrayIsbikeDetail,
      @NonNull TextView textviewBikeValueIsbike,
      @NonNull TextView textviewEmptyParkValueIsbike,
      @NonNull TextView textviewNameIsbike) {
    this.rootView = rootView;
    this.buttonRentIsbike = buttonRentIsbike;
    this.imageviewEmptyHeartIsbikeDetail = imageviewEmptyHeartIsbikeDetail;
    this.lineGrayIsbikeDetail = lineGrayIsbikeDetail;
    this.relativeLineGrayIsbikeDetail = relativeLineGrayIsbikeDetail;
    this.textviewBikeValueIsbike = textviewBikeValueIsbike;
    this.textviewEmptyParkValueIsbike = textviewEmptyParkValueIsbike;
    this.textviewNameIsbike = textviewNameIsbike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIsbikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater turns none of the root's layout_ attributes into LayoutParams,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIsbikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done separately so that the view
    // handed to bind is the layout's root, which inflating with true would replace by the parent.
    View root = inflater.inflate(R.layout.fragment_isbike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIsbikeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below; id is reassigned
    // before each lookup, so it names the view that was being sought.
    missingId: {
      id = R.id.button_rent_isbike;
      Button buttonRentIsbike = ViewBindings.findChildViewById(rootView, id);
      if (buttonRentIsbike == null) {
        break missingId;
      }

      id = R.id.imageview_empty_heart_isbike_detail;
      ImageView imageviewEmptyHeartIsbikeDetail = ViewBindings.findChildViewById(rootView, id);
      if (imageviewEmptyHeartIsbikeDetail == null) {
        break missingId;
      }

      id = R.id.line_gray_isbike_detail;
      ImageView lineGrayIsbikeDetail = ViewBindings.findChildViewById(rootView, id);
      if (lineGrayIsbikeDetail == null) {
        break missingId;
      }

      id = R.id.relative_line_gray_isbike_detail;
      RelativeLayout relativeLineGrayIsbikeDetail = ViewBindings.findChildViewById(rootView, id);
      if (relativeLineGrayIsbikeDetail == null) {
        break missingId;
      }

      id = R.id.textview_bike_value_isbike;
      TextView textviewBikeValueIsbike = ViewBindings.findChildViewById(rootView, id);
      if (textviewBikeValueIsbike == null) {
        break missingId;
      }

      id = R.id.textview_empty_park_value_isbike;
      TextView textviewEmptyParkValueIsbike = ViewBindings.findChildViewById(rootView, id);
      if (textviewEmptyParkValueIsbike == null) {
        break missingId;
      }

      // Last lookup; when several views are missing, only the first in this order is reported.
      id = R.id.textview_name_isbike;
      TextView textviewNameIsbike = ViewBindings.findChildViewById(rootView, id);
      if (textviewNameIsbike == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the LinearLayout cast fails with
      // ClassCastException on any other root type.
      return new FragmentIsbikeBinding((LinearLayout) rootView, buttonRentIsbike, imageviewEmptyHeartIsbikeDetail,
          lineGrayIsbikeDetail, relativeLineGrayIsbikeDetail, textviewBikeValueIsbike,
          textviewEmptyParkValueIsbike, textviewNameIsbike);
    }
    // getResourceName gives the package:type/entry form, e.g. ending in id/textview_name_isbike
    // when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
