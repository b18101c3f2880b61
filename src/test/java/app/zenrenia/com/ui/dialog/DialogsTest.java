/*
 * Exercises the input, date, time, select, professional-title and filter dialogs. Each test builds
 * a dialog with its Builder, shows it, taps real views by resource id and captures what the
 * listener receives in the got array. Every show and click is followed by draining the main
 * looper, so work the dialog posts to the main thread runs before the assertions. got stays null
 * until a listener fires, so a null after confirm proves the listener was never called. Some tests
 * also check whether the dialog is still showing.
 */
package app.zenrenia.com.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;
import app.zenrenia.com.http.api.mine.ProfessionalTitleApi;
import app.zenrenia.com.ui.activity.HomeActivity;
import app.zenrenia.com.ui.entity.TypesBranchBean;

import com.hjq.base.BaseDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The dialogs hand what was entered or picked to their listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest extends AppTestSupport {

    private HomeActivity activity;
    /**
     * Arguments of the most recent listener callback; null means no listener has fired.
     */
    private Object[] got;

    @Before
    public void openHome() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A test that expects no callback, such as the empty-selection one, relies on this null.
        got = null;
    }

    /**
     * Runs every task queued on Robolectric's main looper; without it, posted dialog work would
     * not run before the assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks the view up in the shown dialog's content, clicks it, then idles so the click's
     * effects finish before the caller asserts.
     */
    private static void click(BaseDialog.Builder<?> builder, int id) {
        builder.findViewById(id).performClick();
        idle();
    }

    @Test
    public void inputDialogConfirmHandsOverTheEnteredText() {
        InputDialog.Builder builder = new InputDialog.Builder(activity)
                .setContent("旧评论")
                .setListener((dialog, content) -> got = new Object[]{content});
        builder.show();
        idle();
        ((EditText) builder.findViewById(R.id.tv_input_message)).setText("新评论");
        click(builder, R.id.tv_ui_confirm);
        assertEquals("新评论", got[0]);
        // Confirming also dismisses the dialog.
        assertFalse(builder.isShowing());
    }

    @Test
    public void inputDialogCancelReachesOnCancelOnly() {
        InputDialog.Builder builder = new InputDialog.Builder(activity).setListener(new InputDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog, String content) {
                got = new Object[]{"confirm"};
            }

            @Override
            public void onCancel(BaseDialog dialog) {
                got = new Object[]{"cancel"};
            }
        });
        builder.show();
        idle();
        click(builder, R.id.tv_ui_cancel);
        // got ends as cancel, so onCancel was the last callback and onConfirm did not run after
        // it.
        assertEquals("cancel", got[0]);
    }

    @Test
    public void dateDialogReportsThePickedDate() {
        // The year bounds 2000 to 2010 contain the preset 2004. With nothing changed, confirm must
        // report the preset year, month and day as set.
        DateDialog.Builder builder = new DateDialog.Builder(activity, 2000, 2010)
                .setYear(2004)
                .setMonth(2)
                .setDay(29)
                .setListener((dialog, year, month, day) -> got = new Object[]{year, month, day});
        builder.show();
        idle();
        click(builder, R.id.dialog_date_tv_confirm);
        assertEquals(Arrays.asList(2004, 2, 29), Arrays.asList(got));
    }

    @Test
    public void timeDialogReportsHourAndMinuteWithSecondsIgnored() {
        TimeDialog.Builder builder = new TimeDialog.Builder(activity)
                .setHour(13)
                .setMinute(45)
                .setSecond(30)
                .setIgnoreSecond()
                .setListener((dialog, hour, minute, second) -> got = new Object[]{hour, minute, second});
        builder.show();
        idle();
        click(builder, R.id.dialog_time_tv_confirm);
        // setIgnoreSecond makes the reported second 0 even though 30 was set.
        assertEquals(Arrays.asList(13, 45, 0), Arrays.asList(got));
    }

    private static RecyclerView selectList(SelectDialog.Builder builder) {
        // Takes the list as the second child of ll_ui_container, so this depends on that layout's
        // child order; a different view there breaks the cast.
        return (RecyclerView) ((ViewGroup) builder.findViewById(R.id.ll_ui_container)).getChildAt(1);
    }

    @Test
    public void selectDialogSingleSelectKeepsOnlyTheTappedRow() {
        SelectDialog.Builder builder = new SelectDialog.Builder(activity)
                .setList("女", "男")
                .setSingleSelect()
                .setSelect(0)
                .setListener((dialog, data) -> got = new Object[]{data});
        builder.show();
        idle();
        // Row 0 starts selected; tapping row 1 in single-select mode must drop row 0.
        selectList(builder).findViewHolderForAdapterPosition(1).itemView.performClick();
        click(builder, R.id.tv_ui_confirm);
        HashMap<Integer, String> expected = new HashMap<>();
        expected.put(1, "男");
        // The result maps each selected position to its text, so only 1 to 男 remains.
        assertEquals(expected, got[0]);
    }

    @Test
    public void selectDialogWithNothingSelectedDoesNotConfirm() {
        SelectDialog.Builder builder = new SelectDialog.Builder(activity)
                .setList("成人", "儿童")
                .setListener((dialog, data) -> got = new Object[]{data});
        builder.show();
        idle();
        RecyclerView list = selectList(builder);
        // Two taps on row 0 toggle it on and then off, leaving nothing selected.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        click(builder, R.id.tv_ui_confirm);
        // With an empty selection, confirm neither calls the listener nor dismisses the dialog.
        assertNull(got);
        assertTrue(builder.isShowing());
    }

    @Test
    public void professionalDialogConfirmsTheRowWhoseStatusWasTapped() {
        List<ProfessionalTitleApi.Bean> titles = Arrays.asList(title("教授"), title("副教授"), title("讲师"));
        ProfessionalDialog.Builder builder = new ProfessionalDialog.Builder(activity)
                .setTitle(activity.getString(R.string.dialog_professional_title))
                .setList(titles)
                .setListener((dialog, content) -> got = new Object[]{content});
        builder.show();
        idle();
        RecyclerView list = builder.findViewById(R.id.dialog_professional_rv_title);
        // The tap goes to the status view inside row 1, not to the row itself.
        list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.item_common_checked_ll_status).performClick();
        idle();
        click(builder, R.id.dialog_professional_tv_confirm);
        assertEquals("副教授", got[0]);
        // The choice is recorded on the beans passed in, so the caller's list reflects it.
        assertTrue(titles.get(1).isSelect());
        assertFalse(titles.get(0).isSelect());
    }

    private static List<TypesBranchBean> pianoTypes() {
        TypesBranchBean piano = new TypesBranchBean();
        piano.setTypesName("钢琴");
        TypesBranchBean.DataBean basic = new TypesBranchBean.DataBean();
        basic.setBranchName("启蒙");
        TypesBranchBean.DataBean advanced = new TypesBranchBean.DataBean();
        advanced.setBranchName("进阶");
        piano.setData(new ArrayList<>(Arrays.asList(basic, advanced)));
        return new ArrayList<>(Collections.singletonList(piano));
    }

    @Test
    public void filterDialogConfirmsTheTappedBranches() {
        FilterAllDialog.Builder builder = new FilterAllDialog.Builder(activity)
                .setTypesList(pianoTypes())
                .setListener((dialog, list) -> got = new Object[]{new ArrayList<>(list)});
        builder.show();
        idle();
        RecyclerView types = builder.findViewById(R.id.dialog_filter_all_rv_screen);
        // Branches live in a RecyclerView nested inside each type row; position 0 is the only
        // type, piano.
        RecyclerView branches = types.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_course_types_rv_branch);
        // Tapping the name view of branch row 1, 进阶, is what selects it.
        branches.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.item_common_checked_tv_name).performClick();
        idle();
        click(builder, R.id.dialog_filter_all_tv_confirm);
        assertEquals(Collections.singletonList("进阶"), got[0]);
    }

    @Test
    public void filterDialogResetReportsAnEmptySelection() {
        FilterAllDialog.Builder builder = new FilterAllDialog.Builder(activity)
                .setTypesList(pianoTypes())
                .setSelectList(Collections.singletonList("启蒙"))
                .setListener((dialog, list) -> got = new Object[]{new ArrayList<>(list)});
        builder.show();
        idle();
        // Reset reports an empty list even though 启蒙 was preselected.
        click(builder, R.id.dialog_filter_all_tv_reset);
        assertEquals(Collections.emptyList(), got[0]);
    }

    private static ProfessionalTitleApi.Bean title(String name) {
        ProfessionalTitleApi.Bean bean = new ProfessionalTitleApi.Bean();
        bean.setTitle(name);
        return bean;
    }
}
