/*
 * Binds the custom_dialog layout, a ConstraintLayout holding two buttons and two text views, to
 * typed fields. Callers either inflate it with one of the inflate overloads or pass an existing
 * tree to bind. bind looks up the four children in a set order and builds the binding only when
 * all are found. A missing child causes an exception whose message gives the id of the first one
 * absent.
 */
package tr.gov.dorvonia.ibbceptrafik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.gov.dorvonia.ibbceptrafik.R;

public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancelAlert;

  @NonNull
  public final Button buttonOkAlert;

  @NonNull
  public final TextView textviewAlertDescription;

  @NonNull
  public final TextView textviewAlertHeader;

  private CustomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancelAlert, @NonNull Button buttonOkAlert,
      @NonNull TextView textviewAlertDescription, @NonNull TextView textviewAlertHeader) {
    this.rootView = rootView;
    this.buttonCancelAlert = buttonCancelAlert;
    this.buttonOkAlert = buttonOkAlert;
    this.textviewAlertDescription = textviewAlertDescription;
    this.textviewAlertHeader = textviewAlertHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; it is attached afterwards only if
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this order, so if both buttons are missing the error names
      // button_cancel_alert and the later lookups never run.
      id = R.id.button_cancel_alert;
      // The generic lookup result is cast to Button, so a view with this id of another type throws
      // ClassCastException instead of being reported as missing.
      Button buttonCancelAlert = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelAlert == null) {
        break missingId;
      }

      id = R.id.button_ok_alert;
      Button buttonOkAlert = ViewBindings.findChildViewById(rootView, id);
      if (buttonOkAlert == null) {
        break missingId;
      }

      id = R.id.textview_alert_description;
      TextView textviewAlertDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewAlertDescription == null) {
        break missingId;
      }

      id = R.id.textview_alert_header;
      TextView textviewAlertHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewAlertHeader == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found, so a missing
      // child is reported before a wrong root type shows up as ClassCastException.
      return new CustomDialogBinding((ConstraintLayout) rootView, buttonCancelAlert, buttonOkAlert,
          textviewAlertDescription, textviewAlertHeader);
    }
    // id still holds the value of the failed lookup; getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
