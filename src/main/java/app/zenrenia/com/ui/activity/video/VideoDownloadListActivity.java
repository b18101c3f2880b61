/*
 * Lists the videos held by the player's download manager and opens a tapped one in
 * EncryptVideoPlayActivity, passing that video's local play path. initView looks up the back
 * button and the list view, and sends the back button's clicks to onClick. initData uses the list
 * view found in initView, reads the download records once and binds them. Downloads that change
 * later are not shown until the screen is built again.
 */
package app.zenrenia.com.ui.activity.video;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapter.VideoDownloadAdapter;
import app.zenrenia.com.R;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.ui.activity.EncryptVideoPlayActivity;
import app.zenrenia.com.widget.VideoDownloadListView;

import com.tencent.rtmp.downloader.TXVodDownloadManager;

/**
 * 视频缓存列表界面: the videos the player has cached; a tap plays the cached file.
 */
public class VideoDownloadListActivity extends AppActivity {

    private ImageView backView;
    private VideoDownloadListView videoListView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_download_list;
    }

    @Override
    public void initView() {
        backView = findViewById(R.id.video_download_list_iv_back);
        videoListView = findViewById(R.id.cache_vclv_video_list);
        setOnClickListener(backView);
    }

    @Override
    public void initData() {
        // The download records are read only here, once per initData call.
        VideoDownloadAdapter adapter = new VideoDownloadAdapter(TXVodDownloadManager.getInstance().getDownloadMediaInfoList());
        adapter.setOnItemClickListener((model, info, position) -> {
            Intent intent = new Intent(this, EncryptVideoPlayActivity.class);
            intent.putExtra("whereFrom", "0");
            intent.putExtra("video_url", info.getPlayPath());
            startActivity(intent);
        });
        videoListView.setLayoutManager(new LinearLayoutManager(this));
        videoListView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        if (view == backView) {
            finish();
        }
    }
}
