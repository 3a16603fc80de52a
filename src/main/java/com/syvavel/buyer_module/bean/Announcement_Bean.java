/*
 * Carries one announcement entry as three strings: a commission, its content and a remaining
 * count. The fields are public and also wrapped by accessors, so both routes read and write the
 * same values. The no-argument constructor leaves all three null until they are set.
 */
package com.syvavel.buyer_module.bean;

public class Announcement_Bean {
    public String commission;
    public String content;
    public String Remaining_Number;

    public Announcement_Bean(String commission, String content, String remaining_Number) {
        this.commission = commission;
        this.content = content;
        // No this. is needed here because Java names are case-sensitive, so the field and the
        // lowercase parameter do not clash.
        Remaining_Number = remaining_Number;
    }

    public Announcement_Bean() {
    }

    public String getCommission() {
        return commission;
    }

    public String getContent() {
        return content;
    }

    public String getRemaining_Number() {
        return Remaining_Number;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRemaining_Number(String remaining_Number) {
        Remaining_Number = remaining_Number;
    }
}
