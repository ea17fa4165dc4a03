/*
 * Data type that binds CommonResultDO to a Model holding three maps from integer codes to text,
 * for order details, problem types and status types. The Model is plain state filled and read
 * through its accessors with no checks, so each map stays null until its setter is called.
 */
package com.dorvorix.logistics.warehouse.sampling.error_register.add.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.Map;

public class SamplingErrorRegisterInfoResultDO extends CommonResultDO<SamplingErrorRegisterInfoResultDO.Model> {

    public static class Model {

        /**
         * Nothing here fixes which integer keys a map holds or their iteration order; that depends
         * on the Map instance passed in.
         */
        private Map<Integer, String> orderDetailMap;
        private Map<Integer, String> problemTypeMap;
        private Map<Integer, String> statusTypeMap;

        public Map<Integer, String> getOrderDetailMap() {
            return orderDetailMap;
        }

        public void setOrderDetailMap(Map<Integer, String> orderDetailMap) {
            this.orderDetailMap = orderDetailMap;
        }

        public Map<Integer, String> getProblemTypeMap() {
            return problemTypeMap;
        }

        public void setProblemTypeMap(Map<Integer, String> problemTypeMap) {
            this.problemTypeMap = problemTypeMap;
        }

        public Map<Integer, String> getStatusTypeMap() {
            return statusTypeMap;
        }

        public void setStatusTypeMap(Map<Integer, String> statusTypeMap) {
            this.statusTypeMap = statusTypeMap;
        }
    }
}
