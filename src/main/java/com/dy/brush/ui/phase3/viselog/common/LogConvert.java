package com.dy.brush.ui.phase3.viselog.common;

import com.dy.brush.ui.phase3.viselog.parser.Parser;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;

/**
 * Turns any logged object into text: collections and maps through their parsers, arrays element
 * by element, throwables with their stack trace.
 */
public class LogConvert {

    @SuppressWarnings("unchecked")
    public static String objectToString(Object object) {
        if (object == null) {
            return "null";
        }
        if (object instanceof Throwable) {
            StringWriter writer = new StringWriter();
            ((Throwable) object).printStackTrace(new PrintWriter(writer));
            return writer.toString();
        }
        if (object.getClass().isArray()) {
            return Arrays.deepToString(new Object[]{object}).replaceAll("^\\[|\\]$", "");
        }
        for (Parser parser : LogConstant.PARSERS) {
            if (parser.parseClassType().isAssignableFrom(object.getClass())) {
                return parser.parseString(object);
            }
        }
        return object.toString();
    }
}
