/*
 * Describes one administrative area entry with ids, code, names and level, all as strings. Nothing
 * here checks that parent_id matches another entry's area_id or that level is one of the listed
 * values, so building a province, city and district tree from these entries is left to the caller.
 */
package com.syvavel.buyer_module.bean;

public class User_Addr_Area_List_Bean {
    public String area_id;//	'数字ID',
    public String parent_id;//	'数字ID',
    public String code;//	'行政区域编码',
    public String name;//	'行政区域名称',
    public String short_name;//	'行政区域名称简称',
    public String level;//	'行政区域层级1省2市3区'

    public User_Addr_Area_List_Bean(String area_id, String parent_id, String code, String name, String short_name, String level) {
        this.area_id = area_id;
        this.parent_id = parent_id;
        this.code = code;
        this.name = name;
        this.short_name = short_name;
        this.level = level;
    }

    /**
     * Leaves all six fields null.
     */
    public User_Addr_Area_List_Bean() {
    }

    public String getArea_id() {
        return area_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getLevel() {
        return level;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public void setLevel(String level) {
        this.level = level;
    }


}
