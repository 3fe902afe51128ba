/*
 * Sends every message to the Logger library at error level, whatever its real severity.
 */
package com.lanretec.utils;

import com.orhanobut.logger.Logger;

public class LogUtil {
    public static void logError(String message) {
        Logger.e(message);
    }
}
