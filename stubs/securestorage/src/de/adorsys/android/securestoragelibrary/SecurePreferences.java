/*
 * Stand-in for de.adorsys.android:securestoragelibrary (SecurePreferences), which no registry
 * here serves; only the members the app calls (from unnamed/ChunkedSecureStorage).
 *
 * The real library encrypts every value with a key held in the Android KeyStore. This stand-in
 * keeps the values in a private SharedPreferences file, unencrypted: it stands in for the
 * keystore-encrypted store on a test host (Robolectric) and must not be shipped as real storage.
 */
package de.adorsys.android.securestoragelibrary;

import android.content.Context;
import android.content.SharedPreferences;

public final class SecurePreferences {

    private static final String FILE_NAME = "SecurePreferences";

    private SecurePreferences() {
    }

    public static void setValue(Context context, String key, String value)
            throws SecureStorageException {
        commit(prefs(context).edit().putString(key, value), key);
    }

    public static void setValue(Context context, String key, int value)
            throws SecureStorageException {
        commit(prefs(context).edit().putInt(key, value), key);
    }

    public static String getStringValue(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static int getIntValue(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void removeValue(Context context, String key) {
        prefs(context).edit().remove(key).commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static void commit(SharedPreferences.Editor editor, String key)
            throws SecureStorageException {
        if (!editor.commit()) {
            throw new SecureStorageException("could not store the value for " + key, null);
        }
    }
}
