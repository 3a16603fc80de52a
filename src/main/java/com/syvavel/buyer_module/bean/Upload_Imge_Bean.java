/*
 * Pairs a stored file path with a preview address for one uploaded image. The only constructor
 * needs both values, so the class cannot be created without arguments.
 */
package com.syvavel.buyer_module.bean;

public class Upload_Imge_Bean {
   public String  filepath;//  "path":"/uploads/info_imgs/08aab610-3c9a-4007-bf56-5ba948e2d66b.jpg",
   public String preview_url;

    public String getFilepath() {
        return filepath;
    }

    public String getPreview_url() {
        return preview_url;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public void setPreview_url(String preview_url) {
        this.preview_url = preview_url;
    }

    public Upload_Imge_Bean(String filepath, String preview_url) {
        this.filepath = filepath;
        this.preview_url = preview_url;
    }
}
