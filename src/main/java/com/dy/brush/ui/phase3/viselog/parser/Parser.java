package com.dy.brush.ui.phase3.viselog.parser;

import com.dy.brush.ui.phase3.viselog.common.LogConstant;

public interface Parser<T> {

    /**
     * Every parser ends its lines with LogConstant.BR.
     */
    String LINE_SEPARATOR = LogConstant.BR;

    /**
     * Returns the type whose instances parseString accepts.
     */
    Class<T> parseClassType();

    /**
     * parse object to String.
     *
     * @param t need parse object
     * @return parsed String
     */
    String parseString(T t);

}
