/*
 * Pairs one Bluetooth printer's info with a flag for whether the user picked it, so a printer list
 * can mark its chosen entry; both fields are plain mutable state with no checks.
 */
package com.dorvorix.logistics.warehouse.home.model;

import com.dorvorix.print.common.PrintorBlueToothInfo;

public class BlueToothDeviceDO {
    private PrintorBlueToothInfo blueToothInfo;
    /**
     * 是否选中该蓝牙打印设备
     */
    private boolean isSelected;

    public PrintorBlueToothInfo getBlueToothInfo() {
        return blueToothInfo;
    }

    public void setBlueToothInfo(PrintorBlueToothInfo blueToothInfo) {
        this.blueToothInfo = blueToothInfo;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
