/*
 * Formats any Collection as one multi-line string: the runtime class name and size, then one
 * "[index]:value" line per element in iteration order, and a closing "]".
 */
package com.dy.brush.ui.phase3.viselog.parser;

import com.dy.brush.ui.phase3.viselog.common.LogConvert;

import java.util.Collection;

public class CollectionParse implements Parser<Collection> {

    @Override
    public Class<Collection> parseClassType() {
        return Collection.class;
    }

    @Override
    public String parseString(Collection collection) {
        String header = collection.getClass().getName();
        String body = String.format("%s size = %d [" + LINE_SEPARATOR, header, collection.size());
        if (!collection.isEmpty()) {
            int flag = 0;
            for (Object item : collection) {
                // flag is compared before it is incremented, so every element but the last ends
                // with a comma; with size 3, only [0] and [1] get commas.
                body += String.format("[%d]:%s%s", flag, LogConvert.objectToString(item),
                        (flag++ < collection.size() - 1) ? "," + LINE_SEPARATOR : LINE_SEPARATOR);
            }
        }
        return body + "]";
    }
}
