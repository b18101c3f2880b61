package app.ui.coursehours;

import android.text.Html;
import android.widget.TextView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.index.NoticeApi;
import app.zenrenia.com.http.model.HttpData;

import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;

import e.l.d.h_2;
import e.l.d.r.e_2;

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

        NoticeApi api = new NoticeApi();
        api.setSign(noticeCode);
        h_2.l(F())
                .e(api)
                .N(new e_2<HttpData<NoticeApi.Bean>>() {
                    @Override
                    public void  a(Throwable e) {
                        // On failure the error is logged and its message shown as a toast; the
                        // notice text is left unchanged.
                        o.a.b_2.t(TAG).d("请求获取公告API接口失败原因：%s",e.getMessage());
                        w0(e.getMessage());
                    }

                    @Override
                    public void  f(HttpData<NoticeApi.Bean> result) {

                        if (result != null){
                            NoticeApi.Bean bean = result.getData();
                            if (bean != null){
                                String notice = bean.getContent();
                                // The content is parsed as HTML; a null result or null data leaves
                                // the text unchanged.
                                noticeView.setText( Html.fromHtml(notice));
                            }
                        }
                    }
                });
    }

    @Override
    public void initData() {

        // Both the first load and later reloads request the notice with this same code.
        noticeCode = "kcgmsm";
        loadNotice();
    }

    @Override
    public void initView() {
        noticeView = findViewById(R.id.course_hours_notes_tv_condition);
    }

    @Override
    public void S(boolean first) {
        // The first resume is skipped because initData has already loaded the notice; each later
        // resume reloads it.
        if (!first){
            noticeCode = "kcgmsm";
            loadNotice();
        }
    }
}
