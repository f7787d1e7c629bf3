/*
 * Holds typed references to the views of the dialog_player_settings layout, so callers can wire
 * its switches, radio groups and text rows without repeated lookups. Either inflate overload
 * creates the layout and hands its root to bind. bind looks up each required id in a fixed order,
 * then either builds the binding or throws an exception naming the first id it could not find.
 * Every field is final and assigned once in the constructor, so a binding keeps pointing at the
 * view tree it was bound from.
 */
package com.md.playlet.feature.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.playlet.feature.theater.R;

/**
 * One instance maps one view tree; binding the same root again gives a second object that refers
 * to the same views.
 */
public final class DialogPlayerSettingsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootScrollView;

  /**
   * The two Switch fields come from btn_switch_auto_pay and btn_switch_danmaku; their title texts
   * are required by bind but not kept.
   */
  @NonNull
  public final Switch autoPaySwitch;

  @NonNull
  public final Switch danmakuSwitch;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so
   * those views can be shown or hidden as one.
   */
  @NonNull
  public final Group autoPayGroup;

  /**
   * The radio group reports which child is checked, while the three sharpness buttons below are
   * also stored for direct access.
   */
  @NonNull
  public final RadioGroup sharpnessGroup;

  /**
   * The five speed buttons are required by bind but not stored, so code reaches them through this
   * group, for example via its checked id.
   */
  @NonNull
  public final RadioGroup speedGroup;

  @NonNull
  public final RadioButton sharpness1080pButton;

  @NonNull
  public final RadioButton sharpness480pButton;

  @NonNull
  public final RadioButton sharpness720pButton;

  @NonNull
  public final TextView moreActionText;

  @NonNull
  public final TextView timingDescText;

  @NonNull
  public final TextView timingTitleText;

  /**
   * view_bg and the line views are typed as plain View, so bind accepts any view class under those
   * ids.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final View line0View;

  @NonNull
  public final View line1View;

  @NonNull
  public final View line2View;

  @NonNull
  public final View line3View;

  @NonNull
  public final View line4View;

  @NonNull
  public final View topLineView;

  /**
   * Assigns each view as given, without checks; only bind guarantees that all of them come from
   * one consistent tree.
   */
  public DialogPlayerSettingsBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull Switch autoPaySwitch, @NonNull Switch danmakuSwitch, @NonNull Group autoPayGroup,
      @NonNull RadioGroup sharpnessGroup, @NonNull RadioGroup speedGroup,
      @NonNull RadioButton sharpness1080pButton, @NonNull RadioButton sharpness480pButton,
      @NonNull RadioButton sharpness720pButton, @NonNull TextView moreActionText,
      @NonNull TextView timingDescText, @NonNull TextView timingTitleText,
      @NonNull View backgroundView, @NonNull View line0View, @NonNull View line1View,
      @NonNull View line2View, @NonNull View line3View, @NonNull View line4View,
      @NonNull View topLineView) {
    this.rootScrollView = rootScrollView;
    this.autoPaySwitch = autoPaySwitch;
    this.danmakuSwitch = danmakuSwitch;
    this.autoPayGroup = autoPayGroup;
    this.sharpnessGroup = sharpnessGroup;
    this.speedGroup = speedGroup;
    this.sharpness1080pButton = sharpness1080pButton;
    this.sharpness480pButton = sharpness480pButton;
    this.sharpness720pButton = sharpness720pButton;
    this.moreActionText = moreActionText;
    this.timingDescText = timingDescText;
    this.timingTitleText = timingTitleText;
    this.backgroundView = backgroundView;
    this.line0View = line0View;
    this.line1View = line1View;
    this.line2View = line2View;
    this.line3View = line3View;
    this.line4View = line4View;
    this.topLineView = topLineView;
  }

  /**
   * Returns the same scroll view that bind received, which is the view a dialog or parent should
   * display.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes from the XML are not turned into
   * LayoutParams until the view is added somewhere.
   */
  @NonNull
  public static DialogPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the view is added with parent.addView
   * after inflation.
   */
  @NonNull
  public static DialogPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching LayoutParams. Attaching is
    // always left to the explicit addView below, so bind receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_player_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all required ids, not only one made by inflate, for example
   * a view inflated elsewhere from the same layout.
   */
  @NonNull
  public static DialogPlayerSettingsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and control breaks out of the block, it
    // still holds the id that failed.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the throw;
    // reaching the block's end always returns a binding.
    missingId: {
      id = R.id.btn_switch_auto_pay;
      Switch autoPaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoPaySwitch == null) {
        break missingId;
      }

      id = R.id.btn_switch_danmaku;
      Switch danmakuSwitch = ViewBindings.findChildViewById(rootView, id);
      if (danmakuSwitch == null) {
        break missingId;
      }

      id = R.id.group_auto_pay;
      Group autoPayGroup = ViewBindings.findChildViewById(rootView, id);
      if (autoPayGroup == null) {
        break missingId;
      }

      id = R.id.radio_group_sharpness;
      RadioGroup sharpnessGroup = ViewBindings.findChildViewById(rootView, id);
      if (sharpnessGroup == null) {
        break missingId;
      }

      id = R.id.radio_group_speed;
      RadioGroup speedGroup = ViewBindings.findChildViewById(rootView, id);
      if (speedGroup == null) {
        break missingId;
      }

      // Lookups for views that are not stored, such as this space and the title texts, still make
      // bind fail when those views are absent. Removing one of them from the layout therefore
      // means removing its check here too.
      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_1080p;
      RadioButton sharpness1080pButton = ViewBindings.findChildViewById(rootView, id);
      if (sharpness1080pButton == null) {
        break missingId;
      }

      id = R.id.tv_480p;
      RadioButton sharpness480pButton = ViewBindings.findChildViewById(rootView, id);
      if (sharpness480pButton == null) {
        break missingId;
      }

      id = R.id.tv_720p;
      RadioButton sharpness720pButton = ViewBindings.findChildViewById(rootView, id);
      if (sharpness720pButton == null) {
        break missingId;
      }

      id = R.id.tv_auto_pay_title;
      TextView autoPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_danmaku_title;
      TextView danmakuTitle = ViewBindings.findChildViewById(rootView, id);
      if (danmakuTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_action;
      TextView moreActionText = ViewBindings.findChildViewById(rootView, id);
      if (moreActionText == null) {
        break missingId;
      }

      id = R.id.tv_sharpness_title;
      TextView sharpnessTitle = ViewBindings.findChildViewById(rootView, id);
      if (sharpnessTitle == null) {
        break missingId;
      }

      // Lookups run in order: if both tv_speed_075x and tv_speed_3x were missing, bind stops at
      // tv_speed_075x and reports only that id.
      id = R.id.tv_speed_075x;
      RadioButton speed075xButton = ViewBindings.findChildViewById(rootView, id);
      if (speed075xButton == null) {
        break missingId;
      }

      id = R.id.tv_speed_15x;
      RadioButton speed15xButton = ViewBindings.findChildViewById(rootView, id);
      if (speed15xButton == null) {
        break missingId;
      }

      id = R.id.tv_speed_1x;
      RadioButton speed1xButton = ViewBindings.findChildViewById(rootView, id);
      if (speed1xButton == null) {
        break missingId;
      }

      id = R.id.tv_speed_2x;
      RadioButton speed2xButton = ViewBindings.findChildViewById(rootView, id);
      if (speed2xButton == null) {
        break missingId;
      }

      id = R.id.tv_speed_3x;
      RadioButton speed3xButton = ViewBindings.findChildViewById(rootView, id);
      if (speed3xButton == null) {
        break missingId;
      }

      id = R.id.tv_speed_title;
      TextView speedTitle = ViewBindings.findChildViewById(rootView, id);
      if (speedTitle == null) {
        break missingId;
      }

      id = R.id.tv_timing_desc;
      TextView timingDescText = ViewBindings.findChildViewById(rootView, id);
      if (timingDescText == null) {
        break missingId;
      }

      id = R.id.tv_timing_title;
      TextView timingTitleText = ViewBindings.findChildViewById(rootView, id);
      if (timingTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.view_line0;
      View line0View = ViewBindings.findChildViewById(rootView, id);
      if (line0View == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View line1View = ViewBindings.findChildViewById(rootView, id);
      if (line1View == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View line2View = ViewBindings.findChildViewById(rootView, id);
      if (line2View == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View line3View = ViewBindings.findChildViewById(rootView, id);
      if (line3View == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View line4View = ViewBindings.findChildViewById(rootView, id);
      if (line4View == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null; the cast assumes the layout root is a
      // NestedScrollView.
      return new DialogPlayerSettingsBinding((NestedScrollView) rootView, autoPaySwitch,
          danmakuSwitch, autoPayGroup, sharpnessGroup, speedGroup, sharpness1080pButton,
          sharpness480pButton, sharpness720pButton, moreActionText, timingDescText, timingTitleText,
          backgroundView, line0View, line1View, line2View, line3View, line4View, topLineView);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable, for example one ending in id/tv_480p when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
