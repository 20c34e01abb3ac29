/*
 * Signs outgoing parameter maps for the request builders, which pass their map to sign and keep
 * the returned copy.
 */
package com.calravo.www.calravo.net;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Last step of every request builder: adds "timestamp" (milliseconds) and "sign", the lowercase
 * hex MD5 of the UTF-8 text "key=value&key=value…" built from all other non-null params sorted
 * by key. For example {method=login, phone=1, timestamp=5} signs "method=login&phone=1&timestamp=5".
 */
public final class RequestSigner {

    private RequestSigner() {
    }

    public static HashMap<String, String> sign(HashMap<String, String> params) {
        // Works on a copy, so the caller's map is left unchanged; any old sign is removed so it
        // never becomes part of the signed text.
        HashMap<String, String> signed = new HashMap<>(params);
        signed.remove("sign");
        // Added before the text is built, so the timestamp is covered by the signature too.
        signed.put("timestamp", String.valueOf(System.currentTimeMillis()));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(signed).entrySet()) {
            // Null values stay in the returned map but are left out of the signed text.
            if (entry.getValue() == null) {
                continue;
            }
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        signed.put("sign", md5(text.toString()));
        return signed;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // The mask makes each byte unsigned, so it prints as exactly two hex digits; for
                // example, -1 gives ff.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Every Java platform must provide MD5 and UTF-8, so this branch is not expected to
            // run.
            throw new IllegalStateException(e);
        }
    }
}
