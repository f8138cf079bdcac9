/*
 * Stands in for the phone's contacts provider. install stores a flat name, number, name, number
 * array and registers this class under the contacts authority. Every later query answers those
 * pairs as rows shaped by the caller's projection.
 */
package net.welnolix.hotlove.testing;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

/** The phone's contacts: the provider of the contacts' authority, answering the rows given. */
public class PhoneContacts extends ContentProvider {
    /**
     * Static, so the provider instance that Robolectric creates reads what install set; until then
     * it is empty and queries give empty cursors.
     */
    private static String[] contacts = {};

    /** The phone holds these contacts, each a name and its number. */
    public static void install(String... namesAndNumbers) {
        contacts = namesAndNumbers;
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        // Steps by two, pairing each name with the number after it, so install needs an even count
        // of strings. The row values fill the projection's columns in order, name first and then
        // number.
        for (int i = 0; i < contacts.length; i += 2) {
            cursor.addRow(new Object[]{contacts[i], contacts[i + 1]});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Writes change nothing and report no rows affected; only query carries data.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
