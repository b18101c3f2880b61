/*
 * Shows the user's sales and revenue-share totals above a two-page pager of course lists. initView
 * wires the views, the collapsing toolbar, a ViewPager holding a video fragment then a sparring
 * fragment, and a TabAdapter. initData reads the uid and token, adds the two tab titles in the
 * same order as the pages, and then requests IncomeRecordsApi. The reply's six strings go straight
 * into six TextViews. Tab taps move the pager and page changes move the tab highlight, so the two
 * stay in step. A status image toggles an expanded state that resizes the upDownArrow view.
 */
package app.zenrenia.com.ui.activity.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.schedule.IncomeRecordsApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.adapter.TabAdapter;
import app.zenrenia.com.utils.MMKVUtils;
import app.zenrenia.com.utils.WechatUtils;
import app.zenrenia.com.widget.XCollapsingToolbarLayout;

import app.ui.fragment.course.CoursesSparringFragment;
import app.ui.fragment.course.CoursesVideoFragment;

import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;

import com.blankj.utilcode.util.SizeUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import timber.log.Timber;

public class IncomeRecordActivity extends AppActivity implements TabAdapter.OnTabListener,
                               ViewPager.OnPageChangeListener ,XCollapsingToolbarLayout.OnScrimsListener{

    private final String TAG=IncomeRecordActivity.class.getSimpleName();
    private Toolbar titleBar;
    private ImageView backButton;
    private ImageView kefuButton;
    private TextView totalSalesView;
    private TextView videoSalesView;
    private TextView sparringSalesView;
    private TextView totalShareView;
    private TextView videoShareView;
    private TextView sparringShareView;
    private RecyclerView tabRecycler;
    private ViewPager viewPager;
    /**
     * Starts false. Each tap on statusImage flips it and picks the visibility, icon and height
     * applied in onClick.
     */
    private boolean expanded=false;
    private AppCompatImageView upDownArrow;
    private LinearLayout upDownLayout;
    private ImageView statusImage;
    private XCollapsingToolbarLayout collapsingToolbar;
    private TabAdapter tabAdapter;
    /**
     * Page 0 is CoursesVideoFragment and page 1 is CoursesSparringFragment; tab positions map onto
     * these indexes directly.
     */
    private FragmentPagerAdapter<AppFragment<?>> adapter;
    private int uid;
    private String token;
    /**
     * Holds the params of upDownArrow from the last toggle. It is reread from the view on every
     * tap, so the stored copy is never relied on between taps.
     */
    private ViewGroup.LayoutParams layoutParams;

    @Override
    public int getLayoutId() {
        return R.layout.activity_income_record;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return !super.isStatusBarDarkFont();
    }

    /**
     * Unlike the other two screens, no wait dialog is shown here. Failure only logs and toasts,
     * leaving the six TextViews as laid out.
     */
    private void loadIncomeRecords(){
        EasyHttp.post(this)
                .api(new IncomeRecordsApi()
                        .setUid(uid)
                        .setToken(token))
                .request(new OnHttpListener<HttpData<IncomeRecordsApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(getClassTag(IncomeRecordActivity.this)).d("请求获取收入记录API接口失败原因：%s",e.getMessage());
                        toast(e.getMessage());
                    }

                    @Override
                    public void onHttpSuccess(HttpData<IncomeRecordsApi.Bean> result) {
                        // Every value arrives as a ready-made string and is shown without parsing
                        // or formatting. Sales and share are each split into total, video and
                        // sparring.
                        IncomeRecordsApi.Bean bean=result.getData();
                        String totalSales = bean.getTprice();  // 总销售额
                        String videoSales = bean.getVprice(); // 视频课程销售额
                        String sparringSales = bean.getSprice(); // 对练课程销售额
                        String totalShare = bean.getTdivide(); // 总分成
                        String videoShare =  bean.getVdivide(); // 视频课程分成
                        String  sparringShare = bean.getSdivide(); // 对练课程分成
                        getTotalSalesView(IncomeRecordActivity.this).setText(totalSales);
                        getTotalShareView(IncomeRecordActivity.this).setText(totalShare);
                        getVideoSalesView(IncomeRecordActivity.this).setText(videoSales);
                        getVideoShareView(IncomeRecordActivity.this).setText(videoShare);
                        getSparringSalesView(IncomeRecordActivity.this).setText(sparringSales);
                        getSparringShareView(IncomeRecordActivity.this).setText(sparringShare);
                    }
                });
    }

    /**
     * TAG is an instance field here, so the accessor takes the activity rather than being
     * parameterless.
     */
    public static String getClassTag(IncomeRecordActivity activity) {
        return activity.TAG;
    }

    /**
     * These static accessors let the anonymous listener reach the view fields; they are null until
     * initView has assigned them.
     */
    public static TextView getTotalSalesView(IncomeRecordActivity activity) {
        return activity.totalSalesView;
    }

    public static TextView getTotalShareView(IncomeRecordActivity activity) {
        return activity.totalShareView;
    }

    public static TextView getVideoSalesView(IncomeRecordActivity activity) {
        return activity.videoSalesView;
    }

    public static TextView getVideoShareView(IncomeRecordActivity activity) {
        return activity.videoShareView;
    }

    public static TextView getSparringSalesView(IncomeRecordActivity activity) {
        return activity.sparringSalesView;
    }

    public static TextView getSparringShareView(IncomeRecordActivity activity) {
        return activity.sparringShareView;
    }

    @Override
    public void initView() {
        collapsingToolbar=findViewById(R.id.income_record_ctl_bar);
        titleBar=findViewById(R.id.income_record_title_bar);
        backButton=findViewById(R.id.income_record_img_back);
        kefuButton=findViewById(R.id.income_record_img_kf);
        upDownArrow=findViewById(R.id.income_record_img_up_down);
        totalSalesView=findViewById(R.id.income_record_tv_total_sales);
        videoSalesView=findViewById(R.id.income_record_tv_video_sales);
        sparringSalesView=findViewById(R.id.income_record_tv_sparring_sales);
        upDownLayout=findViewById(R.id.income_record_ll_up_down);
        totalShareView=findViewById(R.id.income_record_tv_total_share);
        videoShareView=findViewById(R.id.income_record_tv_video_share);
        sparringShareView=findViewById(R.id.income_record_tv_sparring_share);
        statusImage=findViewById(R.id.income_record_img_status);
        tabRecycler=findViewById(R.id.income_record_rv_tab);
        viewPager=findViewById(R.id.income_record_vp_pager);
        // All three clicks are routed to onClick below, which tells them apart by identity.
        setOnClickListener(backButton,kefuButton,statusImage);
        // Offsets the title bar by the status bar height, so the toolbar content sits below the
        // status bar while the screen draws behind it.
        ImmersionBar.setTitleBar(this,titleBar);
        collapsingToolbar.setOnScrimsListener(this);
        adapter=new FragmentPagerAdapter<>(this);
        adapter.addFragment(new CoursesVideoFragment());
        adapter.addFragment(new CoursesSparringFragment());
        viewPager.setAdapter(adapter);
        // The activity listens before tabAdapter exists, which is why onPageSelected checks for
        // null.
        viewPager.addOnPageChangeListener(this);
        // Sized for two tabs, matching the two fragments added above. The titles themselves are
        // added later in initData.
        tabAdapter=new TabAdapter(this,2,true);
        tabRecycler.setAdapter(tabAdapter);
    }

    @Override
    public void onClick(View v) {
        // First tap (expanded false to true) hides upDownLayout, shows icon_develop and sets the
        // height to 160 dp. The next tap restores the layout, shows icon_pack_up and sets 242 dp.
        // At density 3 that is 480 px and 726 px.
        if (statusImage.equals(v)) {
            if (!expanded) {
                expanded = true;
                upDownLayout.setVisibility(View.GONE);
                statusImage.setImageResource(R.mipmap.icon_develop);
                layoutParams = upDownArrow.getLayoutParams();
                layoutParams.height = SizeUtils.dp2px(160);
                // The params object is changed in place; setting it back on the view makes the new
                // height take effect in the next layout pass.
                upDownArrow.setLayoutParams(layoutParams);
            } else {
                expanded = false;
                upDownLayout.setVisibility(View.VISIBLE);
                statusImage.setImageResource(R.mipmap.icon_pack_up);
                layoutParams = upDownArrow.getLayoutParams();
                layoutParams.height = SizeUtils.dp2px(242);
                upDownArrow.setLayoutParams(layoutParams);
            }
        }else if (backButton.equals(v)){
            finish();
        }else if (kefuButton.equals(v)){
            // Opens customer service through WechatUtils using this activity as context.
            WechatUtils.getInstance(this)
                    .openCustomerService();
        }
    }

    @Override
    public void onScrimsChanged(XCollapsingToolbarLayout layout, boolean shown) {
        // A gradient background while the collapsing layout shows its scrim, and a transparent one
        // otherwise, so the title bar blends with the expanded header.
        titleBar.setBackground(ContextCompat.getDrawable(this,
                                     shown ? R.drawable.bg_title_gradient :
                                             R.drawable.bg_title_transparent));
    }

    @Override
    public void initData() {
        uid=MMKVUtils.getInstance().getUid();
        token=MMKVUtils.getInstance().getToken();
        // Titles go in as video then sparring, the same order as the fragments, so tab index
        // equals page index.
        tabAdapter.addItem(getString(R.string.income_records_video_course));
        tabAdapter.addItem(getString(R.string.income_records_sparring_course));
        // The tab listener is attached only after the titles exist.
        tabAdapter.setOnTabListener(this);
        // uid and token are read first because the request builder copies the fields when
        // loadIncomeRecords runs.
        loadIncomeRecords();
    }

    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        // Returning true accepts the selection; the pager change then comes back through
        // onPageSelected, which sets the same position on the adapter.
        viewPager.setCurrentItem(position);
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (tabAdapter==null){
            return;
        }
        // Keeps the highlighted tab on the visible page after a swipe.
        tabAdapter.setSelectedPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
