/*
 * Shows a two-level list of functions with on/off state: each group row has a switch, and each
 * child row shows up to two sub-functions side by side, each with a check icon. Group and child
 * state both live in the FunctionVO objects held in functions, so binding only reads them and the
 * click handlers write them. Flipping a group switch sets every sub-function under it; tapping a
 * sub-function toggles it, applies linked-ID rules, then recomputes the group's flag. Each change
 * ends in scheduleRefresh, which posts one DispatchRunnable per burst of changes.
 */
package com.tallevia.etermclouds.flow.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.flow.model.FunctionSubVO;
import com.tallevia.etermclouds.flow.model.FunctionVO;
import com.tallevia.mrt.vrc.colorswitch.VRCColorSwitch;

import java.util.ArrayList;
import java.util.List;

public class FlowFunctionAdapter extends adapter.GroupedRecyclerAdapter {

    /**
     * Indexed by FunctionVO.getIndex(), so each group's index must equal its position in this
     * list.
     */
    private transient  List<FunctionVO> functions = new ArrayList<>();

    /**
     * Created on the first refresh; with the no-argument constructor it posts to the calling
     * thread's Looper.
     */
    private transient Handler handler;

    private transient Runnable refreshTask;

    public static final int TYPE_GROUP = 0;

    public FlowFunctionAdapter() {

    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups; getGroup needs a non-null list.
        return functions == null ? 0 : functions.size();
    }

    @Override
    public ListNode getGroup(int group) {
        return functions.get(group);
    }

    public void setFunctions(List functions) {
        this.functions = functions;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return viewType == VIEW_TYPE_GROUP
                ? new FunctionGroupViewHolder(inflater.inflate(R.layout.item_flow_function_group, parent, false))
                : new FunctionSubViewHolder(inflater.inflate(R.layout.item_flow_function_sub, parent, false));
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, ListNode group, Object item) {
        FunctionSubViewHolder subHolder = (FunctionSubViewHolder) holder;
        LinearLayout layout = subHolder.layout;
        ImageView subCheck = subHolder.checkIcon;
        TextView title = subHolder.titleText;
        FunctionVO functionVo = (FunctionVO) group;
        FunctionSubVO functionSubVo = (FunctionSubVO) item;
        // Each child row carries two slots, and both are bound by the same routine against the
        // same parent group.
        bindSubItem(functionVo, functionSubVo.getFunctionVO1(), layout, subCheck, title);
        LinearLayout layout1 = subHolder.secondLayout;
        ImageView subCheck1 = subHolder.secondCheck;
        TextView title1 = subHolder.secondTitle;
        bindSubItem(functionVo, functionSubVo.getFunctionVO2(), layout1, subCheck1, title1);

    }

    @Override
    public void onBindGroupViewHolder(GroupViewHolder holder, ListNode group, boolean expand) {
        FunctionGroupViewHolder groupViewHolder = (FunctionGroupViewHolder) holder;
        FunctionVO functionVo = (FunctionVO) group;
        TextView title = groupViewHolder.title;
        title.setText(functionVo.getFunname());
        VRCColorSwitch switchButton = groupViewHolder.switchView;
        FunctionVO curr = functions.get(functionVo.getIndex());
        // The old listener is detached first so that setChecked on a recycled switch does not fire
        // onGroupCheckChanged for the group being bound.
        switchButton.setOnCheckedChangeListener(null);
        // A null flag counts as off; only 1 turns the switch on.
        switchButton.setChecked(curr.getIsChecked() != null && 1 == curr.getIsChecked());
        switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onGroupCheckChanged(this, functionVo, buttonView, isChecked);
        });

    }

    public static void onGroupCheckChanged(FlowFunctionAdapter adapter, FunctionVO functionVO, CompoundButton compoundButton, boolean checked) {
        // The group and every non-null child in both slots get the same value, 1 or 0; a group
        // with null sub-details changes only its own flag.
        adapter.functions.get(functionVO.getIndex()).setIsChecked(checked ? 1 : 0);
        List<FunctionSubVO> subFunctions = adapter.functions.get(functionVO.getIndex()).getSubDetails();
        if (subFunctions != null ){
            for (int j = 0 ; j<subFunctions.size(); j++){
                FunctionVO functionVO1 =subFunctions.get(j).getFunctionVO1();
                if (functionVO1 != null) {
                    functionVO1.setIsChecked(checked  ? 1 : 0);
                }
                FunctionVO functionVO2 =subFunctions.get(j).getFunctionVO2();
                if (functionVO2 != null) {
                    functionVO2.setIsChecked(checked  ? 1 : 0);
                }
            }
        }
        adapter.scheduleRefresh();

    }

    /**
     * Shows or hides one slot; a fresh ActionClickListener in mode 0 is attached on each bind so
     * the click carries the current child and its group.
     */
    private void bindSubItem(FunctionVO parent, FunctionVO children, LinearLayout layout, ImageView checkIcon, TextView title){
        if (children != null) {
            layout.setVisibility(View.VISIBLE);
            checkIcon.setImageResource(children.getIsChecked() != null && 1 == children.getIsChecked()? R.mipmap.flow_check : R.mipmap.flow_uncheck);
            title.setText(children.getFunname());
            checkIcon.setOnClickListener(new ActionClickListener(this,children,checkIcon,parent));
        } else {
            // INVISIBLE rather than GONE keeps the empty slot's space in the row.
            layout.setVisibility(View.INVISIBLE);
        }
    }

    public static void onSubCheckClicked(FlowFunctionAdapter adapter, final FunctionVO vo, final ImageView checkIcon, final FunctionVO parent, final View target) {
        // Null counts as unchecked, so the first tap on a child with no flag turns it on.
        boolean currentChecked = vo.getIsChecked() != null && vo.getIsChecked() == 1;
        // XOR with true negates: unchecked gives 1, checked gives 0.
        int newChecked = currentChecked ^ true ? 1 : 0;

        vo.setIsChecked(newChecked);
        checkIcon.setImageResource(newChecked == 1 ? R.mipmap.flow_check : R.mipmap.flow_uncheck);

        if (parent != null) {
            // Within group 102, turning on 1050 or 1049 also turns on 1048 and 1049 in the group's
            // details list.
            if ("102".equals(parent.getFunid()) && 1 == vo.getIsChecked() && ("1050".equals(vo.getFunid()) || "1049".equals(vo.getFunid()))) {
                for (FunctionVO inner : parent.getDetails()) {
                    if ("1048".equals(inner.getFunid()) || "1049".equals(inner.getFunid())) {
                        inner.setIsChecked(1);
                    }
                }
            }

            // Within group 102, turning off 1048 or 1049 also turns off 1050 and 1049.
            if ("102".equals(parent.getFunid()) && 1 != vo.getIsChecked() && ("1048".equals(vo.getFunid()) || "1049".equals(vo.getFunid()))) {
                for (FunctionVO inner : parent.getDetails()) {
                    if ("1050".equals(inner.getFunid()) || "1049".equals(inner.getFunid())) {
                        inner.setIsChecked(0);
                    }
                }
            }
        }

        // The child's new state, 1 or 0, is the value every sibling must match.
        Integer parentChecked = vo.getIsChecked();
        List<FunctionSubVO> innerDetails = parent.getSubDetails();
        // Stays false when the group has no sub-details, which leaves the group flag at 0.
        boolean allChildrenChecked = false;
        if (innerDetails != null) {
            allChildrenChecked = true;
            for (FunctionSubVO inner : innerDetails) {
                FunctionVO first = inner.getFunctionVO1();
                FunctionVO second = inner.getFunctionVO2();
                // A sibling with a null flag never matches, since equals compares it against the
                // non-null new state.
                if (first != null && !parentChecked.equals(first.getIsChecked())) {
                    allChildrenChecked = false;
                    break;
                }
                if (second != null && !parentChecked.equals(second.getIsChecked())) {
                    allChildrenChecked = false;
                    break;
                }
            }
        }

        // The group takes the child's new state only when all siblings agree. Example: tapping the
        // last unchecked child of a group whose other children are all 1 gives 1; unchecking any
        // child gives 0 either way.
        parent.setIsChecked(allChildrenChecked ? newChecked : 0);
        adapter.scheduleRefresh();
    }


    private void scheduleRefresh() {
        if (handler == null) {
            handler = new Handler();
            refreshTask = new com.tallevia.etermclouds.ats.fragment.DispatchRunnable(this);
        }
        // Removing before posting coalesces the work: several changes made before the queue runs
        // leave a single pending refresh.
        handler.removeCallbacks(refreshTask);
        handler.post(refreshTask);
    }

    /**
     * Holds the two slots of a child row, each with a container, a check icon and a title.
     */
    public static class FunctionSubViewHolder extends RecyclerView.ViewHolder {


        public  FunctionSubViewHolder(View view) {
            super(view);
            titleText = (TextView) view.findViewById(R.id.funtion_sub_item_tv);
            checkIcon = (ImageView) view.findViewById(R.id.funtion_sub_item_cs);
            layout = (LinearLayout)view.findViewById(R.id.funtion_sub_item);

            secondTitle = (TextView) view.findViewById(R.id.funtion_sub_item_tv1);
            secondCheck = (ImageView) view.findViewById(R.id.funtion_sub_item_cs1);
            secondLayout = (LinearLayout)view.findViewById(R.id.funtion_sub_item1);
        }

        TextView titleText;
        ImageView checkIcon;
        LinearLayout layout;

        TextView secondTitle;
        ImageView secondCheck;
        LinearLayout secondLayout;

    }

    /**
     * Group row holder with a title and a switch; expanding or collapsing changes nothing in its
     * views.
     */
    public static class FunctionGroupViewHolder extends GroupViewHolder {

        public FunctionGroupViewHolder(View root) {
            super(root);
            title = (TextView) root.findViewById(R.id.funtion_group_item_tv);
            switchView = (VRCColorSwitch) root.findViewById(R.id.funtion_group_item_cs);
        }

        TextView title;

        VRCColorSwitch switchView;

        @Override
        protected void onExpandChanged(RecyclerView.Adapter adapter, boolean expanded) {}
    }
}
