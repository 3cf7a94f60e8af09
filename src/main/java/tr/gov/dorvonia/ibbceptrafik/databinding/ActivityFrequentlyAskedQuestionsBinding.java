/*
 * Gives the frequently-asked-questions screen's code typed references to its next, previous and
 * skip buttons, the ViewPager and the layout that holds the buttons, with a RelativeLayout as the
 * root. Both inflate methods end in bind. bind looks up five children, and exposes the root itself
 * a second time as rlAbout.
 */
package tr.gov.dorvonia.ibbceptrafik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import tr.gov.dorvonia.ibbceptrafik.R;

public final class ActivityFrequentlyAskedQuestionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button buttonPrevious;

  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final ViewPager helpViewPager;

  @NonNull
  public final LinearLayout linearPreviousSkipNext;

  /**
   * Refers to the same object as rootView. It is filled from the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout rlAbout;

  /**
   * Private, so the only way to get an instance is bind.
   */
  private ActivityFrequentlyAskedQuestionsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonNext, @NonNull Button buttonPrevious, @NonNull Button buttonSkip,
      @NonNull ViewPager helpViewPager, @NonNull LinearLayout linearPreviousSkipNext,
      @NonNull RelativeLayout rlAbout) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.buttonSkip = buttonSkip;
    this.helpViewPager = helpViewPager;
    this.linearPreviousSkipNext = linearPreviousSkipNext;
    this.rlAbout = rlAbout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrequentlyAskedQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrequentlyAskedQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below rather than by the inflater. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_frequently_asked_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrequentlyAskedQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw with id set to that view's id, so the message names
    // the first view that is missing.
    missingId: {
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_previous;
      Button buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.button_skip;
      Button buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.helpViewPager;
      ViewPager helpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (helpViewPager == null) {
        break missingId;
      }

      id = R.id.linear_previous_skip_next;
      LinearLayout linearPreviousSkipNext = ViewBindings.findChildViewById(rootView, id);
      if (linearPreviousSkipNext == null) {
        break missingId;
      }

      // The root view is bound by casting, not by a child lookup, so it has no null check and
      // never sets id. If the root is not a RelativeLayout, this line throws ClassCastException.
      RelativeLayout rlAbout = (RelativeLayout) rootView;

      // The root is passed twice: once as rootView and once as rlAbout.
      return new ActivityFrequentlyAskedQuestionsBinding((RelativeLayout) rootView, buttonNext,
          buttonPrevious, buttonSkip, helpViewPager, linearPreviousSkipNext, rlAbout);
    }
    // Reached only from a break in the block above. It turns the last id that was tried into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
