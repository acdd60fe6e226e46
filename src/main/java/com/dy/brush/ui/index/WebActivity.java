/*
 * Shows either a URL or an HTML string, both passed as intent extras, in a WebView with a toolbar
 * title. init reads the extras, then configures and loads the WebView. MyWebChromeClient drives
 * the progress indicators, blanks error pages and fills the title, while MyWebViewClient sends
 * app-scheme links and .apk links to other apps. A page's file input opens an image picker, and
 * the WebView's pending callback is kept in a field until onActivityResult delivers the chosen
 * URIs. Back moves through page history before closing.
 */
package com.dy.brush.ui.index;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dy.brush.R;
import com.dy.dylib.base.BaseActivity;
import com.wang.avi.AVLoadingIndicatorView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_web)
public class WebActivity extends BaseActivity {

    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String HTML_CONTENT = "htmlcontent";
    @ViewInject(R.id.web_content)
    WebView webContent;
    @ViewInject(R.id.web_progressbar)
    ProgressBar webProgressbar;
    @ViewInject(R.id.camera_surface_load)
    AVLoadingIndicatorView vLoading;
    private String title;
    private String url;
    private String htmlContent;
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * Shadows the inherited Activity.RESULT_OK, so an unqualified RESULT_OK in this class means
     * this value; onActivityResultAboveL names Activity.RESULT_OK explicitly.
     */
    private static final int RESULT_OK = 10001;
    private ValueCallback<Uri> uploadMessage;
    /**
     * Holds the callback from onShowFileChooser until the picker result arrives, and is set back
     * to null once answered.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    @Override
    protected void init() {
        Intent intent = getIntent();
        title = intent.getStringExtra(TITLE);
        url = intent.getStringExtra(URL);
        htmlContent = intent.getStringExtra(HTML_CONTENT);
        // A null or empty title extra leaves the toolbar to be filled from the page title in
        // onReceivedTitle.
        setToolbarTitle(title);
        initWebView();
    }

    //初始化WebView
    protected void initWebView() {

        CookieManager cookieManager = CookieManager.getInstance();
        // From Lollipop on, third-party cookies are enabled per WebView; older versions have only
        // the global accept switch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(webContent, true);
        } else {
            cookieManager.setAcceptCookie(true);
        }
        WebSettings webSettings = webContent.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.setSupportZoom(false);//不支持缩放
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mode 0 is MIXED_CONTENT_ALWAYS_ALLOW, which lets HTTPS pages load HTTP subresources.
            webSettings.setMixedContentMode(0);
        }
        webContent.setWebChromeClient(new MyWebChromeClient());
        webContent.setWebViewClient(new MyWebViewClient());
        // An HTML extra takes precedence over the URL and is loaded with a null base URL, which
        // WebView treats as about:blank.
        if (htmlContent == null) {
            webContent.loadUrl(url);
        } else {
            webContent.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
        }
    }

    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // Only the single-URI callback uses this value; the array callback, tried first, is
            // answered by onActivityResultAboveL.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        // Stays null on cancel or when no data came back; null is still delivered, so the pending
        // request ends and the field can be cleared.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A data string replaces any clip-data array, so a result carrying both yields a
                // one-element array built from the data string.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }


    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            try {
                // The bar can be null before the views are injected; that path still calls super.
                if (null == webProgressbar) {
                    super.onProgressChanged(view, newProgress);
                    return;
                }
                webProgressbar.setProgress(newProgress);
                // At 100 both indicators are hidden; any lower value shows the bar again, so a new
                // navigation after a finished load brings it back.
                if (newProgress == 100) {
                    vLoading.setVisibility(View.GONE);
                    webProgressbar.setVisibility(View.GONE);
                } else {
                    if (webProgressbar.getVisibility() == View.GONE) {
                        webProgressbar.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String _title) {
            super.onReceivedTitle(view, _title);
            // A title containing one of these error markers replaces the page with about:blank;
            // the toolbar may still take that title below when no title extra was given.
            if (_title.contains("404") || _title.contains("找不到网页") || _title.contains("网页无法打开")) {
                try {
                    webContent.loadUrl("about:blank");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (TextUtils.isEmpty(title)) {
                // Page titles can hold HTML entities, so they are decoded through Html.fromHtml
                // before display.
                setToolbarTitle(Html.fromHtml(_title));
            }
        }


        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams fileChooserParams) {
            uploadMessageAboveL = callback;
            openImageChooserActivity();
            // Returning true tells the WebView that this callback will be answered, which
            // onActivityResult does.
            return true;
        }

    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (null == url) {
                return true;
            } else if (url.contains("mqqwpa://")) {
                url = url.substring(url.indexOf("mqqwpa://"));
            }
            try {
                if (url.contains("mqqwpa://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.contains("weixin://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;

                }
            } catch (Exception e) {
                // If no app handles the scheme, startActivity throws; the exception is logged and
                // the URL falls through to the checks below, where a non-HTTP URL is consumed.
                e.printStackTrace();
            }
            // Any scheme other than http or https that was not launched above is blocked by the
            // final return true.
            if (url.startsWith("https://") || url.startsWith("http://")) {

                // .apk links go to an external viewer instead of being loaded in this page.
                if(url.endsWith(".apk")){
                    Intent apkIntent = new Intent(Intent.ACTION_VIEW);
                    apkIntent.setData(Uri.parse(url));
                    WebActivity.this.startActivity(apkIntent);
                    return true;
                }
                final WebView.HitTestResult hitTestResult = view.getHitTestResult();
                // When no hit-test result is available, the URL is loaded here explicitly;
                // otherwise super's default lets the WebView handle it.
                if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                    view.loadUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
            return true;
        }
    }

    /**
     * 重写返回键触发事件
     */
    @Override
    public void onBackPressed() {
        if (webContent.canGoBack()) {
            webContent.goBack();//返回上一页面
        } else {
            finish();//关闭页面
        }
    }
}
