/*
 * Connects the contact fragment's layout to its code. bind looks up each required view in the
 * source and gives every contacts-book label and the next button its own click listener. It then
 * fills the target's names and phones lists in fixed row order, one to six. unbind nulls only
 * those two lists, so the fragment must not touch them after unbinding.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_completeinfo;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class CompleteInfoContactFragment$$ViewBinder<T extends CompleteInfoContactFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One listener class per label tells the fragment which row was tapped. The description string
    // is only used in the exception findRequiredView throws when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.tv_contacts_one, "method 'goToSystemContactBook'");
    view.setOnClickListener(new ContactBookClickFirst(this, target));
    view = finder.findRequiredView(source, R.id.tv_contacts_Two, "method 'goToSystemContactBook'");
    view.setOnClickListener(new ContactBookClickSecond(this, target));
    view = finder.findRequiredView(source, R.id.tv_contacts_three, "method 'goToSystemContactBook'");
    view.setOnClickListener(new ContactBookClickThird(this, target));
    view = finder.findRequiredView(source, R.id.tv_contacts_four, "method 'goToSystemContactBook'");
    view.setOnClickListener(new ContactBookClickFourth(this, target));
    view = finder.findRequiredView(source, R.id.tv_contacts_five, "method 'goToSystemContactBook'");
    view.setOnClickListener(new ContactBookClickFifth(this, target));
    view = finder.findRequiredView(source, R.id.tv_contacts_six, "method 'goToSystemContactBook'");
    view.setOnClickListener(new ContactBookClickSixth(this, target));
    view = finder.findRequiredView(source, R.id.bt_next, "method 'submitUserInfo'");
    view.setOnClickListener(new ContactSubmitClick(this, target));
    // Index i in names and index i in phones form one contact row; getContacts, the duplicate
    // checks and onActivityResult all rely on this pairing.
    target.names = ButterKnife.Finder.listOf(
        finder.<EditText>findRequiredView(source, R.id.edit_name_one, "field 'names'"), finder.<EditText>findRequiredView(source, R.id.edit_name_Two, "field 'names'"), finder.<EditText>findRequiredView(source, R.id.edit_name_three, "field 'names'"), finder.<EditText>findRequiredView(source, R.id.edit_name_four, "field 'names'"), finder.<EditText>findRequiredView(source, R.id.edit_name_five, "field 'names'"), finder.<EditText>findRequiredView(source, R.id.edit_name_six, "field 'names'"));
    target.phones = ButterKnife.Finder.listOf(
        finder.<EditText>findRequiredView(source, R.id.edit_phone_one, "field 'phones'"), finder.<EditText>findRequiredView(source, R.id.edit_phone_Two, "field 'phones'"), finder.<EditText>findRequiredView(source, R.id.edit_phone_three, "field 'phones'"), finder.<EditText>findRequiredView(source, R.id.edit_phone_four, "field 'phones'"), finder.<EditText>findRequiredView(source, R.id.edit_phone_five, "field 'phones'"), finder.<EditText>findRequiredView(source, R.id.edit_phone_six, "field 'phones'"));
  }

  /**
   * Clears only the list fields; the click listeners attached in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.names = null;
    target.phones = null;
  }
}
