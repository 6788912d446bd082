/*
 * Supplies the rows of the timer list from a list of TimerBean. Each row is inflated from
 * item_timer, its views are bound by DataViewHolder, and it shows the timer's name and enabled
 * flag. Taps, long presses and switch toggles on a row go to the OnTimerItemListener given to the
 * constructor, and the hosting screen decides what they do. The adapter itself makes no network
 * calls, and new data arrives through replaceData.
 */
package com.mimevo.app.config.feature.timer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.timer.TimerBean;

import java.util.List;

public class TimerAdapter extends BaseYwAdapter {
    public List<TimerBean> data;
    public OnTimerItemListener itemListener;

    public TimerAdapter(List<TimerBean> data, OnTimerItemListener itemListener){
        setList(data);
        this.itemListener = itemListener;
    }

    private void setList(List<TimerBean> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataViewHolder viewHolder = (DataViewHolder) holder;

        // The listeners below capture bean, so each row's callbacks act on the timer it was last
        // bound with; rebinding the row replaces all three listeners.
        final TimerBean bean = data.get(position);

        viewHolder.tvName.setText(bean.getName());
        // setChecked runs before the new change listener is set, so any event it raises reaches
        // the previous listener, whose isPressed check ignores it.
        viewHolder.cbSwitch.setChecked(bean.isEnable());

        viewHolder.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onShowDetail(bean.getId());
            }
        });

        viewHolder.clItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                itemListener.onDelete(bean.getId());
                // Returning true consumes the long press, so the plain click listener does not
                // also fire.
                return true;
            }
        });

        viewHolder.cbSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only react to user taps, not to setChecked() during binding
                if(buttonView.isPressed()){
                    // The bean is changed in place before the listener gets it; for example,
                    // unchecking a row hands over a bean whose isEnable() is false.
                    bean.setEnable(isChecked);
                    itemListener.onChangeState(bean);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_timer,parent ,false);
        return new DataViewHolder(view);
    }

    public void replaceData(List<TimerBean> data){
        notifyDataSetChanged();
        setList(data);
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder{

        public TextView tvName;
        public CheckBox cbSwitch;
        public ConstraintLayout clItem;

        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnTimerItemListener{
        void onChangeState(TimerBean data);
        void onShowDetail(long id);
        void onDelete(long id);
    }
}
