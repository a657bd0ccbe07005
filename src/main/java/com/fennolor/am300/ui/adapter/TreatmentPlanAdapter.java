/*
 * Turns a list of PlanType groups into one flat row sequence for a list view, where each group
 * gives a header row with its title followed by one row per PlanData. getCount adds up the group
 * sizes. getItem and getItemViewType walk the groups with a running offset to map a flat position
 * to a row inside a group. getView inflates a header or item layout for that type and reuses rows
 * through a ViewHolder stored as the view tag. Item rows show finishCnt against a target of 2 or 1
 * chosen by dataType, and isAllFinish checks the same targets.
 */
package com.fennolor.am300.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennolor.am300.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用： 治疗计划的Adapter
 */
public class TreatmentPlanAdapter extends BaseAdapter {

     /**
      * Stored as passed in, so changes made to this list or its groups show up at the next
      * getCount or getView.
      */
     private List<PlanType> mPlanList;
     private LayoutInflater inflater;

     /**
      * View type ids must run from 0 to getViewTypeCount() - 1, which is why they are 0 and 1.
      */
     private static final int TYPE_HEADER =0 ;
     private static final int TYPE_ITEM =1 ;

     public TreatmentPlanAdapter(Context context, List<PlanType> planList) {
          this.mPlanList = planList;
          this.inflater = LayoutInflater.from(context);
     }

     @Override
     public int getCount() {
          // Each group counts its header plus its items, so groups with 2 and 1 items give 3 + 2 =
          // 5 rows; a null list gives 0.
          int count=0;
          if(mPlanList!=null){
               for (PlanType planType: mPlanList){
                    count+=planType.size();
               }
          }
          return count;
     }

     @Override
     public Object getItem(int position) {
          int pos=0;
          for (PlanType planType:mPlanList ){
               int size = planType.size();
               // pos is the flat index of the current group's header, so i is the offset inside
               // that group. With sizes 3 and 2, position 4 skips the first group (4 is not < 3,
               // pos becomes 3), then i = 1 in the second group, which is its first PlanData.
               final int i = position - pos;
               if(i<size){
                    return planType.getItem(i);
               }
               pos+=size;
          }
          // Reached only when position is at or past the total row count.
          return null;
     }

     @Override
     public long getItemId(int position) {
          return position;
     }

     @Override
     public boolean isEnabled(int position) {   //标题行不可点击
          return getItemViewType(position) != TYPE_HEADER;
     }

     @Override
     public int getViewTypeCount() {
          // Must match the two ids getItemViewType returns, so recycled views are only handed back
          // to rows of the same type.
          return 2;
     }

     /**
      * Returns true only when every row of the first dataType set has finishCnt of at least 2 and
      * every row of the second set has at least 1. Other types are ignored, and an empty list
      * gives true. The case lists match those in getView, so both must be changed together.
      */
     public boolean isAllFinish(){
          for (PlanType planType:mPlanList ){
               for (PlanData planData : planType.mList){
                    switch (planData.dataType){
                         case 1:
                         case 2:
                         case 4:
                         case 6:
                         case 7:
                         case 10:
                         case 13:
                         case 16:
                              if (planData.finishCnt<2)
                                   return false;
                              break;
                         case 11:
                         case 12:
                         case 14:
                         case 15:
                         case 17:
                         case 18:
                         case 31:
                         case 32:
                              if (planData.finishCnt<1)
                                   return false;
                              break;
                         default:
                              break;
                    }

               }
          }
          return true;
     }
     @Override
     public View getView(int position, View convertView, ViewGroup parent) {
          View resView = null;
          switch (getItemViewType(position)) {
               case TYPE_ITEM:{
                    ViewHolder holder;
                    if (convertView == null) {
                         holder = new ViewHolder();
                         resView = inflater.inflate(R.layout.adapter_plan_item, parent, false);
                         holder.tv_plan = resView.findViewById(R.id.tv_plan);
                         holder.iv_arrowRight=resView.findViewById(R.id.iv_arrowRight);
                         // Keeps the layout's own arrow image so a recycled row can be reset
                         // before the finished icon is applied.
                         holder.defaultArrow=holder.iv_arrowRight.getDrawable();
                         holder.tv_count=resView.findViewById(R.id.tv_count);
                         resView.setTag(holder);
                    } else {
                         holder = (ViewHolder) convertView.getTag();
                         resView = convertView;
                    }
                    PlanData data= (PlanData) getItem(position);
                    holder.tv_plan.setText(data.message);
                    String cStr=null;
                    // Without this reset, a reused row that last showed a finished item would keep
                    // the finish icon for an unfinished one.
                    holder.iv_arrowRight.setImageDrawable(holder.defaultArrow);
                    switch (data.dataType){
                         case 1:
                         case 2:
                         case 4:
                         case 6:
                         case 7:
                         case 10:
                         case 13:
                         case 16:
                              // For example, finishCnt 1 shows "1/2" with the default arrow, and
                              // finishCnt 2 shows "2/2" with the finish icon.
                              cStr = data.finishCnt+"/2";
                              if (data.finishCnt>=2){
                                   holder.iv_arrowRight.setImageResource(R.mipmap.plan_item_finish);
                              }
                              break;
                         case 11:
                         case 12:
                         case 14:
                         case 15:
                         case 17:
                         case 18:
                         case 31:
                         case 32:
                              cStr = data.finishCnt+"/1";
                              if (data.finishCnt>=1){
                                   holder.iv_arrowRight.setImageResource(R.mipmap.plan_item_finish);
                              }
                              break;
                         default:
                              // Types with no target show only a slash, and their arrow stays at
                              // the default.
                              cStr = "/";
                              break;
                    }
                    holder.tv_count.setText(cStr);
               }
                    break;
               case TYPE_HEADER: {
                    ViewHolder holder;
                    if (convertView == null) {
                         holder = new ViewHolder();
                         resView = inflater.inflate(R.layout.adapter_plan_header, parent, false);
                         holder.tv_title = resView.findViewById(R.id.tv_planTitle);
                         resView.setTag(holder);
                    } else {
                         holder = (ViewHolder) convertView.getTag();
                         resView = convertView;
                    }
                    // The cast holds because getItem at a header position returns the group's
                    // title string.
                    holder.tv_title.setText((CharSequence) getItem(position));
               }

                    break;
               default:
                    resView = convertView;
                    break;
          }

          return resView;
     }

     /**
      * 根据 position 判断对应的就是 TYPE_ITEM（数据） 还是TYPE_HEADER(标题)
      * @param position
      * @return
      */
     @Override
     public int getItemViewType(int position) {
          // A position is a header only when it equals a group's starting offset. With sizes 3 and
          // 2, positions 0 and 3 are headers, and every other index, even one past the end, counts
          // as an item.
          int pos=0;
          for (PlanType planType:mPlanList ){
               final int size = planType.size();
               int i = position - pos;
               if(i==0){
                    return TYPE_HEADER;
               }
               pos+=size;
          }
          return TYPE_ITEM;
     }

     /**
      * 用来描述一类数据，包含一个标题和一些内容，一个类型对应一个标题
      */
     public static class PlanType {
          private String title; //标题
          private List<PlanData> mList;
          public PlanType(String title) {
               this.title = title;
               mList= new ArrayList<>();
          }
          public void addItem(PlanData data) {
               mList.add(data);
          }
          /**
           * Index 0 is the title and index n is the (n-1)th item, so index 1 returns the first
           * item. An index past size() - 1 makes List.get throw.
           */
          public Object getItem(int index) {
               if (index == 0) {
                    return title;
               }
               return mList.get(index - 1);
          }
          /**
           * 一个类型总共占有多少个 item
           * @return
           */
          public int size() {
               return mList.size() + 1;
          }
     }

     /**
      * 一个plan的数据
      */
     public static class PlanData {
          /**
           * Fields are public and mutable; finishCnt is compared with the target that dataType
           * selects in getView and isAllFinish.
           */
          public String message;
          public int dataType;
          public int finishCnt;

          public PlanData(String message, int dataType, int finishCnt) {
               this.message = message;
               this.dataType = dataType;
               this.finishCnt = finishCnt;
          }
     }

     /**
      * One holder class serves both row types: item rows fill tv_plan, iv_arrowRight, defaultArrow
      * and tv_count, while header rows fill only tv_title.
      */
     private class ViewHolder {
          TextView tv_plan;
          ImageView iv_arrowRight;
          TextView tv_count;
          TextView tv_title;
          Drawable defaultArrow;
     }
}
