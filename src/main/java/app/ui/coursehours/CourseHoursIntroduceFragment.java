/*
 * Fills a course introduction page from a CoursesIntroductionInfo: title, score with a read-only
 * rating bar, lesson count, duration, types, description text and an optional zoomable intro
 * picture. The info can arrive through setInfo before or after the views exist, so bindInfo runs
 * from both setInfo and initView and skips any view that is still null. Whichever of the two calls
 * comes second fills the page. The intro picture is fetched to a local file by the image loader
 * and given to SubsamplingScaleImageView as a file URI.
 */
package app.ui.coursehours;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.ui.entity.CoursesIntroductionInfo;

import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;
import app.client.core.image.loader.ImageLoader;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.hjq.base.BaseAdapter;
import com.hjq.widget.view.SimpleRatingBar;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;

/**
 * @描述 课程介绍界面
 */
public final class CourseHoursIntroduceFragment extends AppFragment<AppActivity>
        implements OnRefreshLoadMoreListener,
        BaseAdapter.OnItemClickListener {

    private static final String TAG = CourseHoursIntroduceFragment.class.getSimpleName();

    private String text;

    private TextView contentView;
    private TextView titleView;
    private SimpleRatingBar ratingBar;

    /**
     * Kept so that initView can bind info that setInfo received before the views were found.
     */
    private CoursesIntroductionInfo info;

    private SubsamplingScaleImageView videoView;

    private TextView scoresView;
    private TextView minuteView;
    private TextView periodView;
    private TextView typesView;

    private LinearLayout scoresLayout;

    public static CourseHoursIntroduceFragment newInstance() {
        return new CourseHoursIntroduceFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_hours_introduce;
    }

   /**
    * Does nothing for null info, and each view write is guarded, so the method can run before
    * initView.
    */
   @SuppressLint("CheckResult")
    private void bindInfo(CoursesIntroductionInfo mInfo){

        if (mInfo != null){
            String blurb = mInfo.getBlurb();
            int period = mInfo.getPeriod();
            int minute = mInfo.getMinute();
            int score = mInfo.getScore();
            String type = mInfo.getType();
            String title = mInfo.getTitle();
            String cover = mInfo.getCover();  //课程封面
            String blurbPic = mInfo.getBlurbPic();//介绍图

            if (videoView == null){
                // not created yet: initView binds the stored info
            }else if (TextUtils.isEmpty(blurbPic)){
                videoView.setVisibility(View.GONE);
            }else {
                // The picture is shown only when both checks accept the string as a web URL. An
                // empty or rejected value hides the picture view.
                if (URLUtil.isValidUrl(blurbPic) && Patterns.WEB_URL.matcher(blurbPic).matches()) {
                    videoView.setVisibility(View.VISIBLE);
                    // downloadOnly delivers the picture as a cached File, which setImage then
                    // reads by file URI. onLoadCleared hides the view when the request is cleared.
                    ImageLoader.with(getAttachActivity())
                            .load(blurbPic)
                            .downloadOnly(new CustomTarget<File>(){
                                @Override
                                public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                                    videoView.setImage(ImageSource.uri(Uri.fromFile(resource)));
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                    videoView.setVisibility(View.GONE);//隐藏封面图片
                                }
                            });
                } else {
                    videoView.setVisibility(View.GONE);
                }
            }

            if (contentView != null){
                contentView.setText(blurb);
            }

            if (titleView != null){
                titleView.setText(title);
            }

            if (scoresView != null){
                scoresView.setText(String.valueOf(score));
            }

            if (ratingBar != null){
                // A score of 0 hides the whole score row and any other value shows it; for
                // example, score 4 shows "4" and sets the bar's grade to 4.
                if (score == 0){
                    scoresLayout.setVisibility(View.GONE);
                }else {
                    scoresLayout.setVisibility(View.VISIBLE);
                }

                if (ratingBar != null){
                    // Disabled so the bar shows the grade but cannot be changed by touch.
                    ratingBar.setEnabled(false);
                    ratingBar.setGrade(score);
                }
            }

            if (periodView != null){
                // Only the lesson count is inside the font tag, so only the number is coloured;
                // for example, period 12 renders a coloured 12 followed by the course_hours
                // string.
                Spanned spanned = Html.fromHtml("<font color='#BB8331'>"+period+"</font>"
                        + getAttachActivity().getResources().getString(R.string.course_hours));
                periodView.setText(spanned);
            }

            if (minuteView != null){
                // The number comes first and the unit follows with no space; for example, 45 gives
                // "45" followed by the unit_minute string.
                minuteView.setText(String.format("%d%s", minute, getAttachActivity().getResources().getString(R.string.unit_minute)));
            }

            // Each comma becomes a slash, so a type of "A,B,C" displays as "A/B/C"; a null or
            // empty type skips the replace.
            if (!TextUtils.isEmpty(type) && type.contains(",")){
                type = type.replace(",", "/");
            }
            if (typesView != null){
                typesView.setText(type);
            }
        }
    }

    /**
     * Stores the info for a later initView and binds it now to any views that already exist.
     */
    public void setInfo(CoursesIntroductionInfo mInfo){
        this.info = mInfo;
        bindInfo(info);
    }

    @Override
    public void initView() {

        titleView = findViewById(R.id.course_hours_introduce_tv_title);
        ratingBar = findViewById( R.id.course_hours_introduce_bar_scores);
        scoresLayout = findViewById(R.id.course_hours_introduce_ll_scores);
        scoresView = findViewById(R.id.course_hours_introduce_tv_scores);

        periodView = findViewById(R.id.course_hours_introduce_tv_period);
        minuteView =  findViewById(R.id.course_hours_introduce_tv_minute);
        typesView = findViewById(R.id.course_hours_introduce_tv_types);

        contentView =  findViewById(R.id.course_hours_introduce_tv_content);
        videoView = findViewById( R.id.course_hours_introduce_img_video);

        // Binds info that setInfo delivered before the views were found; null info leaves the
        // layout's defaults.
        bindInfo(info);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

    }
}
