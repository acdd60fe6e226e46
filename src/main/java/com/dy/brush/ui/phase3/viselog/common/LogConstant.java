package com.dy.brush.ui.phase3.viselog.common;

import com.dy.brush.ui.phase3.viselog.parser.CollectionParse;
import com.dy.brush.ui.phase3.viselog.parser.MapParse;
import com.dy.brush.ui.phase3.viselog.parser.Parser;

public class LogConstant {

    public static final String BR = System.getProperty("line.separator");

    /**
     * The parsers LogConvert tries, in order, before falling back to toString.
     */
    public static final Parser[] PARSERS = {new CollectionParse(), new MapParse()};
}
