/*
 * Shows a teacher's album pictures in a RecyclerView, with each holder loading its item's picture
 * URL into an image view through Glide.
 */
package app.zenrenia.com.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.mine.TeacherDataApi;

import com.bumptech.glide.Glide;
import com.hjq.base.BaseAdapter;

public class TeacherAlbumAdapter extends AppAdapter<TeacherDataApi.Bean.AlbumBean> {
	public TeacherAlbumAdapter(@NonNull Context context) {
		super(context);
	}

	@NonNull
	@Override
	public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new AlbumViewHolder();
	}

	public final class AlbumViewHolder extends BaseAdapter<?>.ViewHolder {
		private ImageView photoView;
		private ImageView deleteView;
		private AlbumViewHolder() {
			super(R.layout.item_teacher_album);
		}

		@Override
		public void onBindView(int position) {
			// Views are looked up on each bind. into(photoView) replaces any earlier Glide load on
			// the same recycled view, so it never shows a previous item's picture.
			photoView = findViewById(R.id.item_teacher_album_img_photo);
			deleteView = findViewById(R.id.item_teacher_album_img_del);
			String url = getItem(position).getPic();
			Glide.with(getContext())
				.load(url)
				.into(photoView);
		}
	}
}
