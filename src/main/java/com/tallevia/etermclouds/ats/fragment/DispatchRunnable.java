/*
 * One Runnable type stands in for two tasks: the constructor used fixes kind and target, and run
 * switches on kind, either refreshing a FlowFunctionAdapter or passing a CityPickerFragment to its
 * static loadCityData. target is held as Object and cast back in run, so kind alone decides which
 * type it is read as.
 */
package com.tallevia.etermclouds.ats.fragment;

import com.tallevia.etermclouds.flow.adapter.FlowFunctionAdapter;

/**
 *
 * 通过2个成员变量，在一个Runnable对象内区分多个run实现
 */
public final class DispatchRunnable implements Runnable
{
    public final int kind;
    public final Object target;
    
    public DispatchRunnable(final CityPickerFragment target) {
        super();
        kind = 0;
        this.target = target; // 参考CityPickerFragment
    }
    
    public DispatchRunnable(final FlowFunctionAdapter target) {
        super();
        kind = 1;
        this.target = target; // 参考FlowFunctionAdapter
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 match their constructors.
        switch (kind) {
            case 1:
                ((FlowFunctionAdapter)target).notifyDataSetChanged();
                break;
            case 0:
                CityPickerFragment.loadCityData((CityPickerFragment)target);
                break;
        }
    }
}
