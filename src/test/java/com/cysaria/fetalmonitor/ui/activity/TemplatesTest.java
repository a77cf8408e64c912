/*
 * Checks TemplateActivity on the diagnose_analysis table, where the list merges the server's
 * templates with the doctor's own rows from TemplateDao. texts reads the adapter as class:template
 * strings, row waits until a given template's row has been laid out, and fillDialog fills a
 * TemplateCreateDialog found by its tag and confirms it. The tests cover the listing order,
 * searching, adding, editing and deleting own templates, and returning a tapped template to
 * CaseActivity's report field.
 */
package com.cysaria.fetalmonitor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cysaria.fetalmonitor.AppHarness;
import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.a.TemplateDao;
import com.cysaria.fetalmonitor.bean.TemplateBean;
import com.cysaria.fetalmonitor.widget.dialog.TemplateCreateDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phrase templates: listed by class, searched, added, edited, deleted and picked. */
@RunWith(RobolectricTestRunner.class)
public class TemplatesTest extends AppHarness {

    /**
     * Reads from the adapter, not from views, so rows that are not laid out still count; for
     * example the server's first template gives a string starting with its class, a colon and then
     * its text.
     */
    private static List<String> texts(TemplateActivity screen) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < screen.templateAdapter.getCount(); i++) {
            TemplateBean bean = screen.templateAdapter.getTemplate(i);
            texts.add(bean.getClazz() + ":" + bean.getTemplate());
        }
        return texts;
    }

    /** The list row that shows the template, once the list has laid it out. */
    private static View row(TemplateActivity screen, String template) {
        // The sticky-header view wraps a plain ListView, and it is the inner list that holds the
        // rows.
        ListView list = ((ExpandableStickyListHeadersListView) screen.findViewById(R.id.lv_template)).getWrappedList();
        // A one-element array, because the lambda cannot assign a local variable.
        View[] row = new View[1];
        until("a row showing " + template, () -> {
            // Each poll scrolls to the last item and idles 100 ms so rows further down get laid
            // out; only children on screen are searched, and if several match, the last one wins.
            list.setSelection(list.getCount() - 1);
            idleFor(100);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView text = list.getChildAt(i).findViewById(R.id.tv_item_template);
                if (text != null && template.contentEquals(text.getText())) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    /**
     * Looks up the dialog fragment by tag, writes the class and the text, and confirms through
     * layout_right, then idles 100 ms so the result reaches the list.
     */
    private static void fillDialog(TemplateActivity screen, String tag, String clazz, String text) {
        TemplateCreateDialog dialog = (TemplateCreateDialog) screen.getSupportFragmentManager().findFragmentByTag(tag);
        ((EditText) dialog.getDialog().findViewById(R.id.et_template_classe)).setText(clazz);
        ((EditText) dialog.getDialog().findViewById(R.id.et_template_text)).setText(text);
        dialog.getDialog().findViewById(R.id.layout_right).performClick();
        idleFor(100);
    }

    private TemplateActivity openTemplates(MainActivity main) {
        // The WHICH_TABLE extra chooses which template table the screen shows.
        TemplateActivity screen = launch(new Intent(main, TemplateActivity.class).putExtra("WHICH_TABLE", "diagnose_analysis"));
        // Waits until the adapter has at least one row before the screen is returned.
        until("the templates", () -> screen.templateAdapter.getCount() > 0);
        return screen;
    }

    @Test
    public void theServersAndTheDoctorsTemplatesAreListedAndSearched() {
        // An own template inserted before opening is listed after the server's three, as the
        // fourth row.
        TemplateBean own = new TemplateBean();
        own.setClazzId(1);
        own.setClazz("宫缩");
        own.setTemplate("宫缩规律");
        TemplateDao.insert("diagnose_analysis", own);
        TemplateActivity screen = openTemplates(loggedInMain());
        // The server's templates come first, grouped by class, then the own template.
        assertEquals(List.of("胎心基线:胎心基线正常,变异良好", "胎心基线:胎心基线偏快", "加速减速:可见加速,未见减速", "宫缩:宫缩规律"), texts(screen));

        // The search field is the first child of the search bar.
        EditText search = (EditText) ((ViewGroup) screen.findViewById(R.id.search_bar)).getChildAt(0);
        search.setText("偏快");
        // A search text found in only one template leaves just that template.
        assertEquals(List.of("胎心基线:胎心基线偏快"), texts(screen));
        search.setText("没有这种");
        // With no match, the state label shows its message in place of the rows.
        assertEquals("没有匹配的模板", ((TextView) screen.findViewById(R.id.tv_template_state)).getText().toString());
        search.setText("");
        // Clearing the search brings back all four rows.
        assertEquals(4, texts(screen).size());
    }

    @Test
    public void ownTemplatesAreAddedEditedAndDeleted() {
        TemplateActivity screen = openTemplates(loggedInMain());
        menu(screen, R.id.action_template_create);
        // An empty template text is refused with a toast, and nothing is written to the table.
        fillDialog(screen, "template_create_dialog", "宫缩", "");
        assertEquals("模板类别和模板内容不能为空哦!", latestToast());
        fillDialog(screen, "template_create_dialog", "宫缩", "宫缩规律");
        until("the new template", () -> texts(screen).contains("宫缩:宫缩规律"));
        // The new template is the only row in the own table, so it is entry 0.
        assertEquals("宫缩规律", TemplateDao.loadTemplates("diagnose_analysis").get(0).getTemplate());

        // edit mode: the own template's row offers edit and delete
        menu(screen, R.id.action_template_handle);
        row(screen, "宫缩规律").findViewById(R.id.btn_template_edit).performClick();
        idleFor(100);
        // The edit button opens a dialog under the tag template_edit_dialog instead of the create
        // tag.
        fillDialog(screen, "template_edit_dialog", "宫缩", "宫缩不规律");
        until("the edited template", () -> texts(screen).contains("宫缩:宫缩不规律"));
        row(screen, "宫缩不规律").findViewById(R.id.btn_template_delete).performClick();
        // After the delete, only the server's three templates remain and the own table is empty.
        until("the deleted template", () -> texts(screen).size() == 3);
        assertEquals(0, TemplateDao.loadTemplates("diagnose_analysis").size());
    }

    @Test
    public void aTappedTemplateFillsTheReportField() {
        MainActivity main = loggedInMain();
        CaseActivity screen = launch(new Intent(main, CaseActivity.class).putExtra("intent_object", caseOf("e1")));
        // The template chooser icon exists only once the report tab has been built.
        until("the report tab", () -> screen.findViewById(R.id.iv_analysis_template_choose) != null);
        screen.findViewById(R.id.iv_analysis_template_choose).performClick();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        TemplateActivity templates = launch(request);
        until("the templates", () -> templates.templateAdapter.getCount() > 0);
        ListView list = ((ExpandableStickyListHeadersListView) templates.findViewById(R.id.lv_template)).getWrappedList();
        // Position 1 plus the list's header count is the server's second template, the one the
        // first test lists second.
        list.performItemClick(null, 1 + list.getHeaderViewsCount(), 1);
        assertEquals(Activity.RESULT_OK, shadowOf(templates).getResultCode());
        // The picked template is handed back to CaseActivity by hand, as Robolectric does not
        // return results between activities.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, shadowOf(templates).getResultIntent());
        // The field is compared after trim, so surrounding whitespace does not affect the check.
        assertEquals("胎心基线偏快", ((EditText) screen.findViewById(R.id.et_diagnose_analysis)).getText().toString().trim());
    }
}
