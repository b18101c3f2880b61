/*
 * Shows a list of sparring teachers. Each row gets the teacher's name, school and education as
 * text, and the avatar picture is loaded through Glide and cut to a circle. onCreateViewHolder
 * builds one TeacherHolder per row, and that holder looks up its views once in its constructor.
 * onBindView then reads the Bean at its position and fills those views on every bind.
 */
package app.zenrenia.com.ui.adapter.schedule;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.schedule.SparringTeacherApi;

import com.hjq.base.BaseAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;


/**
 * Each row is a SparringTeacherApi.Bean taken from AppAdapter's data list through getItem.
 */
public class SparringTeacherAdapter extends AppAdapter<SparringTeacherApi.Bean> {
    public SparringTeacherAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder and the item_sparring_teacher
        // layout.
        return new SparringTeacherAdapter.TeacherHolder();
    }

    /**
     * A non-static inner class, so onBindView can call the outer adapter's getItem and getContext.
     */
    public final class TeacherHolder extends BaseAdapter<?>.ViewHolder {
        private final LinearLayout detailsLayout;

        private final ImageView avatarView;

        private final TextView nameView;
        private final TextView schoolView;
        private final TextView educationView;

        private final TextView favoriteView;
        private final TextView collectView;
        public TeacherHolder() {
            // super inflates the row layout first; the findViewById lookups below only work after
            // it, because the ids live in that layout.
            super(R.layout.item_sparring_teacher);
            detailsLayout = (LinearLayout)findViewById(R.id.item_sparring_teacher_ll_teacher_details);

            avatarView = (ImageView)findViewById(R.id.item_sparring_teacher_img_head);

            nameView = (TextView)findViewById(R.id.item_sparring_teacher_tv_name);
            schoolView = (TextView)findViewById(R.id.item_sparring_teacher_tv_school);
            educationView = (TextView)findViewById(R.id.item_sparring_teacher_tv_education);

            favoriteView = (TextView)findViewById(R.id.item_sparring_teacher_tv_favorite);
            collectView = (TextView)findViewById(R.id.item_sparring_teacher_tv_collect);
        }

        @Override
        public void onBindView(int position) {
            SparringTeacherApi.Bean item = getItem(position);
            // All fields are read out before any view is touched. collect is kept as a String and
            // is compared with the text "1", not parsed as a number.
            String pic = item.getPic();
            String tname = item.getTname();
            String school = item.getSchool();
            String education = item.getEducation();
            String collect = item.getCollect();
            nameView.setText(tname);
            schoolView.setText(school);
            educationView.setText(education);

            // The placeholder shows while the request runs and the error image shows if loading
            // pic fails. CenterCrop runs before CircleCrop, so the picture first fills the square
            // and is then cut to a circle.
            Glide.with(getContext())
                    .load(pic)
                    .error(R.mipmap.icon_default_avatar)
                    .placeholder(R.mipmap.icon_default_avatar)
                    .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                    .into(avatarView);

            // TextUtils.equals is null-safe, so a null collect takes the else branch without
            // throwing.
            if (TextUtils.equals(collect, "1")) {
                collectView.setVisibility(View.GONE);
                favoriteView.setVisibility(View.GONE);
            }
            else {
                collectView.setVisibility(View.GONE);
                favoriteView.setVisibility(View.GONE);
            }

        }
    }
}
