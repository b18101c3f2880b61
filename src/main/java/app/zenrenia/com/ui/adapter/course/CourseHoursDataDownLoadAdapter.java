/*
 * Lists a displayed course's downloadable attachments, each row showing a title, a size and an
 * icon chosen by the bean's own download flag. The adapter also stores an integer buy status,
 * which is set and read through its two accessors. Views are looked up once per holder and set
 * again on every bind.
 */
package app.zenrenia.com.ui.adapter.course;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.display.DisplayDetailsApi;

import com.hjq.base.BaseAdapter;

public class CourseHoursDataDownLoadAdapter extends AppAdapter<DisplayDetailsApi.Bean.AnnexBean> {

    /**
     * The value is 0 until setBuyStatus is called.
     */
    private int buyStatus;//买课状态

    public CourseHoursDataDownLoadAdapter(@NonNull Context context) {
        super(context);
    }

    public int getBuyStatus() {
        return buyStatus;
    }

    public void setBuyStatus(int buyStatus) {
        this.buyStatus = buyStatus;
    }

    @NonNull
    @Override
    public DataDownLoadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DataDownLoadViewHolder();
    }

    public final class DataDownLoadViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        @Nullable
        private final TextView name;
        @Nullable
        private final TextView size;
        @Nullable
        private final ImageView down;

        private DataDownLoadViewHolder() {
            super(R.layout.item_course_hours_data_download);
            name = findViewById(R.id.item_course_hours_data_download_tv_name);
            size = findViewById(R.id.item_course_hours_data_download_tv_size);
            down = findViewById(R.id.item_course_hours_directory_img_down);
        }

        @Override
        public void onBindView(int position) {
            DisplayDetailsApi.Bean.AnnexBean bean = getItem(position);
            boolean mStatus = bean.getIsDown();
            String mSize = bean.getSize();
            String mName = bean.getTitle();

            name.setText(mName);
            size.setText(mSize);

            // True shows icon_download_complete and false shows icon_download. Both branches set
            // an image, so a recycled row never keeps the other row's icon.
            if (mStatus) {
                down.setImageResource(R.mipmap.icon_download_complete);
            } else {
                down.setImageResource(R.mipmap.icon_download);
            }
        }
    }
}
