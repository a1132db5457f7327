/*
 * Keeps strings in the adorsys SecurePreferences, either as single entries or, through putLong, as
 * 240-character chunks under the base key plus an index. An integer entry under the base key plus
 * a suffix records the chunk count, so get and remove read it before touching any chunk. The
 * Context is fetched from the provider on each call.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import de.adorsys.android.securestoragelibrary.SecureStorageException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

public class ChunkedSecureStorage implements SecureStore {

    public final Provider<Context> contextProvider;

    // long values are split into chunks of this size and stored
    // under numbered keys, together with the number of chunks
    public final int chunkSize = 240;

    public final String chunkCountSuffix = "_numberOfChunks";

    public ChunkedSecureStorage(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public final Context getContext() {
        return contextProvider.get();
    }

    @Nullable
    @Override
    public String get(String key) {
        // A count of zero, which includes a missing count entry, means nothing was stored through
        // putLong.
        int count = de.adorsys.android.securestoragelibrary.SecurePreferences
                .getIntValue(getContext(), chunkCountKey(key), 0);
        if (count == 0) {
            return null;
        }
        String v;
        StringBuilder full = new StringBuilder();
        for (int i = 0; i < count; i++) {
            v = getValue(key + i);
            // One missing chunk makes the whole result null rather than a partial string.
            if (v == null) {
                return null;
            }
            full.append(v);
        }
        return full.toString();
    }

    @Override
    public void remove(String key) {
        int count = de.adorsys.android.securestoragelibrary.SecurePreferences
                .getIntValue(getContext(), chunkCountKey(key), 0);
        // Chunks are deleted before the count entry, since the loop relies on the count still
        // being stored.
        for (int i = 0; i < count; i++) {
            deleteKey(key + i);
        }
        de.adorsys.android.securestoragelibrary.SecurePreferences
                .removeValue(getContext(), chunkCountKey(key));
    }

    @Override
    public void putLong(String key, String value) {
        try {
            // A 500-character value gives chunks of 240, 240 and 20 under key0, key1 and key2,
            // with 3 under the count key; an empty value stores 0, which get reads back as null.
            List<String> chunks = splitIntoChunks(value);
            de.adorsys.android.securestoragelibrary.SecurePreferences
                    .setValue(getContext(), chunkCountKey(key), chunks.size());
            for (int i = 0; i < chunks.size(); i++) {
                put(key + i, chunks.get(i));
            }
        } catch (SecureStorageException e) {
            // On failure, the key's entries are removed as far as the stored count lists them, and
            // the error is logged.
            remove(key);
            AppLogger.log(e, "unrecoverable SecurePreferences Exception while setting long value");
        }
    }

    @Override
    public String getValue(String key) {
        return de.adorsys.android.securestoragelibrary.SecurePreferences
                .getStringValue(getContext(), key, null);

    }

    @Override
    public void put(String key, String value) {
        try {
            de.adorsys.android.securestoragelibrary.SecurePreferences
                    .setValue(getContext(), key, value);
        } catch (SecureStorageException e) {
            AppLogger.log(e, "unrecoverable SecurePreferences Exception");
        }
    }

    @Override
    public void deleteKey(String key) {
        de.adorsys.android.securestoragelibrary.SecurePreferences
                .removeValue(getContext(), key);
    }

    public List<String> splitIntoChunks(String content) {
        List<String> chunks = new ArrayList<>();
        int offset = 0;
        while (offset < content.length()) {
            // The end may pass the string length; Math.min clamps the substring, and the loop
            // stops once offset reaches the end.
            int chunkEndOffset = offset + chunkSize;
            chunks.add(content.substring(offset, Math.min(content.length(), chunkEndOffset)));
            offset = chunkEndOffset;
        }
        return chunks;
    }

    public String chunkCountKey(String key) {
        return key + chunkCountSuffix;
    }
}
