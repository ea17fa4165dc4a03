/*
 * Callbacks for the counter control: minus and plus taps, plus a count-changed method that
 * receives an int count.
 */
package com.dorvorix.logistics.warehouse.views.edit_count;

public interface OnEditCountChangedListener {
    void onEditCountChanged(int count);

    void onMinusClick();

    void onPlusClick();
}
