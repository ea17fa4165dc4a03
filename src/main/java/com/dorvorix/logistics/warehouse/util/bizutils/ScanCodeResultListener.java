/*
 * A callback pair that reports a scan's decoded content or its error text.
 */
package com.dorvorix.logistics.warehouse.util.bizutils;

public interface ScanCodeResultListener {
  void scanSuccess(String content);
  void scanFail(String err);
}
