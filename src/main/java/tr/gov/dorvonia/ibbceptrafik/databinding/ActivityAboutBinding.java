/*
 * Binds the activity_about layout to typed fields: a back ImageView, a RecyclerView, a header
 * RelativeLayout and a header TextView, with the root exposed twice. Callers use inflate, which
 * hands the new view to bind, or call bind on a view that is already inflated. bind resolves each
 * id in order and stops at the first one that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.gov.dorvonia.ibbceptrafik.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewAboutBack;

  @NonNull
  public final RecyclerView recyclerviewAbout;

  @NonNull
  public final RelativeLayout relativeAboutHeader;

  /**
   * Holds the same object as rootView, since bind fills it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final TextView textviewAboutHeader;

  private ActivityAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewAboutBack, @NonNull RecyclerView recyclerviewAbout,
      @NonNull RelativeLayout relativeAboutHeader, @NonNull RelativeLayout rlAbout,
      @NonNull TextView textviewAboutHeader) {
    this.rootView = rootView;
    this.imageviewAboutBack = imageviewAboutBack;
    this.recyclerviewAbout = recyclerviewAbout;
    this.relativeAboutHeader = relativeAboutHeader;
    this.rlAbout = rlAbout;
    this.textviewAboutHeader = textviewAboutHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the caller places getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means a non-null parent still supplies layout
    // params during inflation, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its id below.
    int id;
    missingId: {
      // Lookups run in the fixed order of the fields; if both the back image and the header text
      // are absent, only imageview_about_back is reported.
      id = R.id.imageview_about_back;
      ImageView imageviewAboutBack = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAboutBack == null) {
        break missingId;
      }

      id = R.id.recyclerview_about;
      RecyclerView recyclerviewAbout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAbout == null) {
        break missingId;
      }

      id = R.id.relative_about_header;
      RelativeLayout relativeAboutHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeAboutHeader == null) {
        break missingId;
      }

      // No lookup is needed for rlAbout because it is the root itself, so it cannot be missing and
      // id keeps the previous value.
      RelativeLayout rlAbout = (RelativeLayout) rootView;

      id = R.id.textview_about_header;
      TextView textviewAboutHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewAboutHeader == null) {
        break missingId;
      }

      return new ActivityAboutBinding((RelativeLayout) rootView, imageviewAboutBack,
          recyclerviewAbout, relativeAboutHeader, rlAbout, textviewAboutHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
