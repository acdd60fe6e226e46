/*
 * Empty class with no fields; only its type carries meaning.
 */
package com.dy.brush.bean.event;

public class FollowUserEvent {
}
