/*
 * Wraps a single string; its only constructor requires that value, so there is no no-argument
 * form.
 */
package com.syvavel.buyer_module.bean;

public class Select_Imge_Bean {


    String Select_Bean;

    public Select_Imge_Bean(String select_Bean) {
        Select_Bean = select_Bean;
    }

    public void setSelect_Bean(String Select_Bean) {
        this.Select_Bean = Select_Bean;
    }

    public String getSelect_Bean() {
        return Select_Bean;
    }
}
