/*
 * Reads the userId claim from a token by decoding only, not verifying it; malformed input gives
 * null, and so does a token that lacks the claim.
 */
package com.dratator.tools.tools;

import com.auth0.jwt.JWT;
import com.auth0.jwt.exceptions.JWTDecodeException;

public class JWTUtil {

    /**
     * token的userId，解码失败为null
     */
    public static String getUserId(String token) {
        try {
            return JWT.decode(token).getClaim("userId").asString();
        } catch (JWTDecodeException e) {
            return null;
        }
    }
}
