/*
 * Wraps the view_select_subject layout in a binding whose public fields give typed access to its
 * two subject rows, two option lists, divider and two subject texts. inflate adds the layout's
 * views directly into a required parent and then binds from that parent, so the parent becomes the
 * binding root. bind looks up seven ids in a fixed order and either builds the binding from all of
 * them or throws, naming the first id it could not find.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ViewSelectSubjectBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout subjectFirstLayout;

  @NonNull
  public final LinearLayout subjectSecondLayout;

  @NonNull
  public final RecyclerView firstOptionsList;

  @NonNull
  public final RecyclerView secondOptionsList;

  @NonNull
  public final View subjectDivider;

  @NonNull
  public final TextView firstSubjectText;

  @NonNull
  public final TextView secondSubjectText;

  private ViewSelectSubjectBinding(@NonNull View rootView,
      @NonNull LinearLayout subjectFirstLayout, @NonNull LinearLayout subjectSecondLayout,
      @NonNull RecyclerView firstOptionsList, @NonNull RecyclerView secondOptionsList,
      @NonNull View subjectDivider, @NonNull TextView firstSubjectText,
      @NonNull TextView secondSubjectText) {
    this.rootView = rootView;
    this.subjectFirstLayout = subjectFirstLayout;
    this.subjectSecondLayout = subjectSecondLayout;
    this.firstOptionsList = firstOptionsList;
    this.secondOptionsList = secondOptionsList;
    this.subjectDivider = subjectDivider;
    this.firstSubjectText = firstSubjectText;
    this.secondSubjectText = secondSubjectText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once with the message "parent", even though
    // the parameter is annotated as non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so its return value is not
    // kept. bind then searches parent itself for the ids.
    inflater.inflate(R.layout.view_select_subject, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSelectSubjectBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this block to the error path below, and the
    // return inside it runs only when all seven views are found. For example, if both option lists
    // are absent, the message names rcv_question_options_first because it is checked first.
    missingId: {
      id = R.id.ll_subject_first;
      LinearLayout subjectFirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectFirstLayout == null) {
        break missingId;
      }

      id = R.id.ll_subject_second;
      LinearLayout subjectSecondLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectSecondLayout == null) {
        break missingId;
      }

      id = R.id.rcv_question_options_first;
      RecyclerView firstOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionsList == null) {
        break missingId;
      }

      id = R.id.rcv_question_options_second;
      RecyclerView secondOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionsList == null) {
        break missingId;
      }

      id = R.id.subject_divider;
      View subjectDivider = ViewBindings.findChildViewById(rootView, id);
      if (subjectDivider == null) {
        break missingId;
      }

      id = R.id.tv_subject_first;
      TextView firstSubjectText = ViewBindings.findChildViewById(rootView, id);
      if (firstSubjectText == null) {
        break missingId;
      }

      id = R.id.tv_subject_second;
      TextView secondSubjectText = ViewBindings.findChildViewById(rootView, id);
      if (secondSubjectText == null) {
        break missingId;
      }

      return new ViewSelectSubjectBinding(rootView, subjectFirstLayout, subjectSecondLayout,
          firstOptionsList, secondOptionsList, subjectDivider, firstSubjectText, secondSubjectText);
    }
    // id still holds the last id tried, so getResourceName turns that failing lookup into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
