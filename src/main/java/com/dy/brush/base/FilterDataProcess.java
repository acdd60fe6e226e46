/*
 * Declares a single operation that maps a source string to its filtered form.
 */
package com.dy.brush.base;

public interface FilterDataProcess {

    public String applyFilter(String src);
}
