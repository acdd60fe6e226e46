/*
 * Empty public class with no fields or methods, so instances carry no data.
 */
package com.dy.brush.bean;

public class Bean {

}
