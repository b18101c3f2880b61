/*
 * Shows a refreshable list of master courses above an embedded web page. initView sets up the
 * views and the WebView, and initData attaches the adapter and calls reload. reload reads uid and
 * token from MMKVUtils, shows the wait dialog and posts the course request. Every reply, success
 * or failure, then loads the fixed web page, and BridgeClient dismisses the wait dialog once its
 * page counter falls to zero. Tapping an item's picture opens the course player or the item's URL,
 * and file-chooser callbacks stored by ChromeClient are completed in onActivityResult.
 */
package app.ui.fragment.mastercourses;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.home.MasterCoursesApi;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.activity.ToolActivity;
import app.zenrenia.com.ui.activity.course.SuperPlayerActivity;
import app.zenrenia.com.ui.adapter.MasterCoursesAdapter;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;

import com.blankj.utilcode.util.LogUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import timber.log.Timber;

import java.util.List;

/**
 * Registers itself as the pull-to-refresh listener and as the click listener for the picture view
 * inside each adapter item.
 */
public final class MasterCoursesFragment extends AppFragment<AppActivity>
        implements OnRefreshListener, BaseAdapter.OnChildClickListener{

    //请求标识码
    private static final int FILE_CHOOSER_REQUEST_CODE = 0;

    private static final String TAG = MasterCoursesFragment.class.getSimpleName();
    /**
     * uid and token are cached from MMKVUtils before each request; onChildClick compares the
     * cached uid with the currently stored one.
     */
    private int uid;
    private String token;

    /**
     * Built lazily on the first show and then reused; it is set back to null if dismissing throws,
     * so the next show builds a new dialog.
     */
    private BaseDialog waitDialog;
    private MasterCoursesAdapter coursesAdapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView bannerRecyclerView;
    private BridgeWebView webView;
    /**
     * Filled by the openFileChooser overloads with a single-Uri callback, while uploadMessageArray
     * is filled by onShowFileChooser; onActivityResult picks between them by SDK level, not by
     * which one was set.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageArray;


    private boolean hasLoaded = false;

     @Override
    public int getLayoutId() {
        return R.layout.fragment_master_courses;
    }

    public static MasterCoursesFragment newInstance() {
        return new MasterCoursesFragment();
    }

    /**
     * initWebView runs here, so the settings and clients are in place before the first loadUrl,
     * which is triggered later from initData.
     */
    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.master_courses_refresh);
        bannerRecyclerView = findViewById(R.id.master_courses_rv_banner);
        webView = findViewById(R.id.master_courses_web_view);

        initWebView();
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        //给RecyclerView设置适配器
        coursesAdapter = new MasterCoursesAdapter(getAttachActivity());
        // Only taps on the item's picture view reach onChildClick; taps elsewhere on the item are
        // not routed here.
        coursesAdapter.setOnChildClickListener(R.id.item_common_photo_img_pic,this);

        bannerRecyclerView.setAdapter(coursesAdapter);

        // The adapter is assigned before reload, so the request callback that writes into
        // coursesAdapter never sees it unset.
        reload();
    }

    /**
     * The first resume is skipped because initData has already issued a request. Later resumes
     * refresh the credentials and request again without showing the wait dialog.
     */
    @Override
    public void onFragmentResume(boolean first) {
         if (!first) {
             uid = MMKVUtils.getInstance().getUid();
             token = MMKVUtils.getInstance().getToken();
             requestCourses();
         }
    }

    /**
     * Public entry point that re-reads the stored credentials, shows the wait dialog and requests
     * the courses again.
     */
    public void reload() {
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        showWaitDialog();
        requestCourses();
    }

    /**
     * Runs one second after a pull gesture. It stops the refresh spinner first, so the wait dialog
     * takes its place while the request and page load run.
     */
    private void loadData(){
        refreshLayout.finishRefresh();
        showWaitDialog();
        requestCourses();
    }

    //获取课程
    private void requestCourses(){
        MasterCoursesApi api = new MasterCoursesApi(); //请求大师课接口。
        api.setUid(uid);
        api.setToken(token);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpListData<MasterCoursesApi.Bean>>() {

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求获取首页：大师课API接口失败原因：%s", e.getMessage());

                        toast(e.getMessage());

                        // Loading the page even after a failed request still drives
                        // onPageFinished, which closes the wait dialog shown before the request.
                        MasterCoursesFragment.getWebView(MasterCoursesFragment.this).loadUrl("https://masterclass.example/move/page/");
                    }

                    @Override
                    public void onHttpSuccess(HttpListData<MasterCoursesApi.Bean> beanHttpListData) {
                        //如果返回结果不为空并且状态码等于 200 | 同步成功
                        if (beanHttpListData != null && beanHttpListData.getCode() == 200) {
                            //获取返回的集合数据
                            List<MasterCoursesApi.Bean> list = beanHttpListData.getData();
                            MasterCoursesFragment.getCoursesAdapter(MasterCoursesFragment.this).setData(list);
                        }

                        MasterCoursesFragment.getWebView(MasterCoursesFragment.this).loadUrl("https://masterclass.example/move/page/");
                    }

                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Credentials are read here because loadData calls requestCourses directly without reading
        // them again.
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        postDelayed(this::loadData, 1000);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void onChildClick(RecyclerView recyclerView, View itemView, int position) {
        // A non-zero courseId takes priority over the URL. For example, a bean with courseId 12
        // and an https URL opens the player for course 12. A bean with courseId 0 and an empty URL
        // does nothing.
        MasterCoursesApi.Bean bean = coursesAdapter.getItem(position);

        int courseId = bean.getCourseId();
        String url = bean.getUrl();
        Intent intent = new Intent();

        if (courseId != 0) {
            intent.setClass(getAttachActivity(), SuperPlayerActivity.class);
            intent.putExtra("course_id", courseId);
            // If the cached uid differs from the stored one (for example, cached 5 and stored 7),
            // the status extra carries the courseId (12); otherwise it is 0.
            if (uid != MMKVUtils.getInstance().getUid()) {
                intent.putExtra("status", courseId);
            } else {
                intent.putExtra("status", 0);
            }

            startActivity(intent);
        } else if (!TextUtils.isEmpty(url)) {
            // Non-http(s) schemes go to whichever app handles the scheme. If none is installed,
            // the ActivityNotFoundException is caught and only printed.
            if (!url.startsWith("http://") &&
                    !url.startsWith("https://")) {
                //用浏览器打开
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                //用WebView打开网页链接
                ToolActivity.start(getAttachActivity(), url);
            }

        }

    }

    /**
     * Does nothing while the activity is missing or finishing. A dialog that is already showing is
     * dismissed and shown again, so repeated calls still leave only one dialog on screen.
     */
    private void showWaitDialog(){
        if (getAttachActivity() == null || getAttachActivity().isFinishing()) {
            return;
        }

        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(getAttachActivity())
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }

        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog.show();
    }

    /**
     * Uses the same activity guard as showWaitDialog. An exception from dismiss drops the dialog
     * reference instead of propagating.
     */
    private void dismissWaitDialog() {
        if (getAttachActivity() == null || getAttachActivity().isFinishing()) {
            return;
        }

        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        } catch (Exception e) {
            waitDialog = null;
            e.printStackTrace();
        }
    }

    /**
     * These static accessors are how the anonymous HTTP listener in requestCourses reaches the
     * adapter and the WebView.
     */
    public static MasterCoursesAdapter getCoursesAdapter(MasterCoursesFragment fragment){
         return fragment.coursesAdapter;
    }

    public static BridgeWebView getWebView(MasterCoursesFragment fragment) {
         return fragment.webView;
    }

    /**
     * JavaScript and DOM storage are enabled for the bridged page. LOAD_NO_CACHE makes every
     * loadUrl fetch from the network. General file access is on, while access from file URLs to
     * other origins is turned off.
     */
    @SuppressLint({"ObsoleteSdkInt", "SetJavaScriptEnabled"})
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The mixed-content setting exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);


        //WebView垂直不显示
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebChromeClient(new ChromeClient());
        webView.setWebViewClient(new BridgeClient(webView));
        webView.setBackgroundColor(ContextCompat.getColor(getAttachActivity(), R.color.white));
    }

    @Override
    @SuppressLint("ObsoleteSdkInt")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result other than RESULT_OK sends null to the pending callback, so the page's file
        // request is completed even when the user cancels.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            if (Build.VERSION.SDK_INT >= 21) {
                uploadMessageArray.onReceiveValue(null);
            } else {
                uploadMessage.onReceiveValue(null);
            }
            return;
        }
        switch (requestCode) {
            case FILE_CHOOSER_REQUEST_CODE:
                    // Only the single URI from getData is passed on; on API 21+ it is wrapped in a
                    // one-element array for the array callback.
                    Uri result = data.getData();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Uri[] uriSet = {result};
                    uploadMessageArray.onReceiveValue(uriSet);
                } else {
                    uploadMessage.onReceiveValue(result);
                }
                break;
        }
    }


    public class ChromeClient extends WebChromeClient {

        private ChromeClient() {}

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webview, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            uploadMessageArray = filePathCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "File Browser"), FILE_CHOOSER_REQUEST_CODE);
            // Returning true tells the WebView that the stored callback will be invoked later,
            // which happens in onActivityResult.
            return true;
        }


        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            uploadMessage = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILE_CHOOSER_REQUEST_CODE);

        }
        
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            uploadMessage = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "File Browser"), FILE_CHOOSER_REQUEST_CODE);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            uploadMessage = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILE_CHOOSER_REQUEST_CODE);
        }
    }
    
    public class BridgeClient extends BridgeWebViewClient {

        /**
         * Counts pending loads: incremented per overridden URL, raised to at least 1 when a page
         * starts, and decremented on finish. A plain load goes 0 to 1 to 0 and dismisses the
         * dialog. If one override happens before the finish, the count reaches 2 and the first
         * finish leaves 1, so the dialog stays open.
         */
        public int pageLoadCount = 0;

        public BridgeClient(BridgeWebView bridgeWebView) {
            super(bridgeWebView);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            pageLoadCount--;
            if (pageLoadCount == 0) {
                dismissWaitDialog();
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            pageLoadCount = Math.max(pageLoadCount, 1);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            sslErrorHandler.cancel();//证书错误时取消加载
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {

            pageLoadCount++;

            WebView.HitTestResult result = webView.getHitTestResult();
            //获取重定向地址
            String dataUrl = result.getExtra();

            if (TextUtils.isEmpty(dataUrl) ||
                    result.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                LogUtils.e("重定向", "重定向: " + result.getType() + " && EXTRA（）" + result.getExtra() +"------");
                LogUtils.e("重定向", "GetURL: " + webView.getUrl() + "\n" + "getOriginalUrl()" + webView.getOriginalUrl());
                LogUtils.d("重定向", "URL: " + url);
            }

            // Non-http(s) URLs are handed to an external app with any exception caught. Returning
            // true stops the WebView from trying to load that scheme itself.
            if (!url.startsWith("http://") &&
                    !url.startsWith("https://")) {
                //用浏览器打开
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
            } else {
                //用WebView打开网页链接
                webView.loadUrl(url);
                return false;
            }
        }

        @SuppressLint("ObsoleteSdkInt")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // This overload hands the request to the bridge client, which serves bridge messages
            // and passes other URLs on to the String overload above.
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

}
