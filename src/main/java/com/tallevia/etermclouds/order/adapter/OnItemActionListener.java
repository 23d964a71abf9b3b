/*
 * Declares the callback that receives a clicked item and its position.
 */
package com.tallevia.etermclouds.order.adapter;

public interface OnItemActionListener {
    void onItemAction(int position, Object item);
}
