/*
 * Adds nothing to UserInfoView, giving contact-detail screens their own type.
 */
package com.calravo.www.calravo.view.account.verify.contact;

public interface ContactDetailView extends UserInfoView {
}
