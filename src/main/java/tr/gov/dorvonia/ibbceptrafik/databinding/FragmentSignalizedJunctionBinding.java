/*
 * Holds typed references to the views of the fragment_signalized_junction layout so callers need
 * not look each one up. Either inflate overload builds the layout and hands its root to bind. Bind
 * finds each required child by ID, stops at the first one missing and throws an exception naming
 * that ID. Otherwise it returns an instance whose fields are fixed for its lifetime. The root must
 * be a LinearLayout, one of the fields is that same root object, and only the center view may come
 * back null.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.gov.dorvonia.ibbceptrafik.R;

public final class FragmentSignalizedJunctionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as
   * linearSignalizedJunctionRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSendSignalizedJunction;

  @NonNull
  public final EditText edittextExplanationSignalizedJunction;

  @NonNull
  public final ImageView lineGraySignalizedJunctionDetail;

  @NonNull
  public final LinearLayout linearSignalizedJunctionRoot;

  @NonNull
  public final RelativeLayout relativeLineGraySignalizedJunctionDetail;

  @NonNull
  public final Spinner spinnerFaultTypeValueSignalizedJunction;

  @NonNull
  public final TextView textviewFaultTypeSignalizedJunction;

  @NonNull
  public final TextView textviewNameSignalizedJunction;

  @NonNull
  public final TextView textviewSignalNoSignalizedJunction;

  @NonNull
  public final TextView textviewSignalNoValueSignalizedJunction;

  /**
   * The only field bind allows to be null, so callers must check it before use; bind guarantees
   * every other field is set.
   */
  @Nullable
  public final View viewCenterSignalizedJunction;

  /**
   * Private so that instances come only from bind, which has already checked each required
   * argument for null.
   */
  private FragmentSignalizedJunctionBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSendSignalizedJunction,
      @NonNull EditText edittextExplanationSignalizedJunction,
      @NonNull ImageView lineGraySignalizedJunctionDetail,
      @NonNull LinearLayout linearSignalizedJunctionRoot,
      @NonNull RelativeLayout relativeLineGraySignalizedJunctionDetail,
      @NonNull Spinner spinnerFaultTypeValueSignalizedJunction,
      @NonNull TextView textviewFaultTypeSignalizedJunction,
      @NonNull TextView textviewNameSignalizedJunction,
      @NonNull TextView textviewSignalNoSignalizedJunction,
      @NonNull TextView textviewSignalNoValueSignalizedJunction,
      @Nullable View viewCenterSignalizedJunction) {
    this.rootView = rootView;
    this.buttonSendSignalizedJunction = buttonSendSignalizedJunction;
    this.edittextExplanationSignalizedJunction = edittextExplanationSignalizedJunction;
    this.lineGraySignalizedJunctionDetail = lineGraySignalizedJunctionDetail;
    this.linearSignalizedJunctionRoot = linearSignalizedJunctionRoot;
    this.relativeLineGraySignalizedJunctionDetail = relativeLineGraySignalizedJunctionDetail;
    this.spinnerFaultTypeValueSignalizedJunction = spinnerFaultTypeValueSignalizedJunction;
    this.textviewFaultTypeSignalizedJunction = textviewFaultTypeSignalizedJunction;
    this.textviewNameSignalizedJunction = textviewNameSignalizedJunction;
    this.textviewSignalNoSignalizedJunction = textviewSignalNoSignalizedJunction;
    this.textviewSignalNoValueSignalizedJunction = textviewSignalNoValueSignalizedJunction;
    this.viewCenterSignalizedJunction = viewCenterSignalizedJunction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignalizedJunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignalizedJunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root; with true the inflater would
    // return parent instead, and bind would search the wrong tree. Parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_signalized_junction, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignalizedJunctionBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so that after a break it still names the view that was not
    // found.
    int id;
    // Each required lookup breaks out of this block on null, in field order, so once one view is
    // missing the later ones are never checked. Example: if the spinner is absent, id is left at
    // R.id.spinner_fault_type_value_signalized_junction and the message after the block names the
    // spinner.
    missingId: {
      id = R.id.button_send_signalized_junction;
      Button buttonSendSignalizedJunction = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendSignalizedJunction == null) {
        break missingId;
      }

      id = R.id.edittext_explanation_signalized_junction;
      EditText edittextExplanationSignalizedJunction = ViewBindings.findChildViewById(rootView, id);
      if (edittextExplanationSignalizedJunction == null) {
        break missingId;
      }

      id = R.id.line_gray_signalized_junction_detail;
      ImageView lineGraySignalizedJunctionDetail = ViewBindings.findChildViewById(rootView, id);
      if (lineGraySignalizedJunctionDetail == null) {
        break missingId;
      }

      // Taken from the root itself with no lookup, so this field and getRoot return one view; the
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout linearSignalizedJunctionRoot = (LinearLayout) rootView;

      id = R.id.relative_line_gray_signalized_junction_detail;
      RelativeLayout relativeLineGraySignalizedJunctionDetail = ViewBindings.findChildViewById(rootView, id);
      if (relativeLineGraySignalizedJunctionDetail == null) {
        break missingId;
      }

      id = R.id.spinner_fault_type_value_signalized_junction;
      Spinner spinnerFaultTypeValueSignalizedJunction = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFaultTypeValueSignalizedJunction == null) {
        break missingId;
      }

      id = R.id.textview_fault_type_signalized_junction;
      TextView textviewFaultTypeSignalizedJunction = ViewBindings.findChildViewById(rootView, id);
      if (textviewFaultTypeSignalizedJunction == null) {
        break missingId;
      }

      id = R.id.textview_name_signalized_junction;
      TextView textviewNameSignalizedJunction = ViewBindings.findChildViewById(rootView, id);
      if (textviewNameSignalizedJunction == null) {
        break missingId;
      }

      id = R.id.textview_signal_no_signalized_junction;
      TextView textviewSignalNoSignalizedJunction = ViewBindings.findChildViewById(rootView, id);
      if (textviewSignalNoSignalizedJunction == null) {
        break missingId;
      }

      id = R.id.textview_signal_no_value_signalized_junction;
      TextView textviewSignalNoValueSignalizedJunction = ViewBindings.findChildViewById(rootView, id);
      if (textviewSignalNoValueSignalizedJunction == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      View viewCenterSignalizedJunction = ViewBindings.findChildViewById(rootView,
          R.id.view_center_signalized_junction);

      // Reached only when all nine looked-up required views were found; the center view is passed
      // through whether or not it was found.
      return new FragmentSignalizedJunctionBinding((LinearLayout) rootView,
          buttonSendSignalizedJunction, edittextExplanationSignalizedJunction,
          lineGraySignalizedJunctionDetail, linearSignalizedJunctionRoot,
          relativeLineGraySignalizedJunctionDetail, spinnerFaultTypeValueSignalizedJunction,
          textviewFaultTypeSignalizedJunction, textviewNameSignalizedJunction,
          textviewSignalNoSignalizedJunction, textviewSignalNoValueSignalizedJunction,
          viewCenterSignalizedJunction);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a name of the form
    // package:id/entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, and the caller never receives a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
