/*
 * Request body for the already-inventoried list: a start and end time for the query, plus a page
 * object whose type is borrowed from the un-inventoried request class.
 */
package com.dorvorix.logistics.warehouse.keep_warehouse_part_inventory.scan.request_do;

public class GetAlreadyInventoryListDataRequestDO {
  private String inventoriedStartQueryTime;
  private String inventoriedEndQueryTime;
  /**
   * Shares the Page nested type with GetUnInventoryListDataRequestDO, so changing that class
   * changes the paging fields sent here as well.
   */
  private GetUnInventoryListDataRequestDO.Page page;

  public String getInventoriedStartQueryTime() {
    return inventoriedStartQueryTime;
  }

  public void setInventoriedStartQueryTime(String inventoriedStartQueryTime) {
    this.inventoriedStartQueryTime = inventoriedStartQueryTime;
  }

  public String getInventoriedEndQueryTime() {
    return inventoriedEndQueryTime;
  }

  public void setInventoriedEndQueryTime(String inventoriedEndQueryTime) {
    this.inventoriedEndQueryTime = inventoriedEndQueryTime;
  }

  public GetUnInventoryListDataRequestDO.Page getPage() {
    return page;
  }

  public void setPage(GetUnInventoryListDataRequestDO.Page page) {
    this.page = page;
  }
}
