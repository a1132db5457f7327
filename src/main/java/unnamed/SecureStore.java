package unnamed;

/**
 * A store of string values under string keys, kept securely (ChunkedSecureStorage). put/getValue
 * keep one value under one key; putLong/get split a long value into chunks and join them again.
 */
public interface SecureStore {

    String get(String key);

    void remove(String key);

    void putLong(String key, String value);

    String getValue(String key);

    void put(String key, String value);

    void deleteKey(String key);
}
