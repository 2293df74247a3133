/*
 * Staged-earnings response in which int status and msg wrap obj. obj holds an isValue flag, a
 * ValueBean for the current period and a list of ListBean entries for past periods. Apart from
 * status and endTime, every figure arrives as a string and is handed back unparsed. Every class
 * here has getters only, so once built the tree is read-only.
 */
package com.video.yx.mine.model.bean;

import java.util.List;

/**
 * 阶段收益：本期倒计时与往期列表
 */
public class ProfitBean {
    private int status;
    private String msg;
    private ObjBean obj;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored obj reference, which is null when no obj was ever set.
     */
    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        /**
         * Exposed through isIsValue() rather than isValue(), and false by default.
         */
        private boolean isValue;
        private ValueBean value;
        /**
         * Getter returns this same list, not a copy, so edits made through it change the bean.
         */
        private List<ListBean> list;

        public boolean isIsValue() {
            return isValue;
        }

        public ValueBean getValue() {
            return value;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ValueBean {
            /**
             * A plain long, 0 when unset; any countdown has to be derived from it outside this
             * class.
             */
            private long endTime;
            private String peasValue;
            private String nowPeasValue;
            private String totalValue;
            private String people;
            private String section;

            public long getEndTime() {
                return endTime;
            }

            public String getPeasValue() {
                return peasValue;
            }

            public String getNowPeasValue() {
                return nowPeasValue;
            }

            public String getTotalValue() {
                return totalValue;
            }

            public String getPeople() {
                return people;
            }

            public String getSection() {
                return section;
            }
        }

        /**
         * One past period, holding only section, peasValue and totalValue, with no endTime,
         * nowPeasValue or people as ValueBean has.
         */
        public static class ListBean {
            private String section;
            private String peasValue;
            private String totalValue;

            public String getSection() {
                return section;
            }

            public String getPeasValue() {
                return peasValue;
            }

            public String getTotalValue() {
                return totalValue;
            }
        }
    }
}
