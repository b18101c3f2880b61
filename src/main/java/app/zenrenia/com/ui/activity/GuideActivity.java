/*
 * Shows a swipeable guide pager with a circle indicator; on the last page the indicator is
 * replaced by a pulsing complete button that opens the home screen and closes this one. initData
 * connects the adapter, the page callback and the indicator. The callback swaps visibility when
 * scrolling settles on the last page and reverts it as soon as a drag starts there; onDestroy
 * unregisters it.
 */
package app.zenrenia.com.ui.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import app.zenrenia.com.R;
import app.zenrenia.com.ui.adapter.GuideAdapter;

import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppActivity;

import com.gyf.immersionbar.ImmersionBar;

import me.relex.circleindicator.CircleIndicator3;

/**
 *    desc   : 引导页
 */
public final class GuideActivity extends AppActivity {

    private ViewPager2 viewPager;
    private CircleIndicator3 indicator;
    private View completeButton;

    private GuideAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.guide_activity;
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.vp_guide_pager);
        indicator = findViewById(R.id.cv_guide_indicator);
        completeButton = findViewById(R.id.btn_guide_complete);

        setOnClickListener(completeButton);
    }

    @Override
    public void initData() {
        adapter = new GuideAdapter(this);
        viewPager.setAdapter(adapter);

        // The callback reads viewPager and adapter, which are both set above, so it must be
        // registered after setAdapter.
        viewPager.registerOnPageChangeCallback(mPageChangeCallback);
        indicator.setViewPager(viewPager);
    }

    @NonNull
    @Override
    public ImmersionBar createStatusBarConfig() {
        return super.createStatusBarConfig().navigationBarColor(R.color.white);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Only the complete button is handled; it opens the home screen and finishes, so the guide
        // is not left on the back stack.
        if (view == completeButton) {
            HomeActivity.start(getContext());
            finish();
        }
    }

    private final ViewPager2.OnPageChangeCallback mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager2.SCROLL_STATE_IDLE:
                    // This runs only once scrolling has settled; e.g. with 3 pages, it is the last
                    // page when the current item is 2.
                    boolean lastPage = viewPager.getCurrentItem() == adapter.getCount() - 1;
                    indicator.setVisibility(lastPage ? View.INVISIBLE : View.VISIBLE);
                    completeButton.setVisibility(lastPage ? View.VISIBLE : View.INVISIBLE);
                    if (lastPage){
                        // 计算 X 和 Y 轴的放大比例
                        float scaleX = 1.1f;  // 1.1 表示放大到原来的 110%
                        // The button scales between 100% and 110% around its centre, 350 ms each
                        // way, reversing forever until clearAnimation stops it.
                        float scaleY = 1.1f;  // 1.1 表示放大到原来的 110%
                        // 创建缩放动画，指定起始和结束的缩放比例，以及中心点位置
                        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, scaleX, 1.0f, scaleY,
                                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

                        // 设置动画的持续时间，单位为毫秒
                        scaleAnimation.setDuration(350);
                        // 设置动画的重复模式为反向重复
                        scaleAnimation.setRepeatMode(Animation.REVERSE);

                        // 设置动画的重复次数，INFINITE 表示无限循环
                        scaleAnimation.setRepeatCount(Animation.INFINITE);

                        completeButton.startAnimation(scaleAnimation);
                    }

                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // A non-zero pixel offset while the current item is still the last page means a drag
            // has started, so the button is hidden and its endless animation stopped before the
            // page changes.
            if (viewPager.getCurrentItem() == adapter.getCount() - 1 && positionOffsetPixels > 0) {
                indicator.setVisibility(View.VISIBLE);
                completeButton.setVisibility(View.INVISIBLE);
                completeButton.clearAnimation();
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback holds references to this activity's views, so it is removed when the
        // activity is destroyed.
        viewPager.unregisterOnPageChangeCallback(mPageChangeCallback);
    }
}
