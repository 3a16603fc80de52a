package com.syvavel.buyer_module.bean;

/**
 * The data of an upload reply (user/show/upload): the stored path and the address that shows it.
 */
public class user_bank_detail_Bean {
    private String preview_url;
    private String filepath;

    public String getPreview_url() {
        return preview_url;
    }

    public String getFilepath() {
        return filepath;
    }
}
