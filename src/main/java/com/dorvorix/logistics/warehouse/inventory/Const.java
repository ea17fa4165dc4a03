/*
 * Gathers shared values for the inventory screens: Intent extra keys for passing task state
 * between screens, integer status and request codes, and a per-region password check for
 * proprietary inventory.
 */
package com.dorvorix.logistics.warehouse.inventory;

public class Const {
    // 是否已存在盘库任务的extra
    public static final String EXTRA_HAS_TASK = "has_task";
    // 创建盘库任务或者启动之前的盘库任务的task_id extra
    public static final String EXTRA_TASK_ID = "task_id";
    public static final String EXTRA_TASK_NO = "task_no";
    public static final String EXTRA_TASK_START_TIME = "task_start_time";
    // 总盘库数量
    public static final String EXTRA_TASK_TOTAL_COUNT = "total_task";

    // 盘库已盘数量
    public static final String EXTRA_TASK_CHECKED_COUNT = "task_checked_count";

    public static final int COLLECTION_NOT_DELIVERY = 0;

    /**
     * Task-level and item-level codes reuse the same numbers, 0 here and 1 below, so a stored
     * value means something only alongside the field it came from.
     */
    public static final int STATUS_INVENTORY_TASK_NOT_END = 0;
    public static final int STATUS_INVENTORY_GOOD_NOT_CHECKED = 0;

    public static final int STATUS_INVENTORY_IS_END = 1;
    public static final int STATUS_INVENTORY_GOOD_IS_CHECKED = 1;

    public static final int REQUEST_START_SCAN = 1;

    /**
     * 按区域ID校验专有盘点的密码
     * @param regionId
     * @param password
     * @return
     */
    public static boolean checkProprietaryInventoryPassword(long regionId, String password) {
        boolean isPass = false;

        // Matches only when regionId is 1 through 8 and the password equals the literal paired
        // with that region. A null password, or any other region, falls through and returns false,
        // because equals called on a literal does not throw on null.
        if (1L == regionId && "111111".equals(password)) {
            isPass = true;
        } else if (2L == regionId && "222222".equals(password)) {
            isPass = true;
        } else if (3L == regionId && "333333".equals(password)) {
            isPass = true;
        } else if (4L == regionId && "444444".equals(password)) {
            isPass = true;
        } else if (5L == regionId && "555555".equals(password)) {
            isPass = true;
        } else if (6L == regionId && "666666".equals(password)) {
            isPass = true;
        } else if (7L == regionId && "777777".equals(password)) {
            isPass = true;
        } else if (8L == regionId && "888888".equals(password)) {
            isPass = true;
        }

        return isPass;
    }
}
