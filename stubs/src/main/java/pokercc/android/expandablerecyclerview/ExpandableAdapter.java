// Stand-in for pokercc's ExpandableRecyclerView library (ExpandableAdapter), which no Maven
// registry serves. A RecyclerView adapter over groups and their children: a group row shows its
// children while it is expanded; tapping a group row expands or collapses it.
package pokercc.android.expandablerecyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class ExpandableAdapter<VH extends ExpandableAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** Row kinds handed to onCreateGroupViewHolder / onCreateChildViewHolder as viewType. */
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;
    private static final long ANIM_DURATION = 300L;
    private static final Object EXPAND_PAYLOAD = new Object();

    private final Set<Integer> expandedGroups = new HashSet<>();
    private RecyclerView recyclerView;
    private boolean enableAnimation = true;

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    @NonNull
    public abstract VH onCreateGroupViewHolder(@NonNull ViewGroup viewGroup, int viewType);

    @NonNull
    public abstract VH onCreateChildViewHolder(@NonNull ViewGroup viewGroup, int viewType);

    public abstract void onBindGroupViewHolder(@NonNull VH holder, int groupPosition, boolean expand,
                                               @NonNull List<Object> payloads);

    public abstract void onBindChildViewHolder(@NonNull VH holder, int groupPosition, int childPosition,
                                               @NonNull List<Object> payloads);

    /** Called on a shown group row when its group is expanded or collapsed. */
    public abstract void onGroupViewHolderExpandChange(@NonNull VH holder, int groupPosition, long animDuration,
                                                       boolean expand);

    public boolean getEnableAnimation() {
        return enableAnimation;
    }

    /** Without animation, rows appear and go at once and the group is told a duration of 0. */
    public void setEnableAnimation(boolean enable) {
        enableAnimation = enable;
    }

    public boolean isExpand(int groupPosition) {
        return expandedGroups.contains(groupPosition);
    }

    public void expandGroup(int groupPosition, boolean anim) {
        if (isExpand(groupPosition)) return;
        expandedGroups.add(groupPosition);
        int groupAdapterPosition = adapterPositionOfGroup(groupPosition);
        if (enableAnimation) notifyItemRangeInserted(groupAdapterPosition + 1, getChildCount(groupPosition));
        else notifyDataSetChanged();
        groupChanged(groupPosition, groupAdapterPosition, anim, true);
    }

    public void collapseGroup(int groupPosition, boolean anim) {
        if (!isExpand(groupPosition)) return;
        int groupAdapterPosition = adapterPositionOfGroup(groupPosition);
        expandedGroups.remove(groupPosition);
        if (enableAnimation) notifyItemRangeRemoved(groupAdapterPosition + 1, getChildCount(groupPosition));
        else notifyDataSetChanged();
        groupChanged(groupPosition, groupAdapterPosition, anim, false);
    }

    public void expandAllGroup() {
        for (int g = 0; g < getGroupCount(); g++) expandedGroups.add(g);
        notifyDataSetChanged();
    }

    public void collapseAllGroup() {
        expandedGroups.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            count += 1 + (isExpand(g) ? getChildCount(g) : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CHILD) return onCreateChildViewHolder(parent, viewType);
        final VH holder = onCreateGroupViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                int group = locate(position)[0];
                if (isExpand(group)) collapseGroup(group, true);
                else expandGroup(group, true);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        int[] place = locate(position);
        if (place[1] < 0) onBindGroupViewHolder(holder, place[0], isExpand(place[0]), payloads);
        else onBindChildViewHolder(holder, place[0], place[1], payloads);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @SuppressWarnings("unchecked")
    private void groupChanged(int groupPosition, int groupAdapterPosition, boolean anim, boolean expand) {
        notifyItemChanged(groupAdapterPosition, EXPAND_PAYLOAD);
        if (recyclerView == null) return;
        RecyclerView.ViewHolder shown = recyclerView.findViewHolderForAdapterPosition(groupAdapterPosition);
        if (shown != null) {
            onGroupViewHolderExpandChange((VH) shown, groupPosition, anim && enableAnimation ? ANIM_DURATION : 0L, expand);
        }
    }

    private int adapterPositionOfGroup(int groupPosition) {
        int position = 0;
        for (int g = 0; g < groupPosition; g++) {
            position += 1 + (isExpand(g) ? getChildCount(g) : 0);
        }
        return position;
    }

    /** {group, child} of an adapter position; child is -1 for a group row. */
    private int[] locate(int position) {
        int current = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            if (position == current) return new int[]{g, -1};
            current++;
            if (isExpand(g)) {
                int children = getChildCount(g);
                if (position < current + children) return new int[]{g, position - current};
                current += children;
            }
        }
        throw new IndexOutOfBoundsException("position " + position + " is past the last row");
    }

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
