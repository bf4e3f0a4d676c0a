/*
 * Shows a list of learning status items as rows whose only filled field is the title text, and
 * reports taps on that title to a listener supplied by the caller. The adapter keeps the caller's
 * list object itself, so getItem and getItemCount read whatever that list holds at the time they
 * are called.
 */
package com.solvirix.scientificstudy.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solvirix.scientificstudy.R;
import com.solvirix.scientificstudy.databinding.RLearTechStatusBinding;
import com.solvirix.scientificstudy.library.model.LearningStatusModel;

import java.util.ArrayList;

public class LearTechStatusAdapter extends RecyclerView.Adapter<LearTechStatusAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<LearningStatusModel> articleListModels;
    private OnItemClickListener listener;
    private int selectedPos = -1;

    public LearTechStatusAdapter(Context context, ArrayList<LearningStatusModel> articleListModels) {
        this.context = context;
        this.articleListModels = articleListModels;
    }

    /**
     * Indexes straight into the shared list, so a position outside 0 to size minus 1 throws
     * IndexOutOfBoundsException.
     */
    public LearningStatusModel getItem(int position) {
        return articleListModels.get(position);
    }

    @Override
    public LearTechStatusAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are built for it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.r_lear_tech_status, parent, false);
        return new LearTechStatusAdapter.MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final LearTechStatusAdapter.MyViewHolder viewHolder, final int pos) {

        final LearningStatusModel currentItem = articleListModels.get(pos);
        viewHolder.binding.txtName.setText(currentItem.getTitle());

        // Each bind replaces the title's click lambda, so a recycled row reports the position it
        // was last bound to and passes the title view, not the whole row.
        viewHolder.binding.txtName.setOnClickListener(view -> listener.onItemClick(pos, view));

    }

    @Override
    public int getItemCount() {
        return articleListModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RLearTechStatusBinding binding;

        public MyViewHolder(View view) {

            super(view);
            // Ties the generated binding to the row that was already inflated, so binds reach its
            // views through fields instead of repeated lookups.
            binding = DataBindingUtil.bind(view);

        }

        /**
         * Reports the holder's current position in the whole adapter rather than one captured at
         * bind time, and does nothing while no listener is set.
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

    /**
     * Replaces any earlier listener; rows bound before this call still reach the new one, because
     * their lambdas read the field when tapped.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
