/*
 * Displays a brand list in a RecyclerView and narrows it by name text. list keeps the full data
 * and filterList keeps the rows shown. replaceData points both at the new list, and the Filter
 * from getFilter computes a new shown list from list and swaps it in. Binding and the item count
 * read only filterList, so row positions always refer to the filtered rows, and each row's click
 * reports its brand id to the listener given at construction.
 */
package com.mimevo.app.config.feature.remotecontroller.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.room.irgateway.RemoteBrand;

import java.util.ArrayList;
import java.util.List;

public class RemoteBrandAdapter extends BaseYwAdapter implements Filterable {
    public List<RemoteBrand> list;
    public List<RemoteBrand> filterList;
    public OnBrandClickListener clickListener;

    public RemoteBrandAdapter(List<RemoteBrand> list, OnBrandClickListener clickListener) {
        setList(list);
        this.clickListener = clickListener;
    }

    private void setList(List<RemoteBrand> list) {
        this.list = list;
        this.filterList = list;
    }

    public void replaceData(List<RemoteBrand> list) {
        setList(list);
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {

        // A new Filter is created on every call. Android runs performFiltering on a worker thread
        // and publishResults on the main thread, so filterList changes only on the main thread.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                List<RemoteBrand> result;
                if (charString.isEmpty()) {
                    result = list;
                } else {
                    List<RemoteBrand> filteredList = new ArrayList<>();
                    for (RemoteBrand row : list) {

                        // Matching is a case-sensitive substring test on the brand name: for
                        // example, "So" matches "Sony" but "so" does not.
                        if (row.getBrand_name().contains(charString)) {
                            filteredList.add(row);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                filterList = (ArrayList<RemoteBrand>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // A null shown list counts as zero rows.
        return filterList == null ? 0 : filterList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataViewHolder viewHolder = (DataViewHolder) holder;
        // The row comes from filterList, so with the filter "So" applied, position 0 is the first
        // brand whose name contains "So", and that brand's id is what the click reports.
        final RemoteBrand brand = filterList.get(position);
        viewHolder.tvBrand.setText(brand.getBrand_name());
        viewHolder.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(brand.getBrand_id());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remote_brand, parent, false);
        return new DataViewHolder(view);
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public TextView tvBrand;
        public ConstraintLayout clItem;

        public DataViewHolder(View view) {
            super(view);
            // The fields are filled by RemoteBrandAdapter$DataViewHolder_ViewBinding, which
            // ButterKnife.bind finds for this class.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnBrandClickListener {
        void onItemClick(String brandId);
    }
}
