/*
 * Shows a purchase notice fetched over HTTP and parsed as HTML in one TextView. initData sets a
 * fixed sign code and requests the notice, and onFragmentResume repeats the request on each later
 * resume. The text is therefore refreshed whenever the page comes back, while the first load
 * happens only once.
 */
package app.ui.coursehours;

import android.text.Html;
import android.widget.TextView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.index.NoticeApi;
import app.zenrenia.com.http.model.HttpData;

import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import timber.log.Timber;

/**
 * @描述 购买须知界面
 */
public final class CourseHoursNoticeFragment extends AppFragment<AppActivity> {

    private static final String TAG = CourseHoursNoticeFragment.class.getSimpleName();
    private String noticeCode;

    private TextView noticeView;

    public static CourseHoursNoticeFragment newInstance() {
        return new CourseHoursNoticeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_hours_notes;
    }

    //加载公告API接口
    public void loadNotice() {

        // The sign code selects which notice the request asks for; the returned content is parsed
        // as HTML.
        NoticeApi api = new NoticeApi();
        api.setSign(noticeCode);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<NoticeApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable e) {
                        // On failure the view keeps its previous text; the error is logged and
                        // also shown as a toast.
                        Timber.tag(TAG).d("请求获取公告API接口失败原因：%s",e.getMessage());
                        toast(e.getMessage());
                    }

                    @Override
                    public void onHttpSuccess(HttpData<NoticeApi.Bean> result) {

                        // A null result or null data leaves the view unchanged.
                        if (result != null){
                            NoticeApi.Bean bean = result.getData();
                            if (bean != null){
                                String notice = bean.getContent();
                                // noticeView comes from initView, which must have run before the
                                // response arrives.
                                noticeView.setText( Html.fromHtml(notice));
                            }
                        }
                    }
                });
    }

    @Override
    public void initData() {

        noticeCode = "kcgmsm";
        loadNotice();
    }

    @Override
    public void initView() {
        noticeView = findViewById(R.id.course_hours_notes_tv_condition);
    }

    @Override
    public void onFragmentResume(boolean first) {
        // Skipping the first resume leaves the first load to initData, so the notice is not
        // requested twice on opening.
        if (!first){
            noticeCode = "kcgmsm";
            loadNotice();
        }
    }
}
