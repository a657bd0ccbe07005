/*
 * Binds records grouped under string headings to an expandable list and tracks a selection mode in
 * boolean arrays indexed by group and child. Group rows show an expand arrow and, in select mode,
 * a checkbox that selects or clears every child of that group. Child rows show a RecureRecord's
 * title, trimmed time and duration, highlighted when selected. Callers toggle single children
 * through selectChild and read the result through getSelectItem. The static addTime helper shifts
 * a timestamp string by a number of seconds.
 */
package com.fennolor.am300.ui.adapter;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennolor.am300.R;
import com.fennolor.am300.model.bean.RecureRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyExpandableListAdapter extends BaseExpandableListAdapter {

    private List<String> groupArray;
    /**
     * Entry i holds the children of groupArray entry i. Children must be RecureRecord, because
     * getChildView casts them.
     */
    private List<List<Object>> childArray;
    private LayoutInflater inflater;
    private String patientId;
    private static final String TAG = "am300";
    private boolean[] groupHasChecked;
    /**
     * Indexed [group][child]. initCheck sizes it to match the current data.
     */
    private boolean[][] childHasChecked;
    private boolean selectMode = false;


    public MyExpandableListAdapter(Context context, List<String> groupArray,
                                   List<List<Object>> childArray, String patientId) {
        this.groupArray = groupArray;
        this.childArray = childArray;
        this.patientId = patientId;
        inflater = LayoutInflater.from(context);
        // initCheck reads the counts from the lists, so it must run after both fields are
        // assigned.
        initCheck();
    }

    /**
     * Only the lists are replaced. The check arrays keep their old sizes until initCheck is
     * called.
     */
    public void setMyExpandableListAdapter(List<String> groupArray,
                                           List<List<Object>> childArray) {
        this.groupArray = groupArray;
        this.childArray = childArray;
    }

    /**
     * Rebuilding the arrays also clears every selection, since new boolean arrays start all false.
     */
    public void initCheck() {
        //获取组数初始化长度，获取每组子项长度初始化长度
        groupHasChecked = new boolean[getGroupCount()];
        childHasChecked = new boolean[getGroupCount()][];
        for (int i = 0; i < getGroupCount(); i++) {
            childHasChecked[i] = new boolean[getChildrenCount(i)];
        }
    }

    /**
     * Checks every child of the group and the group itself, then redraws.
     */
    public void selectGroup(int groupPosition) {
        for (int j = 0; j < childHasChecked[groupPosition].length; j++) {
            childHasChecked[groupPosition][j] = true;
        }
        groupHasChecked[groupPosition] = true;
        notifyDataSetChanged();
    }

    public void noselectChildAll(int groupPosition) {
        for (int j = 0; j < childHasChecked[groupPosition].length; j++) {
            childHasChecked[groupPosition][j] = false;
        }
        groupHasChecked[groupPosition] = false;
        notifyDataSetChanged();
    }


    /**
     * Flips one child only; the group's checkbox flag is left unchanged.
     */
    public void selectChild(int gp, int cp) {
        childHasChecked[gp][cp] = !childHasChecked[gp][cp];
        notifyDataSetChanged();
    }

    /**
     * Selection is cleared both when entering and when leaving select mode, so each mode change
     * starts with nothing selected.
     */
    public void setSelectMode(boolean mode) {
        selectMode=mode;
        for(int i=0;i<childHasChecked.length;i++){
            for(int j=0;j<childHasChecked[i].length;j++){
              childHasChecked[i][j]=false;
            }
            groupHasChecked[i]=false;
        }
        notifyDataSetChanged();
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public boolean[][] getSelectItem(){
        // This is the live array, not a copy, so writes by the caller change what the rows
        // display.
        return childHasChecked;
    }


    @Override
    public int getGroupCount() {
        return groupArray.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childArray.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupArray.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childArray.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // IDs are plain positions, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int gpPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        // A recycled row already carries its holder in the tag, so the findViewById lookups run
        // only on first inflation.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.playback_grouplist, null);
            holder.gv_arrows = convertView.findViewById(R.id.playback_grouplist_arrows);
            holder.gv_date = convertView.findViewById(R.id.playback_grouplist_text);
            holder.gv_cb = convertView.findViewById(R.id.playback_grouplist_check);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Expanded groups show the down arrow; collapsed groups show the up arrow.
        if (isExpanded) {
            holder.gv_arrows.setImageResource(android.R.drawable.arrow_down_float);
        } else {
            holder.gv_arrows.setImageResource(android.R.drawable.arrow_up_float);
        }
        if (selectMode) {
            holder.gv_cb.setVisibility(View.VISIBLE);
            // The checkbox state is refreshed only in select mode. Outside it the box stays
            // hidden.
            holder.gv_cb.setChecked(groupHasChecked[gpPosition]);
        } else {
            holder.gv_cb.setVisibility(View.INVISIBLE);
        }
        // The listener is set on every bind because a recycled row may now stand for another
        // group. It acts on the stored flag, not on the box's own checked state: a tap on a
        // checked group clears all its children, and any other tap selects them all.
        holder.gv_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //改变分组的选择框，将子项的都改变
                if (groupHasChecked[gpPosition]) {
                    //该分组已经被选择中，需设置子项中未选择
                    noselectChildAll(gpPosition);
                } else {
                    //该分组未被选择，需设置子项中所有项被选择
                    selectGroup(gpPosition);
                }
            }
        });
        holder.gv_date.setText(groupArray.get(gpPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewRecord holder = null;
        if (convertView == null) {
            holder = new ChildViewRecord();
            convertView = inflater.inflate(R.layout.playback_childview, null);
            holder.cv_time = convertView.findViewById(R.id.playback_childview_time);
            holder.cv_title = convertView.findViewById(R.id.playback_childview_title);
            holder.cv_duration = convertView.findViewById(R.id.playback_childview_duration);
            holder.cv_bg = convertView.findViewById(R.id.playback_bg);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewRecord) convertView.getTag();
        }
        // Fails with ClassCastException if a child is not a RecureRecord.
        RecureRecord res = (RecureRecord) childArray.get(groupPosition).get(childPosition);
        holder.cv_title.setText(res.title);
        String time = res.time;
        if (time != null&&time.length()>5) {
            // Drops the first five characters. For a "yyyy-MM-dd HH:mm:ss" value this removes
            // "yyyy-" and shows "MM-dd HH:mm:ss".
            time = time.substring(5);
            holder.cv_time.setText(time);
        }
        holder.cv_duration.setText(res.duration);

        //根据状态改变背景
        if (selectMode) {
            if (childHasChecked[groupPosition][childPosition]) {
                holder.cv_bg.setBackgroundResource(R.color.main_item_pressed);
            } else {
                holder.cv_bg.setBackgroundResource(R.drawable.playback_child_item_bg);
            }
        } else {
            holder.cv_bg.setBackgroundResource(R.drawable.playback_child_item_bg);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * groupview
     */
    private class GroupViewHolder {
        ImageView gv_arrows;
        TextView gv_date;
        CheckBox gv_cb;
    }

    /**
     * childview
     */
    private class ChildViewRecord {
        TextView cv_time;
        TextView cv_title;
        TextView cv_duration;
        ConstraintLayout cv_bg;
    }

    /**
     * Parses with the "yyyy-MM-dd HH:mm:ss" pattern, adds the seconds through Calendar so they
     * carry into minutes, hours and days, and formats back with the same pattern. For example,
     * 23:59:50 plus 15 gives 00:00:05 on the next day, and a negative value moves the time back.
     * Text that fails to parse is logged and the method returns null.
     */
    public static String addTime(String time, int second) {
        String returnDate = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.SECOND, second);
            returnDate = simpleDateFormat.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return returnDate;
    }

}
