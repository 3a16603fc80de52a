/*
 * Holds one recommendation entry as five public strings: Exhibition, Head_Portrait, Net_Name,
 * Gender and id. Every field has a getter and a setter, and the five-argument constructor sets all
 * five.
 */
package com.syvavel.buyer_module.bean;

public class Recommend_Bean {
    public String Exhibition;
    public String Head_Portrait;
    public String Net_Name;
    public String Gender;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String id;

    public Recommend_Bean() {
    }

    /**
     * id is taken last even though its field is declared after the accessors above. The other
     * assignments need no this. because each parameter differs in case from its field.
     */
    public Recommend_Bean(String exhibition, String head_Portrait, String net_Name, String gender, String id) {
        Exhibition = exhibition;
        Head_Portrait = head_Portrait;
        Net_Name = net_Name;
        Gender = gender;
        this.id=id;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getGender() {
        return Gender;
    }

    public String getExhibition() {
        return Exhibition;
    }

    public String getHead_Portrait() {
        return Head_Portrait;
    }

    public String getNet_Name() {
        return Net_Name;
    }

    public void setExhibition(String exhibition) {
        Exhibition = exhibition;
    }

    public void setHead_Portrait(String head_Portrait) {
        Head_Portrait = head_Portrait;
    }

    public void setNet_Name(String net_Name) {
        Net_Name = net_Name;
    }
}
