/*
 * Screen that lists text templates grouped under collapsible sticky headers and lets the user
 * search, create, edit and delete them. Data work goes to a TemplatePresenter. The TemplateView
 * overrides here show the list, the empty and no-match states, a loading dialog and the create or
 * edit dialog. onCreate binds views, then wires search, then loads templates, because the
 * listeners and callbacks use fields that initViews fills. The shared create/edit dialog reports
 * through onTemplateCreate, which reads dialogTag to tell which kind was opened.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.adapter.TemplateAdapter;
import com.cysaria.fetalmonitor.adapter.TemplateCallback;
import com.cysaria.fetalmonitor.bean.TemplateBean;
import com.cysaria.fetalmonitor.presenter.BasePresenter;
import com.cysaria.fetalmonitor.presenter.TemplatePresenter;
import com.cysaria.fetalmonitor.mvp.view.TemplateView;
import com.cysaria.fetalmonitor.utils.StatusBarUtils;
import com.cysaria.fetalmonitor.widget.custom.ExpandableLayout;
import com.cysaria.fetalmonitor.widget.custom.NormalTitleBar;
import com.cysaria.fetalmonitor.widget.custom.SearchBar;
import com.cysaria.fetalmonitor.widget.custom.ToastUtils;
import com.cysaria.fetalmonitor.widget.dialog.OnTemplateCreateListener;
import com.cysaria.fetalmonitor.widget.dialog.TemplateCreateDialog;
import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class TemplateActivity extends SwipeableBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, TemplateCallback, TemplateView, OnTemplateCreateListener, StickyListHeadersListView.OnHeaderClickListener {
    private NormalTitleBar titleBar;
    private ExpandableStickyListHeadersListView templateList;
    private TextView stateText;
    private ProgressDialog progressDialog;
    TemplateAdapter templateAdapter;
    private String dialogTag;
    private TemplateBean currentTemplate;
    PopupMenu popupMenu;
    private SearchBar searchBar;
    /**
     * Full heights of item views, cached by HeaderVisibilityListener for the expand and collapse
     * animations. Weak keys let views the list drops be garbage-collected without manual removal.
     */
    WeakHashMap<View, Integer> viewHeights = new WeakHashMap<>();

    private void initViews() {
        titleBar = (NormalTitleBar) findViewById(R.id.title_bar);
        templateList = (ExpandableStickyListHeadersListView) findViewById(R.id.lv_template);
        stateText = (TextView) findViewById(R.id.tv_template_state);

        // Header expand and collapse run through HeaderVisibilityListener, which animates the item
        // heights.
        templateList.setAnimExecutor(new HeaderVisibilityListener(this));

        titleBar.setLeftLayoutClickListener(this);
        titleBar.setRightLayoutClickListener(this);

        searchBar = (SearchBar) findViewById(R.id.search_bar);

        // The adapter and popup menu are set up after the findViewById calls, because both need
        // templateList and the title bar's right layout.
        initAdapter();
        initPopupMenu();
    }

    private void initPopupMenu() {
        // The menu is anchored to the title bar's right layout, and onClick opens it from there.
        popupMenu = new PopupMenu(this, titleBar.getRightLayout());
        popupMenu.inflate(R.menu.menu_template_handle);

        // Force the popup menu to show item icons through its internal helper
        try {
            // Reflection looks for the PopupMenu field named mPopup and invokes
            // setForceShowIcon(true) on the object it holds. If no field has that name, the loop
            // ends without change.
            Field[] fields = popupMenu.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object helper = field.get(popupMenu);
                    Class<?> classPopupHelper = Class.forName(helper
                            .getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod(
                            "setForceShowIcon", boolean.class);
                    setForceIcons.invoke(helper, true);
                    break;
                }
            }
        } catch (Throwable e) {
            // Any Throwable, such as a missing method or denied access, is printed and otherwise
            // ignored, so the menu still opens without forced icons.
            e.printStackTrace();
        }

        popupMenu.setOnMenuItemClickListener(new TemplateMenuItemClickListener(this));
    }

    //init search
    private void initSearch() {
        // Empty search text reloads the templates and any other text filters them, as decided in
        // TemplateSearchListener.
        searchBar.setOnSearchListener(new TemplateSearchListener(this));
    }

    private void loadTemplates() {
        ((TemplatePresenter) presenter).loadTemplates();
    }

    /**
     * Registers this activity for item clicks, header clicks and template actions, so taps and
     * edit or delete requests reach the methods below.
     */
    private void initAdapter() {
        templateAdapter = new TemplateAdapter();
        templateList.setAdapter(templateAdapter);
        templateList.setOnItemClickListener(this);
        templateList.setOnHeaderClickListener(this);
        templateAdapter.setOnTemplateHandleListener(this);
    }

    @Override
    public void redirectToSplashIfNeeded() {
        // The null checks cover calls made before initViews has run. The method shows the
        // empty-state text and hides the list, and INVISIBLE keeps the list's layout space.
        if (stateText != null && templateList != null) {
            stateText.setText("暂无模板,点击屏幕右上角\n菜单按键可以添加模板哦!");
            stateText.setVisibility(View.VISIBLE);
            templateList.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    @TargetApi(19)
    public void onItemBind(int pos) {
        // Adapter position plus the list's header view count gives the list position, so pos 4
        // with one header view becomes 5.
        int position = pos + templateList.getWrappedList().getHeaderViewsCount();
        // The list scrolls only when the bound item is the last visible row: smoothly to that row,
        // then further by the template handle layout height. scrollListBy needs API 19, hence the
        // TargetApi annotation.
        if (templateList.getLastVisiblePosition() == position) {

            templateList.getWrappedList().smoothScrollToPosition(position);
            templateList.getWrappedList().scrollListBy(Math.round(getResources().getDimension(R.dimen.template_handle_layout_height)));
        }
    }

    @Override
    public void onTemplateSelect(TemplateBean template) {
        ((TemplatePresenter) presenter).showEditDialog(template);
    }

    @Override
    public void showEditDialog(TemplateBean template, List<String> classNames) {
        // The template is kept so onTemplateCreate can change it in place and pass it to
        // updateTemplate.
        this.currentTemplate = template;
        String clazz = template.getClazz();
        String templateText = template.getTemplate();

        TemplateCreateDialog editDialog = new TemplateCreateDialog();
        editDialog.setClassNames(classNames);
        editDialog.setPresetClass(clazz);
        editDialog.setPresetText(templateText);
        editDialog.setCreateListener(this);
        // The tag names the fragment and also tells onTemplateCreate that the result is an edit.
        dialogTag = "template_edit_dialog";
        editDialog.show(getSupportFragmentManager(), dialogTag);
    }

    @Override
    public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky) {
        // An expanded group collapses and its header loses the selected state.
        if (!templateList.isHeaderCollapsed(headerId)) {
            templateList.collapse(headerId);
            header.setSelected(false);
        } else {
            // Before the group expands, its rows that currently have a view are gathered, and rows
            // where findViewByItemId finds none are skipped. This takes one pass over every
            // adapter item.
            List<View> headerViews = new ArrayList<>();
            for (int i = 0; i < templateAdapter.getCount(); i++) {
                View itemView = templateList.findViewByItemId(templateAdapter.getItemId(i));
                if (templateAdapter.getHeaderId(i) == headerId && itemView != null) {
                    headerViews.add(itemView);
                }
            }
            for (View view : headerViews) {
                // Only rows whose handle layout is open are collapsed, and closed ones are left as
                // they are.
                ExpandableLayout layout = (ExpandableLayout) view.findViewById(R.id.el_template_handle);
                if (layout.isExpanded()) {
                    layout.collapse();
                }
            }
            templateList.expand(headerId);
            header.setSelected(true);
        }
    }

    @Override
    public void onTemplateCreate(String clazz, String template) {
        // dialogTag holds the value set by whichever of showCreateDialog or showEditDialog ran
        // last. A create adds a new template, and an edit overwrites currentTemplate's class and
        // text before updating it. Called before either dialog was shown, dialogTag is null and
        // equals throws.
        if (dialogTag.equals("template_create_dialog")) {
            ((TemplatePresenter) presenter).addTemplate(clazz, template);
        } else if (dialogTag.equals("template_edit_dialog")) {
            currentTemplate.setClazz(clazz);
            currentTemplate.setTemplate(template);
            ((TemplatePresenter) presenter).updateTemplate(currentTemplate);
        }

    }

    @Override
    public void showCreateDialog(List<String> classNames) {
        // Each call builds a fresh dialog with no preset class or text, offering the given class
        // names.
        TemplateCreateDialog createDialog = new TemplateCreateDialog();
        createDialog.setClassNames(classNames);
        createDialog.setCreateListener(this);
        dialogTag = "template_create_dialog";
        createDialog.show(getSupportFragmentManager(), dialogTag);
    }

    @Override
    public void showTemplateList() {
        // When the list is visible, the group with header id 0 is collapsed. Otherwise the list is
        // shown and the state text hidden, provided both views exist.
        if (templateList != null && templateList.getVisibility() == View.VISIBLE) {
            templateList.collapse(0);
        } else {
            if (stateText != null && templateList != null) {
                templateList.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void collapseItem(int pos) {
        // Moves the list selection to pos, which brings that row into view.
        templateList.setSelection(pos);
    }

    @Override
    public void onTemplateDelete(TemplateBean template) {
        ((TemplatePresenter) presenter).deleteTemplate(template);
    }

    @Override
    public Context getContext() {
        return TemplateActivity.this;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to an overridable factory, so a subclass can supply a different
        // TemplatePresenter.
        return createTemplatePresenter();
    }

    @Override
    public TemplateAdapter getTemplateAdapter() {
        return templateAdapter;
    }

    @Override
    public void showNoTemplate() {
        // Only stateText is null-checked here, so templateList must already be bound.
        if (stateText != null) {
            stateText.setText("还没有添加模板");
            stateText.setVisibility(View.VISIBLE);
            templateList.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void showLoading() {
        // Each call builds a new dialog, which the user can cancel with back or an outside touch.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("数据加载中...");
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // Nothing happens when no dialog exists or it is already hidden. The reference is cleared
        // so the next showLoading starts fresh.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    @Override
    public void onLoadComplete() {
    }

    @Override
    public String getWhichTable() {
        // Reads the WHICH_TABLE string extra from the launching intent, which is null when the
        // intent carries none.
        return getIntent().getStringExtra("WHICH_TABLE");
    }

    @Override
    public void showDbError() {
        ToastUtils.show("本地模板数据库出错啦");
    }

    @Override
    public void showNoMatch() {
        if (stateText != null && templateList != null) {
            stateText.setText("没有匹配的模板");
            stateText.setVisibility(View.VISIBLE);
            templateList.setVisibility(View.INVISIBLE);
        }
    }

    protected TemplatePresenter createTemplatePresenter() {
        return new TemplatePresenter();
    }

    @Override
    public void onClick(View v) {
        // The left title layout goes back, and the right one opens the template popup menu.
        switch (v.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
            case R.id.layout_right:
                popupMenu.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.orange_main));
        // initViews must come first because initSearch uses searchBar. Loading comes last so the
        // adapter exists before data arrives.
        initViews();
        initSearch();
        loadTemplates();
    }

    /**
     * The clicked list position minus the header view count gives the adapter index passed to
     * selectTemplate, the reverse of the mapping in onItemBind.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((TemplatePresenter) presenter).selectTemplate(position - templateList.getWrappedList().getHeaderViewsCount());
    }
}
