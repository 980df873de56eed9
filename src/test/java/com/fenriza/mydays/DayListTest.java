/*
 * Exercises the day list and its editor end to end: the header at launch, adding, editing, leaving
 * an entry unchanged, deleting by long press or from the editor, filtering by category, and how
 * each card shows its count and colour. Each test either seeds rows through AppTest.save or drives
 * the editor, then compares cards with what DaysDao reads back, so both the screen and the stored
 * rows are checked.
 */
package com.fenriza.mydays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenriza.mydays.dayslist.Days;
import com.fenriza.mydays.dayslist.EditDaysActivity;
import com.fenriza.mydays.util.TimeUtil;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class DayListTest extends AppTest {
    /**
     * A long, so days * DAY is computed in long: 150 days is 12,960,000,000 ms, which would
     * overflow an int.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Formats with the same TimeUtil formatter the app uses, so negative days give past times and
     * 0 gives the current time.
     */
    static String inDays(int days) {
        return TimeUtil.getDateToString(System.currentTimeMillis() + days * DAY);
    }

    /**
     * Empty content, bgId "13" and tag 1 are fixed, and only title, category and time vary between
     * tests.
     */
    static Days day(String title, String classtitle, String time) {
        return new Days("", time, title, classtitle, "13", 1);
    }

    /**
     * Builds the card afresh from the adapter, so it reflects the adapter's data at call time.
     */
    private String cardText(int position, int id) {
        return ((TextView) card(position).findViewById(id)).getText().toString();
    }

    /**
     * Returns the drawable resource id the background was inflated from, as recorded by
     * Robolectric's drawable shadow.
     */
    private int cardColour(int position, int id) {
        return shadowOf(card(position).findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * Calls the list's long-click listener directly with the card at that position, then drains
     * the loopers so the confirm dialog is shown.
     */
    private void longPress(int position) {
        list().getOnItemLongClickListener().onItemLongClick(list(), card(position), position, position);
        idle();
    }

    @Test
    public void startShowsTheYearTodayAndTheEmptyTip() {
        start();
        // The expected header is built from the calendar at run time; Calendar months are
        // zero-based, so MONTH 2 and DATE 5 give 3月5日.
        Calendar now = Calendar.getInstance();
        assertEquals(String.valueOf(now.get(Calendar.YEAR)), text(main, R.id.tv_year1));
        assertEquals((now.get(Calendar.MONTH) + 1) + "月" + now.get(Calendar.DATE) + "日", text(main, R.id.tv_days1));
        assertEquals("纪念日", text(main, R.id.title_text));
        // re_mian_text is the empty-list tip, visible here because no rows were saved.
        assertEquals(View.VISIBLE, main.findViewById(R.id.re_mian_text).getVisibility());
    }

    @Test
    public void addSavesTheEntryWithItsCategoryAndColour() {
        start();
        click(main, R.id.re_main_days);
        EditDaysActivity editor = editor();
        ((EditText) editor.findViewById(R.id.text_title)).setText("Party");
        ((EditText) editor.findViewById(R.id.et)).setText("cake");
        // The category picked in the dialog is read back from the saved row as 工作.
        click(editor, R.id.selec_kind);
        clickInDialog(R.id.re_work);
        click(editor, R.id.selec_background);
        // theme_four is expected to show 红色 in the editor, store bgId "14" and draw the card with
        // draw_shape4.
        clickInDialog(R.id.theme_four);
        assertEquals("红色", text(editor, R.id.tv_backgid1));
        click(editor, R.id.save_text);
        back(editor);

        assertEquals("Party", cardText(0, R.id.tv_title_name));
        // Only the part before the first space is compared, because the saved time also holds the
        // clock time.
        assertTrue(cardText(0, R.id.tv_days_time).startsWith(inDays(0).split(" ")[0]));
        // A new entry defaults to the current time, so its card shows 今天 instead of a number.
        assertEquals("今天", cardText(0, R.id.tv_time));
        assertEquals(R.drawable.draw_shape4, cardColour(0, R.id.cardView_color));
        Days row = saved().get(0);
        assertEquals("cake", row.getContent());
        assertEquals("工作", row.getClasstitle());
        assertEquals("14", row.getbgId());
        // A fresh MainActivity still lists one card, so the entry was stored, not only added to
        // the adapter.
        start();
        assertEquals(1, list().getCount());
    }

    @Test
    public void savingAnEmptyNewEntryAddsNothing() {
        start();
        click(main, R.id.re_main_days);
        EditDaysActivity editor = editor();
        // Nothing is typed before save, so neither the database nor the list may gain a row.
        click(editor, R.id.save_text);
        back(editor);
        assertEquals(0, saved().size());
        assertEquals(0, list().getCount());
    }

    @Test
    public void editShowsTheInfoPanelAndSavesTheNewTitle() {
        save(day("Trip", "生活", inDays(3)));
        start();
        // Tapping a saved card opens the editor with the read-only info panel showing.
        list().performItemClick(card(0), 0, 0);
        EditDaysActivity editor = editor();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.re_watch_content).getVisibility());
        assertEquals("Trip", text(editor, R.id.info_title));
        assertEquals("来自：时间规划", text(editor, R.id.info_remarks));
        assertEquals("还有", text(editor, R.id.info_text_have));
        // Three days ahead gives the label 还有 and the count 3.
        assertEquals("3", text(editor, R.id.info_math));
        // edit_info switches from the info panel to the editable fields.
        click(editor, R.id.edit_info);
        ((EditText) editor.findViewById(R.id.text_title)).setText("Trip 2");
        click(editor, R.id.save_text);
        back(editor);

        assertEquals("Trip 2", cardText(0, R.id.tv_title_name));
        assertEquals("Trip 2", saved().get(0).getTitle());
        // Still one row, so the edit updated the stored row instead of inserting a second one.
        assertEquals(1, saved().size());
    }

    @Test
    public void leavingAnEntryUnchangedWritesNothing() {
        save(day("Trip", "生活", inDays(3)));
        start();
        list().performItemClick(card(0), 0, 0);
        EditDaysActivity editor = editor();
        // Leaving without changes returns mode -1 in the result intent, and the stored title stays
        // the same.
        click(editor, R.id.finish_back);
        assertEquals(-1, shadowOf(editor).getResultIntent().getIntExtra("mode", 0));
        back(editor);
        assertEquals("Trip", saved().get(0).getTitle());
    }

    @Test
    public void longPressAsksAndDeletesOnlyOnYes() {
        save(day("Keep", "生活", inDays(1)));
        save(day("Drop", "生活", inDays(2)));
        start();
        // Relies on the list showing rows in save order, so position 1 is Drop; answering no must
        // leave both rows.
        longPress(1);
        clickInDialog(R.id.no);
        assertEquals(2, saved().size());
        longPress(1);
        clickInDialog(R.id.yes);
        assertEquals(1, list().getCount());
        assertEquals("Keep", saved().get(0).getTitle());
    }

    @Test
    public void editorDeleteRemovesASavedEntryAndDiscardsANewOne() {
        save(day("Drop", "生活", inDays(2)));
        start();
        list().performItemClick(card(0), 0, 0);
        EditDaysActivity editor = editor();
        // Deleting a stored entry asks first, finishes the editor and, once the result is back,
        // shows the empty tip again.
        click(editor, R.id.et_delete);
        clickInDialog(R.id.yes);
        assertTrue(editor.isFinishing());
        back(editor);
        assertEquals(0, saved().size());
        assertEquals(View.VISIBLE, main.findViewById(R.id.re_mian_text).getVisibility());

        // A new draft that was never saved is deleted the same way and must not reach the
        // database.
        click(main, R.id.re_main_days);
        editor = editor();
        ((EditText) editor.findViewById(R.id.text_title)).setText("Draft");
        click(editor, R.id.et_delete);
        clickInDialog(R.id.yes);
        assertTrue(editor.isFinishing());
        back(editor);
        assertEquals(0, saved().size());
    }

    @Test
    public void filterShowsOneCategoryAndDeletesThePressedEntry() {
        save(day("Work 1", "工作", inDays(1)));
        save(day("Home", "生活", inDays(2)));
        save(day("Work 2", "工作", inDays(3)));
        start();
        click(main, R.id.re_title_text);
        // Picking 工作 keeps Work 1 and Work 2 in save order and changes the header title.
        clickInDialog(R.id.re_work);
        assertEquals("工作", text(main, R.id.title_text));
        assertEquals(2, list().getCount());
        assertEquals("Work 2", cardText(1, R.id.tv_title_name));

        // Position 1 of the filtered list is Work 2, so the delete must remove that row and not
        // Home, which is at position 1 of the unfiltered rows.
        longPress(1);
        clickInDialog(R.id.yes);
        assertEquals(1, list().getCount());
        assertEquals("Work 1", cardText(0, R.id.tv_title_name));
        List<Days> rows = saved();
        assertEquals(2, rows.size());
        // Work 1 and Home remain, so Home moves to index 1 of the stored rows.
        assertEquals("Home", rows.get(1).getTitle());

        click(main, R.id.re_title_text);
        // re_all clears the filter, and the header and both remaining entries come back.
        clickInDialog(R.id.re_all);
        assertEquals("纪念日", text(main, R.id.title_text));
        assertEquals(2, list().getCount());
    }

    @Test
    public void cardsCountDownOrUpAndPickTheirColour() {
        // Five days back is expected to count up under 已过, and bgId "13" from day() is expected to
        // draw with draw_shape10 and draw_bg10.
        save(day("Past", "生活", inDays(-5)));
        Days far = day("Far", "旅游", inDays(150));
        // An unlisted bgId such as "99" is expected to draw the card with draw_shape2.
        far.setbgId("99");
        save(far);
        start();
        assertEquals("已过", cardText(0, R.id.tv_have));
        assertEquals("5", cardText(0, R.id.tv_time));
        assertEquals(R.drawable.draw_shape10, cardColour(0, R.id.cardView_color));
        assertEquals(R.drawable.draw_bg10, cardColour(0, R.id.re_img));
        assertEquals("还有", cardText(1, R.id.tv_have));
        assertEquals("150", cardText(1, R.id.tv_time));
        // The empty content is shown on the card as "...".
        assertEquals("...", cardText(1, R.id.tv_text));
        assertEquals(R.drawable.draw_shape2, cardColour(1, R.id.cardView_color));

        // Two calendar days across the spring daylight-saving change are only 47 hours.
        TimeZone zone = TimeZone.getDefault();
        // From 20:00 to 09:00 two days later is 37 hours on the clock and one hour less across the
        // spring change; dividing 36 hours by 24 would give 1, so getDays is expected to count
        // calendar dates to reach 2.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            assertEquals(2, TimeUtil.getDays("2027年03月15日 09:00", "2027年03月13日 20:00"));
        } finally {
            // Restored in finally, so later tests keep the original zone even when the assertion
            // fails.
            TimeZone.setDefault(zone);
        }
    }
}
