/* Plain stand-in for the JPush push SDK (cn.jpush.android): the push service is outside; only the members this app calls. */
package cn.jpush.android.api;

/** Carries no data here: the app only passes it on or logs it. */
public class CustomMessage {
}
