/*
 * Turns the fragment_hava_ist layout into an object with typed references to its views that carry
 * ids. Both inflate overloads end in bind, which looks the views up in a fixed order. It either
 * builds the binding from all of them or throws a NullPointerException naming the first id it
 * could not find.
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
 * Holds direct references to every view with an id in R.layout.fragment_hava_ist.
 * All fields are non-null because bind refuses to construct an instance with a missing view.
 */
public final class FragmentHavaIstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lineGrayHavaIstDetail;

  @NonNull
  public final RelativeLayout relativeLineGrayHavaIstDetail;

  @NonNull
  public final TextView textviewNameHavaIst;

  /**
   * Private and called only from bind after every lookup has returned a view, so no argument is
   * null.
   */
  private FragmentHavaIstBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView lineGrayHavaIstDetail,
      @NonNull RelativeLayout relativeLineGrayHavaIstDetail,
      @NonNull TextView textviewNameHavaIst) {
    this.rootView = rootView;
    this.lineGrayHavaIstDetail = lineGrayHavaIstDetail;
    this.relativeLineGrayHavaIstDetail = relativeLineGrayHavaIstDetail;
    this.textviewNameHavaIst = textviewNameHavaIst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHavaIstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHavaIstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive LayoutParams from it without
    // attaching; attaching separately keeps root as the layout's own root, since inflating with
    // true would return the parent.
    View root = inflater.inflate(R.layout.fragment_hava_ist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHavaIstBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this block skips the return and falls through to the throw, with id still
    // holding the failed lookup; e.g. a missing relative_line_gray_hava_ist_detail leaves id at
    // that resource.
    missingId: {
      id = R.id.line_gray_hava_ist_detail;
      ImageView lineGrayHavaIstDetail = ViewBindings.findChildViewById(rootView, id);
      if (lineGrayHavaIstDetail == null) {
        break missingId;
      }

      id = R.id.relative_line_gray_hava_ist_detail;
      RelativeLayout relativeLineGrayHavaIstDetail = ViewBindings.findChildViewById(rootView, id);
      if (relativeLineGrayHavaIstDetail == null) {
        break missingId;
      }

      id = R.id.textview_name_hava_ist;
      TextView textviewNameHavaIst = ViewBindings.findChildViewById(rootView, id);
      if (textviewNameHavaIst == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root fails here with a
      // ClassCastException.
      return new FragmentHavaIstBinding((LinearLayout) rootView, lineGrayHavaIstDetail, relativeLineGrayHavaIstDetail,
          textviewNameHavaIst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
