/*
 * Formats a Map as its runtime class name and then one "key -> value" line per entry, closed by
 * "]". Keys and values both go through LogConvert.objectToString. Before that, String values are
 * wrapped in double quotes and Character values in single quotes, which sets them apart from other
 * types in the output.
 */
package com.dy.brush.ui.phase3.viselog.parser;

import com.dy.brush.ui.phase3.viselog.common.LogConvert;

import java.util.Map;

public class MapParse implements Parser<Map> {

    @Override
    public Class<Map> parseClassType() {
        return Map.class;
    }

    @Override
    public String parseString(Map map) {
        String body = map.getClass().getName() + " [" + LINE_SEPARATOR;
        // The keys are first copied into an array, and each value is then fetched with map.get, so
        // the loop walks that array rather than the live key set.
        Object[] keys = map.keySet().toArray();
        for (Object key : keys) {
            String keySrt = LogConvert.objectToString(key);
            String valueStr = "%s -> %s" + LINE_SEPARATOR;
            Object value = map.get(key);
            String item;
            // A null value skips the quoting step and goes straight to objectToString.
            if (value == null) {
                item = String.format(valueStr, keySrt, LogConvert.objectToString(value));
            } else {
                if (value instanceof String) {
                    value = "\"" + value + "\"";
                } else if (value instanceof Character) {
                    value = "'" + value + "'";
                }
                item = String.format(valueStr, keySrt, LogConvert.objectToString(value));
            }
            body += item;
        }
        return body + "]";
    }
}
