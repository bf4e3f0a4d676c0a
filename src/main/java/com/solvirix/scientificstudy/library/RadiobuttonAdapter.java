/*
 * Shows a single-choice list of radio buttons, one per model name, with the adapter itself
 * tracking which row is checked. selectedPos is the one piece of shared state: each bind checks
 * the row whose position equals it, and a tap on either the button or its row stores the new
 * position, redraws every row so the old one unchecks, then tells the listener. The first row
 * starts checked because selectedPos begins at 0.
 */
package com.solvirix.scientificstudy.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solvirix.scientificstudy.R;
import com.solvirix.scientificstudy.databinding.RRadioButtonBinding;
import com.solvirix.scientificstudy.library.model.RadioButtonModel;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class RadiobuttonAdapter extends RecyclerView.Adapter<RadiobuttonAdapter.MyViewHolder> {
    /**
     * Callers may set this directly; the change shows only as rows are rebound, and a value with
     * no matching row, such as minus 1, leaves every row unchecked.
     */
    public int selectedPos = 0;
    private Context context;
    private ArrayList<RadioButtonModel> articleListModels;
    private OnItemClickListener listener;

    public RadiobuttonAdapter(Context context, ArrayList<RadioButtonModel> articleListModels) {
        this.context = context;
        this.articleListModels = articleListModels;
    }

    @Override
    public RadiobuttonAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.r_radio_button, parent, false);
        return new RadiobuttonAdapter.MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final RadiobuttonAdapter.MyViewHolder viewHolder, final int pos) {

        final RadioButtonModel currentItem = articleListModels.get(viewHolder.getAdapterPosition());
        viewHolder.binding.rbTodayClass.setText(currentItem.getName());

        // Setting the checked state on every bind matters because holders are recycled, and
        // without it a reused row would keep the check mark of its earlier item.
        viewHolder.binding.rbTodayClass.setChecked(selectedPos == pos);

        // The radio button fills the row and takes the tap on its label, so it tells the listener
        // as a row tap does.
        viewHolder.binding.rbTodayClass.setOnClickListener( view -> {
            // With row 2 checked, tapping row 4 stores 4 here, then the full refresh rebinds row 2
            // as unchecked and row 4 as checked.
            selectedPos = pos;
            notifyDataSetChanged();
            // The listener runs after selectedPos is updated, so it already sees the new choice.
            listener.onItemClick(pos, viewHolder.binding.rbTodayClass);
        });

        // A tap on the row outside the button takes the same path and also passes the radio
        // button, not the row, as the view.
        viewHolder.itemView.setOnClickListener(view -> {
            selectedPos = pos;
            notifyDataSetChanged();

            listener.onItemClick(pos, viewHolder.binding.rbTodayClass);
        });
    }

    @Override
    public int getItemCount() {
        return articleListModels.size();
    }
    
    /**
     * Takes a boxed Integer, so a null position fails on unboxing before the list is read.
     */
    public RadioButtonModel getItem(Integer position) {
        return articleListModels.get(position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RRadioButtonBinding binding;

        public MyViewHolder(View view) {

            super(view);
            binding = DataBindingUtil.bind(view);

        }

        /**
         * Reports the holder's current position in the whole adapter and does nothing while no
         * listener is set.
         */
        @Override
        public void onClick(View v) {

            if (listener != null) {

                listener.onItemClick(getAbsoluteAdapterPosition(), v);

            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NotNull
    public ArrayList<RadioButtonModel> getCurrentList() {
        // Returns the adapter's own list rather than a copy, so edits made through it change what
        // getItem and getItemCount return.
        return articleListModels;
    }
}
