/*
 * Reads phone numbers from the Android contacts provider. startContactPicker launches the system
 * picker over phone rows, getContactPhoneNumber reads the number of the row Uri it returns, and
 * getContacts lists every phone row. Both readers turn a SecurityException or a null cursor into
 * NoReadContactPermissionException, so callers handle a missing permission through that one
 * checked exception. Both also close their cursor in a finally block, even when reading fails.
 */
package com.calravo.www.calravo.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;

import com.calravo.www.calravo.entity.user.UserContact;
import com.calravo.www.calravo.exception.NoReadContactPermissionException;

import java.util.ArrayList;
import java.util.List;

public class PhoneDataUtils {

    /** Request code the contact fragment reads the pick under. */
    private static final int REQUEST_PICK_CONTACT = 111;

    /**
     * Opens the contacts app to pick one phone number; the picked row's Uri comes back in the
     * result's data.
     */
    public static void startContactPicker(Fragment fragment) {
        // Picking from Phone.CONTENT_URI rather than the contacts table means the user chooses a
        // single number, not a whole contact.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        fragment.startActivityForResult(intent, REQUEST_PICK_CONTACT);
    }

    /**
     * The number of a picked phone row; "" if the row has none.
     *
     * @throws NoReadContactPermissionException when the contacts provider may not be read
     */
    public static String getContactPhoneNumber(Context context, Uri uri) throws NoReadContactPermissionException {
        Cursor cursor;
        try {
            // Only the NUMBER column is fetched, so it is column 0 below.
            cursor = context.getContentResolver().query(uri,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        } catch (SecurityException e) {
            throw new NoReadContactPermissionException();
        }
        if (cursor == null) {
            throw new NoReadContactPermissionException();
        }
        try {
            // moveToFirst is false on an empty cursor, and a row whose number is null also yields
            // "", so the result is never null.
            return cursor.moveToFirst() && cursor.getString(0) != null ? cursor.getString(0) : "";
        } finally {
            cursor.close();
        }
    }

    /**
     * Every name and number in the phone book, in the provider's order.
     *
     * @throws NoReadContactPermissionException when the contacts provider may not be read
     */
    public static List<UserContact> getContacts(Context context) throws NoReadContactPermissionException {
        Cursor cursor;
        try {
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        } catch (SecurityException e) {
            throw new NoReadContactPermissionException();
        }
        if (cursor == null) {
            throw new NoReadContactPermissionException();
        }
        List<UserContact> contacts = new ArrayList<>();
        try {
            // The cursor starts before the first row, so moveToNext visits every row, and an empty
            // phone book gives an empty list. Phone rows are one per number, so a contact with two
            // numbers appears twice with the same name.
            while (cursor.moveToNext()) {
                // Column 0 is DISPLAY_NAME and column 1 is NUMBER, in projection order; either may
                // be null and is passed on as is.
                contacts.add(new UserContact(cursor.getString(0), cursor.getString(1)));
            }
        } finally {
            cursor.close();
        }
        return contacts;
    }
}
