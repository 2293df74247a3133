/*
 * Models a three-level region tree: top-level entries each carry a name, a number and a list of
 * second-level entries, and each of those holds its own list of third-level name and number pairs.
 * The nested types have no logic. Walking the tree means calling getCity on a top-level entry,
 * which returns sendCity items, then calling getCity again on each of those, which returns
 * CityBean leaves.
 */
package com.video.yx.live.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 省、市、区县三级地区数据（assets/address.json）
 */
public class Addressjaon {
    private List<TbDistrictDictBean> tbDistrictDict;

    public static class TbDistrictDictBean implements Serializable {
        private String districtName;
        private String districtNumber;
        /**
         * At this level the city list holds sendCity entries, while the getter of the same name
         * one level down returns CityBean entries, so the element type depends on which class
         * getCity is called on.
         */
        private List<sendCity> city;

        public static class sendCity implements Serializable {
            private String districtName;
            private String districtNumber;
            private List<CityBean> city;

            /**
             * Leaves carry only a name and a number and have no child list, so a walk of the tree
             * stops here.
             */
            public static class CityBean implements Serializable {
                private String districtName;
                private String districtNumber;

                public String getDistrictName() {
                    return districtName;
                }

                public void setDistrictName(String districtName) {
                    this.districtName = districtName;
                }

                public String getDistrictNumber() {
                    return districtNumber;
                }

                public void setDistrictNumber(String districtNumber) {
                    this.districtNumber = districtNumber;
                }
            }

            public String getDistrictName() {
                return districtName;
            }

            public void setDistrictName(String districtName) {
                this.districtName = districtName;
            }

            public String getDistrictNumber() {
                return districtNumber;
            }

            public void setDistrictNumber(String districtNumber) {
                this.districtNumber = districtNumber;
            }

            public List<CityBean> getCity() {
                return city;
            }

            public void setCity(List<CityBean> city) {
                this.city = city;
            }
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getDistrictNumber() {
            return districtNumber;
        }

        public void setDistrictNumber(String districtNumber) {
            this.districtNumber = districtNumber;
        }

        public List<sendCity> getCity() {
            return city;
        }

        public void setCity(List<sendCity> city) {
            this.city = city;
        }
    }

    public List<TbDistrictDictBean> getTbDistrictDict() {
        return tbDistrictDict;
    }

    public void setTbDistrictDict(List<TbDistrictDictBean> tbDistrictDict) {
        this.tbDistrictDict = tbDistrictDict;
    }
}
