/*
 * Writes Android log lines under one fixed tag, prefixing each message with the caller's class,
 * method, file and line. The caller is found by walking a fresh stack trace past every frame that
 * belongs to this class. Message text is URL-decoded before it is logged. The Throwable overloads
 * first turn the full stack trace into text and then log it at error or warning level.
 */
package com.dy.dylib.util;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLDecoder;

public class CLogger {
    /**
     * The simple class name, "CLogger", serves as the single tag for every level.
     */
    public static final String TAG = CLogger.class.getSimpleName();

    public static void v(String log) {
        Log.v(TAG, getStackInfo() + "\t\t\t" + formatContent(log));
    }

    public static void d(String log) {
        Log.d(TAG, getStackInfo() + "\t\t\t" + formatContent(log));
    }

    public static void i(String log) {
        Log.i(TAG, getStackInfo() + "\t\t\t" + formatContent(log));
    }

    public static void w(String log) {
        Log.w(TAG, getStackInfo() + "\t\t\t" + formatContent(log));
    }

    public static void e(String log) {
        Log.e(TAG, getStackInfo() + "\t\t\t" + formatContent(log));
    }

    public static void wtf(String log) {
        Log.wtf(TAG, getStackInfo() + "\t\t\t" + formatContent(log));
    }

    public static void e(Throwable t) {
        CLogger.e(exception2String(t));
    }

    public static void w(Throwable t) {
        CLogger.w(exception2String(t));
    }

    private static String formatContent(String content) {
        try {
            // Decodes '+' to a space and %xx escapes to characters. If the text has a malformed
            // escape, the decoder throws and the raw text is logged unchanged.
            content = URLDecoder.decode(content);
        } catch (Exception e) {
            // keep the raw content if it cannot be decoded
        }
        return content;
    }

    public static String exception2String(Throwable cause) {
        // A null cause yields an empty string, so the log line holds only the caller prefix.
        if (cause == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        cause.printStackTrace(printWriter);
        // Closing flushes the PrintWriter into the StringWriter before the text is read.
        printWriter.close();
        String error = writer.toString();
        return error;
    }

    private static String getStackInfo() {
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        StackTraceElement targetStacktraceElement = null;
        // The frames for getStackInfo and the public log method belong to CLogger, so the first
        // other frame is the code that called the logger.
        for (StackTraceElement stackTraceElement : stackTrace) {
            if (stackTraceElement.getClassName().equals(CLogger.class.getName())) {
                continue;
            }
            targetStacktraceElement = stackTraceElement;
            break;
        }
        StringBuffer toStringBuffer = new StringBuffer()
                .append(targetStacktraceElement.getClassName().substring(
                        targetStacktraceElement.getClassName().lastIndexOf(".") + 1))
                .append(".").append(targetStacktraceElement.getMethodName()).append("(")
                .append(targetStacktraceElement.getFileName()).append(":")
                .append(targetStacktraceElement.getLineNumber()).append(")");
        return toStringBuffer.toString();
    }
}
