/*
 * Shows a flat list of RecureRecord rows in RecyclerView, using the same row layout as the
 * expandable list's children. Each row shows the title, the duration and the time with its first
 * five characters removed. Taps go to an optional listener registered through
 * setItemClickListener.
 */
package com.fennolor.am300.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennolor.am300.R;
import com.fennolor.am300.model.bean.RecureRecord;

import java.util.List;

//列表单次播放的适配器
public class RecordAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<RecureRecord> datas;
    /**
     * Stays null until setItemClickListener is called; taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public RecordAdapter(Context context, List<RecureRecord> data) {
        this.mContext = context;
        this.datas = data;
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.playback_childview, parent, false);
        return new RecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        RecureRecord res = this.datas.get(i);
        final RecordViewHolder viewHolder = (RecordViewHolder) holder;
        viewHolder.tv_title.setText(res.title);
        viewHolder.tv_duration.setText(res.duration);
        // Null times and times of five or fewer characters are not set, so they are not trimmed.
        if (res.time!=null&&res.time.length()>5){
            viewHolder.tv_time.setText(res.time.substring(5));
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read when the tap happens rather than taken from the bound
                    // index, so it reflects later inserts and removals. It can be
                    // RecyclerView.NO_POSITION (-1) while a removal is still pending.
                    onItemClickListener.OnItemClick(v, viewHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return this.datas == null ? 0 : this.datas.size();
    }

    private class RecordViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_time;
        private TextView tv_duration;

        public RecordViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.playback_childview_time);
            tv_title = itemView.findViewById(R.id.playback_childview_title);
            tv_duration = itemView.findViewById(R.id.playback_childview_duration);
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
