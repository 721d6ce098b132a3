/*
 * Binds the act_download_detail layout under a LinearLayout root: a title bar, a count label, a
 * RecyclerView, and a RadioGroup with five RadioButtons. inflate builds the tree and passes its
 * root to bind. bind resolves the nine looked-up views by id, throwing with the name of the first
 * missing id, and exposes the root a second time as container.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;

public final class ActDownloadDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root itself rather than from a lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbHandouts;

  @NonNull
  public final RadioButton rbNoteAndQuestion;

  @NonNull
  public final RadioButton rbPlayback;

  @NonNull
  public final RadioButton rbVideo;

  @NonNull
  public final NormalTitleBar toolbar;

  @NonNull
  public final TextView tvNumber;

  private ActDownloadDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView content,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbAll, @NonNull RadioButton rbHandouts,
      @NonNull RadioButton rbNoteAndQuestion, @NonNull RadioButton rbPlayback,
      @NonNull RadioButton rbVideo, @NonNull NormalTitleBar toolbar, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.radioGroup = radioGroup;
    this.rbAll = rbAll;
    this.rbHandouts = rbHandouts;
    this.rbNoteAndQuestion = rbNoteAndQuestion;
    this.rbPlayback = rbPlayback;
    this.rbVideo = rbVideo;
    this.toolbar = toolbar;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDownloadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDownloadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; attaching happens below when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.act_download_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDownloadDetailBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when every child exists.
    LinearLayout container = (LinearLayout) rootView;

    // id is set before each lookup, so on the first null the labelled block exits with that id
    // still in place. For example, if rb_all is found but rb_handouts is not, the error names
    // rb_handouts and the later lookups never run.
    int id;
    missingId: {
      id = R.id.radio_group;
      // findChildViewById returns null, not an exception, when no descendant of the root has the
      // id.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_handouts;
      RadioButton rbHandouts = ViewBindings.findChildViewById(rootView, id);
      if (rbHandouts == null) {
        break missingId;
      }

      id = R.id.rb_note_and_question;
      RadioButton rbNoteAndQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rbNoteAndQuestion == null) {
        break missingId;
      }

      id = R.id.rb_playback;
      RadioButton rbPlayback = ViewBindings.findChildViewById(rootView, id);
      if (rbPlayback == null) {
        break missingId;
      }

      id = R.id.rb_video;
      RadioButton rbVideo = ViewBindings.findChildViewById(rootView, id);
      if (rbVideo == null) {
        break missingId;
      }

      id = R.id.rcv_content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NormalTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeeded; rootView and container are passed as the
      // same view.
      return new ActDownloadDetailBinding((LinearLayout) rootView, container, content, radioGroup,
          rbAll, rbHandouts, rbNoteAndQuestion, rbPlayback, rbVideo, toolbar, tvNumber);
    }
    // Turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
