/*
 * Lists teacher timetable slots. Each row shows the slot's date, weekday and time, the teacher's
 * avatar, name, school and education, and the subjects, price and lesson length. A vertical
 * LinearLayoutManager is supplied as the default layout. Every bind fills the text and starts a
 * Glide avatar request. It then picks the row background and check icons from the bean's optional,
 * select and only values.
 */
package app.zenrenia.com.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.ScheduleAllTeacherApi;

import com.hjq.base.BaseAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;



/**
 * 所有老师课表 Adapter
 */
public class ScheduleAllTeacherAdapter extends AppAdapter<ScheduleAllTeacherApi.Bean> {

    public ScheduleAllTeacherAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScheduleAllTeacherViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        // LinearLayoutManager defaults to vertical orientation, so rows stack one under another.
        return new LinearLayoutManager(context);
    }

    public final class ScheduleAllTeacherViewHolder extends AppAdapter<ScheduleAllTeacherApi.Bean>.ViewHolder {
        private LinearLayout llContent;
        private TextView tvDate;
        private TextView tvWeek;
        private TextView tvTime;

        private LinearLayout llSelect;
        private ImageView imgSelect;
        private TextView tvSelect;

        private ImageView imgHead; // 图像
        private TextView tvName; // 姓名
        private TextView tvEnglish; // 英语
        private LinearLayout llLook;
        private ImageView imgLook;
        private TextView tvLook;

        private TextView tvSchool; // 学校
        private TextView tvEducation; // 学历

        private TextView tvSubjects; // 科目
        private TextView tvPrice; // 价格
        private TextView tvMinute; // 时间

        /**
         * All row views are looked up once per holder and reused for every position this holder is
         * bound to.
         */
        public ScheduleAllTeacherViewHolder() {
            super(R.layout.item_schedule_all_teacher);

            llContent = findViewById(R.id.item_schedule_all_teacher_ll_content);

            // 第一部分：时间
            tvDate = findViewById(R.id.item_schedule_all_teacher_tv_date);
            tvWeek = findViewById(R.id.item_schedule_all_teacher_tv_week);
            tvTime = findViewById(R.id.item_schedule_all_teacher_tv_time);

            // 第二部分 是否选中
            llSelect = findViewById(R.id.item_schedule_all_teacher_ll_select);
            imgSelect = findViewById(R.id.item_schedule_all_teacher_img_select);
            tvSelect = findViewById(R.id.item_schedule_all_teacher_tv_select);

            // 第三部分 老师信息
            imgHead = findViewById(R.id.item_schedule_all_teacher_img_head);
            tvName = findViewById(R.id.item_schedule_all_teacher_tv_name);
            tvEnglish = findViewById(R.id.item_schedule_all_teacher_tv_english);
            llLook = findViewById(R.id.item_schedule_all_teacher_ll_look);
            imgLook = findViewById(R.id.item_schedule_all_teacher_img_look);
            tvLook = findViewById(R.id.item_schedule_all_teacher_tv_look);

            // 第四部分
            tvSchool = findViewById(R.id.item_schedule_all_teacher_tv_school);
            tvEducation = findViewById(R.id.item_schedule_all_teacher_tv_education);

            // 第五部分
            tvSubjects = findViewById(R.id.item_schedule_all_teacher_tv_subjects);
            tvPrice = findViewById(R.id.item_schedule_all_teacher_tv_price);
            tvMinute = findViewById(R.id.item_schedule_all_teacher_tv_minute);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindView(int position) {
            // Getters are read into locals first. getProject must not be null, because replace is
            // called on it below.
            ScheduleAllTeacherApi.Bean item = getItem(position);
            String project = item.getProject();
            int mins = item.getMins();
            String thead = item.getThead();
            String school = item.getSchool();
            String tanem = item.getTanem();
            String price = item.getPrice();
            int optional = item.getOptional();
            boolean select = item.isSelect();
            boolean look = item.isOnly();
            String week = item.getWeek();
            String date = item.getO_date();
            String time = item.getO_time();
            String education = item.getEducation();
            tvDate.setText(date);
            tvSchool.setText(school);
            tvName.setText(tanem);
            // Commas between subjects become spaces, so "Math,Physics" shows as "Math Physics".
            tvSubjects.setText(project.replace(",", " "));
            // Price and minutes are shown as the raw value followed directly by a localized unit
            // string. For example, mins 45 becomes "45" plus the unit_minute text, with no space
            // added.
            tvPrice.setText(price + getResources().getString(R.string.unit_money_zh));
            tvMinute.setText(mins + getResources().getString(R.string.unit_minute));

            tvWeek.setText(week);
            tvTime.setText(time);
            tvEducation.setText(education);

            // The default avatar shows while loading and on error. The picture is fitted, then
            // given 5 px rounded corners with a 5 px margin. Glide replaces any earlier request on
            // this recycled image view.
            Glide.with(getContext())
                    .load(thead)
                    .error(R.mipmap.icon_default_avatar)
                    .placeholder(R.mipmap.icon_default_avatar)
                    .transform(new MultiTransformation<>(new FitCenter(),
                            new RoundedCornersTransformation(5, 5)))
                    .into(imgHead);
            // Only slots whose optional equals 1 reflect the select and only flags. Any other
            // value, such as 0, draws unchecked icons on the bg_check_nor background whatever
            // those flags hold.
            if (optional == 1) {
                // A selected slot gets the checked background and icon; an unselected one gets the
                // plain item background and the empty check.
                if (select) {
                    llContent.setBackgroundResource(R.mipmap.bg_check_per);
                    imgSelect.setImageResource(R.mipmap.icon_check_per);
                } else {
                    llContent.setBackgroundResource(R.mipmap.bg_item_two);
                    imgSelect.setImageResource(R.mipmap.icon_check_nor);
                }

                // The only flag drives the second check icon independently of select, so a slot
                // can show either check without the other.
                if (look) {
                    imgLook.setImageResource(R.mipmap.icon_check_per);
                } else {
                    imgLook.setImageResource(R.mipmap.icon_check_nor);
                }
            } else {
                // The background and both icons are set in every branch, so a recycled row never
                // keeps the previous slot's checked look.
                imgSelect.setImageResource(R.mipmap.icon_check_nor);
                llContent.setBackgroundResource(R.mipmap.bg_check_nor);
                imgLook.setImageResource(R.mipmap.icon_check_nor);
            }
        }
    }
}
