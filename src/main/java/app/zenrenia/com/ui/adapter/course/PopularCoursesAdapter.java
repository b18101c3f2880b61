/*
 * Binds course summaries from the popular-courses API into list rows. Each row shows the title,
 * price, counts, rating, hours, duration, tag and audience labels, teacher avatar and name, and a
 * cover image. onCreateViewHolder creates a CourseViewHolder, whose constructor looks up every
 * view once and whose onBindView fills them from the bean at the given position. Two images load
 * through Glide: the avatar is cropped to a circle and the cover is fitted with rounded corners,
 * each with placeholder and error drawables. Row clicks go through the adapter's single callback
 * field, written by setCallback and read through the static getCallback.
 */
package app.zenrenia.com.ui.adapter.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.home.PopularCoursesApi;

import com.hjq.base.BaseAdapter;
import com.hjq.widget.view.SimpleRatingBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;


/**
 * 父类AppAdapter<T>需要使用泛型指定JavaBean类
 */
public class PopularCoursesAdapter extends AppAdapter<PopularCoursesApi.Bean> {


    /**
     * Single listener shared by every row; while it is null, clicks are ignored.
     */
    private OnItemClickListener callback;
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public PopularCoursesAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public CourseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CourseViewHolder();
    }

    /**
     * 视频列表项container
     */
    public final class CourseViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        // 视频列表项 容器；
        private final LinearLayout contentLayout;

        // 视频列表项 content:标题；学习人数；评论数；评分数；
        private final TextView titleView;
        private final TextView nameView;
        private final TextView typesView;
        private final TextView crowdView;
        private final TextView priceView;
        private final TextView browseView;
        private final TextView buyView;
        private final TextView commentView;
        private final TextView scoresView;
        private final SimpleRatingBar ratingBar;

        private final LinearLayout scoresLayout;

        private final TextView periodView;      // 学时
        private final TextView minuteView;      // 时长

        // 视频列表项 content:头像；视频封面；
        private final ImageView headImage, videoImage;
        private final TextView jobView;

        private CourseViewHolder() {
            // 视频列表项 动态布局layout
            super(R.layout.item_popular_courses);

            contentLayout = findViewById(R.id.item_popular_courses_ll_content);
            titleView = findViewById(R.id.item_popular_courses_tv_title);
            nameView = findViewById(R.id.item_popular_courses_tv_name);
            typesView = findViewById(R.id.item_popular_courses_tv_types);
            crowdView = findViewById(R.id.item_popular_courses_tv_crowd);
            priceView = findViewById(R.id.item_popular_courses_tv_price);
            browseView = findViewById(R.id.item_popular_courses_tv_browse);
            buyView = findViewById(R.id.item_popular_courses_tv_buy);
            commentView = findViewById(R.id.item_popular_courses_tv_comment);
            scoresView = findViewById(R.id.item_popular_courses_tv_scores);
            ratingBar = findViewById(R.id.item_popular_courses_bar_scores);
            scoresLayout = findViewById(R.id.item_popular_courses_ll_scores);
            periodView = findViewById(R.id.item_popular_courses_tv_period);
            minuteView = findViewById(R.id.item_popular_courses_tv_minute);
            headImage = findViewById(R.id.item_popular_courses_img_head);
            videoImage = findViewById(R.id.item_popular_courses_img_video);
            jobView=findViewById(R.id.item_popular_courses_tv_job);

        }

        // 点击列表项时把容器和位置回调出去
        private void onItemClick(int position, View view) {
            // The callback is looked up at click time, so a listener set after binding still
            // receives clicks. contentLayout is reported as the view, and it is also the view the
            // click listener is attached to.
            if (getCallback(PopularCoursesAdapter.this) != null) {
                getCallback(PopularCoursesAdapter.this).onItemClick(contentLayout, position);
            }
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onBindView(int position) {
            // 适配器container, 当前position位置数据；
            PopularCoursesApi.Bean item = getItem(position);

            // Content:标题
            String title = item.getTitle();
            String name = item.getPrice();     // 价格
            int buy = item.getBuy();         // 购买量
            int browse = item.getRead();      // 浏览量
            int period = item.getPeriod();      // 学时
            int minute = item.getMinute();      // 视频时长，单位：分钟
            String scores = item.getCore();  // 评分
            int comment = item.getCritique();     // 评论
            String nickName = item.getTname(); // 教师昵称
            String headPath = item.getTpic(); // 头像路径
            String job = item.getTechnical_title();      // 工作
            String labels=item.getType();     // 专业标签

            String crowd=item.getCrowd();
            String videoUrl=item.getCover();

            titleView.setText(title);
            // Prefixes the price with the space string resource; %s formats a null price as the
            // text "null".
            priceView.setText(String.format("%s%s",
                    getContext().getResources().getString(R.string.space), name));

            // The counts are ints, so they are turned into strings first; passing an int straight
            // to setText would be read as a string resource id.
            buyView.setText(String.valueOf(buy));
            commentView.setText(String.valueOf(comment));
            browseView.setText(String.valueOf(browse));

            // 评分
            if (TextUtils.isEmpty(scores)) {
                // An empty score falls back to "5", so in that case the parse below gets a number
                // and the bar shows five.
                scores = "5";
            } else {
                if (TextUtils.equals(scores, "0") || TextUtils.equals(scores, "0.0")) {
                    scoresLayout.setVisibility(View.GONE);
                } else {
                    scoresLayout.setVisibility(View.VISIBLE);
                }
            }
            scoresLayout.setVisibility(View.GONE);
            scoresView.setText(scores);
            // Disabling the bar makes it display-only. The grade is the parsed score string, e.g.
            // "4.5" gives 4.5f.
            ratingBar.setEnabled(false);
            ratingBar.setGrade(Float.parseFloat(scores));

            // 学时
            String footTime = "<font color='#BB8331'>" + period + "</font>"
                    + getContext().getResources().getString(R.string.course_hours);

            // Only the hour number sits inside the font tag, so it alone is coloured. For example,
            // period 12 renders a coloured "12" followed by the course_hours text.
            Spanned result = Html.fromHtml(footTime);

            periodView.setText(result);
            // String.format uses the default locale for %d, which is why the DefaultLocale lint
            // warning is suppressed on this method.
            minuteView.setText(String.format("%d%s",
                    minute, getContext().getResources().getString(R.string.unit_minute)));

            // Comma-separated labels are shown slash-separated, e.g. "a,b" becomes "a/b". Null or
            // empty values are set unchanged; the audience text below is handled the same way.
            if(!TextUtils.isEmpty(labels)&&labels.contains(",")){
                labels=labels.replace(",","/");
            }
            typesView.setText(labels);
            if(!TextUtils.isEmpty(crowd)&&crowd.contains(",")){
                crowd=crowd.replace(",","/");
            }
            crowdView.setText(crowd);

            // 2.头像信息
            Glide.with(getContext())
                    .load(headPath)
                    .error(R.mipmap.icon_default_avatar)
                    .placeholder(R.mipmap.icon_default_avatar)
                    .transform(new MultiTransformation<>(
                            new CenterCrop(),
                            new CircleCrop())).into(headImage);

            // The click listener set after these lines captures this bind's position. Each rebind
            // replaces it, so the reported position follows the bean now shown.
            nameView.setText(nickName);
            jobView.setText(job);

            // 点击列表项
            contentLayout.setOnClickListener(v -> onItemClick(position, v));

            // 3.视频封面
            videoImage.setScaleType(ImageView.ScaleType.FIT_XY);
            videoImage.setAdjustViewBounds(true);

            // The cover is fitted inside the view, then given 5 px corners with a 5 px margin by
            // the wasabeef transformation. The disk cache keeps both the source and the
            // transformed results.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new MultiTransformation<>(
                            new FitCenter(),
                            new RoundedCornersTransformation(5, 5)
                    ))
                    .error(R.drawable.default_list_img)
                    .placeholder(R.drawable.default_list_img)
                    .dontAnimate();

            // apply merges these options into this one request only.
            Glide.with(getContext())
                    .load(videoUrl)
                    .apply(options)
                    .into(videoImage);
        }

    }

    /**
     * Replaces any earlier listener; passing null stops click reports.
     */
    public void setCallback(OnItemClickListener callback) {
        this.callback = callback;
    }

    /**
     * Static so the inner holder can read the private field of the adapter instance it is given.
     */
    public static OnItemClickListener getCallback(PopularCoursesAdapter adapter) {
        return adapter.callback;
    }
}
