/*
 * Shows the user's identity verification result. initData reads the uid and token from MMKVUtils,
 * shows the wait dialog and posts PRVerifySuccessApi. A reply with code 200 fills the ID card
 * number, the name and the photo. The dialog is dismissed on both success and failure. initView
 * has to run before the reply arrives, because the handler writes into the views it looks up.
 */
package app.zenrenia.com.ui.activity.mine;

import android.widget.ImageView;
import android.widget.TextView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.mine.PRVerifySuccessApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.app.AppActivity;

import com.hjq.base.BaseDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import timber.log.Timber;

public class IdentityVerifyActivity extends AppActivity {

    private final static String TAG=IdentityVerifyActivity.class.getSimpleName();
    private TextView nameView;
    private ImageView photoView;
    private TextView idCardView;
    private String token;
    private int uid;
    /**
     * Built by showWaitDialog on first use and reused after that; it is set back to null only when
     * dismissing it throws.
     */
    private BaseDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity_verify;
    }

    /**
     * Static accessors let the anonymous HTTP listener reach the view fields through
     * IdentityVerifyActivity.this; they return null until initView has run.
     */
    public static TextView getIdCardView(IdentityVerifyActivity activity) {
        return activity.idCardView;
    }

    public static TextView getNameView(IdentityVerifyActivity activity) {
        return activity.nameView;
    }

    public static ImageView getPhotoView(IdentityVerifyActivity activity) {
        return activity.photoView;
    }

    public static String getClassTag() {
        return TAG;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        // Inverts whatever the base class chooses, so this screen uses the other status bar font
        // colour.
        return !super.isStatusBarDarkFont();
    }

    @Override
    public void initView() {
        nameView = findViewById(R.id.identity_verify_tv_name);
        photoView = findViewById(R.id.identity_verify_img_photo);
        idCardView = findViewById(R.id.identity_verify_tv_id_card);
    }

    public void dismissWaitDialog() {
        // Does nothing once the activity is finishing. If dismiss throws, the reference is dropped
        // so the next showWaitDialog builds a fresh dialog instead of reusing the failed one.
        if (!isFinishing()) {
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e) {
                loadingDialog = null;
                e.printStackTrace();

            }
        }
    }

    public void loadVerifyResult() {
        EasyHttp.post(this)
                .api(new PRVerifySuccessApi()
                        .setToken(token)
                        .setUid(uid))
                .request(new OnHttpListener<HttpData<PRVerifySuccessApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(getClassTag()).d("请求求实人认证结果API接口失败原因：%s",e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpSuccess(HttpData<PRVerifySuccessApi.Bean> result) {
                        // Views change only for a non-null result with code 200; any other reply
                        // leaves them untouched but still reaches the dismiss below.
                        if (result!=null&&result.getCode()==200){
                            PRVerifySuccessApi.Bean bean=result.getData();
                            String idCardNo=bean.getIdno();
                            String url=bean.getPic();
                            String name=bean.getName();
                            getIdCardView(IdentityVerifyActivity.this).setText(idCardNo);
                            getNameView(IdentityVerifyActivity.this).setText(name);
                            // The same drawable serves as placeholder and error image. The corner
                            // radius is the dp_5 dimension, which getDimension already returns in
                            // pixels, truncated by the int cast.
                            Glide.with(IdentityVerifyActivity.this).load(url)
                                    .placeholder(R.drawable.image_loading_ic)
                                    .error(R.drawable.image_loading_ic)
                                    .centerCrop()
                                    .transform(new MultiTransformation<>(new CenterCrop(),
                                            new RoundedCorners((int)getResources().getDimension(R.dimen.dp_5))))
                                    .into(getPhotoView(IdentityVerifyActivity.this));
                        }
                        dismissWaitDialog();
                    }
                });
    }

    public void showWaitDialog() {
        if (!isFinishing()){
            // Lazily created; if it is already showing it is dismissed and shown again, so
            // repeated calls reuse one dialog rather than stacking several.
            if (loadingDialog==null){
                loadingDialog=new WaitDialog.Builder(this)
                        .setMessage(getString(R.string.common_loading))
                        .create();
            }
            if (loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            loadingDialog.show();
        }
    }

    @Override
    public void initData() {
        uid= MMKVUtils.getInstance().getUid();
        token=MMKVUtils.getInstance().getToken();
        // Shown before the request starts so it covers the whole round trip; each of the two
        // callbacks closes it.
        showWaitDialog();
        loadVerifyResult();
    }
}
