/*
 * Carries three strings that the constructor sets together. The fields are public, so callers can
 * read or change them without the getters.
 */
package com.syvavel.buyer_module.bean;

/** One entry of the common problems: its question, date and answer. */
public class Common_Problem_Bean {
    public String problem;
    public String date;
    public String content;

    public Common_Problem_Bean(String problem, String date, String content) {
        this.problem = problem;
        this.date = date;
        this.content = content;
    }

    public String getProblem() {
        return problem;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }
}
