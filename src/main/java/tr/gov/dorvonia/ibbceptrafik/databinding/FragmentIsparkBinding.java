/*
 * Gives typed access to the seven views with ids in fragment_ispark, among them the capacity,
 * solidity ratio and working hours value texts. A view tree reaches bind either from inflate or
 * from a caller that inflated it itself. bind resolves every view in a fixed order and constructs
 * the binding only if none is missing; otherwise it throws a NullPointerException that names the
 * first absent id.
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

/**
 * Holds direct references to every view with an id in R.layout.fragment_ispark.
 * All fields are non-null because bind refuses to construct an instance with a missing view.
 */
public final class FragmentIsparkBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewEmptyHeartIsparkDetail;

  @NonNull
  public final ImageView lineGrayIsparkDetail;

  @NonNull
  public final RelativeLayout relativeLineGrayIsparkDetail;

  @NonNull
  public final TextView textviewCapacityValueIsparkDetail;

  @NonNull
  public final TextView textviewNameIsparkDetail;

  @NonNull
  public final TextView textviewSolidityRatioValueIsparkDetail;

  @NonNull
  public final TextView textviewWorkingHoursValueIsparkDetail;

  private FragmentIsparkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewEmptyHeartIsparkDetail,
      @NonNull ImageView lineGrayIsparkDetail,
      @NonNull RelativeLayout relativeLineGrayIsparkDetail,
      @NonNull TextView textviewCapacityValueIsparkDetail,
      @NonNull TextView textviewNameIsparkDetail,
      @NonNull TextView textviewSolidityRatioValueIsparkDetail,
      @NonNull TextView textviewWorkingHoursValueIsparkDetail) {
    this.rootView = rootView;
    this.imageviewEmptyHeartIsparkDetail = imageviewEmptyHeartIsparkDetail;
    this.lineGrayIsparkDetail = lineGrayIsparkDetail;
    this.relativeLineGrayIsparkDetail = relativeLineGrayIsparkDetail;
    this.textviewCapacityValueIsparkDetail = textviewCapacityValueIsparkDetail;
    this.textviewNameIsparkDetail = textviewNameIsparkDetail;
    this.textviewSolidityRatioValueIsparkDetail = textviewSolidityRatioValueIsparkDetail;
    this.textviewWorkingHoursValueIsparkDetail = textviewWorkingHoursValueIsparkDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIsparkBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a container: no LayoutParams are derived for the root
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIsparkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so bind gets the layout's root
    // instead of the parent that an attaching inflate would return, while the parent still shapes
    // the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_ispark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIsparkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves the block with id set to the view just sought; e.g. if
    // textview_capacity_value_ispark_detail is absent, the three earlier lookups have passed and
    // id names that capacity view when the error is built.
    missingId: {
      id = R.id.imageview_empty_heart_ispark_detail;
      ImageView imageviewEmptyHeartIsparkDetail = ViewBindings.findChildViewById(rootView, id);
      if (imageviewEmptyHeartIsparkDetail == null) {
        break missingId;
      }

      id = R.id.line_gray_ispark_detail;
      ImageView lineGrayIsparkDetail = ViewBindings.findChildViewById(rootView, id);
      if (lineGrayIsparkDetail == null) {
        break missingId;
      }

      id = R.id.relative_line_gray_ispark_detail;
      RelativeLayout relativeLineGrayIsparkDetail = ViewBindings.findChildViewById(rootView, id);
      if (relativeLineGrayIsparkDetail == null) {
        break missingId;
      }

      id = R.id.textview_capacity_value_ispark_detail;
      TextView textviewCapacityValueIsparkDetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewCapacityValueIsparkDetail == null) {
        break missingId;
      }

      id = R.id.textview_name_ispark_detail;
      TextView textviewNameIsparkDetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewNameIsparkDetail == null) {
        break missingId;
      }

      id = R.id.textview_solidity_ratio_value_ispark_detail;
      TextView textviewSolidityRatioValueIsparkDetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewSolidityRatioValueIsparkDetail == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the six views before it were all found.
      id = R.id.textview_working_hours_value_ispark_detail;
      TextView textviewWorkingHoursValueIsparkDetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewWorkingHoursValueIsparkDetail == null) {
        break missingId;
      }

      // All seven views exist here; the cast to LinearLayout would throw ClassCastException for a
      // layout with another root type.
      return new FragmentIsparkBinding((LinearLayout) rootView, imageviewEmptyHeartIsparkDetail, lineGrayIsparkDetail,
          relativeLineGrayIsparkDetail, textviewCapacityValueIsparkDetail,
          textviewNameIsparkDetail, textviewSolidityRatioValueIsparkDetail,
          textviewWorkingHoursValueIsparkDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name, so the message shows which id the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
