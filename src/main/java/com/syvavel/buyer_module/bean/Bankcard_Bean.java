/*
 * Holds one saved bank card: record id, creation time, name, bank name, card number and a separate
 * bank_info string. Every value is a public, nullable string that can be reached directly or
 * through the accessors. The no-argument constructor leaves all six null.
 */
package com.syvavel.buyer_module.bean;

public class Bankcard_Bean {
    public String bank_info;
    public String id;
    public String create_time;
    public String name;
    public String  bank_name;
    /**
     * The card number stays a string, so any leading zeros and every digit are kept exactly as
     * received.
     */
    public String bank_no;

    /**
     * Arguments map to the fields in declared order; with six string parameters, a swapped pair
     * compiles without error.
     */
    public Bankcard_Bean(String bank_info, String id, String create_time, String name, String bank_name, String bank_no) {
        this.bank_info = bank_info;
        this.id = id;
        this.create_time = create_time;
        this.name = name;
        this.bank_name = bank_name;
        this.bank_no = bank_no;
    }

    public Bankcard_Bean() {
    }

    public String getBank_info() {
        return bank_info;
    }

    public String getId() {
        return id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getName() {
        return name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_no() {
        return bank_no;
    }

    public void setBank_info(String bank_info) {
        this.bank_info = bank_info;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBank_no(String bank_no) {
        this.bank_no = bank_no;
    }
}
