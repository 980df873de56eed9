/*
 * Feeds a list of Days records to a ListView and builds each row from the item_listview layout. A
 * row shows the title, the stored date, a background pair chosen by bgId and a day count laid out
 * in one of three ways. The inner Myfilter narrows the rows by class title: it always reads
 * copy_list, and publishResults replaces the list field that getCount, getItem and getView read,
 * then tells the view to refresh.
 */
package com.fenriza.mydays.dayslist;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenriza.mydays.R;
import com.fenriza.mydays.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class DaysAdapter1 extends BaseAdapter {
    private Context context;
    /**
     * Rows currently shown; the filter replaces this list as a whole, so every position passed to
     * the adapter indexes this list, not the full one.
     */
    private List<Days> list;
    /**
     * Source for every filter pass; it is the list object passed to the constructor and is never
     * reassigned afterwards.
     */
    private List<Days> copy_list;
    private Myfilter myfilter;


    public DaysAdapter1(Context context, List<Days> list) {
        this.context = context;
        this.list = list;
        copy_list = list;

    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so the same record can get a different id after
        // filtering.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A row is inflated and its views looked up only when nothing is recycled; the holder is
        // stored as the view's tag so a reused row skips the findViewById calls.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_listview, null);
            viewHolder = new ViewHolder();
            viewHolder.cardView_color = convertView.findViewById(R.id.cardView_color);
            viewHolder.re_img = convertView.findViewById(R.id.re_img);
            viewHolder.tv_text = convertView.findViewById(R.id.tv_text);
            viewHolder.iv_kind_icon = convertView.findViewById(R.id.iv_kind_icon);
            viewHolder.tv_title_name = convertView.findViewById(R.id.tv_title_name);
            viewHolder.tv_days_time = convertView.findViewById(R.id.tv_days_time);
            viewHolder.tv_time = convertView.findViewById(R.id.tv_time);
            viewHolder.tv_day = convertView.findViewById(R.id.tv_day);
            viewHolder.tv_have = convertView.findViewById(R.id.tv_have);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Text is set on every call because a recycled row still carries the previous item's
        // values.
        viewHolder.tv_days_time.setText(list.get(i).getTime());
        // The bgId strings "11" to "18" each pick a matching shape and bg drawable, except that
        // "11" uses draw_bg11. Any other value falls back to the same pair as "12". For example,
        // "15" gives draw_shape5 with draw_bg5.
        if (list.get(i).getbgId().equals("11")) {
            viewHolder.cardView_color.setBackgroundResource(R.drawable.draw_shape1);
            viewHolder.re_img.setBackgroundResource(R.drawable.draw_bg11);
        } else if (list.get(i).getbgId().equals("12")) {
            viewHolder.cardView_color.setBackgroundResource(R.drawable.draw_shape2);
            viewHolder.re_img.setBackgroundResource(R.drawable.draw_bg2);
        } else if (list.get(i).getbgId().equals("13")) {
            viewHolder.cardView_color.setBackgroundResource(R.drawable.draw_shape3);
            viewHolder.re_img.setBackgroundResource(R.drawable.draw_bg3);
        } else if (list.get(i).getbgId().equals("14")) {
            viewHolder.cardView_color.setBackgroundResource(R.drawable.draw_shape4);
            viewHolder.re_img.setBackgroundResource(R.drawable.draw_bg4);
        } else if (list.get(i).getbgId().equals("15")) {
            viewHolder.cardView_color.setBackgroundResource(R.drawable.draw_shape5);
            viewHolder.re_img.setBackgroundResource(R.drawable.draw_bg5);
        } else if (list.get(i).getbgId().equals("16")) {
            viewHolder.cardView_color.setBackgroundResource(R.drawable.draw_shape6);
            viewHolder.re_img.setBackgroundResource(R.drawable.draw_bg6);
        } else if (list.get(i).getbgId().equals("17")) {
            viewHolder.cardView_color.setBackgroundResource(R.drawable.draw_shape7);
            viewHolder.re_img.setBackgroundResource(R.drawable.draw_bg7);
        } else if (list.get(i).getbgId().equals("18")) {
            viewHolder.cardView_color.setBackgroundResource(R.drawable.draw_shape8);
            viewHolder.re_img.setBackgroundResource(R.drawable.draw_bg8);
        }else{
            viewHolder.cardView_color.setBackgroundResource(R.drawable.draw_shape2);
            viewHolder.re_img.setBackgroundResource(R.drawable.draw_bg2);
        }
        // An empty title is shown as fixed placeholder text; getTitle must not return null here,
        // or equals throws.
        if (list.get(i).getTitle().equals("")) {
            viewHolder.tv_title_name.setText("无标题");
        } else {
            viewHolder.tv_title_name.setText(list.get(i).getTitle());
        }
        // Each of the five listed class titles selects the same draw_days icon.
        if (list.get(i).getClasstitle().equals("生活")) {
            viewHolder.iv_kind_icon.setImageResource(R.drawable.draw_days);
        } else if (list.get(i).getClasstitle().equals("工作")) {
            viewHolder.iv_kind_icon.setImageResource(R.drawable.draw_days);
        } else if (list.get(i).getClasstitle().equals("学习")) {
            viewHolder.iv_kind_icon.setImageResource(R.drawable.draw_days);
        } else if (list.get(i).getClasstitle().equals("旅游")) {
            viewHolder.iv_kind_icon.setImageResource(R.drawable.draw_days);
        } else if (list.get(i).getClasstitle().equals("恋爱")) {
            viewHolder.iv_kind_icon.setImageResource(R.drawable.draw_days);
        }
        // Today's date is formatted by TimeUtil and compared with the stored date string; zero,
        // positive and negative results select the three layouts below.
        String dateToString = TimeUtil.getDateToString(System.currentTimeMillis());
        long dayOff = TimeUtil.getDays(list.get(i).getTime(), dateToString);
        Log.i("dayOff", list.get(i).getTime() + "====" + dateToString + "=====" + dayOff);
        // Zero shows a today label, leaves the prefix and unit empty and puts 0 in the badge.
        if (dayOff == 0) {
            viewHolder.tv_have.setText("");
            viewHolder.tv_time.setText("今天");
            viewHolder.tv_day.setText("");
            viewHolder.tv_text.setText("0");
        } else if (dayOff > 0) {
            viewHolder.tv_have.setText("还有");
            viewHolder.tv_time.setText(String.valueOf(Math.abs(dayOff)));
            viewHolder.tv_day.setText("天");
            if (dayOff > 99) {
                viewHolder.tv_text.setText("...");
            } else {
                viewHolder.tv_text.setText(String.valueOf(Math.abs(dayOff)));
            }
        } else {
            // Negative offsets show the magnitude with the same cap, so -7 shows 7 in both and
            // -150 shows 150 and "...".
            viewHolder.tv_have.setText("已过");
            viewHolder.tv_time.setText(String.valueOf(Math.abs(dayOff)));
            viewHolder.tv_day.setText("天");
            if (Math.abs(dayOff) > 99) {
                viewHolder.tv_text.setText("...");
            } else {
                viewHolder.tv_text.setText(String.valueOf(Math.abs(dayOff)));
            }
            // Replaces the colours picked by the bgId chain for past dates; it has to stay after
            // that chain or the chain would overwrite it.
            viewHolder.cardView_color.setBackgroundResource(R.drawable.draw_shape10);
            viewHolder.re_img.setBackgroundResource(R.drawable.draw_bg10);
        }


        return convertView;
    }

    private class ViewHolder {
        RelativeLayout cardView_color;
        RelativeLayout re_img;
        TextView tv_text;
        TextView tv_title_name, tv_days_time, tv_time, tv_day, tv_have;
        ImageView iv_kind_icon;
    }

    /**
     * Created on first request and reused, so repeated calls share one filter instance.
     */
    public Filter getFilter() {

        if (myfilter == null) {

            myfilter = new Myfilter();

        }

        return myfilter;
    }

    class Myfilter extends Filter {

        /**
         * Runs on the Filter's worker thread and reads only copy_list; the list field stays as it
         * is until publishResults.
         */
        @Override

        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            List<Days> newList;

            // Null or empty text returns the full source list itself, not a copy.
            if (TextUtils.isEmpty(constraint)) {

                newList = copy_list;

            } else {
                newList = new ArrayList<>();

                for (Days str : copy_list) {

                    // Matching is a case-sensitive substring test on the class title, so any title
                    // containing the constraint passes; getClasstitle must be non-null.
                    if (str.getClasstitle().contains(constraint)) {
                        Log.i("TAG++", "ooooo==" + str.getClasstitle());
                        newList.add(str);
                    }

                }

            }

            filterResults.values = newList;

            filterResults.count = newList.size();

            return filterResults;

        }

        /**
         * Runs on the UI thread and adopts the filtered list as the shown rows.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            list = (List<Days>) results.values;

            // With no matches the shown list is empty and the adapter reports invalidated instead
            // of changed.
            if (results.count > 0) {

                notifyDataSetChanged();

            } else {
                notifyDataSetInvalidated();

            }
        }
    }
}
