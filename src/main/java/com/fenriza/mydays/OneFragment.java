/*
 * Builds the day list screen: onCreateView shows today's date, getlist wires the adapter and loads
 * the rows, and a dialog opened from the title bar picks the category kept in classical. Every
 * data change goes through a short-lived DaysDao and is followed by refreshListView, which reloads
 * the list and applies classical to the adapter's filter again. The list field is the instance
 * handed to the adapter, so refreshListView refills it in place. The empty-state tip in
 * re_mian_text is driven by showOrHideTip, which reads that list.
 */
package com.fenriza.mydays;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenriza.mydays.dayslist.DaysDao;
import com.fenriza.mydays.dayslist.Days;
import com.fenriza.mydays.dayslist.DaysAdapter1;
import com.fenriza.mydays.dayslist.EditDaysActivity;
import com.fenriza.mydays.util.DensityUtil;
import com.fenriza.mydays.util.ShowDialog2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Lists saved days with a category filter in the title bar. Adds, edits and deletes come back as
 * EditDaysActivity results, are written through DaysDao, and the list is then reloaded from it.
 */
public class OneFragment extends Fragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    private TextView tv_year1, tv_days1, title_text;
    private ListView main_listview;
    /**
     * Rows loaded from DaysDao; this same instance is passed to the adapter in getlist.
     */
    private List<Days> list;
    private DaysAdapter1 adapter;
    private RelativeLayout re_main_days, re_mian_text, re_title_text;
    /**
     * Current category label given to the adapter's filter; null until an option in the dialog is
     * tapped, and set to an empty string by the all option.
     */
    private String classical;
    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after returning from EditDaysActivity, so the tip also reflects rows added
        // or deleted in onActivityResult.
        showOrHideTip();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one, container, false);
        tv_year1 = view.findViewById(R.id.tv_year1);
        tv_days1 = view.findViewById(R.id.tv_days1);
        re_main_days = view.findViewById(R.id.re_main_days);
        main_listview = view.findViewById(R.id.main_listview);
        re_mian_text = view.findViewById(R.id.re_mian_text);
        re_title_text = view.findViewById(R.id.re_title_text);
        title_text = view.findViewById(R.id.title_text);
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        int year = ca.get(Calendar.YEAR); //获取年份
        // Calendar.MONTH counts from 0, so March reads 2 and is shown as 3.
        int month = ca.get(Calendar.MONTH) + 1; //获取月份
        int day = ca.get(Calendar.DATE);
        tv_year1.setText(year + "");
        tv_days1.setText(month + "月" + day + "日");
        // Must run after the views are found, since it sets the adapter on main_listview and the
        // add listener on re_main_days.
        getlist();
        re_title_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap on the title builds a new dialog; each of the six options sets
                // classical and the title text, dismisses the dialog and filters by that label.
                final Dialog bottomDialog = new Dialog(getContext(), R.style.CustomDialog);
                View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_calssical_layout, null);
                bottomDialog.setContentView(contentView);
                // Read after setContentView, which gives the view (inflated with no parent) its
                // layout params; before that call they would be null.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
                // Width is the screen width less 16dp, converted to pixels by DensityUtil, and the
                // window is pinned to the top.
                params.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(getContext(), 16f);
                params.bottomMargin = DensityUtil.dp2px(getContext(), 8f);
                contentView.setLayoutParams(params);
                bottomDialog.setCanceledOnTouchOutside(true);
                bottomDialog.getWindow().setGravity(Gravity.TOP);
                bottomDialog.show();
                contentView.findViewById(R.id.re_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The all option stores an empty label, and refreshListView reapplies
                        // whatever is stored here after each reload.
                        classical = "";
                        title_text.setText("纪念日");
                        bottomDialog.dismiss();
                        adapter.getFilter().filter(classical);
                    }
                });
                contentView.findViewById(R.id.re_live).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        classical = "生活";
                        title_text.setText("生活");
                        bottomDialog.dismiss();
                        adapter.getFilter().filter(classical);
                    }
                });
                contentView.findViewById(R.id.re_work).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        classical = "工作";
                        title_text.setText("工作");
                        bottomDialog.dismiss();
                        adapter.getFilter().filter(classical);
                    }
                });
                contentView.findViewById(R.id.re_love).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        classical = "学习";
                        title_text.setText("学习");
                        bottomDialog.dismiss();
                        adapter.getFilter().filter(classical);
                    }
                });
                contentView.findViewById(R.id.re_frend).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        classical = "旅游";
                        title_text.setText("旅游");
                        bottomDialog.dismiss();
                        adapter.getFilter().filter(classical);
                        Log.i("TAG", "ppppp==" + classical);
                    }
                });
                contentView.findViewById(R.id.re_home).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        classical = "恋爱";
                        title_text.setText("恋爱");
                        bottomDialog.dismiss();
                        adapter.getFilter().filter(classical);
                    }
                });
                Log.i("TAG++", "opppoo==" + classical);
            }
        });
        return view;
    }

    private void getlist() {
        // list and adapter are created before refreshListView, which clears list and notifies
        // adapter and would fail if either were null.
        list = new ArrayList<>();
        adapter = new DaysAdapter1(getContext(), list);
        main_listview.setAdapter(adapter);
        refreshListView();
        main_listview.setOnItemClickListener(this);
        main_listview.setOnItemLongClickListener(this);
        re_main_days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), EditDaysActivity.class);
                // Mode 4 with request code 1 asks EditDaysActivity for a new entry; the mode extra
                // in its reply, not this code, picks the branch in onActivityResult.
                intent.putExtra("mode", 4);
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the returned mode extra chooses the branch: 1 updates, 0 adds, 2 deletes by id;
        // requestCode and resultCode are not checked, and a reply without a mode extra reads as 0
        // and takes the add branch.
        int mode = data.getIntExtra("mode", 0);
        long id = data.getLongExtra("id", 0);
        if (mode == 1) {
            // 编辑的跳转
            String content = data.getStringExtra("content");
            String time = data.getStringExtra("time");
            String title = data.getStringExtra("title");
            String classtitle = data.getStringExtra("classtitle");
            String bgid = data.getStringExtra("bgid");
            int tag = data.getIntExtra("tag", 1);
            Days days = new Days(content, time, title, classtitle, bgid, tag);
            // Carries over the id that onItemClick sent, so the update targets the existing row; a
            // missing extra gives 0.
            days.setId(id);
            DaysDao dao = new DaysDao(getContext());
            dao.open();
            dao.updataDays(days);
            dao.close();
        } else if (mode == 0) {
            // 添加的返回跳转
            String content = data.getStringExtra("content");
            String time = data.getStringExtra("time");
            String title = data.getStringExtra("title");
            String classtitle = data.getStringExtra("classtitle");
            String bgid = data.getStringExtra("bgid");
            int tag = data.getIntExtra("tag", 1);
            // No id is set here, unlike the edit branch.
            Days days = new Days(content, time, title, classtitle, bgid, tag);
            DaysDao dao = new DaysDao(getContext());
            dao.open();
            dao.addDay(days);
            dao.close();
        } else if (mode == 2) {
            // 删除的返回跳转
            Days days = new Days();
            // Only the id is filled in, so the delete call gets nothing but the key.
            days.setId(id);
            DaysDao dao = new DaysDao(getContext());
            dao.open();
            dao.removeDays(days);
            dao.close();
        }
        // Runs for every result, even a mode matching no branch, so the list and the filter are
        // current afterwards.
        refreshListView();
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens a new DaysDao connection for each call and closes it once the rows are copied, then
     * tells the adapter its contents were replaced.
     */
    public void refreshListView() {
        DaysDao dao = new DaysDao(getContext());
        dao.open();
        // Cleared and refilled rather than replaced, so the instance passed to the adapter in
        // getlist keeps holding the rows.
        list.clear();
        list.addAll(dao.getAllDays());
        dao.close();
        adapter.notifyDataSetChanged();
        // The adapter may still show its last filtered list, so the current category is applied
        // again to the reloaded rows.
        adapter.getFilter().filter(classical);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Only main_listview registers this listener, so the check just confirms the source.
        if (adapterView.getId() == R.id.main_listview) {
            // getItemAtPosition goes through the adapter, so under a category filter the tapped
            // entry is the one opened.
            Days days = (Days) adapterView.getItemAtPosition(position);
            Intent intent = new Intent(getContext(), EditDaysActivity.class);
            intent.putExtra("id", days.getId());
            intent.putExtra("content", days.getContent());
            intent.putExtra("time", days.getTime());
            intent.putExtra("tag", days.getTag());
            intent.putExtra("title", days.getTitle());
            intent.putExtra("bgid", days.getbgId());
            intent.putExtra("classtitle", days.getClasstitle());
            // Mode 3 with request code 3 opens the entry for editing; the outcome returns through
            // onActivityResult with its own mode.
            intent.putExtra("mode", 3);
            startActivityForResult(intent, 3);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Takes the entry from the adapter view, as onItemClick does, so a filtered list deletes the
        // pressed entry.
        showdeletedialog((Days) adapterView.getItemAtPosition(position));
        // Returning true consumes the long press, so onItemClick does not fire for it as well.
        return true;
    }

    private void showdeletedialog(final Days days) {
        ShowDialog2 dialog = new ShowDialog2();
        dialog.show(getContext(), "删除提示：", "确定删除此条内容吗?", new ShowDialog2.OnBottomClickListener() {

            @Override
            public void positive() {
                // Deletes the Days object taken from the list, then reloads and updates the tip at
                // once, because no return from another activity will trigger onResume here.
                DaysDao dao = new DaysDao(getContext());
                dao.open();
                dao.removeDays(days);
                dao.close();
                refreshListView();
                showOrHideTip();
                Log.d("test", "删除成功 ");
            }

            @Override
            public void negative() {

            }
        });
    }

    private void showOrHideTip() {
        // Checks the rows refreshListView loaded into list, so null and empty both show the tip.
        if (list != null && list.size() > 0) {
            re_mian_text.setVisibility(View.GONE);
        } else {
            re_mian_text.setVisibility(View.VISIBLE);
        }
    }
}
