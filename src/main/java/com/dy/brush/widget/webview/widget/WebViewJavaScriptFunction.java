/*
 * Single-method callback that receives a string tag through onJsFunctionCalled.
 */
package com.dy.brush.widget.webview.widget;

public interface WebViewJavaScriptFunction {
    void onJsFunctionCalled(String tag);
}
