/*
 * Models one bank entry as four public strings: code, name, encode and branch. The sample code in
 * the field comment is a long digit string, and storing it as text keeps every digit exact.
 */
package com.syvavel.buyer_module.bean;

public class Bank_List_Bean {
    /**
     * code : 102521007916
     * name : 中国工商银行股份有限公司张家口市分行
     */
    public String code;
    public String name;
    public String encode;
    public String branch;

    /**
     * All four parameters are strings, so the compiler cannot catch arguments passed out of order.
     */
    public Bank_List_Bean(String code, String name, String encode, String branch) {
        this.code = code;
        this.name = name;
        this.encode = encode;
        this.branch = branch;
    }

    public Bank_List_Bean() {
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getEncode() {
        return encode;
    }

    public String getBranch() {
        return branch;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEncode(String encode) {
        this.encode = encode;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }
}
