/*
 * Carries a list-screen result whose model pairs a map from exception-reason id to description
 * with a list of detail models. The static helper turns a reason id into display text, and the
 * detail screen calls it with the map it received.
 */
package com.dorvorix.logistics.warehouse.exception_register.already_list.result_do;

import com.dorvorix.logistics.warehouse.exception_register.detail.result_do.DetailResultDO;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;
import java.util.Map;

public class AlreadyListResultDO extends CommonResultDO<AlreadyListResultDO.Model> {

    public static class Model {

        /**
         * Keyed by reason id, the same int a detail record stores as its exception reason.
         */
        private Map<Integer, String> exceptionReasonMap;

        private List<DetailResultDO.Model> registerResponsibilityDTOs;

        public Map<Integer, String> getExceptionReasonMap() {
            return exceptionReasonMap;
        }

        public void setExceptionReasonMap(Map<Integer, String> exceptionReasonMap) {
            this.exceptionReasonMap = exceptionReasonMap;
        }

        /**
         * 根据原因id获取原因描述
         */
        public static String getExceptionReasonDesc(Map<Integer, String> exceptionReasonMap, int exceptionReason) {
            // A null map gives the empty string, but a map lacking the id gives null from Map.get.
            // The int argument is boxed to Integer for the lookup.
            String exceptionReasonDesc = "";
            if (exceptionReasonMap != null) {
                exceptionReasonDesc = exceptionReasonMap.get(exceptionReason);
            }
            return exceptionReasonDesc;
        }

        public List<DetailResultDO.Model> getRegisterResponsibilityDTOs() {
            return registerResponsibilityDTOs;
        }

        public void setRegisterResponsibilityDTOs(List<DetailResultDO.Model> registerResponsibilityDTOs) {
            this.registerResponsibilityDTOs = registerResponsibilityDTOs;
        }

    }
}
