/*
 * Fills one card per teacher: name, school, education, style, subjects, a coloured lesson count,
 * the avatar and up to three prices. The display and live flags decide whether the sparring and
 * teaching sections are shown. Price entries are sorted into those sections by their live flag and
 * their length in minutes. Glide loads the avatar as a centre-cropped image with rounded corners.
 */
package app.zenrenia.com.ui.adapter.schedule;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.schedule.SparringAllTeacherApi;

import com.hjq.base.BaseAdapter;


import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * 陪练老师
 */
public class SparringAllTeacherAdapter extends AppAdapter<SparringAllTeacherApi.Bean.ListBean> {

    public SparringAllTeacherAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SparringAllTeacherViewHolder();
    }

    /**
     * The holder looks up all fifteen views once in its constructor; the layout and label for
     * sparring, and those for teaching, are toggled together by the flags.
     */
    public final class SparringAllTeacherViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final ImageView headImage;
        private final TextView nameText, englishText, shortPriceText, longPriceText, schoolText, educationText, subjectsText, styleText, sectionsText;
        private LinearLayout sparringLayout, teachingLayout;
        private TextView sparringText, teachingText, teachingPriceText;

        public SparringAllTeacherViewHolder() {
            super(R.layout.item_sparring_all_teacher);
            headImage = findViewById(R.id.item_sparring_all_teacher_img_head);
            nameText = findViewById(R.id.item_sparring_all_teacher_tv_name);
            englishText = findViewById(R.id.item_sparring_all_teacher_tv_english);
            shortPriceText = findViewById(R.id.item_sparring_all_teacher_tv_short_price);
            longPriceText = findViewById(R.id.item_sparring_all_teacher_tv_long_price);
            schoolText = findViewById(R.id.item_sparring_all_teacher_tv_school);
            educationText = findViewById(R.id.item_sparring_all_teacher_tv_education);
            subjectsText = findViewById(R.id.item_sparring_all_teacher_tv_subjects);
            styleText = findViewById(R.id.item_sparring_all_teacher_tv_style);
            sectionsText = findViewById(R.id.item_sparring_all_teacher_tv_sections);
            sparringLayout = findViewById(R.id.item_sparring_all_teacher_ll_sparring);
            teachingLayout = findViewById(R.id.item_sparring_all_teacher_ll_teaching);
            sparringText = findViewById(R.id.item_sparring_all_teacher_tv_sparring);
            teachingText = findViewById(R.id.item_sparring_all_teacher_tv_teaching);
            teachingPriceText = findViewById(R.id.item_sparring_all_teacher_tv_teaching_price);
        }

        @Override
        public void onBindView(int position) {
            // All views are written on each bind; shortPriceText, longPriceText and
            // teachingPriceText are cleared first, then set only when a matching price entry
            // exists.
            SparringAllTeacherApi.Bean.ListBean listBean = getItem(position);
            String pic = listBean.getPic();
            String name = listBean.getTname();
            String school = listBean.getSchool();
            String education = listBean.getEducation();
            String style = listBean.getStyle();
            int courses = listBean.getCourse();
            // The getEnglish value is held in sex and only decides whether englishText is shown:
            // zero hides it and any other number shows it.
            int sex = listBean.getEnglish();
            String subjects = listBean.getProject();
            String outer = listBean.getDisplay();
            String intra = listBean.getLive();
            List<SparringAllTeacherApi.Bean.ListBean.PriceBean> price = listBean.getPrice();
            nameText.setText(name);
            schoolText.setText(school);
            educationText.setText(education);
            styleText.setText(style);

            // The count is wrapped in a font tag, placed into the lessons_have_been_taken string
            // and parsed by Html.fromHtml; courses 12 becomes <font color='#BB8331'>12</font>, so
            // the number is drawn in that colour inside the sentence.
            String courseText = "<font color='#BB8331'>" + courses + "</font>";
            sectionsText.setText(Html.fromHtml(String.format(getString(R.string.lessons_have_been_taken, courseText))));
            // Every comma in the project string becomes a space, so "a,b" is shown as "a b".
            subjectsText.setText(subjects.replace(",", " "));

            // Only "0" and "1" change visibility here; any other value leaves the teaching views
            // as the recycled holder last had them.
            if (TextUtils.equals(intra, "0")) {
                teachingText.setVisibility(View.GONE);
                teachingLayout.setVisibility(View.GONE);
            } else if (TextUtils.equals(intra, "1")) {
                teachingText.setVisibility(View.VISIBLE);
                teachingLayout.setVisibility(View.VISIBLE);
            }

            // The display flag drives the sparring label and layout in the same way.
            if (TextUtils.equals(outer, "0")) {
                sparringText.setVisibility(View.GONE);
                sparringLayout.setVisibility(View.GONE);
            } else if (TextUtils.equals(outer, "1")) {
                sparringText.setVisibility(View.VISIBLE);
                sparringLayout.setVisibility(View.VISIBLE);
            }
            // Clearing first means a teacher with no price list, or with no matching entry, shows
            // empty prices instead of the previous teacher's.
            shortPriceText.setText("");
            longPriceText.setText("");
            teachingPriceText.setText("");
            if (price != null) {
                // Entries with live "0" fill the sparring prices: 25 minutes goes to
                // shortPriceText and 45 to longPriceText. Entries with any other live value fill
                // teachingPriceText, and only at 45 minutes. Other lengths are ignored, and a
                // later matching entry overwrites an earlier one. For example, [{live "0", 25,
                // "80"}, {live "1", 45, "150"}] gives short "80" and teaching "150", each followed
                // by unit_money_zh, and leaves long empty.
                for (SparringAllTeacherApi.Bean.ListBean.PriceBean priceBean : price) {
                    int time = priceBean.getMins();
                    String money = priceBean.getPrice();
                    if (TextUtils.equals(priceBean.getLive(), "0")) {
                        if (time == 25) {
                            shortPriceText.setText(String.format("%s%s", money, getString(R.string.unit_money_zh)));
                        } else if (time == 45) {
                            longPriceText.setText(String.format("%s%s", money, getString(R.string.unit_money_zh)));
                        }
                    } else {
                        if (time == 45) {
                            teachingPriceText.setText(String.format("%s%s", money, getString(R.string.unit_money_zh)));
                        }
                    }
                }
            }
            if (sex == 0) {
                englishText.setVisibility(View.GONE);
            } else {
                englishText.setVisibility(View.VISIBLE);
            }

            // Loads the avatar with the default icon as placeholder and error image, transformed
            // by CenterCrop, then by RoundedCorners using a radius of dp_5 converted to pixels.
            Glide.with(getContext())
                    .load(pic)
                    .error(R.mipmap.icon_default_avatar)
                    .placeholder(R.mipmap.icon_default_avatar)
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners((int) getResources().getDimension(R.dimen.dp_5))))
                    .into(headImage);
        }
    }
}
