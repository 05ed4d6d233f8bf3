package com.valvito.freshsale.http.response;

/**
 * miniurl can be null, as the sample shows. url is not in the sample and stays null when absent.
 */
public class ResUploadImage {


    /**
     * contenttype : png
     * filename : NCHzFErP6d.png
     * originalfilename : 手机书城顶部PNG.png
     * filepath : /editor/editfiles/202260422RcpwZJD2Xy.png
     * createuserid : 20
     * createtime : 2019-04-16 18:40:52
     * filesize : 66556
     * ids : 64
     * miniurl : null
     * width : 1105
     * height : 125
     */

    public String contenttype;
    public String filename;
    public String originalfilename;
    public String filepath;
    public String url;
    public String createuserid;
    public String createtime;
    /**
     * filesize is a long, so large files do not overflow it.
     */
    public long filesize;
    public String ids;
    public String miniurl;
    public int width;
    public int height;
}
