/*
 * Chooses a command set from the printer's Bluetooth name and records the matching PrinterTypeEnum
 * on the same info object. TSC30B and TSC30BDEV require an exact name match, while GP9134T and
 * XT423 only require the name to contain their stored name. The checks run in that order, and the
 * first match wins. Any other name, including a null name, falls back to TSC30BPrintCommander
 * tagged UNKNOWE.
 */
package com.dorvorix.print.common;

import com.dorvorix.print.printor.gp9134t.GP9134TPrintCommander;
import com.dorvorix.print.printor.tsc30b.TSC30BPrintCommander;
import com.dorvorix.print.printor.xt423.XT423PrintCommander;

public class PrintCommandSelector {
    /**
     * 根据蓝牙名称选择对应打印机的打印命令，未识别的打印机使用 TSC30B 的命令
     *
     * @param blueToothInfo
     */
    public static GeneralPrintCommand select(PrintorBlueToothInfo blueToothInfo) {
        GeneralPrintCommand printCommand = null;
        // Only a null info makes this return null; every other path creates a commander.
        if (blueToothInfo != null) {

            if (PrinterTypeEnum.TSC30B.getBlueToothName().equals(blueToothInfo.getBlueToothName())) {
                printCommand = new TSC30BPrintCommander(blueToothInfo);
                blueToothInfo.setPrinterTypeEnum(PrinterTypeEnum.TSC30B);
            } else if (PrinterTypeEnum.TSC30BDEV.getBlueToothName().equals(blueToothInfo.getBlueToothName())) {
                printCommand = new TSC30BPrintCommander(blueToothInfo);
                blueToothInfo.setPrinterTypeEnum(PrinterTypeEnum.TSC30BDEV);
            } else if (blueToothInfo.getBlueToothName() != null
                    && blueToothInfo.getBlueToothName().contains(PrinterTypeEnum.GP9134T.getBlueToothName())) {

                printCommand = new GP9134TPrintCommander(blueToothInfo);
                blueToothInfo.setPrinterTypeEnum(PrinterTypeEnum.GP9134T);
            } else if (blueToothInfo.getBlueToothName() != null
                    && blueToothInfo.getBlueToothName().contains(PrinterTypeEnum.XT423.getBlueToothName())) {
                
                    printCommand = new XT423PrintCommander(blueToothInfo);
                blueToothInfo.setPrinterTypeEnum(PrinterTypeEnum.XT423);
            } else {
                printCommand = new TSC30BPrintCommander(blueToothInfo);
                blueToothInfo.setPrinterTypeEnum(PrinterTypeEnum.UNKNOWE);
            }
        }
        return printCommand;
    }

}
