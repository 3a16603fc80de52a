/*
 * Holds one delivery address: ids and names for province, city and district side by side, plus the
 * street detail and recipient. Each id and its name are separate fields, so setProv_id does not
 * change prov and the caller must update both to keep them matching. Values are stored and
 * returned unchanged with no format check, for example on rec_mobile.
 */
package com.syvavel.buyer_module.bean;

public class User_Addr_Detail_Bean {
    public String id;//地址id',
    public String prov_id;//省id',
    public String city_id;//市id',
    public String dist_id;//区＼县id',
    public String prov;//省名称',
    public String city;//市名称',
    public String dist;//区＼县名称',
    public String addr;//详细地址',
    public String rec_name;//收货人名称',
    public String rec_mobile;//收货人手机',

    /**
     * Ten String parameters are assigned by position, so swapping prov_id and prov, or city and
     * dist, compiles and goes unnoticed.
     */
    public User_Addr_Detail_Bean(String id, String prov_id, String city_id, String dist_id, String prov, String city, String dist, String addr, String rec_name, String rec_mobile) {
        this.id = id;
        this.prov_id = prov_id;
        this.city_id = city_id;
        this.dist_id = dist_id;
        this.prov = prov;
        this.city = city;
        this.dist = dist;
        this.addr = addr;
        this.rec_name = rec_name;
        this.rec_mobile = rec_mobile;
    }

    /**
     * All fields start null.
     */
    public User_Addr_Detail_Bean() {
    }

    public String getId() {
        return id;
    }

    public String getProv_id() {
        return prov_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getDist_id() {
        return dist_id;
    }

    public String getProv() {
        return prov;
    }

    public String getCity() {
        return city;
    }

    public String getDist() {
        return dist;
    }

    public String getAddr() {
        return addr;
    }

    public String getRec_name() {
        return rec_name;
    }

    public String getRec_mobile() {
        return rec_mobile;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProv_id(String prov_id) {
        this.prov_id = prov_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setDist_id(String dist_id) {
        this.dist_id = dist_id;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setRec_name(String rec_name) {
        this.rec_name = rec_name;
    }

    public void setRec_mobile(String rec_mobile) {
        this.rec_mobile = rec_mobile;
    }
}
