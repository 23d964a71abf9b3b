/*
 * Flattens groups into one RecyclerView list in which each group's row comes first, followed by
 * its children. Subclasses supply the groups, create the holders and bind the rows. Every position
 * is mapped back to a group index and a child index by walking the groups from the start. The
 * group and child counts must stay unchanged between getItemCount and the later lookups, or
 * positions point at the wrong rows.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView adapter of groups, each row of a group followed by its children. */
public abstract class GroupedRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected static final int VIEW_TYPE_GROUP = 0;
    protected static final int VIEW_TYPE_CHILD = 1;

    public interface ListNode<C> {
        int getChildCount();

        C getChildAt(int index);

        boolean isExpandable();
    }

    public abstract static class GroupViewHolder extends RecyclerView.ViewHolder {
        public GroupViewHolder(View itemView) {
            super(itemView);
        }

        protected abstract void onExpandChanged(RecyclerView.Adapter adapter, boolean expanded);
    }

    public abstract int getGroupCount();

    public abstract ListNode getGroup(int group);

    public abstract void onBindGroupViewHolder(GroupViewHolder holder, ListNode group, boolean expand);

    public abstract void onBindChildViewHolder(RecyclerView.ViewHolder holder, ListNode group, Object item);

    /** Creates the row holder of the given view type (VIEW_TYPE_GROUP or VIEW_TYPE_CHILD). */
    protected abstract RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType);

    /** Group index and child index (-1 for the group row) of a list position. */
    private int[] locate(int position) {
        // Each group takes one slot for its own row plus one per child. Example: groups with 2 and
        // 0 children give position 0 to group 0, positions 1 and 2 to its children, and position 3
        // to group 1, so position 3 returns {1, -1}.
        for (int g = 0; g < getGroupCount(); g++) {
            if (position == 0) return new int[]{g, -1};
            position--;
            int children = getGroup(g).getChildCount();
            if (position < children) return new int[]{g, position};
            position -= children;
        }
        // A position at or past getItemCount runs out of groups and ends here.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Counts the same way locate walks: one row per group plus its children.
        for (int g = 0; g < getGroupCount(); g++) count += 1 + getGroup(g).getChildCount();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // A child index of -1 marks a group row.
        return locate(position)[1] < 0 ? VIEW_TYPE_GROUP : VIEW_TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        ListNode group = getGroup(at[0]);
        // A group row gets isExpandable as its expand flag, and a child row gets the object the
        // group returns at that child index.
        if (at[1] < 0) onBindGroupViewHolder((GroupViewHolder) holder, group, group.isExpandable());
        else onBindChildViewHolder(holder, group, group.getChildAt(at[1]));
    }
}
