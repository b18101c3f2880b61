/*
 * Lists a course's attachments and downloads a chosen one into the external storage root, updating
 * that row's downloaded flag and its download icon as the transfer moves on. A tap on a row's
 * download image records the row index and the image, records the attachment, and passes them to
 * the host's DataNotifyListener. The host must implement that listener, which onAttach checks.
 * downloadFile's callbacks later read those same fields, so they act on whichever row was tapped
 * last. Rows arrive through setAnnexData and are kept in annexList until initData creates the
 * adapter. Login values are read from MMKVUtils again after a login screen returns result code
 * 1016.
 */
package app.ui.coursehours;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.display.DisplayDetailsApi;
import app.zenrenia.com.ui.activity.common.LoginAccountActivity;
import app.zenrenia.com.ui.adapter.course.CourseHoursDataDownLoadAdapter;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;

import com.hjq.base.BaseActivity;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 课时资料下载界面
 */
public class CourseHoursDownloadFragment extends AppFragment<AppActivity>
        implements OnRefreshListener {

    private static final String TAG = CourseHoursDownloadFragment.class.getSimpleName();

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private CourseHoursDataDownLoadAdapter adapter;

    private int uid;
    private String token;
    private int register;

    /**
     * Built on first use by showWaitDialog and shared by all the download callbacks.
     */
    private BaseDialog waitDialog;
    //当前点击的item位置索引
    private int currentPosition;
    //当前点击的附件
    private DisplayDetailsApi.Bean.AnnexBean currentAnnex;
    //当前点击下载图片
    private ImageView downloadIcon;

    private DataNotifyListener listener;
    /**
     * Latest rows from setAnnexData, bound in initData if they arrived before the adapter existed.
     */
    private List<DisplayDetailsApi.Bean.AnnexBean> annexList;

    /**
     * Does nothing when no activity is attached or it is finishing. If dismiss throws, the
     * reference is dropped, so the next showWaitDialog builds a new dialog.
     */
    private void dismissWaitDialog(){

        if (getAttachActivity() == null){
            return;
        }

        if (!getAttachActivity().isFinishing()){
            try {
                if (waitDialog != null && waitDialog.isShowing()){
                    waitDialog.dismiss();
                }
            }catch (Exception exception){
                waitDialog = null;
                exception.printStackTrace();
            }
        }
    }

    public static CourseHoursDownloadFragment newInstance() {
        return new CourseHoursDownloadFragment();
    }

    private void showWaitDialog(){

        if (getAttachActivity() == null){
            return;
        }

        if (!getAttachActivity().isFinishing()){
            // Built once and reused. If it is already showing, it is dismissed first so that
            // show() starts from a hidden dialog.
            if (waitDialog == null){
                waitDialog = new WaitDialog.Builder(getAttachActivity())
                        .setMessage(getString(R.string.common_loading))
                        .create();
            }

            if (waitDialog.isShowing()){
                waitDialog.dismiss();
            }

            waitDialog.show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_hours_data_download;
    }

    @Override
    public void initData() {
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        register = MMKVUtils.getInstance().getRegister();

        adapter = new CourseHoursDataDownLoadAdapter(getAttachActivity());//资料下载页
        // childView is the download image itself, so findViewById on it returns that same view. It
        // is kept so the download callbacks can change its picture.
        adapter.setOnChildClickListener(R.id.item_course_hours_directory_img_down, new BaseAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView recyclerView, View childView, int position) {
                currentPosition = position;
                downloadIcon = childView.findViewById(R.id.item_course_hours_directory_img_down);

                // The tapped attachment is recorded, and the tap is reported, only while a
                // listener is set.
                if (listener != null){
                    DisplayDetailsApi.Bean.AnnexBean bean = adapter.getItem(position);
                    currentAnnex = bean;
                    listener.onDownloadClick(downloadIcon, bean, position);
                }
            }
        });

        // Needs recyclerView to have been found in initView already.
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setData(annexList);
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.course_hours_data_download_refresh);
        recyclerView = findViewById(R.id.course_hours_data_download_rv);

        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * 下载文件
     *
     * @param url
     * @param title
     */
    public void downloadFile(String url, String title) {
        // The target is the external storage root plus the title used as a file name. A null
        // title, or one that resolves outside that root, gives no target.
        File target = resolveDownloadFile(Environment.getExternalStorageDirectory(), title);
        // Without a target no request is sent: the dialog is closed, an error toast is shown, and
        // the tapped row is stored back with its downloaded flag cleared.
        if (target == null) {
            dismissWaitDialog();
            toast("下载出错："+ title);
            DisplayDetailsApi.Bean.AnnexBean bean = adapter.getItem(currentPosition);
            bean.setIsDown(false);
            adapter.setItem(currentPosition, bean);
            return;
        }
        // Runs a GET that writes the response straight into target. Every callback below acts on
        // the row recorded by the last download-icon tap.
        EasyHttp.download(this)
                .method(HttpMethod.GET)
                .file(target)
                .url(url)
                .listener(new OnDownloadListener() {
                    @Override
                    public void onDownloadFail(File file, Throwable e) {
                        dismissWaitDialog();
                        // 提示错误
                        toast("下载出错："+ e.getMessage());
                        // The row is read from the adapter at currentPosition and stored back
                        // marked as not downloaded.
                        DisplayDetailsApi.Bean.AnnexBean bean = adapter.getItem(currentPosition);
                        bean.setIsDown(false);
                        adapter.setItem(currentPosition, bean);
                    }

                    @Override
                    public void onDownloadStart(File file) {
                        showWaitDialog();
                        // A new transfer first marks the row as not downloaded and resets the icon
                        // to the idle picture, so a file fetched again does not still show as
                        // complete.
                        currentAnnex.setIsDown(false);
                        adapter.setItem(currentPosition, currentAnnex);

                        if (downloadIcon != null){
                            downloadIcon.setImageResource(R.mipmap.icon_download);
                        }
                    }

                    @Override
                    public void onDownloadEnd(File file) {
                        //隐藏加载进度条
                        dismissWaitDialog();
                    }

                    @Override
                    public void onDownloadProgressChange(File file, int progress) {
                        // 标记为正在下载
                        if (downloadIcon != null){
                            downloadIcon.setImageResource(R.mipmap.icon_download_ing);
                        }
                    }

                    @Override
                    public void onDownloadSuccess(File file) {
                        //隐藏加载进度条
                        dismissWaitDialog();
                        // 下载完成
                        //下载完成状态
                        currentAnnex.setIsDown(true);
                        // Stored back at the tapped index, so the adapter holds the attachment
                        // with its downloaded flag now true.
                        adapter.setItem(currentPosition, currentAnnex);

                        if (downloadIcon != null){
                            downloadIcon.setImageResource(R.mipmap.icon_download_complete);
                        }

                        // 提示完成
                        toast("下载完成："+ file.getPath());
                    }
                }).start();
    }

    /**
     * Returns baseDir/name only when its canonical path lies strictly inside baseDir's canonical
     * path; otherwise it returns null. With base /storage/emulated/0, the name a.pdf gives
     * /storage/emulated/0/a.pdf and passes, while ../a.pdf becomes /storage/emulated/a.pdf and is
     * rejected. Adding the separator to the prefix also rejects a sibling such as
     * /storage/emulated/0x/a, which would otherwise match the bare prefix.
     */
    private static File resolveDownloadFile(File baseDir, String name) {
        if (name == null) {
            return null;
        }
        try {
            String basePath = baseDir.getCanonicalPath();
            File file = new File(baseDir, name);
            String filePath = file.getCanonicalPath();
            if (!filePath.startsWith(basePath + File.separator)) {
                return null;
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    public void startLoginForResult(){
        startActivityForResult(new Intent(getContext(), LoginAccountActivity.class),
                new BaseActivity.OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, @Nullable Intent data) {
                        // Only result code 1016 makes uid, token and register be read again from
                        // MMKVUtils; any other result keeps the old values.
                        if (resultCode == 1016){
                            uid = MMKVUtils.getInstance().getUid();
                            token = MMKVUtils.getInstance().getToken();
                            register = MMKVUtils.getInstance().getRegister();
                        }
                    }
                });
    }

    /**
     * Stores the rows and, when the adapter already exists, passes it the purchase flag and the
     * rows at once.
     */
    public void setAnnexData(List<DisplayDetailsApi.Bean.AnnexBean> mAnnexList,int isBuy){
        this.annexList = mAnnexList;
        if (adapter != null){
            adapter.setBuyStatus(isBuy);
            adapter.setData(this.annexList);
        }
    }

    public void setListener(DataNotifyListener mListener){
        this.listener = mListener;
    }

    /**
     * Implemented by the host activity; it receives the tapped download image, the attachment and
     * its adapter index.
     */
    public interface DataNotifyListener{
        void onDownloadClick(ImageView downImg, DisplayDetailsApi.Bean.AnnexBean bean, int position);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement DataNotifyListener throws, so every host
        // activity must implement it.
        if (context instanceof DataNotifyListener){
            listener = (DataNotifyListener) context;
        }else {
            throw new IllegalArgumentException("activity must implements DataNotifyListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so that no tap is forwarded to an activity this fragment has left.
        this.listener = null;
    }
}
