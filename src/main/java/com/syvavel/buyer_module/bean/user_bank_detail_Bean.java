/*
 * Gson fills this from a JSON object, and a field stays null when the reply lacks that key.
 */
package com.syvavel.buyer_module.bean;

/** The "data" of user/show/upload: the stored file's path and the address it is shown at. */
public class user_bank_detail_Bean {
    public String filepath;
    public String preview_url;

    public String getFilepath() {
        return filepath;
    }

    public String getPreview_url() {
        return preview_url;
    }
}
