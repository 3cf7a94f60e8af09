/*
 * Binds a layout whose root is itself a TextView, so there is no search for child views. bind
 * checks for null, casts the root, and stores the same object as both the root and the single
 * named field. Either inflate overload inflates the layout without attaching it and passes the
 * root to bind.
 */
package tr.gov.dorvonia.ibbceptrafik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tr.gov.dorvonia.ibbceptrafik.R;

public final class SpinnerSignalizedJunctionFailureTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerItemSignalizedJunction;

  private SpinnerSignalizedJunctionFailureTypeBinding(@NonNull TextView rootView,
      @NonNull TextView spinnerItemSignalizedJunction) {
    this.rootView = rootView;
    this.spinnerItemSignalizedJunction = spinnerItemSignalizedJunction;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerSignalizedJunctionFailureTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerSignalizedJunctionFailureTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_signalized_junction_failure_type, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerSignalizedJunctionFailureTypeBinding bind(@NonNull View rootView) {
    // This check is the only validation bind performs here, since there is nothing to look up. It
    // rejects null even though the parameter is annotated @NonNull, because that annotation is not
    // enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the layout's root is not a TextView. getRoot and
    // spinnerItemSignalizedJunction then return the same instance.
    TextView spinnerItemSignalizedJunction = (TextView) rootView;
    return new SpinnerSignalizedJunctionFailureTypeBinding((TextView) rootView,
        spinnerItemSignalizedJunction);
  }
}
