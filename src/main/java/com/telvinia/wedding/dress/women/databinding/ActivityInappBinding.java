/*
 * Ties the premium screen to typed fields. Its nineteen layout children are looked up by id and
 * tested together before construction. The constructor stores each view once under its layout name
 * and again under one or two alias names. Several fields therefore point at the same object, and a
 * change made through one, such as checking a radio button, is seen through the others. No alias
 * has a lookup of its own.
 */
package com.telvinia.wedding.dress.women.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvinia.wedding.dress.women.photo.editor.R;

/**
 * The premium screen (activity_inapp). The plan listeners name the same views as plan cards:
 * first/monthly is the month card, second/yearly the year card, continueButton the subscribe button.
 */
public final class ActivityInappBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ImageView topImage;
  @NonNull
  public final ImageView closeBtn;
  @NonNull
  public final LinearLayout buyForMonth;
  @NonNull
  public final RadioButton checkboxMonth;
  @NonNull
  public final TextView monthlyTitleText;
  @NonNull
  public final TextView monthlyPriceText;
  @NonNull
  public final TextView monthlyPeriodText;
  @NonNull
  public final TextView monthlyInfoText;
  @NonNull
  public final LinearLayout buyForYear;
  @NonNull
  public final RadioButton checkboxYear;
  @NonNull
  public final TextView yearlyTitleText;
  @NonNull
  public final TextView yearlyPriceText;
  @NonNull
  public final TextView yearlyDurationText;
  @NonNull
  public final TextView yearlyLabelText;
  @NonNull
  public final TextView trialText;
  @NonNull
  public final TextView subscribeBtn;
  @NonNull
  public final TextView manageSubscription;
  @NonNull
  public final TextView privacyPolicy;
  @NonNull
  public final TextView termsConditions;
  // The same views under the plan listeners' names.
  @NonNull
  public final LinearLayout firstPlanLayout;
  /**
   * Same object as checkboxMonth and monthlyRadioButton: three names for one RadioButton.
   */
  @NonNull
  public final RadioButton firstPlanRadio;
  @NonNull
  public final TextView firstPlanTitle;
  @NonNull
  public final TextView firstPlanPrice;
  /**
   * Filled from monthlyInfoText, not monthlyPeriodText. The period text has no alias.
   */
  @NonNull
  public final TextView firstPlanLabel;
  @NonNull
  public final LinearLayout secondPlanLayout;
  @NonNull
  public final RadioButton secondPlanRadio;
  @NonNull
  public final TextView secondPlanTitle;
  @NonNull
  public final TextView secondPlanPrice;
  /**
   * Filled from yearlyLabelText. yearlyDurationText has no alias.
   */
  @NonNull
  public final TextView secondPlanLabel;
  /**
   * Same object as buyForMonth and firstPlanLayout, so a click listener set through any of these
   * names replaces one set through another.
   */
  @NonNull
  public final LinearLayout monthlyPlanLayout;
  @NonNull
  public final LinearLayout yearlyPlanLayout;
  @NonNull
  public final RadioButton monthlyRadioButton;
  @NonNull
  public final RadioButton yearlyRadioButton;
  @NonNull
  public final TextView continueButton;
  /**
   * Takes only the nineteen layout views. The fifteen alias fields are filled from these
   * parameters and have no arguments of their own.
   */
  public ActivityInappBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView topImage,
      @NonNull ImageView closeBtn,
      @NonNull LinearLayout buyForMonth,
      @NonNull RadioButton checkboxMonth,
      @NonNull TextView monthlyTitleText,
      @NonNull TextView monthlyPriceText,
      @NonNull TextView monthlyPeriodText,
      @NonNull TextView monthlyInfoText,
      @NonNull LinearLayout buyForYear,
      @NonNull RadioButton checkboxYear,
      @NonNull TextView yearlyTitleText,
      @NonNull TextView yearlyPriceText,
      @NonNull TextView yearlyDurationText,
      @NonNull TextView yearlyLabelText,
      @NonNull TextView trialText,
      @NonNull TextView subscribeBtn,
      @NonNull TextView manageSubscription,
      @NonNull TextView privacyPolicy,
      @NonNull TextView termsConditions) {
    this.rootView = rootView;
    this.topImage = topImage;
    this.closeBtn = closeBtn;
    this.buyForMonth = buyForMonth;
    this.checkboxMonth = checkboxMonth;
    this.monthlyTitleText = monthlyTitleText;
    this.monthlyPriceText = monthlyPriceText;
    this.monthlyPeriodText = monthlyPeriodText;
    this.monthlyInfoText = monthlyInfoText;
    this.buyForYear = buyForYear;
    this.checkboxYear = checkboxYear;
    this.yearlyTitleText = yearlyTitleText;
    this.yearlyPriceText = yearlyPriceText;
    this.yearlyDurationText = yearlyDurationText;
    this.yearlyLabelText = yearlyLabelText;
    this.trialText = trialText;
    this.subscribeBtn = subscribeBtn;
    this.manageSubscription = manageSubscription;
    this.privacyPolicy = privacyPolicy;
    this.termsConditions = termsConditions;
    // The aliases are assigned after all the layout fields. Each one copies a reference, so
    // firstPlanLayout == buyForMonth holds by identity.
    this.firstPlanLayout = buyForMonth;
    this.firstPlanRadio = checkboxMonth;
    this.firstPlanTitle = monthlyTitleText;
    this.firstPlanPrice = monthlyPriceText;
    this.firstPlanLabel = monthlyInfoText;
    this.secondPlanLayout = buyForYear;
    this.secondPlanRadio = checkboxYear;
    this.secondPlanTitle = yearlyTitleText;
    this.secondPlanPrice = yearlyPriceText;
    this.secondPlanLabel = yearlyLabelText;
    // buyForMonth gets its third name here, because monthly and first both mean the month card.
    this.monthlyPlanLayout = buyForMonth;
    this.yearlyPlanLayout = buyForYear;
    this.monthlyRadioButton = checkboxMonth;
    this.yearlyRadioButton = checkboxYear;
    this.continueButton = subscribeBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInappBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the layout root comes back for bind. A true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_inapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInappBinding bind(@NonNull View rootView) {
    // All nineteen lookups run before any check, so a layout missing several views is reported
    // once, without naming them.
    ImageView topImage = ViewBindings.findChildViewById(rootView, R.id.topImage);
    ImageView closeBtn = ViewBindings.findChildViewById(rootView, R.id.closeBtn);
    LinearLayout buyForMonth = ViewBindings.findChildViewById(rootView, R.id.buyForMonth);
    RadioButton checkboxMonth = ViewBindings.findChildViewById(rootView, R.id.checkboxMonth);
    TextView monthlyTitleText = ViewBindings.findChildViewById(rootView, R.id.monthlyTitleText);
    TextView monthlyPriceText = ViewBindings.findChildViewById(rootView, R.id.monthlyPriceText);
    TextView monthlyPeriodText = ViewBindings.findChildViewById(rootView, R.id.monthlyPeriodText);
    TextView monthlyInfoText = ViewBindings.findChildViewById(rootView, R.id.monthlyInfoText);
    LinearLayout buyForYear = ViewBindings.findChildViewById(rootView, R.id.buyForYear);
    RadioButton checkboxYear = ViewBindings.findChildViewById(rootView, R.id.checkboxYear);
    TextView yearlyTitleText = ViewBindings.findChildViewById(rootView, R.id.yearlyTitleText);
    TextView yearlyPriceText = ViewBindings.findChildViewById(rootView, R.id.yearlyPriceText);
    TextView yearlyDurationText = ViewBindings.findChildViewById(rootView, R.id.yearlyDurationText);
    TextView yearlyLabelText = ViewBindings.findChildViewById(rootView, R.id.yearlyLabelText);
    TextView trialText = ViewBindings.findChildViewById(rootView, R.id.trialText);
    TextView subscribeBtn = ViewBindings.findChildViewById(rootView, R.id.subscribeBtn);
    TextView manageSubscription = ViewBindings.findChildViewById(rootView, R.id.manageSubscription);
    TextView privacyPolicy = ViewBindings.findChildViewById(rootView, R.id.privacyPolicy);
    TextView termsConditions = ViewBindings.findChildViewById(rootView, R.id.termsConditions);
    // Only the nineteen layout views are tested. The alias fields reuse these same references, so
    // they need no test of their own.
    if (topImage == null
        || closeBtn == null
        || buyForMonth == null
        || checkboxMonth == null
        || monthlyTitleText == null
        || monthlyPriceText == null
        || monthlyPeriodText == null
        || monthlyInfoText == null
        || buyForYear == null
        || checkboxYear == null
        || yearlyTitleText == null
        || yearlyPriceText == null
        || yearlyDurationText == null
        || yearlyLabelText == null
        || trialText == null
        || subscribeBtn == null
        || manageSubscription == null
        || privacyPolicy == null
        || termsConditions == null) {
      // Carries only the layout name, so each of the nineteen ids in activity_inapp has to be
      // checked to find the absent one.
      throw new NullPointerException("Missing required view in activity_inapp");
    }
    // The root must be a ConstraintLayout for this cast. The arguments follow the constructor's
    // parameter order exactly, and since most are TextViews a misordering would still compile.
    return new ActivityInappBinding((ConstraintLayout) rootView,
        topImage, closeBtn, buyForMonth, checkboxMonth, monthlyTitleText, monthlyPriceText, monthlyPeriodText, monthlyInfoText, buyForYear, checkboxYear, yearlyTitleText, yearlyPriceText, yearlyDurationText, yearlyLabelText, trialText, subscribeBtn, manageSubscription, privacyPolicy, termsConditions);
  }
}
