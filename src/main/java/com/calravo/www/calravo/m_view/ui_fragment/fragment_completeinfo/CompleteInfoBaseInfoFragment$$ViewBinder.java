/*
 * Wires eighteen fields of CompleteInfoBaseInfoFragment to views in its layout and attaches click
 * listeners to five of them. bind must run after the layout is inflated, because each
 * findRequiredView throws when its id is missing, so a layout lacking any of these ids fails at
 * bind time. unbind clears the same eighteen fields so the fragment drops its view references, but
 * it leaves the listeners set in bind in place.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_completeinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class CompleteInfoBaseInfoFragment$$ViewBinder<T extends CompleteInfoBaseInfoFragment>
 implements ButterKnife.ViewBinder<T> {
/** Finds existing views in the object graph rooted at {@code source} and assigns them to
    * the appropriate fields on the object graph rooted at {@code target}. */
 @Override
 public void bind(final ButterKnife.Finder finder, final T target, Object source) {
  // The one view variable is reused for every lookup, so each setOnClickListener call applies to
  // the view found just before it.
  View view;
  // findRequiredView locates the view, and castView casts it to the field's declared type, failing
  // with the description string if the type does not match.
  view = finder.findRequiredView(source, R.id.baseinfo_qq, "field \'qq\'");
  target.qq = finder.castView(view, R.id.baseinfo_qq, "field \'qq\'");
  view = finder.findRequiredView(source, R.id.baseinfo_weichat, "field \'weichat\'");
  target.weichat = finder.castView(view, R.id.baseinfo_weichat, "field \'weichat\'");
  view = finder.findRequiredView(source, R.id.baseinfo_email, "field \'email\'");
  target.email = finder.castView(view, R.id.baseinfo_email, "field \'email\'");
  // The area row gets both a field and a click listener, and its description names chooseArea so a
  // missing id reports both.
  view = finder.findRequiredView(source, R.id.baseinfo_address_area, "field \'address_area\' and method \'chooseArea\'");
  target.address_area = finder.castView(view, R.id.baseinfo_address_area, "field \'address_area\'");
  view.setOnClickListener(new ChooseAreaClickListener(this, target));
  view = finder.findRequiredView(source, R.id.baseinfo_address_details, "field \'address_details\'");
  target.address_details = finder.castView(view, R.id.baseinfo_address_details, "field \'address_details\'");
  // The bank name, department and major rows each get a different listener class, while their
  // description strings all name the single method chooseInfo.
  view = finder.findRequiredView(source, R.id.baseinfo_bank_name, "field \'bank_name\' and method \'chooseInfo\'");
  target.bank_name = finder.castView(view, R.id.baseinfo_bank_name, "field \'bank_name\'");
  view.setOnClickListener(new BaseInfoChooseInfoClickOne(this, target));
  view = finder.findRequiredView(source, R.id.baseinfo_bank_card_id, "field \'bank_card_id\'");
  target.bank_card_id = finder.castView(view, R.id.baseinfo_bank_card_id, "field \'bank_card_id\'");
  view = finder.findRequiredView(source, R.id.baseinfo_school_name, "field \'school_name\'");
  target.school_name = finder.castView(view, R.id.baseinfo_school_name, "field \'school_name\'");
  view = finder.findRequiredView(source, R.id.baseinfo_school_department, "field \'school_department\' and method \'chooseInfo\'");
  target.school_department = finder.castView(view, R.id.baseinfo_school_department, "field \'school_department\'");
  view.setOnClickListener(new BaseInfoChooseInfoClickTwo(this, target));
  view = finder.findRequiredView(source, R.id.baseinfo_school_major, "field \'school_major\' and method \'chooseInfo\'");
  target.school_major = finder.castView(view, R.id.baseinfo_school_major, "field \'school_major\'");
  view.setOnClickListener(new ChooseInfoClickListener(this, target));
  view = finder.findRequiredView(source, R.id.baseinfo_school_education_background, "field \'school_education_background\'");
  target.school_education_background = finder.castView(view, R.id.baseinfo_school_education_background, "field \'school_education_background\'");
  view = finder.findRequiredView(source, R.id.baseinfo_school_enrol_date, "field \'school_enrol_date\'");
  target.school_enrol_date = finder.castView(view, R.id.baseinfo_school_enrol_date, "field \'school_enrol_date\'");
  view = finder.findRequiredView(source, R.id.baseinfo_school_eductional_systme, "field \'school_eductional_systme\'");
  target.school_eductional_systme = finder.castView(view, R.id.baseinfo_school_eductional_systme, "field \'school_eductional_systme\'");
  view = finder.findRequiredView(source, R.id.baseinfo_school_graduate_date, "field \'school_graduate_date\'");
  target.school_graduate_date = finder.castView(view, R.id.baseinfo_school_graduate_date, "field \'school_graduate_date\'");
  view = finder.findRequiredView(source, R.id.baseinfo_class, "field \'school_class\'");
  target.school_class = finder.castView(view, R.id.baseinfo_class, "field \'school_class\'");
  view = finder.findRequiredView(source, R.id.baseinfo_student_id, "field \'school_student_id\'");
  target.school_student_id = finder.castView(view, R.id.baseinfo_student_id, "field \'school_student_id\'");
  view = finder.findRequiredView(source, R.id.baseinfo_dormitory_address, "field \'school_dormitory_address\'");
  target.school_dormitory_address = finder.castView(view, R.id.baseinfo_dormitory_address, "field \'school_dormitory_address\'");
  // The next button is bound last, and its description string names the method submit.
  view = finder.findRequiredView(source, R.id.baseinfo_next, "field \'next\' and method \'submit\'");
  target.next = finder.castView(view, R.id.baseinfo_next, "field \'next\'");
  view.setOnClickListener(new BaseInfoSubmitClick(this, target));
 }

 @Override
 public void unbind(T target) {
  // Field order mirrors bind. A field added to bind must also be nulled here, or the fragment
  // keeps a reference to a destroyed view after unbinding.
  target.qq = null;
  target.weichat = null;
  target.email = null;
  target.address_area = null;
  target.address_details = null;
  target.bank_name = null;
  target.bank_card_id = null;
  target.school_name = null;
  target.school_department = null;
  target.school_major = null;
  target.school_education_background = null;
  target.school_enrol_date = null;
  target.school_eductional_systme = null;
  target.school_graduate_date = null;
  target.school_class = null;
  target.school_student_id = null;
  target.school_dormitory_address = null;
  target.next = null;
 }
}
