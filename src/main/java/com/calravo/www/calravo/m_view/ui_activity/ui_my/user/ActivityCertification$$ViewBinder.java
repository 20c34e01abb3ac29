/*
 * Wires the views of ActivityCertification for ButterKnife. bind looks up each required view under
 * the given source, casts it into the matching target field, and attaches click listeners to the
 * two submit buttons, the next button and five of the school fields; unbind nulls the same fields.
 * The description strings name the field or method a view belongs to, so a lookup failure can
 * report it. Every lookup here is required, so bind must run after the layout holding all these
 * ids has been set.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class ActivityCertification$$ViewBinder<T extends ActivityCertification> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener must stay right after the
    // lookup of its own view.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.certification_identity, "field 'certification_identity_layout'");
    target.certification_identity_layout = finder.castView(view, R.id.certification_identity, "field 'certification_identity_layout'");
    view = finder.findRequiredView(source, R.id.certification_school, "field 'certification_school_layout'");
    target.certification_school_layout = finder.castView(view, R.id.certification_school, "field 'certification_school_layout'");
    view = finder.findRequiredView(source, R.id.certification_submit_identity, "field 'submitidentity' and method 'certificationIdentity'");
    target.submitidentity = finder.castView(view, R.id.certification_submit_identity, "field 'submitidentity'");
    // The listener is given this binder and the target, so it can reach the activity when the
    // button is clicked.
    view.setOnClickListener(new CertificationClickListener(this, target));;
    view = finder.findRequiredView(source, R.id.certification_submit_shcool, "field 'submitSchool' and method 'certificationShcool'");
    target.submitSchool = finder.castView(view, R.id.certification_submit_shcool, "field 'submitSchool'");
    view.setOnClickListener(new SchoolCertClickListener(this, target));;
    view = finder.findRequiredView(source, R.id.certification_next, "field 'next' and method 'next'");
    target.next = finder.castView(view, R.id.certification_next, "field 'next'");
    view.setOnClickListener(new NextClickListener(this, target));;
    // These five lookups exist only to attach listeners, each with its own listener class; the
    // graduation date gets no listener, so code alone fills it.
    view = finder.findRequiredView(source, R.id.school_city, "method 'chooseSchoolInfo'");
    view.setOnClickListener(new ChooseSchoolInfoClick1(this, target));;
    view = finder.findRequiredView(source, R.id.school_name, "method 'chooseSchoolInfo'");
    view.setOnClickListener(new ChooseSchoolInfoClick2(this, target));;
    view = finder.findRequiredView(source, R.id.school_education_background, "method 'chooseSchoolInfo'");
    view.setOnClickListener(new ChooseSchoolInfoClick3(this, target));;
    view = finder.findRequiredView(source, R.id.school_enrol_date, "method 'chooseSchoolInfo'");
    view.setOnClickListener(new ChooseSchoolInfoClick4(this, target));;
    view = finder.findRequiredView(source, R.id.school_eductional_systme, "method 'chooseSchoolInfo'");
    view.setOnClickListener(new ChooseSchoolInfoClick5(this, target));
    // The list order fixes the indexes the activity uses: 0 is the name and 1 is the ID card
    // number.
    target.edits_id = ButterKnife.Finder.listOf(
        finder.<EditText>findRequiredView(source, R.id.identity_name, "field 'edits_id'"), 
        finder.<EditText>findRequiredView(source, R.id.identity_idcard_no, "field 'edits_id'"));
    // The activity relies on this order, 0 city through 5 graduation date; the first five are the
    // same views that received listeners above.
    target.edits_school = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.school_city, "field 'edits_school'"), 
        finder.<TextView>findRequiredView(source, R.id.school_name, "field 'edits_school'"), 
        finder.<TextView>findRequiredView(source, R.id.school_education_background, "field 'edits_school'"), 
        finder.<TextView>findRequiredView(source, R.id.school_enrol_date, "field 'edits_school'"), 
        finder.<TextView>findRequiredView(source, R.id.school_eductional_systme, "field 'edits_school'"), 
        finder.<TextView>findRequiredView(source, R.id.school_graduate_date, "field 'edits_school'"));
  }

  @Override
  public void unbind(T target) {
    // unbind clears only the fields; the click listeners set in bind stay on the views.
    target.ivBack = null;
    target.tvTitle = null;
    target.certification_identity_layout = null;
    target.certification_school_layout = null;
    target.submitidentity = null;
    target.submitSchool = null;
    target.next = null;
    target.edits_id = null;
    target.edits_school = null;
  }
}
