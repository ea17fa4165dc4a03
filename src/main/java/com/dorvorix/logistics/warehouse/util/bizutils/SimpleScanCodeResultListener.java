package com.dorvorix.logistics.warehouse.util.bizutils;

/**
 * Both callbacks do nothing, so a subclass can override just one of them.
 */
public class SimpleScanCodeResultListener implements ScanCodeResultListener {
  @Override
  public void scanSuccess(String content) {

  }

  @Override
  public void scanFail(String err) {

  }
}
